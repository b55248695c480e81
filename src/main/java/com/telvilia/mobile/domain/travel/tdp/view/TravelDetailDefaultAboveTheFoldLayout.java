/*
 * Custom relative layout that shows the top section of the detail page: an image, a price, a
 * review rating and a title. It inflates its view binding into itself when constructed. A host
 * passes a source to bindSource, which forwards it to the presenter, and the presenter then calls
 * the four update methods of the view interface. setLatencyLogger must be called before
 * updateImageInfo receives a URL that is not empty, because that path calls the logger directly.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelDetailDefaultAboveTheFoldBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailDefaultAboveTheFoldPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewAccommodationVO;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelDetailDefaultAboveTheFoldLayout extends MvpRelativeLayout<TravelDetailDefaultAboveTheFoldView, TravelDetailDefaultAboveTheFoldPresenter> implements TravelDetailDefaultAboveTheFoldView {
    /**
     * Set by initBinding from either constructor, so every update method can rely on it being
     * non-null.
     */
    private LayoutTravelDetailDefaultAboveTheFoldBinding binding;
    private SimpleLatencyLogger latencyLogger;

    public TravelDetailDefaultAboveTheFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelDetailDefaultAboveTheFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Passing this as the parent with attachToParent true makes the inflated views children of
     * this RelativeLayout, so no addView call is needed.
     */
    private void initBinding() {
        binding = LayoutTravelDetailDefaultAboveTheFoldBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public TravelDetailDefaultAboveTheFoldPresenter createPresenter() {
        return new TravelDetailDefaultAboveTheFoldPresenter();
    }

    /**
     * Renders nothing itself; the presenter reads the source and responds through the update
     * methods below.
     */
    public void bindSource(TravelDetailDefaultAboveTheFoldSource source) {
        presenter.updateFromSource(source);
    }

    /**
     * Exposed so the hosting fragment can attach its own back handler; this layout never sets a
     * listener on it.
     */
    @NonNull
    public ImageButton getButtonBack() {
        return binding.buttonBack;
    }

    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        this.latencyLogger = latencyLogger;
    }

    /**
     * A null or empty URL hides the whole image container and skips loading. A URL that is not
     * empty does not make the container visible again, so once hidden it stays hidden for this
     * view. The download listener is requested with index 0, the same index the fragment's check
     * condition accepts.
     */
    @Override
    public void updateImageInfo(String url) {
        if (StringUtil.isEmpty(url)) {
            binding.layoutImage.setVisibility(GONE);
            return;
        }

        ImageLoader
                .newRequester()
                .load(url)
                .placeholder(R.drawable.travel_blank_img_hc)
                .dontAnimate()
                .centerCrop()
                .into(binding.imageView, latencyLogger.getImageDownLoadListener(0));
    }

    @Override
    public void updatePriceInfo(DisplayPriceAccommodationData data) {
        binding.priceView.bindData(data);
    }

    /**
     * Null data hides the rating widget; otherwise the three rating fields are copied into the
     * value object that the widget binds. As with the image, a later non-null call does not
     * restore visibility.
     */
    @Override
    public void updateRatingInfo(ReviewRatingAccommodationData data) {
        if (data != null) {
            ProductReviewAccommodationVO vo = new ProductReviewAccommodationVO();
            vo.setRatingAverage(data.getRatingAverage());
            vo.setRatingCount(data.getRatingCount());
            vo.setRatingState(data.getRatingState());
            binding.reviewRating.bindData(vo);
        } else {
            binding.reviewRating.setVisibility(GONE);
        }
    }

    @Override
    public void updateTitleInfo(String title) {
        binding.textTitle.setText(StringUtil.nullToEmpty(title));
    }
}
