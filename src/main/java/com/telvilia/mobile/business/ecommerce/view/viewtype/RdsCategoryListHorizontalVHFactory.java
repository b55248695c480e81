/*
 * Builds list view holders that show a LinkGroupEntity as a horizontal category section.
 * createViewHolder makes the section view full width and wraps it in VH. bindItem then gives the
 * view the link navigator and image loader and marks the logging data as sent when a bypass is
 * set. It then records an impression with the tracking logger. A null model hides the row instead
 * of binding it.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.business.ecommerce.view.widget.RdsHorizontalCategorySectionView;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import kotlin.Lazy;

public class RdsCategoryListHorizontalVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    private static final class VH extends CommonViewHolder<LinkGroupEntity> {
        /**
         * The logger is read with getValue at bind time, while the navigator and image loader are
         * passed to the section view still wrapped in Lazy.
         */
        private final Lazy<TrackingLogger> trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final Lazy<LinkNavigator> linkNavigator = ViewHolderGetModuleExtKt.injectLazy(this, LinkNavigator.class);
        private final Lazy<InjectedImageLoadRequesterProxy> imageLoadRequester = ViewHolderGetModuleExtKt.injectLazy(this, InjectedImageLoadRequesterProxy.class);

        private VH(RdsHorizontalCategorySectionView itemView) {
            super(itemView);
            sectionView = itemView;
        }

        private RdsHorizontalCategorySectionView sectionView;

        @Override
        protected void bindItem(final LinkGroupEntity model) {
            // A null model does not clear the view's data; it only sets GONE.
            if (model != null) {
                // Set back to VISIBLE because a recycled holder may have been hidden by an earlier
                // null bind.
                sectionView.setVisibility(View.VISIBLE);
                sectionView.setLazyLinkNavigator(linkNavigator);
                sectionView.setData(model, imageLoadRequester);
                // Both null checks stop a NullPointerException when logging data or its bypass is
                // absent; the flag is set before the impression call below.
                if (model.getLoggingVO() != null && model.getLoggingVO().getLoggingBypass() != null) {
                    model.getLoggingVO().setLogSent(true);
                }
                ViewEventLogHelper.logImpressionMarking(trackingLogger.getValue(), sectionView, model);
            } else {
                sectionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public VH createViewHolder(ViewGroup parent) {
        RdsHorizontalCategorySectionView view = new RdsHorizontalCategorySectionView(parent.getContext());
        // RecyclerView.LayoutParams makes each row fill the list's width and take only the height
        // its content needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new VH(view);
    }

}
