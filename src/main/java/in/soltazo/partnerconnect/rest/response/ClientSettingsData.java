/*
 * Client-wide settings read from JSON: integer flags for each module, a KYC approval flag, and
 * nested redemption and wallet configuration objects. Gson builds it through the implicit
 * no-argument constructor, so the field initializers apply whenever a key is missing from the
 * JSON.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
public final class ClientSettingsData {

    /**
     * Module flags are ints, not booleans, so code reading them must compare against the int
     * values the server sends; a missing key leaves 0.
     */
    @SerializedName("coupon_cash_module")
    private int couponCashModule;

    @SerializedName("coupon_points_module")
    private int couponPointsModule;

    @SerializedName("direct_inv_module")
    private int directInvoiceModule;

    /**
     * The only flag that starts at 1, so when "kyc_approval_req" is absent, approval counts as
     * required rather than off.
     */
    @SerializedName("kyc_approval_req")
    private int kycApprovalRequired = 1;

    @SerializedName("payment_module")
    private int paymentModule;

    @SerializedName("product_inv_module")
    private int productInvoiceModule;

    /**
     * Only the annotation fixes the JSON key; to change what is read, edit the annotation, not the
     * field name.
     */
    @SerializedName("redeemption_config")
    private RedemptionConfig redemptionConfig;

    @SerializedName("referral_module")
    private int referralModule;

    @SerializedName("reward_catalogue_module")
    private int rewardCatalogueModule;

    @SerializedName("scan_module")
    private int scanModule;

    @SerializedName("upload_invoice_module")
    private int uploadInvoiceModule;

    /**
     * The two nested configs have no default and stay null when their keys are missing or null.
     */
    @SerializedName("wallet_config")
    private WalletConfig walletConfig;

    public final int getCouponCashModule() {
        return this.couponCashModule;
    }

    public final int getCouponPointsModule() {
        return this.couponPointsModule;
    }

    public final int getDirectInvoiceModule() {
        return this.directInvoiceModule;
    }

    public final int getKycApprovalRequired() {
        return this.kycApprovalRequired;
    }

    public final int getPaymentModule() {
        return this.paymentModule;
    }

    public final int getProductInvoiceModule() {
        return this.productInvoiceModule;
    }

    /**
     * May return null when the JSON had no redemption config, so callers must check before use.
     */
    public final RedemptionConfig getRedemptionConfig() {
        return this.redemptionConfig;
    }

    public final int getReferralModule() {
        return this.referralModule;
    }

    public final int getRewardCatalogueModule() {
        return this.rewardCatalogueModule;
    }

    public final int getScanModule() {
        return this.scanModule;
    }

    public final int getUploadInvoiceModule() {
        return this.uploadInvoiceModule;
    }

    /**
     * May return null in the same way as getRedemptionConfig.
     */
    public final WalletConfig getWalletConfig() {
        return this.walletConfig;
    }

    public final void setCouponCashModule(int couponCashModule) {
        this.couponCashModule = couponCashModule;
    }

    public final void setCouponPointsModule(int couponPointsModule) {
        this.couponPointsModule = couponPointsModule;
    }

    public final void setDirectInvoiceModule(int directInvoiceModule) {
        this.directInvoiceModule = directInvoiceModule;
    }

    public final void setKycApprovalRequired(int kycApprovalRequired) {
        this.kycApprovalRequired = kycApprovalRequired;
    }

    public final void setPaymentModule(int paymentModule) {
        this.paymentModule = paymentModule;
    }

    public final void setProductInvoiceModule(int productInvoiceModule) {
        this.productInvoiceModule = productInvoiceModule;
    }

    public final void setRedemptionConfig(RedemptionConfig redemptionConfig) {
        this.redemptionConfig = redemptionConfig;
    }

    public final void setReferralModule(int referralModule) {
        this.referralModule = referralModule;
    }

    public final void setRewardCatalogueModule(int rewardCatalogueModule) {
        this.rewardCatalogueModule = rewardCatalogueModule;
    }

    public final void setScanModule(int scanModule) {
        this.scanModule = scanModule;
    }

    public final void setUploadInvoiceModule(int uploadInvoiceModule) {
        this.uploadInvoiceModule = uploadInvoiceModule;
    }

    public final void setWalletConfig(WalletConfig walletConfig) {
        this.walletConfig = walletConfig;
    }
}
