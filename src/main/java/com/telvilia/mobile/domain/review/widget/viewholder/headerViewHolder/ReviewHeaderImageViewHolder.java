/*
 * Shows a header banner image that spans the row. A controller command can collapse and restore
 * it, and taps are reported as banner clicks. Construction styles the ImageView through bindView.
 * bindData then loads the image from a URL, or from a resource id when there is no URL.
 * getController creates one controller on first use, and it reacts to the hide and show commands.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewHeaderImageViewHolder extends ReviewHeaderViewHolder<ImageView, ReviewHeaderBannerVO> {

    public ReviewHeaderImageViewHolder(ImageView view) {
        super(view);
    }

    @Override
    public ReviewHeaderViewController getController() {
        // Created once and cached in the inherited field, so repeated calls return the same
        // controller.
        if (controller != null) return controller;

        controller = new ReviewHeaderViewController() {
            @Override
            public void handle(Object data, ReviewHeaderViewHandler handler) {
                // Only the hide and show commands act here. The data argument is ignored, and
                // every other handler value does nothing.
                switch (handler) {
                    case REVIEW_SUMMARY_HIDE:
                        hideView();
                        break;
                    case REVIEW_SUMMARY_SHOW:
                        showView();
                        break;
                    default:
                        break;
                }
            }
        };

        return controller;
    }

    private void hideView() {
        final ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();

        // Only the height field of the existing params is changed. Nothing calls setLayoutParams
        // or requestLayout here, so the new height applies on the row's next layout pass.
        layoutParams.height = 0;
    }

    private void showView() {
        final ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void bindView(ImageView view) {
        if (view == null) return;

        // New RecyclerView params make the banner fill the list's width while its height follows
        // the image. adjustViewBounds below then sizes that height to the drawable's aspect ratio.
        final ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Leaves 8 dp of padding below the image, converted to pixels for this view's display.
        view.setPadding(0, 0, 0, Dp.toPx(view, 8));
        view.setLayoutParams(layoutParams);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAdjustViewBounds(true);
        WidgetUtil.setElevation(view, view.getContext().getResources().getDimension(R.dimen.review_card_view_elevation));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The click carries no data, so the receiver identifies the banner by the
                    // click type alone. The listener is read at tap time, so one set after
                    // construction still receives clicks.
                    clickListener.onItemClick(view, null, ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK);
                }
            }
        });
    }

    @Override
    public void bindData(ReviewHeaderBannerVO data) {
        if (data == null || itemView == null) return;

        // A non-empty URL takes priority, and the resource id is used only otherwise. A banner
        // therefore needs at least one of the two set.
        if (StringUtil.isNotEmpty(data.getImageUrl())) {
            ImageLoader.getInstance()
                    .load(data.getImageUrl())
                    .into(getView());

        } else {
            getView().setImageResource(data.getImageResId());
        }
    }
}
