/*
 * Routes list item taps from the adapter to the promotion list presenter, passing along the tapped
 * view's context.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.commonui.widget.list.action.BaseAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelPromotionListFragmentPresenter;

public class TravelPromotionListAdapterEventListener extends BaseAdapterEventListener<TravelPromotionListFragmentPresenter, CoupangListAdapter, ListItemEntity> {

    /**
     * Package-private, so only classes in this package, such as the fragment's createAdapter, can
     * construct it.
     */
    TravelPromotionListAdapterEventListener(final TravelPromotionListFragmentPresenter presenter, final CoupangListAdapter adapter) {
        super(presenter, adapter);
    }

    @Override
    protected void onItemClick(CoupangListAdapter adapter, View view, ListItemEntity entity) {
        // Items that are not promotions, null included, are ignored, so the presenter only ever
        // receives a PromotionEntity.
        if (!(entity instanceof PromotionEntity)) {
            return;
        }
        presenter.onPromotionClick(view.getContext(), (PromotionEntity) entity);
    }
}
