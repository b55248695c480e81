/*
 * Binds a banner item in the review header: an image view that is stretched to fill its bounds,
 * sized from the banner's width and height, and clickable to report its landing URL. Binding sends
 * an impression log when logging data is present. A click sends a click log only after the click
 * listener has been notified.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewImageBannerViewHolder extends ReviewHeaderViewHolder<ImageView, ReviewHeaderBannerVO> {

    public ReviewImageBannerViewHolder(final ImageView view) {
        super(view);
    }

    @Override
    public ReviewHeaderViewController getController() {
        return null;
    }

    @Override
    public void configureView(final ImageView view) {
        // FIT_XY stretches the bitmap to exactly the view bounds, and bindData sets those bounds
        // from the banner's own size.
        if(view == null) return;

        view.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void bindData(final ReviewHeaderBannerVO vo) {
        if(vo == null) return;

        if(vo.getLogging() != null) {
            ViewEventLogHelper.sendImpressionLog(getEventSender(), itemView, vo.getLogging());
        }


        // A remote image is used only when a URL exists and both dimensions are positive;
        // otherwise the VO's local resource id is shown at whatever size the view already has.
        if(vo.getImageUrl() != null && vo.getHeight() > 0 && vo.getWidth() > 0) {
            // The width is MATCH_PARENT and the height is derived by WidgetUtil from the banner's
            // width and height.
            int height = WidgetUtil.getProportionalHeight(itemView.getContext(), vo.getWidth(), vo.getHeight(), 0);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            getView().setLayoutParams(layoutParams);
            ImageLoader.with(itemView.getContext())
                      .load(vo.getImageUrl()).noPlaceholder()
                      .into(getView());
        }
        else {
            getView().setImageResource(vo.getImageResId());
        }

        // The lambda captures this vo, so rebinding a recycled holder replaces the listener with
        // one for the newest item.
        itemView.setOnClickListener(v -> onBannerClick(vo, v));
    }

    private void onBannerClick(final ReviewHeaderBannerVO vo, final View v) {
        // Without a click listener, neither the landing URL nor the click log is sent.
        if(clickListener != null) {
            clickListener.onItemClick(v, vo.getLandingUrl(), ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK);
            if(vo.getLogging() != null) {
                ViewEventLogHelper.sendClickLog(getEventSender(), itemView, vo.getLogging());
            }
        }
    }
}
