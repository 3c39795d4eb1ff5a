/*
 * Holds wallet limits sent by the server: a minimum balance and the lower and upper bounds for one
 * transaction. All three are doubles that default to 0.0 when their JSON keys are absent. The
 * class is Serializable, so it can be passed between Android components in Intents or Bundles.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class WalletConfig implements Serializable {

    @SerializedName("min_balance")
    private double minBalance;

    @SerializedName("min_transaction_limit")
    private double minTransactionLimit;

    @SerializedName("max_transaction_limit")
    private double maxTransactionLimit;

    public final double getMinBalance() {
        return this.minBalance;
    }

    public final void setMinBalance(double minBalance) {
        this.minBalance = minBalance;
    }

    public final double getMinTransactionLimit() {
        return this.minTransactionLimit;
    }

    public final void setMinTransactionLimit(double minTransactionLimit) {
        this.minTransactionLimit = minTransactionLimit;
    }

    public final double getMaxTransactionLimit() {
        return this.maxTransactionLimit;
    }

    public final void setMaxTransactionLimit(double maxTransactionLimit) {
        this.maxTransactionLimit = maxTransactionLimit;
    }
}
