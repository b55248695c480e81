/*
 * Shows the product's image pager with a square placeholder thumbnail on top of it. The
 * placeholder fades out once the first pager image finishes loading, and the pager stretches or
 * collapses when the enclosing scroll view is pulled and released. A presenter keyed by the
 * Context hash code drives the view through the SdpImageViewInterface methods, while scroll, page
 * and tap events flow back to that presenter. Both ImageResponseListener instances get the same
 * hash code key, so their timing profiles go to one latency tracker. The e-gift and share panels
 * are inflated lazily from a single ViewStub the first time either is needed.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpImageViewPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.ImageListAdapter;
import com.telvilia.mobile.domain.sdp.view.ProductDetailImageActivity;
import com.telvilia.mobile.domain.sdp.widget.OnPullListener;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SdpImageView extends MvpFrameLayout<SdpImageViewInterface, SdpImageViewPresenter>
        implements SdpImageViewInterface, OnPullListener, OnScrollChangedListener {
    TextView overlayTextView;

    ViewPager viewPager;

    DotPageIndicator pageIndicatorView;

    ImageView thumbnailImageView;

    View overlayView;

    View thumbnailContainer;

    /**
     * Base height of the pager, set to the device width so the image area starts square; pull
     * adjustments and collapse animations are measured from it.
     */
    protected int viewPagerHeight;

    /**
     * Reused on every scroll event to pass the scroll y in slot 0 and this view's height in slot 1
     * to the presenter, instead of allocating a new array each time.
     */
    @NonNull
    private final int[] scrollPosition = new int[2];

    /**
     * Holds the shared e-gift/share layout until it is first inflated; after that only eGiftLayout
     * is used, because a ViewStub can be inflated once.
     */
    private ViewStub eGiftStub;

    @Nullable
    private View eGiftLayout;

    @Nullable
    private EGiftingView2 eGiftView;

    @Nullable
    private ShareView2 shareView;

    @NonNull
    ImageListAdapter imageAdapter = new ImageListAdapter();

    /**
     * Times the placeholder thumbnail load under the PRELOAD type and has no delegate.
     */
    @NonNull
    private final ImageResponseListener preloadListener = new ImageResponseListener();

    /**
     * Times the first pager image under the ATF type, then hands off to thumbnailLoadListener,
     * which fades out the placeholder.
     */
    @NonNull
    private final ImageResponseListener atfListener = new ImageResponseListener();

    public SdpImageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SdpImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SdpImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared setup for all three constructors: it sizes the pager and the thumbnail, wires the
     * click and page listeners, and keys both timing listeners with the Context hash code that
     * createPresenter also uses.
     */
    private void initView() {
        final int hashCodeKey = getContext().hashCode();

        thumbnailContainer = inflate(getContext(), R.layout.sdp_view_item_image_list, this);
        // In the layout editor only the inflated layout is shown; binding and the sizing below are
        // skipped.
        if (isInEditMode()) return;

        // Fills viewPager, pageIndicatorView, thumbnailImageView, overlayView and overlayTextView
        // through SdpImageView_ViewBinding, and every later use of those fields depends on this
        // step.
        ButterKnife.bind(this, thumbnailContainer);

        eGiftStub = findViewById(R.id.share_e_gift_layout);

        // For example, a device width of 1080 px gives a 1080 × 1080 pager and thumbnail.
        viewPagerHeight = DeviceInfoSharedPref.getDeviceWidth();

        final FrameLayout.LayoutParams viewPagerLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, viewPagerHeight);
        viewPager.setLayoutParams(viewPagerLayoutParams);

        final FrameLayout.LayoutParams thumbnailImageViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, viewPagerHeight);
        thumbnailImageView.setLayoutParams(thumbnailImageViewLayoutParams);

        imageAdapter.setClickConsumer(adapterChangeConsumer);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imageAdapter.loadImage(position);

                final int count = imageAdapter.getCount();
                pageIndicatorView.setCurrentPage(position % count);

                // The multi-image event is logged only when the user reaches the last page of a
                // set of two or more images; with three images that is position 2.
                if (imageAdapter.getCount() > 1 && position == imageAdapter.getCount() - 1) {
                    getPresenter().logMultiImages();
                }

                // Every page selection is logged with the total count and the new position.
                getPresenter().logImageScrolled(imageAdapter.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        preloadListener.setHashCodeKey(hashCodeKey);
        atfListener.setHashCodeKey(hashCodeKey);
    }

    private void hideEGiftView() {
        if (eGiftView != null) {
            eGiftView.hide();
        }
    }

    private void hideShareView() {
        if (shareView != null) {
            shareView.hide();
        }
    }

    /**
     * Gives the pager a parallax lag by moving it down a third of the scroll offset, so y = 300
     * shifts it 100 px; negative overscroll values are clamped to 0. Each scroll also reports the
     * position to the presenter and closes any open e-gift or share panel.
     */
    @Override
    public void onScrollChanged2(@NonNull NestedScrollView scrollView, int x, int y, int oldX, int oldY, int screenHeightHalf) {
        final float translate = Math.max(y, 0) / 3.0f;
        viewPager.setTranslationY(translate);

        scrollPosition[0] = y;
        scrollPosition[1] = getHeight();
        getPresenter().sendImageScrolled(scrollPosition);
        hideEGiftView();

        hideShareView();
    }

    @NonNull
    @Override
    public SdpImageViewPresenter createPresenter() {
        // Keyed by the same Context hash code that initView gives both timing listeners.
        return new SdpImageViewPresenter(getContext().hashCode());
    }

    @Override
    public void applyInitParams(@NonNull InitParams initParams) {
        showThumbnailVo(initParams.thumbnailImage);
    }

    /**
     * A null thumbnail or an empty URL hides the placeholder with INVISIBLE, which keeps its space
     * in the layout. Otherwise the placeholder is cropped to fill and loaded while preloadListener
     * times it. Clearing the delegate means completion only records timing.
     */
    public void showThumbnailVo(@Nullable final ImageVO thumbnail) {
        if (thumbnail == null || StringUtil.isEmpty(thumbnail.getUrl())) {
            thumbnailImageView.setVisibility(INVISIBLE);

            return;
        }

        thumbnailImageView.setVisibility(VISIBLE);
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        preloadListener.setDelegateListener(null);
        preloadListener.startLoad("PRELOAD", thumbnail.getUrl());
        SdpImageUtil.loadImageFromVo(thumbnail, thumbnailImageView, preloadListener);
    }

    /**
     * Switches to a shorter FIT_CENTER layout. The pager and the thumbnail both become the device
     * width minus 120 dp tall, e.g. 1080 − 360 = 720 px at 3x density, with a 30 dp top margin.
     * Both views receive the very same LayoutParams object, so a later height change on one
     * applies to the other. This view's own params must be MarginLayoutParams or the cast fails.
     * With a null or empty thumbnail only the resize happens and visibility is left as it was.
     */
    @Override
    public void showThumbnail(@Nullable final SdpImageVO thumbnail) {
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(120));
        viewPager.setLayoutParams(imageLayoutParams);
        thumbnailImageView.setLayoutParams(imageLayoutParams);
        thumbnailImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.topMargin = WidgetUtil.dpToPx(30);
        requestLayout();

        if (thumbnail != null && StringUtil.isNotEmpty(thumbnail.getThumbnail())) {
            thumbnailImageView.setVisibility(VISIBLE);
            ImageLoader.getInstance().load(thumbnail.getThumbnail()).into(thumbnailImageView);
        }
    }

    @Override
    public void onPull(int amount) {
        adjustHeight(amount);
    }

    @Override
    public void setEGiftVisible(boolean visible) {
        if(eGiftLayout != null)
            eGiftLayout.setVisibility(visible ? VISIBLE : GONE);

    }

    @Override
    public void showThumbnailUrl(@NonNull String thumbnail) {
        thumbnailImageView.setVisibility(VISIBLE);
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.getInstance().load(thumbnail).into(thumbnailImageView);
    }

    @Override
    public void hideThumbnail() {
        thumbnailImageView.setVisibility(INVISIBLE);
    }

    /**
     * Inflates the stub on first use and looks up the e-gift view once; later calls only refresh
     * its data.
     */
    @Override
    public void showEGift(@NonNull EGiftInfoVO eGiftInfoVO) {
        if(eGiftLayout == null)
            eGiftLayout = eGiftStub.inflate();

        if(eGiftView == null)
            eGiftView = eGiftLayout.findViewById(R.id.e_gift_view);

        eGiftView.setData(eGiftInfoVO);
    }

    @Override
    public void onRelease() {
        if (viewPager == null) return;

        View image = imageAdapter.getCurrentView();

        if (image == null) return;

        startAnimation(new CollapseAnimation(viewPager, image, viewPagerHeight));
        View thumbnailImage = thumbnailContainer;
        startAnimation(new CollapseAnimation(thumbnailImage, viewPager, viewPagerHeight));
    }

    /**
     * Sets the pager, the current page view and the thumbnail container to viewPagerHeight +
     * verticalOffset, e.g. 1080 + 150 = 1230 px while pulled down by 150. All null checks come
     * before any assignment, so a missing view or LayoutParams leaves all three heights unchanged
     * and in step.
     */
    private void adjustHeight(int verticalOffset) {
        if (viewPager == null) return;

        View image = imageAdapter.getCurrentView();

        if (image == null) return;

        ViewGroup.LayoutParams viewPagerLayoutParams = viewPager.getLayoutParams();

        if (viewPagerLayoutParams == null) return;

        ViewGroup.LayoutParams lightningDealImageLayoutParams = image.getLayoutParams();

        if (lightningDealImageLayoutParams == null) return;

        ViewGroup.LayoutParams lightningDealThumbnailImageLayoutParams = thumbnailContainer.getLayoutParams();

        if (lightningDealThumbnailImageLayoutParams == null) return;

        final int height = viewPagerHeight + verticalOffset;
        viewPagerLayoutParams.height = height;
        lightningDealImageLayoutParams.height = height;
        lightningDealThumbnailImageLayoutParams.height = height;

        thumbnailContainer.requestLayout();
        viewPager.requestLayout();
        image.requestLayout();
    }

    @Override
    public void resetImageList() {
        imageAdapter.setScaleType(ImageView.ScaleType.CENTER);
        imageAdapter.setClickConsumer(null);
    }

    @Override
    public void openImageDetail(@Nullable List<String> thumbnails, @Nullable List<String> images, int position) {
        ProductDetailImageActivity.builder()
                .imageUrls(images)
                .thumbnailUrls(thumbnails)
                .position(position)
                .start(getContext());
    }

    @Override
    public void showOverlayText(@NonNull List<TextAttributeVO> collection) {
        overlayView.setVisibility(VISIBLE);
        overlayTextView.setText(SdpTextUtil.buildText(collection));
    }

    @Override
    protected void onDetachedFromWindow() {
        Disposable disposable = imageAdapter.getDisposable();

        if (disposable != null && !disposable.isDisposed()) disposable.dispose();

        super.onDetachedFromWindow();
    }

    @Override
    public void setImageList(@Nullable List<SdpImageVO> images) {
        if (CollectionUtil.isEmpty(images)) return;

        atfListener.setDelegateListener(thumbnailLoadListener);
        atfListener.startLoad("ATF", StringUtil.nullToEmpty(ListUtil.getOrDefault(images, 0, new SdpImageVO()).getThumbnail()));

        imageAdapter.setImages(images, atfListener);
        viewPager.setAdapter(imageAdapter);

        pageIndicatorView.setPageCount(imageAdapter.getCount());
        pageIndicatorView.setVisibility(imageAdapter.getCount() <= 1 ? GONE : VISIBLE);
    }

    @Override
    public void showShare(@NonNull ShareInfoVO shareInfoVO) {
        if(eGiftLayout == null)
            eGiftLayout = eGiftStub.inflate();

        if(shareView == null)
            shareView = eGiftLayout.findViewById(R.id.share_view);

        shareView.setData(shareInfoVO);
        shareView.show();
    }

    @Override
    public void hideOverlay() {
        overlayView.setVisibility(GONE);
    }

    @NonNull
    private final ImageDownLoadListener thumbnailLoadListener = new ImageDownLoadListener() {
        @Override
        public void onDownloadCompleted(@NonNull String url, boolean isSuccess) {
            ViewCompat.animate(thumbnailImageView)
                    .alpha(0.0f)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            hideThumbnailImage();
                        }
                    })
                    .setDuration(500)
                    .start();
        }

        private void hideThumbnailImage() {
            thumbnailImageView.setVisibility(INVISIBLE);
            thumbnailImageView.setAlpha(1.0f);
        }
    };

    @NonNull
    private final Consumer<Object> adapterChangeConsumer = new Consumer<Object>() {
        @Override
        public void accept(@NonNull Object object) {
            if (viewPager == null) return;

            int count = imageAdapter.getCount();

            if (count == 0) return;

            getPresenter().showImageGallery(viewPager.getCurrentItem() % count);
        }
    };

    /**
     * Shrinks two views together over 150 ms with deceleration, from toView's height at
     * construction time down to normalHeight. For example, toView at 1230 and normalHeight 1080
     * give a delta of 150, so both views are 1155 px at interpolated time 0.5 and 1080 px at 1.0.
     */
    static class CollapseAnimation extends Animation {
        @NonNull
        private final View fromView;

        @NonNull
        private final View toView;

        @Nullable
        private final ViewGroup.LayoutParams fromParams;

        @Nullable
        private final ViewGroup.LayoutParams toParams;

        private int startHeight;
        private int heightDelta;

        CollapseAnimation(@NonNull View fromView, @NonNull View toView, int normalHeight) {
            setDuration(150);
            setInterpolator(new DecelerateInterpolator());

            this.fromView = fromView;
            this.toView = toView;

            this.fromParams = fromView.getLayoutParams();
            this.toParams = toView.getLayoutParams();

            // Without toView params, start and delta stay 0, and applyTransformation then returns
            // early anyway.
            if (toParams != null) {
                startHeight = toParams.height;
                heightDelta = startHeight - normalHeight;
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
            if (fromParams == null) return;
            if (toParams == null) return;

            int height = startHeight - (int) (heightDelta * interpolatedTime);
            toParams.height = height;
            fromParams.height = height;

            // Changing LayoutParams alone does not trigger a new measure, so both views request
            // layout on each frame.
            fromView.requestLayout();
            toView.requestLayout();
        }
    }

    /**
     * Each listener records one Profile.Image. startLoad stamps the start time and the type, and a
     * completion adds the profile to the TTI logger of the tracker keyed by hashCodeKey. The first
     * completion also fixes the load time and success flag, and later completions add the profile
     * again but keep those values.
     */
    static class ImageResponseListener implements ImageDownLoadListener {
        @Nullable
        private Profile.Image profileImage;

        private long startTime;

        private int hashCodeKey;

        @Nullable
        private ImageDownLoadListener delegateListener;

        @Override
        public void onDownloadCompleted(@NonNull String url, boolean isSuccess) {
            // If either the logger or the profile is missing, the method returns before the
            // delegate is called. Delegate work such as the placeholder fade therefore also needs
            // a logger and an earlier startLoad.
            TtiLogger ttiLogger = InstanceManager.getLatencyTracker(hashCodeKey).getTtiLogger();

            if (ttiLogger == null) return;
            if (profileImage == null) return;

            ttiLogger.addImageProfile(profileImage);

            // Load time is set only on the first completion; elapsedRealtime is monotonic, so the
            // measured span is unaffected by wall-clock changes.
            if(profileImage != null && profileImage.getLoadTime() == null) {
                profileImage.setLoadTime(startTime, SystemClock.elapsedRealtime());
                profileImage.setSuccess(isSuccess);
            }

            if (delegateListener != null)
                delegateListener.onDownloadCompleted(url, isSuccess);
        }

        /**
         * <p>프리로딩 시작시 TTI 프로파일에서 구분자를 부여해야한다.</p>
         *
         * @param prefix {@link Profile.Image#setType(String)}
         * @param url    {@link Profile.Image#setUrl(String)}
         */
        public void startLoad(@NonNull String prefix, @NonNull String url) {
            // Only the first call counts; once startTime is non-zero, later calls keep the
            // original start time and profile.
            if (startTime != 0) return;

            startTime = SystemClock.elapsedRealtime();
            profileImage = createProfileImage(prefix);
            profileImage.setUrl(url);
            profileImage.setType(prefix);
        }

        @NonNull
        private Profile.Image createProfileImage(@NonNull String key) {
            final Profile.Image image = new Profile.Image();
            image.setName(key);
            return image;
        }

        void setHashCodeKey(int hashCodeKey) {
            this.hashCodeKey = hashCodeKey;
        }

        void setDelegateListener(@Nullable ImageDownLoadListener listener) {
            this.delegateListener = listener;
        }
    }
}
