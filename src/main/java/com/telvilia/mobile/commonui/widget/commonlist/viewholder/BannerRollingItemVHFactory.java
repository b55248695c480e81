/*
 * Creates list holders that show a rolling banner for link-group items and collapse to zero height
 * for anything else. The factory resolves the tracking-link navigator lazily through the parent
 * view and hands it to the holder, which itself lazily injects a TrackingLogger. Each bind first
 * decides visibility, then attaches the navigator and binds the link group. When the holder
 * subscribes to its chronometer, it also registers an on-stop observer on the banner, so that the
 * banner's offView runs when the observed view stops.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.list.item.BannerRollingItemView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import kotlin.Lazy;

public class BannerRollingItemVHFactory implements CommonViewHolderFactory<ListItemEntity> {

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // Looked up through the parent view before the holder exists. Like any kotlin Lazy, it is
        // not resolved until the first getValue.
        Lazy<AdzerkTrackingLinkNavigator> adzerkTrackingLinkNavigatorLazy = ViewGetModuleExtKt.injectLazy(parent, AdzerkTrackingLinkNavigator.class);
        // The item view is always a BannerRollingItemView, which the holder constructor relies on
        // when it casts itemView.
        return new BannerRollingItemViewHolder(new BannerRollingItemView(parent.getContext()), adzerkTrackingLinkNavigatorLazy);
    }

    private static final class BannerRollingItemViewHolder extends CommonViewHolder<ListItemEntity> {

        /**
         * Injected through the holder's own scope rather than the parent view, and passed as a
         * Lazy into bindLinkGroup on every visible bind.
         */
        private Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private Lazy<AdzerkTrackingLinkNavigator> adzerkNavigatorLazy;

        private final BannerRollingItemView bannerView;

        private void offView() {
            bannerView.offView();
        }


        /**
         * Anonymous observer that captures this holder. It is attached to a view only in
         * subscribeChronometer.
         */
        private final OnStopObserver onStopObserver = new OnStopObserver() {
            @Override
            protected void onStopped() {
                BannerRollingItemViewHolder.dispatchStop(BannerRollingItemViewHolder.this);
            }
        };

        static void dispatchStop(final BannerRollingItemViewHolder holder) {
            holder.offView();
        }

        /**
         * Collapsing forces height 0 and creates MATCH_PARENT x 0 params if the banner has none
         * yet. Expanding restores WRAP_CONTENT only on existing params, so a banner that never had
         * params stays without them.
         */
        private void setCollapsed(final boolean isCollapsed) {
            final ViewGroup.LayoutParams params = bannerView.getLayoutParams();

            if (isCollapsed) {
                final ViewGroup.LayoutParams layoutParams = params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                layoutParams.height = 0;
                bannerView.setLayoutParams(layoutParams);
            } else {
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    bannerView.setLayoutParams(params);
                }
            }
        }

        /**
         * The item is hidden unless it is a GroupBase with a non-empty entity list and is also a
         * LinkGroupEntity. For example, a LinkGroupEntity with an empty list collapses, and so
         * does a GroupBase that is not a LinkGroupEntity.
         */
        private boolean shouldHideItem(final ListItemEntity item) {
            return !(item instanceof GroupBase) || CollectionUtil.isEmpty(((GroupBase) item).getEntityList()) || !(item instanceof LinkGroupEntity);
        }

        @Override
        public void subscribeChronometer() {
            // The base call subscribes only if this holder is a ChronometerSubscriber with a
            // chronometer set. The stop observer is attached either way.
            super.subscribeChronometer();
            this.onStopObserver.observeView(bannerView);
        }

        @Override
        protected void bindItem(ListItemEntity item) {
            // Hidden items are never passed to the banner; only the collapse is applied.
            if (shouldHideItem(item)) {
                setCollapsed(true);
            } else {
                setCollapsed(false);
                // The navigator is set again on each visible bind, before bindLinkGroup runs.
                this.bannerView.setLazyAdzerkTrackingLinkNavigator(adzerkNavigatorLazy);
                this.bannerView.bindLinkGroup(item, trackingLoggerLazy);
            }
        }

        /**
         * Private, so only the factory creates holders, passing the view it built; that keeps the
         * cast to BannerRollingItemView valid.
         */
        private BannerRollingItemViewHolder(View itemView, Lazy<AdzerkTrackingLinkNavigator> adzerkTrackingLinkNavigatorLazy) {
            super(itemView);
            bannerView = (BannerRollingItemView) itemView;
            adzerkNavigatorLazy = adzerkTrackingLinkNavigatorLazy;
        }
    }
}
