/*
 * Shows a swipeable image carousel with a caption, a "current/total" page label and an optional
 * customer-notice block below it. setData first checks that the image and caption lists are
 * non-empty and the same size, and hides the whole view if they are not. Otherwise it builds the
 * pager, wraps it in an infinite adapter and binds the first caption. Each page change from the
 * pager is reduced to the real index by modulo over imageCount, and that index drives both the
 * caption and the outside listener. Adapter callbacks for the first image load and for clicks go
 * to the single OnImageEventListener, and the adapter is disposed when the view leaves the window.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.DetailImageSlideViewBinding;
import com.telvilia.mobile.domain.travel.tdp.adapter.DetailImageSlideViewPagerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * The view registers itself as the adapter's listener, so adapter events reach the host through
 * this one place.
 */
public class DetailImageSlideView extends RelativeLayout implements DetailImageSlideViewPagerAdapter.OnListEventListener {

    /**
     * onItemChanged receives the real index after the modulo step. onItemClick passes the position
     * on as the adapter reports it.
     */
    public interface OnImageEventListener {
        void onItemChanged(int position);
        void onFirstImageLoaded();
        void onItemClick(View view, int position);
    }

    /**
     * Set in bindData before the pager is built. It serves as the modulo for infinite positions
     * and as the total in the page label.
     */
    private int imageCount;
    /**
     * Holds the caption list, not the image list: bindData assigns the captions here, and page
     * changes read the caption text from it.
     */
    private List images;
    private DetailImageSlideViewPagerAdapter pagerAdapter;
    private DetailImageSlideViewBinding binding;
    private OnImageEventListener itemListener;
    /**
     * Read only when setupPager builds the adapter, so a change takes effect on the next setData
     * call.
     */
    private DetailImageSlideViewPagerAdapter.SlideViewType slideViewType = DetailImageSlideViewPagerAdapter.SlideViewType.CENTER_INSIDE;

    public DetailImageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public DetailImageSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DetailImageSlideViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    private void setupPager(List images, SimpleLatencyLogger simpleLatencyLogger) {
        pagerAdapter = new DetailImageSlideViewPagerAdapter(images, simpleLatencyLogger, slideViewType);
        pagerAdapter.setOnListEventListener(this);
        // The infinite wrapper gives the pager more positions than there are images, which is why
        // page positions are later reduced with modulo.
        final InfinitePagerAdapter adapter = new InfinitePagerAdapter(pagerAdapter);
        binding.viewPager.setAdapter(adapter);

        // The indicator area shows only when there is more than one image.
        WidgetUtil.setVisibleOrGone(binding.layoutIndicator, imageCount > 1);

        // The underline indicator stays hidden but is still attached. attachViewPager throws if
        // the pager has no adapter, so setAdapter must come before it.
        binding.indicator.setVisibility(GONE);
        binding.indicator.attachViewPager(binding.viewPager, imageCount);

        binding.viewPager.addOnPageChangeListener(new SimpleViewPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPagePositionChanged(position);
            }
        });
    }

    /**
     * Example: with imageCount 4, pager position 10 gives realPosition 2. The zero branch avoids
     * dividing by zero.
     */
    private void onPagePositionChanged(final int position) {
        final int realPosition;
        if (imageCount == 0) {
            realPosition = position;
        } else {
            realPosition = position % imageCount;
        }

        // Positions outside the caption list reach neither the listener nor the caption text.
        if (CollectionUtil.hasIndex(images, realPosition)) {
            if (itemListener != null) {
                itemListener.onItemChanged(realPosition);
            }

            showImageInfo((String)images.get(realPosition), realPosition);
        }
    }

    /**
     * The caption is set on descriptionText, but that view stays hidden. The label is one-based:
     * position 2 of 5 fills the format with 3 and 5.
     */
    private void showImageInfo(String caption, int position) {
        binding.descriptionText.setVisibility(GONE);
        binding.iconImageViewNew.setVisibility(VISIBLE);
        binding.layoutTextIndicator.setBackgroundResource(R.drawable.bg_text_indicator);
        binding.descriptionText.setText(caption);

        // The text label is hidden when there is only a single image.
        WidgetUtil.setVisibleOrGone(binding.layoutTextIndicator, imageCount > 1);

        binding.indicatorText.setText(
                String.format(getContext().getString(R.string.travel_image_view_indicator_text_format), position + 1, imageCount)
        );
    }

    private void bindData(List images, List captions, List noticeTexts, SimpleLatencyLogger simpleLatencyLogger) {
        binding.layoutTextInfo.setVisibility(VISIBLE);
        imageCount = CollectionUtil.size(images);

        // imageCount must be set before this call, because setupPager uses it for the indicator's
        // visibility and page count.
        setupPager(images, simpleLatencyLogger);

        this.images = captions;
        // Index 0 is bound here directly rather than waiting for a page-change callback.
        showImageInfo((String)captions.get(0), 0);

        final CharSequence customerNoticeSpannable = TravelSpannedUtil.buildSpannableFromList(getContext(), noticeTexts);
        WidgetUtil.setTextOrHide(binding.customerNoticeText, customerNoticeSpannable);

        // The notice layout follows the visibility that setTextOrHide left on the text view, so
        // the whole block hides whenever the text is hidden.
        WidgetUtil.setVisibleOrGone(binding.customerNoticeLayout, binding.customerNoticeText.getVisibility() == VISIBLE);
    }

    /**
     * Example: 3 images and 3 captions gives true, 3 and 2 gives false, and an empty list on
     * either side gives false.
     */
    private boolean isValidData(final List images, final List captions) {
        boolean isInputListEmpty = !CollectionUtil.isNotEmpty(images) || !CollectionUtil.isNotEmpty(captions);
        if (isInputListEmpty) {
            return false;
        }

        return CollectionUtil.hasSameSize(images, captions);
    }

    /**
     * Same as setData with no notice texts.
     */
    public void setImages(final List images, final List captions, final SimpleLatencyLogger simpleLatencyLogger) {
        setData(images, captions, null, simpleLatencyLogger);
    }

    /**
     * 이미지, 이미지 설명, 고객정보관련된 리스트를 같이 합니다.
     */
    public void setData(final List images, final List captions, final List noticeText, final SimpleLatencyLogger simpleLatencyLogger) {
        // Invalid input hides the view and returns before anything is rebound.
        if (isValidData(images, captions) == false) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        bindData(images, captions, noticeText, simpleLatencyLogger);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // pagerAdapter stays null until the first valid setData, so a view that never got data has
        // nothing to dispose.
        if (pagerAdapter != null) {
            pagerAdapter.dispose();
        }
    }

    /**
     * Forwarded from the adapter and dropped when no listener is set.
     */
    @Override
    public void onFirstImageLoaded() {
        if (itemListener != null) {
            itemListener.onFirstImageLoaded();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (itemListener != null) {
            itemListener.onItemClick(view, position);
        }
    }

    public void setOnItemClickListener(OnImageEventListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSlideViewType(@NonNull DetailImageSlideViewPagerAdapter.SlideViewType slideViewType) {
        this.slideViewType = slideViewType;
    }
}
