/*
 * Creates holders backed by a MerchandisingSectionView. On each bind it passes the entity and the
 * lazy TrackingLogger to the view's bind and applies the entity's style with bindStyle. It then
 * records an impression marking for the view and entity.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.MerchandisingSectionView;

import kotlin.Lazy;

public class MerchandisingListVHFactory implements CommonViewHolderFactory<ListItemEntity> {
    private static final class MerchandisingListViewHolder extends CommonViewHolder<ListItemEntity> {
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);

        private MerchandisingListViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void bindItem(ListItemEntity entity) {
            // The cast holds because createViewHolder only ever supplies a
            // MerchandisingSectionView.
            final MerchandisingSectionView itemView = (MerchandisingSectionView)this.itemView;

            // The logger is passed to the view still wrapped in its Lazy.
            itemView.bind(entity, trackingLoggerLazy);
            itemView.bindStyle(entity);

            // Runs after bind and bindStyle; here the logger is resolved with getValue rather than
            // passed as a Lazy.
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.getValue(), itemView, entity);
        }
    }

    @NonNull
    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new MerchandisingListViewHolder(new MerchandisingSectionView(parent.getContext()));
    }
}
