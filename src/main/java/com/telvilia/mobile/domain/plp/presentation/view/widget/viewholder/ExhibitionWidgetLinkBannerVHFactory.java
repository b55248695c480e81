/*
 * Creates banner cells: each holder owns a GoldboxBannerView built in code and, on bind, hands it
 * the lazily injected navigator and then the banner entity.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.GoldboxBannerView;

import kotlin.Lazy;

public class ExhibitionWidgetLinkBannerVHFactory implements CommonViewHolderFactory<BannerEntity> {
    private static final class ExhibitionWidgetLinkBannerViewHolder extends CommonViewHolder<BannerEntity> {
        private final Lazy<ListItemEntityNavigator> listItemNavigatorLazy;

        private ExhibitionWidgetLinkBannerViewHolder(final View itemView) {
            super(itemView);
            // The navigator is injected lazily, so nothing is resolved when the holder is created.
            this.listItemNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
        }

        @Override
        protected void bindItem(BannerEntity data) {
            // The cast holds because the private constructor is only called from createViewHolder,
            // which always passes a GoldboxBannerView.
            final GoldboxBannerView viewItem = (GoldboxBannerView) itemView;
            // Passes the Lazy itself, not its value, so the navigator is not resolved here; it is
            // set before setData.
            viewItem.setListItemEntityNavigator(listItemNavigatorLazy);
            viewItem.setData(data);
        }
    }

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        final View itemView = new GoldboxBannerView(parent.getContext());
        return new ExhibitionWidgetLinkBannerViewHolder(itemView);
    }
}
