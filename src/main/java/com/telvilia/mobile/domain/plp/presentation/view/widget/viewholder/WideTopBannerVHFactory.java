/*
 * Creates the wide top banner cell, choosing the V2 banner view and holder when the RDS PLP
 * migration step 1 flag is on and the original ones otherwise. The ad tracking link navigator is
 * resolved lazily from the parent view, once per holder, and handed to the holder. The original
 * holder binds by passing the entity plus both lazy dependencies to the banner view. Once its
 * chronometer is subscribed, it hides the banner whenever the observed view reports a stop.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag;
import com.telvilia.mobile.domain.plp.presentation.view.widget.WideTopBannerView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.WideTopBannerViewV2;

import kotlin.Lazy;

public class WideTopBannerVHFactory implements CommonViewHolderFactory<CommonListEntity> {

    @Override
    public CommonViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        // Resolved from the parent view because no holder exists yet; the lazy defers the lookup
        // until the banner uses it.
        Lazy<AdzerkTrackingLinkNavigator> navigatorLazy = ViewGetModuleExtKt.injectLazy(parent, AdzerkTrackingLinkNavigator.class);
        // The flag is read for each new holder, so cells that were already created keep their
        // version.
        if (PlpFeatureFlag.isRdsPlpMigrationStep1Enabled()) {
            return new WideTopBannerViewHolderV2(new WideTopBannerViewV2(parent.getContext()), navigatorLazy);
        }
        return new WideTopBannerViewHolder(new WideTopBannerView(parent.getContext()), navigatorLazy);
    }
    
    private static final class WideTopBannerViewHolder extends CommonViewHolder<CommonListEntity> {
        
        private final WideTopBannerView bannerView;
        private final Lazy<AdzerkTrackingLinkNavigator> navigatorLazy;
        private final Lazy<TrackingLogger> trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        /**
         * Stop events turn the banner off through offView.
         */
        private final OnStopObserver onStopObserver = new OnStopObserver() {
            @Override
            protected void onStopped() {
                hideBanner();
            }
        };
    
        private WideTopBannerViewHolder(@NonNull View itemView, Lazy<AdzerkTrackingLinkNavigator> navigatorLazy) {
            super(itemView);
            // The cast holds because the factory constructs this holder only with a
            // WideTopBannerView.
            bannerView = (WideTopBannerView) itemView;
            this.navigatorLazy = navigatorLazy;
        }
    
        private void hideBanner() {
            bannerView.offView();
        }
        
        @Override
        protected void bindItem(CommonListEntity item) {
            // The lazies are passed unresolved, so the banner view decides when to look them up.
            bannerView.bind(item, navigatorLazy, trackingLogger);
        }
        
        @Override
        public void subscribeChronometer() {
            // Parent setup runs first; only then does the observer start watching the banner view,
            // so a stop before this call does not hide it.
            super.subscribeChronometer();
            onStopObserver.observeView(bannerView);
        }
    }
}
