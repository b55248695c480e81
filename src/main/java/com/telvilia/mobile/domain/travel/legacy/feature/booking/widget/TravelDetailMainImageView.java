/*
 * Shows a hotel's main photos in a swiping pager with an "n/total" counter, timed advancing, and a
 * tap that opens the full image list. bindDetail hands the hotel's main image list to setImages.
 * setImages sizes the image area, starts the timer, sets the counter, and attaches the adapter and
 * tap handler. Page events come back into this view: selection updates currentPage and the
 * counter, and dragging pauses the timer until the pager is idle again. One Handler and the
 * autoScrolling flag are shared by every start and stop path, so each start first cancels any
 * pending advance.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.tti.ImageTimeListener;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailMainImageBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetail;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelHotelInfo;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelMainImage;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelMainImageListActivity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailMainImageView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "TravelDetailMainImageView";

    /**
     * Delay in milliseconds between automatic advances, also applied on every restart, so a swipe
     * resets the 6-second wait.
     */
    private static final int DEFAULT_AUTO_SCROLL_INTERVAL = 6000;

    /**
     * Bound to the looper of the thread that builds the view; the advance runnable is only posted
     * and removed through this handler.
     */
    private final Handler handler = new Handler();

    private TravelDetailMainImageBinding binding;
    private Context context;

    private List images;
    private int imageHeight;
    private int imageWidth;
    /**
     * Zero-based index of the shown page, kept by updatePageIndicator and passed as the start
     * position when the image list opens.
     */
    private int currentPage;
    /**
     * Height-to-width ratio of the image area; 1.0 until useCompactScale sets 0.74.
     */
    private float scale = 1.0f;
    /**
     * True while an advance is taken to be posted; it starts true, so the first startAutoScroll
     * calls removeCallbacks with nothing queued.
     */
    private boolean autoScrolling = true;

    /**
     * Advances one page and wraps to the first after the last: with 3 pages, current item 2 gives
     * next 3, which is not below the count, so item 0 is selected. A failure such as a missing
     * adapter is only logged, and the runnable reposts itself either way, so advancing continues
     * until stopAutoScroll removes it. If the pager container or its pager is absent, it ends
     * without reposting.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.pagerContainer != null && binding.pagerContainer.getViewPager() != null) {
                try {
                    ViewPager viewPager = binding.pagerContainer.getViewPager();
                    int nextPage = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(nextPage >= viewPager.getAdapter().getCount() ? 0 : nextPage);
                } catch (Exception e) {
                    L.d(TAG, e);
                }
                autoScrolling = true;
                handler.postDelayed(this, DEFAULT_AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public TravelDetailMainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TravelDetailMainImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Gives the image layout and the pager container the same height. When the image layout is
     * GONE the height is WRAP_CONTENT; otherwise it is screen width times scale, capped at
     * WidgetUtil.pxToDp(256). For example, a 1080-pixel screen with scale 0.74 gives 799.2,
     * truncated to 799 before the cap. imageWidth is computed from the height stored before this
     * update, and the adapter reads both values when it creates pages.
     */
    private void updateImageSize() {
        View itemImageView = binding.itemImageLayout;
        if (itemImageView != null) {
            // scale; 이미지 세로 비율  (세로 / 가로)
            imageWidth = (int) (imageHeight / scale);

            if (itemImageView.getVisibility() == View.GONE) {
                imageHeight = LayoutParams.WRAP_CONTENT;
            } else {
                float dynamicHeight = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) * scale;
                imageHeight = Math.min((int) (dynamicHeight), WidgetUtil.pxToDp(256));
            }

            // set image container
            ViewGroup.LayoutParams layoutParams = binding.itemImageLayout.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = imageHeight;
            binding.itemImageLayout.setLayoutParams(layoutParams);

            // set pager container
            final ViewGroup container = (ViewGroup) findViewById(R.id.item_image_main);
            layoutParams = container.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = imageHeight;
            container.setLayoutParams(layoutParams);

            requestLayout();
        }
    }

    /**
     * Removes the pending advance only when the flag says one is posted, then clears the flag, so
     * a repeated stop does nothing.
     */
    private void stopAutoScroll() {
        if (autoScrolling) {
            handler.removeCallbacks(autoScrollRunnable);
            autoScrolling = false;
        }
    }

    /**
     * Switches to the 0.74 ratio and resizes at once, so the sizes are ready before the adapter
     * builds any page.
     */
    private void useCompactScale() {
        scale = 0.74f; // aspectRatio
        updateImageSize();
    }

    /**
     * In the layout editor nothing is inflated and binding stays null. Otherwise the layout is
     * inflated into this view, page events are routed here, and a first size is applied with scale
     * 1.0.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }

        this.context = context;
        binding = TravelDetailMainImageBinding.inflate(LayoutInflater.from(context), this, true);
        bindPageListener();
        updateImageSize();
    }

    private void bindPageListener() {
        binding.pagerContainer.setOnContainerPageChangeListener(this);
    }

    /**
     * Does nothing for zero or one image, so a single photo never advances. Otherwise any pending
     * advance is cancelled before posting a new one 6 seconds out, which keeps repeated calls from
     * page-idle events from queueing several advances.
     */
    private void startAutoScroll() {
        if (CollectionUtil.size(images) > 1) {
            if (autoScrolling) {
                handler.removeCallbacks(autoScrollRunnable);
            }
            handler.postDelayed(autoScrollRunnable, DEFAULT_AUTO_SCROLL_INTERVAL);
            autoScrolling = true;
        }
    }

    /**
     * An empty list hides the image area and resizes it to wrap content. A non-empty list sets up
     * the pager only if it has no adapter yet, so later calls store the list but keep the existing
     * adapter and listeners. The field is assigned first because the scroll check, the counter and
     * the adapter's count all read it.
     */
    private void setImages(List images) {
        this.images = images;

        if (CollectionUtil.isEmpty(images)) {
            binding.itemImageLayout.setVisibility(GONE);
            updateImageSize();
        } else {
            if (binding.pagerContainer.getViewPager().getAdapter() != null) {
                return;
            }
            // Must run before the adapter is attached, since new pages take imageWidth and
            // imageHeight from the sizes set here.
            useCompactScale();
            startAutoScroll();
            updatePageIndicator(0);

            // bindImagePaging
            final ProductImagePagerAdapter adapter = new ProductImagePagerAdapter();
            final ViewPager viewPager = binding.pagerContainer.getViewPager();
            viewPager.setAdapter(adapter);
            // Keeps up to 5 pages on each side of the current one alive; with 3 images the limit
            // is 3.
            viewPager.setOffscreenPageLimit(Math.min(5, adapter.getCount()));
            viewPager.setPageMargin(15);

            // click listener
            TouchHookDispatcher.setViewOnTouchListener(viewPager, new OnTouchListener() {

                private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                    // Builds the normalized CDN URL of every stored image in pager order, so the
                    // list screen shows the same sequence; the loop assumes the stored list holds
                    // TravelOverseasHotelMainImage entries.
                    private List buildImageUrls() {
                        List imageUrls = new ArrayList<>();
                        List<TravelOverseasHotelMainImage> mainImages = TravelDetailMainImageView.this.images;

                        for (TravelOverseasHotelMainImage image : mainImages) {
                            String url = TravelOverseasHotelUtil.normalizeUrl(image.getCdnImagePath());
                            imageUrls.add(url);
                        }

                        return imageUrls;
                    }

                    // Opens the full image list positioned on the page now shown, as tracked by
                    // currentPage.
                    private void openImageList() {
                        TravelOverseasHotelMainImageListActivity.intentBuilder()
                                .imageUrls(buildImageUrls())
                                .position(currentPage)
                                .build()
                                .start(getContext());
                    }

                    private void handleSingleTap() {
                        openImageList();
                    }

                    // Returns false after opening the list; the touch listener ignores the
                    // detector's result anyway.
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        handleSingleTap();
                        return false;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return false;
                }
            });
        }
    }

    /**
     * Records the position even when there is no indicator view. With more than one image the text
     * is one-based, so position 0 of 4 shows "1/4"; with one or no image the indicator is hidden.
     */
    private void updatePageIndicator(int position) {
        currentPage = position;
        if (binding.indicator == null) {
            return;
        }

        if (CollectionUtil.size(images) > 1) {
            binding.indicator.setText(String.format("%s/%s", currentPage + 1, CollectionUtil.size(images)));
        } else {
            binding.indicator.setVisibility(GONE);
        }
    }

    /**
     * Public stop for the timed advance; resumeAutoScroll restarts it with a full 6-second delay.
     */
    public void pauseAutoScroll() {
        stopAutoScroll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Any drag or settle cancels the pending advance, and the return to idle restarts the delay,
     * so the timer does not fire in the middle of a swipe.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            stopAutoScroll();
        } else {
            startAutoScroll();
        }
    }

    @Override
    public void onPageSelected(int position) {
        updatePageIndicator(position);
    }

    public void resumeAutoScroll() {
        startAutoScroll();
    }

    /**
     * When no hotel info can be derived from the detail, it returns without touching the view and
     * the overlay is not bound either. Otherwise the overlay receives the whole detail after the
     * images are set.
     */
    public void bindDetail(TravelOverseasHotelDetail detail) {
        TravelOverseasHotelHotelInfo hotelInfo = TravelOverseasHotelHotelInfo.from(detail);

        if (hotelInfo == null) {
            return;
        }

        setImages(hotelInfo.getMainImages());
        binding.mainImageOverlay.bind(detail);
    }

    /**
     * Creates one ImageView per stored image and loads it by URL. Each view is added at index 0 of
     * the container and is itself the page key, matched by equality in isViewFromObject.
     */
    private class ProductImagePagerAdapter extends PagerAdapter {

        /**
         * The cast requires the container's layout params to be FrameLayout.LayoutParams. That
         * params object is set to the stored width and height and given to the new image, and
         * FIT_XY stretches the picture to fill it.
         */
        private ImageView createImageView(ViewGroup container) {
            final ImageView imageView = new ImageView(context);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);

            return imageView;
        }

        /**
         * Only the first page gets a timing listener, and only when a logger named
         * travelBookingDetail exists; all other pages load without one.
         */
        private ImageDownLoadListener createListener(int position) {
            if (position != 0) {
                return null;
            }
            TtiLogger logger = Falcon.getLogger("travelBookingDetail");
            if (logger == null) {
                return null;
            }
            return ImageTimeListener.create(logger);
        }

        /**
         * After the load starts, markSubmit is called only when a timing listener was attached,
         * which means the first page with a logger present.
         */
        private void loadImage(ImageView imageView, String url, int position) {
            final ImageDownLoadListener listener = createListener(position);

            ImageLoader.newRequester()
                    .load(url, true)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.maindeal_loading)
                    .into(imageView, listener);

            if (listener != null) {
                TtiLogger logger = Falcon.getLogger("travelBookingDetail");
                if (logger != null) {
                    logger.markSubmit();
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(images);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = createImageView(container);
            container.addView(imageView, 0);

            String url = ((TravelOverseasHotelMainImage) images.get(position)).getCdnImagePath();
            loadImage(imageView, TravelOverseasHotelUtil.normalizeUrl(url), position);

            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ObjectUtils.equals(view, object);
        }
    }
}
