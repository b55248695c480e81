/*
 * Creates view holders that show a LinkGroupEntity in an ImageGroupFramedRecylerPagerView built
 * from the parent's context. On bind the pager receives a lazily injected image load requester,
 * then the entity, then a navigator and a tracking logger; unlike the full pager holder, no style
 * is reset or adjusted. When subscribeChronometer runs, a stop observer is attached to the pager,
 * and each stop it reports goes through the static handleStop to the pager's offView. Stop
 * handling depends on that subscribe call, because binding never registers the observer.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.ImageGroupFramedRecylerPagerView;

import kotlin.Lazy;

public class SwipeFrameImageGroupVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        ImageGroupFramedRecylerPagerView framedRecylerPagerView = new ImageGroupFramedRecylerPagerView(parent.getContext());
        return new VH(framedRecylerPagerView);
    }

    private static class VH extends CommonViewHolder<LinkGroupEntity> {

        /**
         * Each holder builds its own Lazy wrappers, and the pager receives the wrappers rather
         * than resolved helpers.
         */
        private Lazy<ListItemEntityNavigator> navigatorLazy =
                ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
        private Lazy<TrackingLogger> trackingLoggerLazy =
                ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final Lazy<InjectedImageLoadRequesterProxy> imageLoadRequesterLazy =
                ViewHolderGetModuleExtKt.injectLazy(this, InjectedImageLoadRequesterProxy.class);

        /**
         * The anonymous observer keeps a reference to this holder and forwards every stop to
         * handleStop with VH.this.
         */
        private final OnStopObserver stopObserver = new OnStopObserver() {
            @Override
            protected void onStopped() {
                handleStop(VH.this);
            }
        };


        private ImageGroupFramedRecylerPagerView pagerView;

        private VH(ImageGroupFramedRecylerPagerView pagerView) {
            super(pagerView);
            this.pagerView = pagerView;
        }

        static void handleStop(VH holder){
            holder.offViewOnStop();
        }

        private void offViewOnStop() {
            this.pagerView.offView();
        }

        @Override
        public void subscribeChronometer() {
            // The pager is observed only after the superclass subscription has run.
            super.subscribeChronometer();
            this.stopObserver.observeView(this.pagerView);
        }

        @Override
        protected void bindEntity(LinkGroupEntity entity) {
            // A null entity is skipped, and the pager keeps its previous content.
            if (entity != null) {
                pagerView.setLazyInjectedImageLoadRequesterProxy(imageLoadRequesterLazy);
                pagerView.setData(entity);
                // The navigator and tracking logger are handed over after setData, whereas the
                // image requester is set before it.
                pagerView.setLazyListItemEntityNavigator(navigatorLazy);
                pagerView.setLazyTrackingLogger(trackingLoggerLazy);
            }
        }
    }
}
