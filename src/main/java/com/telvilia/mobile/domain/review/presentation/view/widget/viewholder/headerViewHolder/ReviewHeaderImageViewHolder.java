/*
 * Shows a banner image at the top of the review list that can be collapsed and restored on
 * request. setupView runs from the base constructor to size and style the ImageView and wire its
 * click. bindData loads either a URL or a local resource. getViewController returns a cached
 * controller that switches the view's layout height between 0 and WRAP_CONTENT.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewHeaderImageViewHolder extends ReviewHeaderViewHolder<ImageView, ReviewHeaderBannerVO> {

    public ReviewHeaderImageViewHolder(ImageView view) {
        super(view);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        // The controller is created on the first call and cached in the inherited viewController
        // field, so later calls return the same instance. The data argument is ignored, and
        // handlers other than the two summary cases do nothing.
        return (viewController != null) ? viewController : (viewController = new ReviewHeaderViewController() {
            @Override
            public void handle(Object object, ReviewHeaderViewHandler viewHandler) {
                switch (viewHandler) {
                    case REVIEW_SUMMARY_HIDE:
                        hideImage(ReviewHeaderImageViewHolder.this);
                        break;
                    case REVIEW_SUMMARY_SHOW:
                        showImage(ReviewHeaderImageViewHolder.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    static void hideImage(ReviewHeaderImageViewHolder holder) {
        holder.collapseHeight();
    }

    static void showImage(ReviewHeaderImageViewHolder holder) {
        holder.restoreHeight();
    }

    /**
     * Edits the existing LayoutParams in place, so it relies on setupView having assigned them.
     */
    private void collapseHeight() {
        View view = getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = 0;
    }

    private void restoreHeight() {
        View view = getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setupView(ImageView view) {
        if (view == null) {
            return;
        }

        // Full width with wrap-content height, paired with adjustViewBounds below, lets the
        // image's aspect ratio decide the banner height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Leaves 8dp under the image, converted to pixels for the view's display density.
        view.setPadding(0, 0, 0, Dp.viewToPixels(view, 8));
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAdjustViewBounds(true);

        WidgetUtil.setElevation(view, view.getContext().getResources().getDimension(R.dimen.review_card_view_elevation));

        ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time rather than captured, so one set later
                // through setItemClickListener still takes effect. The click sends no data object,
                // only the banner click type.
                if (ReviewHeaderImageViewHolder.this.itemClickListener != null) {
                    ReviewHeaderImageViewHolder.this.itemClickListener.onItemClick(v, null, ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK);
                }
            }
        });
    }

    @Override
    public void bindData(ReviewHeaderBannerVO item) {
        View view = itemView;

        // Folds both null cases into one check, so nothing is loaded when the item or the view is
        // missing.
        view = (item == null || view == null) ? null : view;

        if (view != null) {
            // A non-empty image URL takes priority; otherwise the banner falls back to the item's
            // drawable resource id.
            if (StringUtil.isNotEmpty(item.getImageUrl())) {
                ImageLoader.newRequester().load(item.getImageUrl()).into((ImageView) getView());
            } else {
                ((ImageView) getView()).setImageResource(item.getImageResId());
            }
        }
    }
}
