package app.wallet;

/**
 * The wallet screen's directions. kind tells which of the two redeem actions a caller builds
 * (14: app.reward.ToRedeemCouponAction, otherwise pelrira's); both open the redeem screen with the
 * amount.
 */
public final class PelriRaDirections {
    public static final PelriRaDirections factory = new PelriRaDirections(14);

    public final int kind;

    public PelriRaDirections(int kind) {
        this.kind = kind;
    }
}
