/*
 * Creates list view holders backed by a new BrandCarouselView and, on each bind, hands the list
 * item and a lazily injected TrackingLogger straight to that view's bindEntity, leaving the
 * rendering to the view.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.business.ecommerce.view.widget.BrandCarouselView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import kotlin.Lazy;

public class BrandCarouselVHFactory implements CommonViewHolderFactory<ListItemEntity> {

    private static final class BrandCarouselViewHolder extends CommonViewHolder<ListItemEntity> {
        /**
         * The logger stays a Lazy and is passed on unresolved, so the view decides whether and
         * when to resolve it.
         */
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);

        private BrandCarouselViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The cast to BrandCarouselView holds because createViewHolder only ever creates that view
         * type.
         */
        @Override
        protected void bindItem(ListItemEntity data) {
            ((BrandCarouselView) itemView).bindEntity(data, trackingLoggerLazy);
        }
    }

    @NonNull
    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        BrandCarouselView view = new BrandCarouselView(parent.getContext());
        return new BrandCarouselViewHolder(view);
    }
}
