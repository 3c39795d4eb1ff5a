package pelrira;

import in.soltazo.partnerconnect.rest.response.WalletConfig;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment;

import java.io.Serializable;

/**
 * Stored in the amount sheet's arguments Bundle, so it must stay Serializable. It carries the
 * wallet config and the calling fragment; the fragment is not Serializable, so it is transient.
 */
public final class AmountSelectedListener implements Serializable {

    public final WalletConfig req;
    public final transient PelriRaFragment fragment;

    public AmountSelectedListener(WalletConfig req, PelriRaFragment frag) {
        this.req = req;
        this.fragment = frag;
    }
}
