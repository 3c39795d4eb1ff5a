/*
 * Contact details read from JSON, with getters that turn missing or placeholder values into
 * display text. Several fields default to "-", which getMultiplePhone treats as "no value", and
 * each "NullSafe" getter falls back to "-" when its result would be empty, so a screen always has
 * text to show.
 */
package in.soltazo.partnerconnect.rest.response;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;
public final class ContactDataItem {

    @SerializedName("city")
    private String city = "";

    /**
     * "-" serves as the placeholder default for company, both phones, email and website when their
     * keys are absent.
     */
    @SerializedName("company_name")
    private String companyName = "-";

    @SerializedName("contact_no")
    private String contactNo = "-";

    @SerializedName("contact_no2")
    private String contactNo2 = "-";

    @SerializedName("date_created")
    private String dateCreated = "";

    @SerializedName("email")
    private String email = "-";

    @SerializedName("state")
    private String state = "";

    @SerializedName("street_addr")
    private String streetAddr = "";

    @SerializedName("street_addr2")
    private String streetAddr2 = "";

    @SerializedName("website")
    private String website = "-";

    /**
     * Boxed, so an explicit JSON null stores null; getNullSafeAddress checks for that.
     */
    @SerializedName("zip")
    private Integer zip = 0;

    private static boolean hasPhone(String phone) {
        // A phone counts only if AppUtils.isNotEmpty accepts it and it is not the "-" placeholder,
        // so the default value is treated as missing.
        return AppUtils.isNotEmpty(phone) && !"-".equals(phone);
    }

    public final String getMultiplePhone() {
        String phones;
        // Checks both numbers first so two valid numbers are joined with a newline; for example,
        // "111" and "-" give "111", while "111" and "222" give "111\n222".
        if (hasPhone(this.contactNo) && hasPhone(this.contactNo2)) {
            phones = AppUtils.toSafeString(this.contactNo) + "\n" + AppUtils.toSafeString(this.contactNo2);
        } else if (hasPhone(this.contactNo)) {
            phones = AppUtils.toSafeString(this.contactNo);
        } else if (hasPhone(this.contactNo2)) {
            phones = AppUtils.toSafeString(this.contactNo2);
        } else {
            phones = "";
        }
        // When neither number is usable the empty result falls back to "-".
        if (AppUtils.isNotEmpty(phones)) {
            return phones;
        }
        return "-";
    }

    /**
     * Builds a multi-line address from the non-empty parts, each later part on a new line, with
     * the zip added to the last line after " - ". For example, "A", "", "B", "C" and zip 100 give
     * "A\nB\nC - 100".
     */
    public final String getNullSafeAddress() {
        StringBuilder builder = new StringBuilder();
        if (AppUtils.isNotEmpty(this.streetAddr)) {
            builder.append(AppUtils.toSafeString(this.streetAddr));
        }
        if (AppUtils.isNotEmpty(this.streetAddr2)) {
            builder.append("\n".concat(AppUtils.toSafeString(this.streetAddr2)));
        }
        if (AppUtils.isNotEmpty(this.city)) {
            builder.append("\n".concat(AppUtils.toSafeString(this.city)));
        }
        if (AppUtils.isNotEmpty(this.state)) {
            builder.append("\n".concat(AppUtils.toSafeString(this.state)));
        }
        Integer zip = this.zip;
        // A null or non-positive zip, including the default 0, is left out.
        if (zip != null && zip.intValue() > 0) {
            builder.append(" - " + this.zip);
        }
        String address = builder.toString();
        // With no usable part at all the builder stays empty and "-" is returned.
        if (AppUtils.isNotEmpty(address)) {
            return address;
        }
        return "-";
    }

    public final String getNullSafeCompanyName() {
        // Unlike the phone check, "-" is not filtered here, but since the fallback is also "-" the
        // result looks the same.
        if (AppUtils.isNotEmpty(this.companyName)) {
            return AppUtils.toSafeString(this.companyName);
        }
        return "-";
    }

    public final String getNullSafeEmailID() {
        if (AppUtils.isNotEmpty(this.email)) {
            return AppUtils.toSafeString(this.email);
        }
        return "-";
    }

    public final String getNullSafeWebSite() {
        if (AppUtils.isNotEmpty(this.website)) {
            return AppUtils.toSafeString(this.website);
        }
        return "-";
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final String getContactNo2() {
        return this.contactNo2;
    }

    public final String getDateCreated() {
        return this.dateCreated;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreetAddr() {
        return this.streetAddr;
    }

    public final String getStreetAddr2() {
        return this.streetAddr2;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final Integer getZip() {
        return this.zip;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public final void setContactNo2(String contactNo2) {
        this.contactNo2 = contactNo2;
    }

    public final void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStreetAddr(String streetAddr) {
        this.streetAddr = streetAddr;
    }

    public final void setStreetAddr2(String streetAddr2) {
        this.streetAddr2 = streetAddr2;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }

    public final void setZip(Integer zip) {
        this.zip = zip;
    }
}
