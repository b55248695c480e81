/*
 * Creates list view holders whose item view is an ExpansionResultBannerView and binds
 * SmallHitBannerEntity data to it. Each bind first gives the view the holder's lazily injected
 * TrackingLogger, so the view already has it when setData runs.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.dto.SmallHitBannerEntity;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.ExpansionResultBannerView;

import kotlin.Lazy;

public class SmallHitBannerVHFactory implements CommonViewHolderFactory<SmallHitBannerEntity> {
    private static final class SmallHitBannerViewHolder extends CommonViewHolder<SmallHitBannerEntity> {
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);

        @Override
        protected void bindItem(SmallHitBannerEntity entity) {
            // The cast holds because createViewHolder always builds this holder around an
            // ExpansionResultBannerView.
            ExpansionResultBannerView view = (ExpansionResultBannerView)itemView;
            // Handed over as the Lazy itself, so the view can resolve the logger when it needs it.
            view.setLazyTrackingLogger(trackingLoggerLazy);
            view.setData(entity);
        }

        private SmallHitBannerViewHolder(View view) {
            super(view);
        }
    }



    @Override
    public CommonViewHolder createViewHolder(ViewGroup viewParent) {
        // Each holder owns a fresh view built with the parent's context.
        return new SmallHitBannerViewHolder(new ExpansionResultBannerView(viewParent.getContext()));
    }
}
