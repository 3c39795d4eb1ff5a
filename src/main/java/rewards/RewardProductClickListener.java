package rewards;

import in.soltazo.partnerconnect.ui.fragments.dash.reward.catalogue.RewardCatalogueFragment;

/**
 * Carried by the reward product adapter as its payload: a tapped product opens its detail for this
 * catalogue screen (see ClickListener).
 */
public final class RewardProductClickListener {
    public final RewardCatalogueFragment fragment;

    public RewardProductClickListener(RewardCatalogueFragment fragment) {
        this.fragment = fragment;
    }
}
