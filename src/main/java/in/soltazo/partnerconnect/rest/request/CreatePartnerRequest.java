/*
 * Registration body for a new partner: it inherits the mobile field from GetOTPRequest and adds
 * name, contact, address, location, OTP, PIN, partner type, a customer id and a terms flag. Gson
 * writes superclass fields too, so mobile goes out next to these keys. Only gender gets a default,
 * "M". The other strings and tnc start null, and partnerType starts at 0.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class CreatePartnerRequest extends GetOTPRequest {
    @SerializedName(value="address")
    private String address;

    @SerializedName(value="city")
    private String city;

    @SerializedName(value="email")
    private String email;

    @SerializedName(value="gender")
    private String gender;

    @SerializedName(value="geoloc")
    private String geoloc;

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="otp")
    private String otp;

    /**
     * A primitive int sent under ptnr_type, so it is 0 whenever setPartnerType has not been
     * called.
     */
    @SerializedName(value="ptnr_type")
    private int partnerType;

    @SerializedName(value="pin")
    private String pin;

    @SerializedName(value="razorpay_customer_id")
    private String razorpayCustomerId;

    @SerializedName(value="state")
    private String state;

    /**
     * Boxed Integer, unlike partnerType, so it can be null before setTnc is called instead of
     * defaulting to 0.
     */
    @SerializedName(value="has_accepted_tnc")
    private Integer tnc;

    @SerializedName(value="zip")
    private String zip;

    /**
     * Gender is the only field given a value here; setGender overwrites it.
     */
    public CreatePartnerRequest() {
        this.gender = "M";
    }
    public final String getAddress() {
        return this.address;
    }
    public final String getCity() {
        return this.city;
    }
    public final String getEmail() {
        return this.email;
    }
    public final String getGender() {
        return this.gender;
    }
    public final String getGeoloc() {
        return this.geoloc;
    }
    public final String getName() {
        return this.name;
    }
    public final String getOtp() {
        return this.otp;
    }
    public final int getPartnerType() {
        return this.partnerType;
    }
    public final String getPin() {
        return this.pin;
    }
    public final String getRazorpayCustomerId() {
        return this.razorpayCustomerId;
    }
    public final String getState() {
        return this.state;
    }
    public final Integer getTnc() {
        return this.tnc;
    }
    public final String getZip() {
        return this.zip;
    }
    public final void setAddress(String address) {
        this.address = address;
    }
    public final void setCity(String city) {
        this.city = city;
    }
    public final void setEmail(String email) {
        this.email = email;
    }
    public final void setGender(String gender) {
        this.gender = gender;
    }
    public final void setGeoloc(String geoloc) {
        this.geoloc = geoloc;
    }
    public final void setName(String name) {
        this.name = name;
    }
    public final void setOtp(String otp) {
        this.otp = otp;
    }
    public final void setPartnerType(int partnerType) {
        this.partnerType = partnerType;
    }
    public final void setPin(String pin) {
        this.pin = pin;
    }
    public final void setRazorpayCustomerId(String razorpayCustomerId) {
        this.razorpayCustomerId = razorpayCustomerId;
    }
    public final void setState(String state) {
        this.state = state;
    }
    public final void setTnc(Integer tnc) {
        this.tnc = tnc;
    }
    public final void setZip(String zip) {
        this.zip = zip;
    }
}
