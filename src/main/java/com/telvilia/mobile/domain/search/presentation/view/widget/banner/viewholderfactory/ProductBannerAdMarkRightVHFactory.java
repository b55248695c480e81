/*
 * Creates list view holders, each wrapping a new ProductBannerAdMarkRightView, and binds
 * ProductBannerEntity data to them. A bind cancels the view's running animations, sets the new
 * data, and installs a click listener that passes the clicked view and the entity to a lazily
 * injected ProductBannerNavigator. Animations are also cancelled when the holder's chronometer is
 * unsubscribed, so both rebinding and that teardown stop them.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ProductBannerNavigator;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.ProductBannerAdMarkRightView;

import kotlin.Lazy;

public class ProductBannerAdMarkRightVHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

    private static final class VH extends CommonViewHolder<ProductBannerEntity> {

        /**
         * Resolved on the first click through getValue; a null navigator makes the click do
         * nothing.
         */
        private final Lazy<ProductBannerNavigator> navigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ProductBannerNavigator.class);

        private ProductBannerAdMarkRightView adMarkRightView;

        private void onItemClick(ProductBannerEntity entity, View view) {
            final ProductBannerNavigator navigator = navigatorLazy.getValue();
            if (navigator != null) {
                navigator.landing(view, entity);
            }
        }

        @Override
        public void unsubscribeChronometer() {
            super.unsubscribeChronometer();
            // Runs after the base class cleanup, so the view's animations stop along with the
            // chronometer.
            adMarkRightView.cancelAnimations();
        }

        @Override
        protected void bindItem(ProductBannerEntity entity) {
            if (entity == null) return;
            // Cancelled before the new data is set so animations started for the previous item do
            // not carry over to this one.
            adMarkRightView.cancelAnimations();
            adMarkRightView.setData(entity);
            // Set again on each bind so the listener captures the entity currently shown.
            ClickHookDispatcher.setOnClickListener(adMarkRightView, (view) -> {
                onItemClick(entity, view);
            });
        }

        private VH(ProductBannerAdMarkRightView adMarkRightView) {
            super(adMarkRightView);
            this.adMarkRightView = adMarkRightView;
        }
    }

    @Override
    public ProductBannerAdMarkRightVHFactory.VH createViewHolder(ViewGroup parent) {
        // Each holder owns a fresh view built with the parent's context.
        return new VH(new ProductBannerAdMarkRightView(parent.getContext()));
    }

}
