/*
 * Builds list rows for banner entities, each backed by a new BrandShopCollectionPreviewItemView.
 * Each holder obtains a lazy CollectionPreviewUIController handle from the injection helper when
 * it is constructed. On every non-null bind, the holder gives that handle to the view before
 * calling setData with the banner.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.common.handler.CollectionPreviewUIController;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopCollectionPreviewItemView;

import kotlin.Lazy;

public class BrandShopCollectionPreviewItemVHFactory implements CommonViewHolderFactory<BannerEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new BrandShopCollectionPreviewItemViewHolder(new BrandShopCollectionPreviewItemView(parent.getContext()));
    }

    private static final class BrandShopCollectionPreviewItemViewHolder extends CommonViewHolder<BannerEntity> {
        private BrandShopCollectionPreviewItemView previewItemView;

        /**
         * The holder builds one Lazy at construction and hands the same instance to the view on
         * every bind, so rebinding never requests a new handle.
         */
        private final Lazy lazyPreviewUIController = ViewHolderGetModuleExtKt.injectLazy(this, CollectionPreviewUIController.class);

        private BrandShopCollectionPreviewItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because createViewHolder, the only caller, passes a
            // BrandShopCollectionPreviewItemView.
            this.previewItemView = (BrandShopCollectionPreviewItemView) itemView;
        }

        @Override
        protected void bindItem(BannerEntity item) {
            // A null banner skips both calls below, so a recycled row keeps showing whatever it
            // last bound.
            if (item == null) {
                return;
            }

            // The handle is set before setData on every bind, so the view already holds it by the
            // time it receives the banner.
            previewItemView.setLazyCollectionPreviewUIController(lazyPreviewUIController);
            previewItemView.setData(item);
        }
    }
}
