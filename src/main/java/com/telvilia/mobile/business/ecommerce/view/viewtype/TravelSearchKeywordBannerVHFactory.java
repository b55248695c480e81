/*
 * Creates list view holders for a travel search keyword banner. bindItem fills the banner with the
 * entity and installs a click listener through ClickHookDispatcher. On click, handleClick asks the
 * navigator to open the entity and then logs the click with the entity's logging data. A null
 * model changes nothing, so the view keeps whatever data and listener it had before.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.business.ecommerce.view.widget.TravelSearchKeywordBannerView;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TravelSearchKeywordBannerNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import kotlin.Lazy;

public class TravelSearchKeywordBannerVHFactory implements CommonViewHolderFactory<TravelSearchKeywordBannerEntity> {
    private static final class VH extends CommonViewHolder<TravelSearchKeywordBannerEntity> {
        private Lazy<TrackingLogger> trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private Lazy<TravelSearchKeywordBannerNavigator> navigator = ViewHolderGetModuleExtKt.injectLazy(this, TravelSearchKeywordBannerNavigator.class);

        private VH(TravelSearchKeywordBannerView itemView) {
            super(itemView);
            bannerView = itemView;
        }

        private TravelSearchKeywordBannerView bannerView;

        /**
         * model is never null here, because bindItem installs this listener only for a non-null
         * model, so getLoggingVO below cannot fail on it.
         */
        private void handleClick(TravelSearchKeywordBannerEntity model, View v) {
            TravelSearchKeywordBannerNavigator navigatorValue = navigator.getValue();
            // If the navigator resolves to null, landing is skipped but the click is still logged.
            if (navigatorValue != null) {
                navigatorValue.landing(model);
            }
            ViewEventLogHelper.logClick(trackingLogger.getValue(), v, model.getLoggingVO());
        }

        @Override
        protected void bindItem(final TravelSearchKeywordBannerEntity model) {
            // With no else branch, a recycled holder bound to null keeps its earlier banner
            // content and click target.
            if (model != null) {
                bannerView.setData(model);
                // The lambda captures this bind's model, so each rebind replaces the listener with
                // one for the new entity.
                ClickHookDispatcher.setOnClickListener(bannerView, view -> handleClick(model, view));
            }
        }
    }

    @Override
    public VH createViewHolder(ViewGroup parent) {
        TravelSearchKeywordBannerView view = new TravelSearchKeywordBannerView(parent.getContext());

        return new VH(view);
    }
}
