/*
 * Header row for one product's reviews. bind fills the product name and image, then sets the star
 * rating, the rating-count text and the arrow from the same DetailReviewContentVO, and finally
 * decides whether the header is clickable. SlotType picks between two presentations:
 * DETAIL_TAB_LIST_ITEM uses the DDP_SLOT star style, the see_n_count_review text and a clickable
 * header that reports to the item listener. Every other slot type takes the default branches.
 * Callers change the arrow afterwards through setArrowImageByState and setArrowImageVisibility.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductReviewItemView extends LinearLayout {

    private RelativeLayout headerLayout;
    private OnProductReviewItemClickListener itemClickListener;
    private ImageView arrowImage;
    private ImageView productImage;
    private RatingStarView ratingStarView;
    private TextView productNameText;
    private TextView ratingCountText;

    public ProductReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.inc_product_review_item_view, this, true);
        headerLayout = (RelativeLayout) view.findViewById(R.id.slot_item_header_layout);
        productImage = (ImageView) view.findViewById(R.id.review_item_product_image);
        ratingStarView = (RatingStarView) view.findViewById(R.id.review_content_rating);
        productNameText = (TextView) view.findViewById(R.id.review_item_product_name);
        ratingCountText = (TextView) view.findViewById(R.id.review_content_rating_count);
        arrowImage = (ImageView) view.findViewById(R.id.review_content_arrow);
        // Disabled at creation; nothing in this class enables it again.
        arrowImage.setEnabled(false);
    }

    /**
     * The color is reset to gray first so a reused view does not keep black from an earlier bind.
     * Products outside review categories get the not-available text and stay gray. A positive
     * count is inserted as a string into the slot's message and turns the text black, so 12
     * becomes "12" in that message. Zero shows review_no_review in gray.
     */
    private void updateRatingCountText(SlotType slotType, DetailReviewContentVO vo) {
        ratingCountText.setTextColor(getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_888888));
        if (!vo.isReviewCategory()) {
            ratingCountText.setText(getContext().getString(R.string.review_not_available_product));
            return;
        }
        long ratingCount = vo.getRatingCount();

        if (ratingCount > 0) {
            switch (slotType) {
                case DETAIL_TAB_LIST_ITEM:
                    ratingCountText.setText(String.format(getContext().getString(R.string.see_n_count_review), String.valueOf(ratingCount)));
                    break;
                default:
                    ratingCountText.setText(String.format(getContext().getString(R.string.review_there_exist_nth_total_reviews), String.valueOf(ratingCount)));
                    break;
            }
            ratingCountText.setTextColor(getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.black_111111));
        } else {
            ratingCountText.setText(getContext().getString(R.string.review_no_review));
        }
    }

    /**
     * Hidden for products outside review categories. Otherwise it is shown with the slot's rating
     * type and the average rating, and update() applies both.
     */
    private void updateRatingStar(SlotType slotType, DetailReviewContentVO vo) {
        if (!vo.isReviewCategory()) {
            ratingStarView.setVisibility(View.GONE);
            return;
        }

        ratingStarView.setVisibility(View.VISIBLE);
        switch (slotType) {
            case DETAIL_TAB_LIST_ITEM:
                ratingStarView.setRatingType(RatingStarView.RatingType.DDP_SLOT).setRating(vo.getRatingAverage()).update();
                break;
            default:
                ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(vo.getRatingAverage()).update();
                break;
        }
    }

    /**
     * With reviews, the arrow starts as the blue collapsed arrow set by
     * setArrowImageByState(false); without reviews it is the gray down arrow. bind calls this for
     * every product, including those outside review categories.
     */
    private void setArrowImageByRatingCount(long ratingCount) {
        if (ratingCount > 0) {
            setArrowImageByState(false);
        } else {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_gray_down));
        }
    }

    public void bind(final DetailReviewContentVO vo, final SlotType slotType) {
        WidgetUtil.setText(productNameText, vo.getProductName());

        final String imagePath = vo.getItemImagePath();

        // An empty path shows the no-image drawable without calling the loader. Otherwise a
        // loading placeholder shows until the image arrives.
        if (StringUtil.isNotEmpty(imagePath)) {
            ImageLoader.getInstance().load(imagePath)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .into(productImage);
        } else {
            productImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.no_image_hc);
        }

        long ratingCount = vo.getRatingCount();
        // The star and count-text helpers each check isReviewCategory themselves.
        updateRatingStar(slotType, vo);
        updateRatingCountText(slotType, vo);
        setArrowImageByRatingCount(ratingCount);

        // The click handler reads itemClickListener at tap time, so a listener set after bind
        // still receives the item.
        switch (slotType) {
            case DETAIL_TAB_LIST_ITEM:
                headerLayout.setClickable(true);
                headerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(vo);
                        }
                    }
                });
                break;
            default:
                headerLayout.setClickable(false);
                break;
        }
    }

    /**
     * True shows the blue up arrow and false shows the blue down arrow.
     */
    public void setArrowImageByState(boolean isExpand) {
        if (isExpand) {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_up));
        } else {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_down));
        }
    }

    public void setArrowImageVisibility(int visibility) {
        arrowImage.setVisibility(visibility);
    }

    /**
     * Clickability of the whole row follows whether a listener is set. The header's own
     * clickability is set in bind by slot type.
     */
    public void setReviewItemClickListener(OnProductReviewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        setClickable(this.itemClickListener != null);
    }

    public enum SlotType {
        DETAIL_TAB_LIST_ITEM,
        REVIEW_LIST_HEADER_ITEM
    }

    public interface OnProductReviewItemClickListener {
        void onItemClick(DetailReviewContentVO vo);
    }
}
