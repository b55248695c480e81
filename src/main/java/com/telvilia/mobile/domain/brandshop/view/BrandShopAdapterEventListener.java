/*
 * Routes clicks from the brand shop list adapter to its presenter. A check-box title row only
 * passes its underline flag to onCheckBoxTitleClicked. Every other item is first reported as
 * selected and then dispatched with an extra that carries the clicked view.
 */
package com.telvilia.mobile.domain.brandshop.view;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.BaseAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.brandshop.common.marker.BrandShopEventListenerMarker;
import com.telvilia.mobile.domain.brandshop.presenter.BrandShopProductListFragmentPresenter;

public class BrandShopAdapterEventListener
        extends BaseAdapterEventListener<BrandShopProductListFragmentPresenter, CoupangListAdapter, ListItemEntity>
        implements BrandShopEventListenerMarker {

    BrandShopAdapterEventListener(BrandShopProductListFragmentPresenter presenter, CoupangListAdapter adapter) {
        super(presenter, adapter);
    }

    @Override
    protected void onItemClick(CoupangListAdapter adapter, View view, ListItemEntity item) {
        // The cast below requires every CHECK_BOX_TITLE item to be a BannerEntity, or it throws
        // ClassCastException.
        if (item.getSubViewType() == SubViewType.CHECK_BOX_TITLE) {
            presenter.onCheckBoxTitleClicked(((BannerEntity) item).isUnderLine());
        } else {
            // Selection is reported before dispatch, so the presenter already knows the chosen
            // item when dispatchItem runs.
            presenter.onItemSelected(item);
            ExtraDTO extraDTO = new ExtraDTO(null, null, view);
            presenter.dispatchItem(item, extraDTO);
        }
    }
}
