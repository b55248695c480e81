/*
 * Creates list view holders, each wrapping a new ProductBannerLargeView, and binds
 * ProductBannerEntity data to them. Each bind sets the data on the view and installs a click
 * listener that passes the clicked view and the entity to a lazily injected
 * ProductBannerNavigator. A null entity skips both steps, so the view and its listener keep the
 * previous item.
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
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.ProductBannerLargeView;

import kotlin.Lazy;

public class ProductBannerLargeVHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

    private static final class VH extends CommonViewHolder<ProductBannerEntity> {

        /**
         * Resolved on the first click; a null navigator makes the click do nothing.
         */
        private final Lazy<ProductBannerNavigator> navigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ProductBannerNavigator.class);

        private ProductBannerLargeView largeView;

        private void onItemClick(ProductBannerEntity entity, View view) {
            final ProductBannerNavigator navigator = navigatorLazy.getValue();
            if (navigator != null) {
                navigator.landing(view, entity);
            }
        }

        @Override
        protected void bindItem(ProductBannerEntity entity) {
            if (entity == null) return;
            largeView.setData(entity);
            // Set again on each bind so the listener captures the entity currently shown.
            ClickHookDispatcher.setOnClickListener(largeView, (view) -> {
                onItemClick(entity, view);
            });
        }

        private VH(ProductBannerLargeView largeView) {
            super(largeView);
            this.largeView = largeView;
        }
    }

    @Override
    public ProductBannerLargeVHFactory.VH createViewHolder(ViewGroup parent) {
        // Each holder owns a fresh view built with the parent's context.
        return new VH(new ProductBannerLargeView(parent.getContext()));
    }
}
