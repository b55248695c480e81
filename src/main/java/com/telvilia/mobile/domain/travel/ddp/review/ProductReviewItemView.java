/*
 * A product row for review screens that inflates a header with a product image, name, star rating,
 * review-count text and an arrow. bind fills all of these from one DetailReviewContentVO. The
 * SlotType chooses the star style, the count wording and whether the header is tappable; only
 * DETAIL_TAB_LIST_ITEM makes the header call the item listener. Callers switch the arrow between
 * up and down through setArrowImageByState.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.view.widget.OnProductReviewItemClickListener;
import com.telvilia.mobile.domain.review.common.view.widget.SlotType;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductReviewItemView extends LinearLayout {
    private RelativeLayout headerLayout;
    private ImageView productImage;
    private ImageView arrowImage;
    private RatingStarView ratingStar;
    private TextView productNameText;
    private TextView ratingCountText;
    /**
     * Read when the header is tapped, not when bind runs, so it may be set before or after bind.
     */
    private OnProductReviewItemClickListener itemClickListener;

    public ProductReviewItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View rootView = inflater.inflate(R.layout.inc_product_review_item_view, this, true);

        headerLayout = (RelativeLayout)rootView.findViewById(R.id.slot_item_header_layout);
        productImage = (ImageView)rootView.findViewById(R.id.review_item_product_image);
        ratingStar = (RatingStarView)rootView.findViewById(R.id.review_content_rating);
        productNameText = (TextView)rootView.findViewById(R.id.review_item_product_name);
        ratingCountText = (TextView)rootView.findViewById(R.id.review_content_rating_count);
        arrowImage = (ImageView)rootView.findViewById(R.id.review_content_arrow);
        // The arrow view is disabled from the start; later code changes only its drawable and
        // visibility.
        arrowImage.setEnabled(false);
    }

    private void bindReviewCount(SlotType type, final DetailReviewContentVO content) {
        // Gray is the default colour, and only the branch with a positive count switches to black.
        // This way a re-bound row never keeps the black colour from an earlier bind.
        ratingCountText.setTextColor(getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_888888));
        // Products outside the review category get the not-available message whatever their count.
        if (!content.isReviewCategory()) {
            ratingCountText.setText(getContext().getString(R.string.review_not_available_product));
        } else {
            final long ratingCount = content.getRatingCount();
            if (ratingCount > 0) {
                // For example, a count of 12 becomes the string "12". It is inserted into the
                // see-n-reviews text for DETAIL_TAB_LIST_ITEM, and into the total-reviews text for
                // every other slot type.
                switch (type) {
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
    }

    private void bindRating(SlotType type, DetailReviewContentVO content) {
        // Stars are hidden for products outside the review category and shown otherwise, so a
        // re-bound view is reset either way.
        if (!content.isReviewCategory()) {
            ratingStar.setVisibility(View.GONE);
        } else {
            ratingStar.setVisibility(View.VISIBLE);

            // DETAIL_TAB_LIST_ITEM uses the DDP_SLOT star style; every other slot type uses
            // PRODUCT_PDP.
            switch (type) {
                case DETAIL_TAB_LIST_ITEM:
                    ratingStar
                            .setRatingType(RatingStarView.RatingType.DDP_SLOT)
                            .setRating(content.getRatingAverage())
                            .refresh();
                    break;
                default:
                    ratingStar
                            .setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                            .setRating(content.getRatingAverage())
                            .refresh();
                    break;
            }
        }
    }

    private void setArrowImageByRatingCount(long ratingCount) {
        // A row with reviews starts with the blue down arrow; a row without reviews shows a gray
        // down arrow instead.
        if (ratingCount > 0) {
            setArrowImageByState(false);
        } else {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_gray_down));
        }
    }

    public void bind(final DetailReviewContentVO content, SlotType type) {
        WidgetUtil.setTextOrHide(productNameText, content.getProductName());


        String itemImagePath = content.getItemImagePath();

        // With no image path, the loader is skipped and the no-image drawable is set directly.
        if (StringUtil.isNotEmpty(itemImagePath)) {
            ImageLoader.newRequester()
                    .load(itemImagePath)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .into(productImage);
        } else {
            productImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.no_image_hc);
        }

        final long ratingCount = content.getRatingCount();

        // The count passed to the arrow comes from getRatingCount whether or not the product is in
        // the review category. So the arrow follows the count even when the count text says the
        // product is not available.
        bindRating(type, content);
        bindReviewCount(type, content);
        setArrowImageByRatingCount(ratingCount);

        switch (type) {
            case DETAIL_TAB_LIST_ITEM:
                // The header listener captures this call's content, so a tap reports the product
                // most recently bound.
                headerLayout.setClickable(true);
                ClickHookDispatcher.setOnClickListener(headerLayout, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(content);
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
     * true selects the blue up arrow; false selects the blue down arrow.
     */
    public void setArrowImageByState(boolean open) {
        if (open) {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_up));
        } else {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_down));
        }
    }

    public void setArrowImageVisibility(int visibility) {
        arrowImage.setVisibility(visibility);
    }

    public void setReviewItemClickListener(
            @Nullable OnProductReviewItemClickListener onProductReviewItemClickListener) {

        itemClickListener = onProductReviewItemClickListener;
        // The whole row is clickable only while a listener is present; bind sets the header's own
        // clickability separately.
        setClickable(itemClickListener != null);
    }
}
