/*
 * Shows one banner image for a ReviewBannerVO in the review list and reports taps on its container
 * to an optional listener. With an empty URL the image is hidden and no click handler is set
 * during that bind. The listener is read when a tap happens, so it can be set after binding.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewBannerVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewBannerViewHolder extends ReviewViewHolder {
    public interface ReviewBannerClickListener {
        void onBannerClick(ReviewBannerVO reviewBannerVO);
    }

    @Nullable private ImageView bannerImage;
    @Nullable private ReviewBannerClickListener listener;

    public ReviewBannerViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initViews(View view) {
        bannerImage = (ImageView) view.findViewById(R.id.review_banner);
    }

    @Override
    public void bind(Object item) {
        if(item instanceof ReviewBannerVO) {
            final ReviewBannerVO reviewBannerVO = (ReviewBannerVO)item;
            // A null or empty URL counts as no banner.
            if(StringUtil.isEmpty(reviewBannerVO.getBannerImageUrl())) {
                bannerImage.setVisibility(View.GONE);
            } else {
                ImageLoader.newRequester()
                        .load(reviewBannerVO.getBannerImageUrl())
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                        .into(bannerImage);
                // The tap target is the surrounding container rather than the image. It is looked
                // up from itemView on every bind instead of once in initViews.
                final View container = itemView.findViewById(R.id.banner_container);
                ClickHookDispatcher.setOnClickListener(container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onBannerClick(reviewBannerVO);
                        }
                    }
                });
                bannerImage.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setBannerClickListener(@Nullable ReviewBannerClickListener listener) {
        this.listener = listener;
    }
}
