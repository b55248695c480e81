/*
 * Wraps MultipleLinkItemView in a holder that, on each bind, hands the view its lazily injected
 * tracking logger and multi-link navigator, then binds the entity together with the holder's
 * chronometer before applying style.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView;

import kotlin.Lazy;

public class MultipleLinkItemVHFactory implements CommonViewHolderFactory<ListItemEntity> {

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new MultipleLinkItemViewHolder(new MultipleLinkItemView(parent.getContext()));
    }

    private static final class MultipleLinkItemViewHolder extends CommonViewHolder<ListItemEntity> {
        private final Lazy trackingLogger;
        private final Lazy multiLinkBannerNavigator;
        final private MultipleLinkItemView multipleLinkItemView;

        /**
         * Casts itemView, so it must be a MultipleLinkItemView; createViewHolder always passes
         * one.
         */
        private MultipleLinkItemViewHolder(View itemView) {
            super(itemView);
            // Injected once per holder in the constructor and reused across binds.
            this.trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
            this.multiLinkBannerNavigator = ViewHolderGetModuleExtKt.injectLazy(this, MultiLinkBannerNavigator.class);
            multipleLinkItemView = ((MultipleLinkItemView) itemView);
        }

        @Override
        protected void bindEntity(ListItemEntity entity) {
            // Dependencies go in first so the view holds them before the entity and timer are
            // bound.
            multipleLinkItemView.setLazyTrackingLogger(trackingLogger);
            multipleLinkItemView.setLazyMultiLinkBannerNavigator(multiLinkBannerNavigator);
            multipleLinkItemView.bindEntityWithTimer(entity, getChronometer());
            multipleLinkItemView.applyStyle(entity);
        }
    }
}
