/*
 * Builds banner list rows. createViewHolder chooses BannerViewV2 when the list-banner migration
 * test is on and BannerView otherwise, and the holder remembers whichever view it was built with.
 * On bind, a non-null entity first gets the three lazily injected dependencies pushed into that
 * view, then its data and style. A null entity renders nothing and, when availability logging is
 * on, is reported as a render failure instead.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.logger.AvailabilityLoggerProvider;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.list.item.BannerView;
import com.telvilia.mobile.commonui.widget.list.item.BannerViewV2;

import kotlin.Lazy;

public class ListBannerVHFactory implements CommonViewHolderFactory<BannerEntity> {

    @Override
    public BannerViewHolder createViewHolder(ViewGroup parent) {
        // The flag is read on every call, so holders created at different times may wrap different
        // view classes.
        if (CommonABTest.isListBannerMigrationEnabled()) {
            return new BannerViewHolder(new BannerViewV2(parent.getContext()));
        }
        return new BannerViewHolder(new BannerView(parent.getContext()));
    }

    private static final class BannerViewHolder extends CommonViewHolder<BannerEntity> {
        /**
         * Each Lazy is created per holder against this instance and handed on to the view
         * unresolved; the holder itself never calls getValue.
         */
        private Lazy trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private Lazy listItemEntityNavigator = ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
        private final Lazy imageLoadRequesterProxy = ViewHolderGetModuleExtKt.injectLazy(this, InjectedImageLoadRequesterProxy.class);

        /**
         * Only the field matching the constructor used is set and the other stays null, which is
         * how bindEntity tells the two view kinds apart.
         */
        private BannerView bannerView;
        private BannerViewV2 bannerViewV2;

        @Override
        protected void bindEntity(BannerEntity entity) {
            if (entity != null) {
                if (bannerView != null) {
                    bannerView.setLazyTrackingLogger(trackingLogger);
                    bannerView.setLazyListItemEntityNavigator(listItemEntityNavigator);
                    bannerView.setLazyImageLoadRequesterProxy(imageLoadRequesterProxy);
                    // The dependencies are set before setData and adjustStyle, so they are already
                    // in place when the data is applied.
                    bannerView.setData(entity);
                    bannerView.adjustStyle(entity);
                } else if (bannerViewV2 != null) {
                    bannerViewV2.setLazyTrackingLogger(trackingLogger);
                    bannerViewV2.setLazyListItemEntityNavigator(listItemEntityNavigator);
                    bannerViewV2.setLazyImageLoadRequesterProxy(imageLoadRequesterProxy);
                    bannerViewV2.setData(entity);
                    bannerViewV2.adjustStyle(entity);
                }
            } else if (CommonABTestMap.isAvailabilityLoggingEnabled()) {
                AvailabilityLoggerProvider.INSTANCE.logEvent(
                        "gateway",
                        "HomeFragment",
                        "M1Banner",
                        CspUnavailableEvent.Source.NATIVE,
                        CspUnavailableEvent.EventType.RENDER,
                        "M1BannerRenderFailed",
                        "M1Banner item is null and cannot be rendered",
                        null,
                        null
                );
            }
        }

        private BannerViewHolder(BannerView bannerView) {
            super(bannerView);
            this.bannerView = bannerView;
        }

        private BannerViewHolder(BannerViewV2 bannerViewV2) {
            super(bannerViewV2);
            this.bannerViewV2 = bannerViewV2;
        }
    }
}
