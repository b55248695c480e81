/*
 * Presents one product item with a thumbnail, title, price, optional badge and rating, built on a
 * view binding inflated into this LinearLayout. Each setter fills one part of the binding and
 * handles empty input: images fall back to a placeholder or are skipped, empty text lists clear
 * the text, and ratings below 0.5 hide the review row. Clicks on the whole view go through
 * ClickHookDispatcher to the most recently set OnItemClick listener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.sdp.databinding.SdpViewItemPacMartItemBinding;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class MartItemView extends LinearLayout {
    public interface OnItemClick {
        void onClicked(View view);
    }

    /**
     * As a field initialiser this runs after super(context) but before the constructor body, so
     * the binding exists when setupViews uses it.
     */
    private final SdpViewItemPacMartItemBinding binding = SdpViewItemPacMartItemBinding.inflate(LayoutInflater.from(getContext()), this, true);

    private MartItemView.OnItemClick onItemClickListener;

    public MartItemView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        this.setClickable(false);

        // Shows the loading placeholder until setThumbnailImage supplies a real image.
        binding.thumbnailImage.setImageResource(R.drawable.list_loadingimage_hc);
        ClickHookDispatcher.setOnClickListener(this, new View.OnClickListener() {
            public void onClick(final View view) {
                // Clicks that arrive before setOnItemClickListener has been called are ignored.
                if (MartItemView.this.onItemClickListener != null) {
                    MartItemView.this.onItemClickListener.onClicked(view);
                }
            }
        });
    }

    public void setRatingInfo(double rating, final String msg) {
        // Negative ratings are clamped to 0, so the star view never receives a negative value.
        if (rating < 0) {
            rating = 0;
        }

        // For example, 0.4 hides the review row and 0.5 shows it. The stars still receive the
        // clamped value in both cases.
        if (rating < 0.5) {
            binding.containerReview.setVisibility(View.GONE);
        } else {
            binding.containerReview.setVisibility(View.VISIBLE);
        }

        binding.ratingStarView.displayRating(rating, RatingStarView.RatingType.RATING_12DP);

        // An empty or null message clears the count text, so a reused view does not keep an
        // earlier message.
        if (TextUtils.isEmpty(msg)) {
            binding.ratingCountText.setText("");
        } else {
            binding.ratingCountText.setText(msg);
        }
    }

    public void setBadgeImage(final ImageVO image) {
        // A null image leaves the badge unchanged, including any image set by an earlier call.
        if (image == null) return;

        // Converts the image's width and height from dp to pixels for the current display.
        final int imageWidth = Utils.dpToPx(this.getContext(), image.getWidth());
        final int imageHeight = Utils.dpToPx(this.getContext(), image.getHeight());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.badgeImage.getLayoutParams();

        // Creates new params only when the badge has none yet. In either case the width and height
        // are overwritten just below.
        if (params == null) {
            params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        }

        params.width = imageWidth;
        params.height = imageHeight;

        binding.badgeImage.setLayoutParams(params);
        ImageLoader.newRequester().load(image.getUrl()).into(binding.badgeImage);
    }

    public void setOnItemClickListener(final OnItemClick listener) {
        onItemClickListener = listener;
    }

    public void setPrice(final List<TextAttributeVO> priceAttrs) {
        // When CollectionUtil reports the list as empty, the price text is cleared. Otherwise the
        // attributes are combined into one styled text by SpannedUtil.
        if (CollectionUtil.isEmpty(priceAttrs)) {
            binding.priceText.setText("");
        } else {
            binding.priceText.setText(SpannedUtil.buildSpannableList(getContext(), priceAttrs));
        }
    }

    public void setThumbnailImage(final ImageVO coverImage) {
        // Falls back to the loading placeholder when there is no image or its URL is null or
        // empty.
        if (coverImage == null || TextUtils.isEmpty(coverImage.getUrl())) {
            binding.thumbnailImage.setImageResource(R.drawable.list_loadingimage_hc);
        } else {
            ImageLoader.newRequester().load(coverImage.getUrl()).into(binding.thumbnailImage);
        }
    }

    public void setTitle(final List<TextAttributeVO> attrs) {
        // Follows the same empty rule as setPrice: the title is cleared instead of keeping an
        // earlier value.
        if (CollectionUtil.isEmpty(attrs)) {
            binding.titleText.setText("");
        } else {
            binding.titleText.setText(SpannedUtil.buildSpannableList(getContext(), attrs));
        }
    }
}
