/*
 * Binds a ReviewHeaderBannerVO to a plain ImageView. On each bind it logs an impression when
 * logging data is present. It then either sizes the view and loads the remote image, or shows a
 * local resource. Finally it sets a click handler that reports the banner's landing URL to the
 * header click listener and logs the click.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.image.loader.ImageLoader;

import kotlin.Lazy;

public class ReviewImageBannerViewHolder extends ReviewHeaderViewHolder<ImageView, ReviewHeaderBannerVO> {

    /**
     * The logger is injected lazily, so it is only resolved the first time an impression or click
     * is logged.
     */
    private final Lazy<TrackingLogger> trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);

    public ReviewImageBannerViewHolder(ImageView view) {
        super(view);
    }

    /**
     * The click is logged only when an itemClickListener is set. With no listener, the tap does
     * nothing at all.
     */
    private void onBannerClick(ReviewHeaderBannerVO currentData, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, currentData.getLandingUrl(), ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK);
            if (currentData.getLogging() != null) {
                ViewEventLogHelper.logClick(trackingLogger.getValue(), itemView, currentData.getLogging());
            }
        }
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        // The banner reacts to no header view actions, so it returns no controller.
        return null;
    }

    @Override
    public void configureView(ImageView imageView) {
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public void bindData(ReviewHeaderBannerVO data) {
        if (data != null) {
            if (data.getLogging() != null) {
                ViewEventLogHelper.logImpression(trackingLogger.getValue(), itemView, data.getLogging());
            }

            // The remote path needs an image URL and positive width and height. The view height
            // comes from WidgetUtil.scaleToScreenWidthWithOffset with those dimensions and an
            // offset of 0. If any of the three checks fails, getImageResId is shown instead.
            if (data.getImageUrl() != null && data.getHeight() > 0 && data.getWidth() > 0) {
                final int height = WidgetUtil.scaleToScreenWidthWithOffset(itemView.getContext(),
                        data.getWidth(), data.getHeight(), 0);
                final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                getView().setLayoutParams(params);

                ImageLoader.requesterFromContext(itemView.getContext()).load(data.getImageUrl()).fitCenter().into(getView());
            } else {
                getView().setImageResource(data.getImageResId());
            }
            // The lambda captures this bind's data. Rebinding a recycled holder replaces the
            // listener, so a click always uses the latest banner.
            ClickHookDispatcher.setOnClickListener(itemView, v -> onBannerClick(data, v));
        }
    }
}
