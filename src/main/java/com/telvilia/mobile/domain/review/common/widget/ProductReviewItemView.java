/*
 * A reusable item row showing a product's image, name, stars, review count text and an arrow.
 * initView looks up the child views once. The container then calls bind for each item with a
 * DetailReviewContentVO and a SlotType. The slot type chooses the star style, the count wording
 * and whether the header is clickable. bind resets the arrow from the rating count, and
 * setArrowImageByState and setArrowImageVisibility change it from outside.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

/**
 * 1. 이 뷰는 재사용이 가능한 최소한의 아이템단위의 뷰
 * 2. 여러 슬롯에서 사용되며, 컨테이너 역할을 하는 부모뷰에서 데이터를 받아 뷰에 적용하기 위해 bind 함수 제공
 */
public class ProductReviewItemView extends LinearLayout {
    private RelativeLayout headerLayout;
    private ImageView productImageView;
    private RatingStarView ratingStarView;
    private TextView productNameTextView;
    private TextView ratingCountTextView;
    private ImageView arrowImageView;
    private ImageLoader imageLoader;
    /**
     * This listener is called from the header only in the DETAIL_TAB_LIST_ITEM slot, and it may be
     * null.
     */
    private OnProductReviewItemClickListener itemClickListener;

    public ProductReviewItemView(Context context) {
        super(context);
        initView(context);
    }

    public ProductReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setReviewItemClickListener(OnProductReviewItemClickListener listener) {
        this.itemClickListener = listener;
        // The item is clickable only while a listener is set; passing null turns clicking off.
        setClickable(itemClickListener != null);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.inc_product_review_item_view, this, true);

        headerLayout = (RelativeLayout) view.findViewById(R.id.slot_item_header_layout);
        productImageView = (ImageView) view.findViewById(R.id.review_item_product_image);
        ratingStarView = (RatingStarView) view.findViewById(R.id.review_content_rating);
        productNameTextView = (TextView) view.findViewById(R.id.review_item_product_name);
        ratingCountTextView = (TextView) view.findViewById(R.id.review_content_rating_count);
        arrowImageView = (ImageView) view.findViewById(R.id.review_content_arrow);
        // The arrow starts disabled, and later code changes only its drawable and visibility,
        // never this state.
        arrowImageView.setEnabled(false);

        // This is the shared loader instance that bind uses to fetch product images.
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * vo must not be null because it is read at once. The header listener also captures it, so a
     * later click reports this item.
     */
    public void bind(final DetailReviewContentVO vo, SlotType slotType) {
        WidgetUtil.setText(productNameTextView, vo.getProductName());

        final String imageUrl = vo.getItemImagePath();
        // An empty or missing path shows the no_image drawable without any load attempt; a present
        // path loads with list_loadingimage as the placeholder.
        if (StringUtil.isNotEmpty(imageUrl)) {
            imageLoader.loadImage(imageUrl, productImageView, com.telvilia.mobile.commonui.R.drawable.list_loadingimage);
        } else {
            productImageView.setImageResource(com.telvilia.mobile.commonui.R.drawable.no_image);
        }

        long ratingCount = vo.getRatingCount();

        // The stars, the count text and the arrow are all recomputed on every bind, so a reused
        // view keeps nothing from its previous item.
        updateRatingStar(slotType, vo);
        updateRatingCount(slotType, vo);
        setArrowImageByRatingCount(ratingCount);

        // Only the detail tab slot gets a clickable header that forwards vo to the item listener.
        // Every other slot makes the header not clickable.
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

    private void updateRatingStar(SlotType slotType, DetailReviewContentVO vo) {
        // Products outside the review category hide the stars entirely.
        if (!vo.isReviewCategory()) {
            ratingStarView.setVisibility(View.GONE);
            return;
        }

        ratingStarView.setVisibility(View.VISIBLE);

        // The detail tab slot draws DDP_SLOT stars and any other slot draws PRODUCT_PDP stars;
        // both are filled from the average.
        switch (slotType) {
            case DETAIL_TAB_LIST_ITEM:
                ratingStarView.setType(RatingStarView.RatingType.DDP_SLOT)
                              .setFill(vo.getRatingAverage())
                              .update();
                break;
            default:
                ratingStarView.setType(RatingStarView.RatingType.PRODUCT_PDP)
                              .setFill(vo.getRatingAverage())
                              .update();
                break;
        }
    }

    private void updateRatingCount(SlotType slotType, DetailReviewContentVO vo) {
        String reviewCount = "";
        // Gray is reset on every call because a reused view may still be black from an earlier
        // item.
        ratingCountTextView.setTextColor(getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_888888));

        // Products outside the review category get the not-available text, and the method returns
        // before the count is read.
        if (!vo.isReviewCategory()) {
            reviewCount = ReviewABTest.useNewWording() ? getContext().getString(R.string.review_not_available_product_new) :
                    getContext().getString(R.string.review_not_available_product);
            ratingCountTextView.setText(reviewCount);
            return;
        }

        long ratingCount = vo.getRatingCount();
        // For a positive count such as 12, "12" is formatted into the slot's template and the text
        // turns black. A count of zero or less stays gray and shows the no-review wording.
        if (ratingCount > 0) {
            switch (slotType) {
                case DETAIL_TAB_LIST_ITEM:
                    reviewCount = String.format(ReviewABTest.useNewWording() ?
                                    getContext().getString(R.string.see_n_count_review_new) :
                                    getContext().getString(R.string.see_n_count_review),
                            String.valueOf(ratingCount));
                    break;
                default:
                    reviewCount = String.format(ReviewABTest.useNewWording() ?
                                    getContext().getString(R.string.review_there_exist_nth_total_reviews_new) :
                                    getContext().getString(R.string.review_there_exist_nth_total_reviews),
                            String.valueOf(ratingCount));
                    break;
            }
            ratingCountTextView.setTextColor(getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.black_111111));
        } else {
            reviewCount = ReviewABTest.useNewWording() ? getContext().getString(R.string.review_no_review_new) :
                    getContext().getString(R.string.review_no_review);
        }

        ratingCountTextView.setText(reviewCount);
    }

    public void setArrowImageVisibility(int visibility) {
        arrowImageView.setVisibility(visibility);
    }

    /**
     * true shows the blue up arrow and false shows the blue down arrow.
     */
    public void setArrowImageByState(boolean isExpand) {
        if (isExpand) {
            arrowImageView.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_up));
        } else {
            arrowImageView.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_down));
        }
    }

    private void setArrowImageByRatingCount(long ratingCount) {
        // A positive count gets the blue down arrow and a count of 0 gets the gray down arrow.
        // This applies even when the product is outside the review category.
        if (ratingCount > 0) {
            setArrowImageByState(false);
        } else {
            arrowImageView.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_gray_down));
        }
    }

    /**
     * The container chooses this value; it sets the star style, the count wording and whether the
     * header is clickable.
     */
    public enum SlotType {
        DETAIL_TAB_LIST_ITEM,
        REVIEW_LIST_HEADER_ITEM
    }

    public interface OnProductReviewItemClickListener {
        void onItemClick(DetailReviewContentVO vo);
    }
}
