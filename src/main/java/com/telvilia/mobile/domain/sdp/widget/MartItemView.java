/*
 * Displays one product card with a thumbnail, a title and price built from styled text attributes,
 * a badge image, and an optional star rating row. The constructor inflates the layout and binds
 * the child views. After that, callers fill the card through the setters in any order, and each
 * setter touches only its own child views. Clicks on the whole card go to the listener stored by
 * setOnItemClickListener, which can be set or replaced at any time after construction.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class MartItemView extends LinearLayout {
    /**
     * Read on every click, so leaving it null makes clicks do nothing.
     */
    private OnItemClick itemClickListener;
    @BindView(R.id.iv_thumbnail)
    RoundedImageView rivThumbnail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_badge)
    ImageView ivBadge;
    @BindView(R.id.rsv_rating)
    RatingStarView rsvRating;
    @BindView(R.id.tv_rating_count)
    TextView tvRatingCount;
    @BindView(R.id.container_review)
    LinearLayout containerReview;

    public MartItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LinearLayout.inflate(getContext(), R.layout.sdp_view_item_pac_mart_item, this);
        ButterKnife.bind(this, view);

        setClickable(false);


        // The placeholder shows until setThumbnailImage loads a real image, and the same drawable
        // comes back when that setter gets no usable URL.
        rivThumbnail.setImageResource(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
            }
        });
    }

    public void setRatingInfo(double rating, String ratingCountText) {
        // Negative ratings are clamped to zero, and anything below half a star hides the whole
        // review row: 0.4 is hidden and 0.5 is shown. The stars are still set while the row is
        // hidden.
        rating = rating < 0 ? 0 : rating;
        if (rating < 0.5) {
            containerReview.setVisibility(GONE);
        } else {
            containerReview.setVisibility(VISIBLE);
        }

        rsvRating.setRating(rating, RatingStarView.RatingType.RATING_12DP);
        // An empty or null count clears the text, so a reused card does not keep an earlier count.
        if (TextUtils.isEmpty(ratingCountText)) {
            tvRatingCount.setText("");
        } else {
            tvRatingCount.setText(ratingCountText);
        }
    }

    public void setBadgeImage(ImageVO imageVO) {
        // A null image returns early and leaves any earlier badge and its size untouched.
        if (imageVO == null) {
            return;
        }

        int width = Utils.dpToPx(getContext(), imageVO.getWidth());
        int height = Utils.dpToPx(getContext(), imageVO.getHeight());
        // The cast requires the badge's parent in the inflated layout to hand out LinearLayout
        // params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBadge.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, height);
        }
        // The size given in dp, converted to pixels above, overrides whatever size the layout
        // declared.
        params.width = width;
        params.height = height;
        ivBadge.setLayoutParams(params);

        ImageLoader.getInstance().load(imageVO.getUrl()).into(ivBadge);
    }

    public void setOnItemClickListener(final OnItemClick listener) {
        this.itemClickListener = listener;
    }

    public void setPrice(List<TextAttributeVO> priceList) {
        // A null or empty list clears the price; otherwise all attributes are joined into one
        // styled text.
        if (CollectionUtil.isEmpty(priceList)) {
            tvPrice.setText("");
        }else {
            tvPrice.setText(SpannedUtil.fromTextAttributes(priceList));
        }
    }

    public void setThumbnailImage(ImageVO thumbnailImage) {
        // The image loads only when a non-empty URL exists. A null image or an empty URL falls
        // back to the placeholder.
        if (thumbnailImage != null && !TextUtils.isEmpty(thumbnailImage.getUrl())) {
            ImageLoader.getInstance().load(thumbnailImage.getUrl()).into(rivThumbnail);
            return;
        }

        rivThumbnail.setImageResource(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
    }

    public void setTitle(List<TextAttributeVO> titleList) {
        if (CollectionUtil.isEmpty(titleList)) {
            tvTitle.setText("");
        }else {
            tvTitle.setText(SpannedUtil.fromTextAttributes(titleList));
        }
    }

    public interface OnItemClick {
        void onItemClick(View view);
    }
}
