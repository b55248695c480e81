/*
 * Routes item clicks from the brand shop list adapter to the redesign presenter. A checkbox-title
 * row sets the presenter's available-only option from the banner's underline flag and stops there.
 * Every other row is first logged and then dispatched as an item action, together with the clicked
 * view.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.BaseAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.brandshop.common.marker.BrandShopEventListenerMarker;
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopListRedesignPresenter;

public class BrandShopAdapterEventListener extends BaseAdapterEventListener<BrandShopListRedesignPresenter, CoupangListAdapter, ListItemEntity> implements
        BrandShopEventListenerMarker {

    /**
     * The constructor is package-private, so only code in this view package can build the listener
     * from a presenter and the adapter it listens to.
     */
    BrandShopAdapterEventListener(BrandShopListRedesignPresenter presenter, CoupangListAdapter brandShopListAdapter) {
        super(presenter, brandShopListAdapter);
    }

    @Override
    protected void onItemClick(CoupangListAdapter adapter, View view, ListItemEntity listItemEntity) {
        // With no presenter there is nothing to notify, so the click is dropped.
        if (this.presenter == null) {
            return;
        }

        // The checkbox row is cast to a BannerEntity and its underline flag becomes the
        // available-only value. Returning here keeps this toggle out of click logging and item
        // dispatch.
        if (listItemEntity.getSubViewType() == SubViewType.CHECK_BOX_TITLE){
            final BannerEntity entity = (BannerEntity) listItemEntity;
            presenter.setAvailableOnly(entity.isUnderLine());
            return;
        }
        presenter.logItemClick(listItemEntity);
        // Only the clicked view goes into the dispatch extras; the first two arguments stay null.
        ExtraDTO extraDTO = new ExtraDTO(null, null, view);
       presenter.dispatchItemAction(listItemEntity, extraDTO);
    }
}
