/*
 * Creates list view holders for brand shop banners, each wrapping a new RdsBrandShopBannerView. A
 * bind sets the entity on the view and installs a click listener. On a click the holder first
 * navigates through BrandShopBannerNavigator, then logs the click, either through
 * BrandShopClickLoggingProxy or, when no proxy is available, through ViewEventLogHelper with the
 * TrackingLogger. All three collaborators are injected lazily, and each step is skipped when its
 * collaborator resolves to null.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopBannerNavigator;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopClickLoggingProxy;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.RdsBrandShopBannerView;

import kotlin.Lazy;

public class RdsBrandShopBannerVHFactory implements CommonViewHolderFactory<BrandShopBannerEntity> {

    private static final class VH extends CommonViewHolder<BrandShopBannerEntity> {

        /**
         * These three are resolved on the first click that needs them, not when the holder is
         * built.
         */
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final Lazy<BrandShopBannerNavigator> navigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, BrandShopBannerNavigator.class);
        private final Lazy<BrandShopClickLoggingProxy> clickLoggingProxyLazy = ViewHolderGetModuleExtKt.injectLazy(this, BrandShopClickLoggingProxy.class);

        private RdsBrandShopBannerView brandShopView;

        private void onItemClick(BrandShopBannerEntity entity, View view) {
            final BrandShopBannerNavigator navigator = navigatorLazy.getValue();
            // Navigation runs before logging, and a missing navigator does not stop the logging.
            if (navigator != null) {
                navigator.landing(entity);
            }

            final BrandShopClickLoggingProxy clickLoggingProxy = clickLoggingProxyLazy.getValue();
            // The proxy takes precedence, and the generic tracking logger is used only when no
            // proxy is available, so a click is logged at most once.
            if (clickLoggingProxy != null) {
                clickLoggingProxy.log(entity, getBoundPosition());
            } else {
                final TrackingLogger trackingLogger = trackingLoggerLazy.getValue();
                if (trackingLogger != null) {
                    // The position is read when the click happens, not when the item was bound;
                    // the item is logged with the ITEM inner view type and no extra argument.
                    ViewEventLogHelper.logClickAction(trackingLogger, view, null, entity, TrackingActionHolder.InnerViewType.ITEM, getBoundPosition());
                }
            }
        }

        @Override
        protected void bindItem(BrandShopBannerEntity entity) {
            if (entity == null) return;
            brandShopView.setData(entity);
            // Set again on each bind so the listener captures the entity currently shown.
            ClickHookDispatcher.setOnClickListener(brandShopView, (view) -> {
                onItemClick(entity, view);
            });
        }

        private VH(RdsBrandShopBannerView brandShopView) {
            super(brandShopView);
            this.brandShopView = brandShopView;
        }

    }

    @Override
    public RdsBrandShopBannerVHFactory.VH createViewHolder(ViewGroup parent) {
        return new VH(new RdsBrandShopBannerView(parent.getContext()));
    }

}
