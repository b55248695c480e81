/*
 * Shows a review banner image from a ReviewBannerVO and reports taps on the banner container to a
 * ReviewBannerClickListener. bindData hides the image when the URL is empty. Otherwise it loads
 * the image with a placeholder, attaches the click handler and makes the image visible.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewBannerVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewBannerViewHolder extends ReviewViewHolder {
    private ReviewBannerClickListener clickListener;
    private ImageView bannerImage;

    public ReviewBannerViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ReviewBannerVO) {
            final ReviewBannerVO bannerVo = (ReviewBannerVO) data;
            if (StringUtil.isEmpty(bannerVo.getBannerImageUrl())) {
                bannerImage.setVisibility(View.GONE);
            } else {

                ImageLoader.getInstance().load(bannerVo.getBannerImageUrl())
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                        .into(bannerImage);

                // The handler is attached only when a URL exists. It reads the listener field at
                // tap time, so setClickListener may come after bind.
                itemView.findViewById(R.id.banner_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onBannerClick(bannerVo);
                        }
                    }
                });
                bannerImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void bindViews(View view) {
        // Only the image is cached here, and the container is looked up on each bind.
        bannerImage = view.findViewById(R.id.review_banner);
    }

    public void setClickListener(final ReviewBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ReviewBannerClickListener {
        void onBannerClick(ReviewBannerVO banner);
    }
}
