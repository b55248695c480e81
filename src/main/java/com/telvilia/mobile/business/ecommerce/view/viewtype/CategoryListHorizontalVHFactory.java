/*
 * Binds a link group to a full-width HorizontalCategorySectionView. On each non-null bind it gives
 * the view a lazily injected link navigator and sets the data with a lazy image load requester. It
 * then marks the group's log as sent when the group has a logging bypass, and records an
 * impression marking through the injected TrackingLogger.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.business.ecommerce.view.widget.HorizontalCategorySectionView;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import kotlin.Lazy;

public class CategoryListHorizontalVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    private static final class CategoryListHorizontalViewHolder extends CommonViewHolder<LinkGroupEntity> {
        /**
         * Same object as itemView, kept with its concrete type so bindItem needs no cast.
         */
        private HorizontalCategorySectionView sectionView;
        /**
         * Held as kotlin Lazy values: only the tracking logger is resolved here, with getValue,
         * while the navigator and image requester are passed to the view unresolved.
         */
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final Lazy<LinkNavigator> linkNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, LinkNavigator.class);
        private final Lazy<InjectedImageLoadRequesterProxy> imageLoadRequesterLazy = ViewHolderGetModuleExtKt.injectLazy(this, InjectedImageLoadRequesterProxy.class);

        private CategoryListHorizontalViewHolder(@NonNull HorizontalCategorySectionView itemView) {
            super(itemView);
            sectionView = itemView;
        }

        /**
         * A null group leaves the view as it was. The navigator is handed to the view before
         * setData runs.
         */
        @Override
        protected void bindItem(LinkGroupEntity data) {
            if(data != null) {
                sectionView.setLazyLinkNavigator(linkNavigatorLazy);
                sectionView.setData(data, imageLoadRequesterLazy);

                // logSent is set to true only when both the LoggingVO and its logging bypass
                // exist, and it is set before impression marking runs.
                if (data.getLoggingVO() != null && data.getLoggingVO().getLoggingBypass() != null) {
                    data.getLoggingVO().setLogSent(true);
                }

                ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.getValue(), sectionView, data);
            }
        }
    }

    @NonNull
    @Override
    public CategoryListHorizontalViewHolder createViewHolder(@NonNull ViewGroup parent) {
        HorizontalCategorySectionView view = new HorizontalCategorySectionView(parent.getContext());
        // Full width and wrapped height, using RecyclerView layout params.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CategoryListHorizontalViewHolder(view);
    }
}
