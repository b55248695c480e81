/*
 * Shows the product images at the top of the detail screen as a square pager as wide as the
 * device, with a thumbnail laid over it while pager images load. The presenter drives it:
 * initialize or showThumbnail loads the thumbnail, and setImageList fills the adapter. The first
 * pager image to finish loading fades the thumbnail out through the shared ImageResponseListener,
 * which also times the first load for the TTI profile. Scroll callbacks shift the pager,
 * adjustHeight and collapseImageList stretch and shrink the current page, and a winner dialog and
 * badge button are added as children on demand.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.presenter.SdpImageViewPresenter;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.widget.DrawableClickTextView;
import com.telvilia.mobile.domain.sdp.widget.ImageListAdapter;
import com.telvilia.mobile.domain.sdp.widget.OnPullListener;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 이미지 뷰 @ SDP top<br/>
 * - 하나의 페이지 스타일로 아이템을 이미지로만 구성한다 <br/>
 * - 이미지 다운로드 여부에 대해서 reponses 이벤트를 받는다 <br/>
 */
public class SdpImageView extends MvpFrameLayout implements SdpImageViewInterface, OnPullListener, OnScrollChangedListener {
    /**
     * Filled by ButterKnife.bind in initView, so these three views stay null in edit mode, where
     * binding is skipped.
     */
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.dot_page_indicator)
    DotPageIndicator pageIndicatorView;
    @BindView(R2.id.thumbnail_image_view)
    ImageView thumbnailImageView;

    /**
     * Created on the first showWinnerDialog call that has a message and never cleared, so every
     * later call returns early.
     */
    DrawableClickTextView winnerDialogView;
    /**
     * Created on the first showInfoButton call with a non-empty URL and reused afterwards.
     */
    ImageView infoButton;

    /**
     * Square side of each image in pixels, set to the device width in initView; applyHeight adds
     * to it and CollapseAnimation shrinks back to it.
     */
    protected int imageHeight;
    /**
     * Reused on each onScrollChanged call to pass [top, view height] to the presenter instead of
     * allocating a new array.
     */
    private final int[] viewLocation = new int[2];
    ImageListAdapter imageAdapter = new ImageListAdapter();

    /**
     * One listener serves the thumbnail load and every pager image load; its downstream target is
     * switched between the two.
     */
    private ImageResponseListener responseListener = new ImageResponseListener();

    /**
     * Set as the adapter's click consumer; maps the pager position to an image index with modulo,
     * so with 3 images position 7 opens index 1, and does nothing while the adapter is empty.
     */
    private final Consumer<Object> pageSelectConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object value) {
            if (viewPager != null) {
                int count = imageAdapter.getCount();
                if (count != 0) {
                    ((SdpImageViewPresenter) getPresenter()).openImageViewer(viewPager.getCurrentItem() % count);
                }
            }
        }
    };

    //이미지 로드가 완료되면, thumbnailImageView를 제거합니다
    private final ImageDownLoadListener thumbnailLoadListener = new ImageDownLoadListener() {
        @Override
        public void onDownloadCompleted(String imageUrl, boolean isSuccess) {
            // Runs on every completed download, success or failure; after the 500 ms fade the view
            // is hidden and alpha restored to 1, so a later showThumbnail shows it fully opaque.
            ViewCompat.animate(thumbnailImageView).alpha(0).withEndAction(new Runnable() {
                public void run() {
                    thumbnailImageView.setVisibility(INVISIBLE);
                    thumbnailImageView.setAlpha(1F);
                }
            }).setDuration(500).start();
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        // The presenter is keyed by the context hash code, the same value initView gives
        // responseListener, so both reach the same InstanceManager entry.
        return createSdpPresenter();
    }

    public SdpImageView(Context context) {
        super(context);

        initView();
    }

    public SdpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SdpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        int instanceId = getContext().hashCode();

        View view = inflate(getContext(), R.layout.sdp_image_list, this);
        // In the layout editor, stop after inflating, before binding and device lookups.
        if (isInEditMode()) {
            return;
        }

        // Binds the @BindView fields; every step below depends on them.
        ButterKnife.bind(this, view);

        // 이미지 높이를 기기 너비와 같게 맞춘다
        imageHeight = DeviceInfoSharedPref.getDeviceWidth();
        // With a width of 1080 px, pager and thumbnail both become 1080 px tall, giving the 1:1
        // image.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        viewPager.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        thumbnailImageView.setLayoutParams(params);

        imageAdapter.setClickConsumer(pageSelectConsumer);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Empty
            }

            @Override
            public void onPageSelected(int position) {
                imageAdapter.loadImage(position);
                // Reduces the position modulo the image count so the indicator stays within its
                // page count.
                pageIndicatorView.setCurrentPage(position % imageAdapter.getCount());

                // Logged when the last page is reached with more than one image, for example
                // position 3 of 4 images.
                if (imageAdapter.getCount() > 1 && position == imageAdapter.getCount() - 1) {
                    ((SdpImageViewPresenter) presenter).logMultiImagesView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Empty
            }
        });

        // Must be set before startProfile, since createProfileImage looks up the TTI logger by
        // this id.
        responseListener.setInstanceId(instanceId);
    }

    public SdpImageViewPresenter createSdpPresenter() {
        return new SdpImageViewPresenter(getContext().hashCode());
    }

    /**
     * 첫 이미지 (thumbnail) 를 보여준다<br/>
     * - 이미지가 없다면, 비워둔다<br/>
     * - 이미지 사이즈는 기기 너비. 높이만큼 (즉 가로 대비 세로 1:1 비율) <br/>
     */
    public void showThumbnail(ImageVO thumbnail) {
        if (thumbnail != null && !StringUtil.isEmpty(thumbnail.getUrl())) {
            // Mutates the caller's ImageVO before it is wrapped for loading.
            thumbnail.setHighQuality(true);

            thumbnailImageView.setVisibility(VISIBLE);
            thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // No downstream here, so the thumbnail's own completion does not fade it; only loads
            // after setImageList do that.
            responseListener.setDownstreamListener(null);
            // Only the first startProfile on this listener takes effect, so whichever of this and
            // setImageList runs first sets the start time.
            responseListener.startProfile();

            // updateThumbnailLayout 와는 다르게 기기 너비에 대해서
            ImageLoader.getInstance().loadImage(new ImageInfoAdapter(thumbnail), thumbnailImageView, responseListener);

        } else {
            // INVISIBLE keeps the thumbnail's space in the layout, unlike GONE.
            thumbnailImageView.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the adapter's click subscription when the view leaves the window, before the
        // superclass detaches.
        Disposable pageSelectDisposable = imageAdapter.getClickDisposable();
        if (pageSelectDisposable != null && !pageSelectDisposable.isDisposed()) {
            pageSelectDisposable.dispose();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public View getContentView() {
        return this;
    }

    @Override
    public void showThumbnailUrl(String url) {
        // Loads without a listener, so this load is neither profiled nor fades the thumbnail.
        thumbnailImageView.setVisibility(View.VISIBLE);
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().loadUrl(url, thumbnailImageView, null);
    }

    @Override
    public void setImageList(List<ImageVO> images) {
        // A null or empty list leaves the pager and indicator unchanged.
        if (CollectionUtil.isEmpty(images)) {
            return;
        }

        // From here on, each completed download reported to the listener fades the thumbnail out.
        responseListener.setDownstreamListener(thumbnailLoadListener);
        responseListener.startProfile();

        imageAdapter.setImages(images, responseListener);
        viewPager.setAdapter(imageAdapter);

        pageIndicatorView.setPageCount(imageAdapter.getCount());
        // The indicator shows only with at least two images.
        pageIndicatorView.setVisibility(imageAdapter.getCount() > 1 ? VISIBLE : GONE);
    }

    @Override
    public void hideThumbnail() {
        thumbnailImageView.setVisibility(INVISIBLE);
    }

    @Override
    public void updateThumbnailLayout(ImageVO thumbnail) {
        // Do Nothing, 필요에 따라 group 단에서 override
    }

    @Override
    public void openImageViewer(List<String> zoomedUrls, List<String> thumbUrls, int pos) {
        ProductDetailImageActivity.builder().setThumbnailUrls(thumbUrls).setImageUrls(zoomedUrls).setPosition(pos).start(getContext());
    }

    @Override
    public boolean isSupportedType(ProductDetailEntityType type) {
        // Big Image 는 두 가지 형태이므로, 거부한다
        return type != ProductDetailEntityType.BRAND_BIG_IMAGE_LIST
                && type != ProductDetailEntityType.BRAND_FASHION_BIG_IMAGE_LIST;
    }

    @Override
    public void adjustHeight(int condensedHeight) {

        applyHeight(condensedHeight);
    }

    @Override
    public void collapseImageList() {
        if (viewPager == null) { return; }

        // Only the page the adapter reports as primary is resized; other pages keep their height.
        View imageView = imageAdapter.getPrimaryView();
        if (imageView == null) { return; }

        // Runs from the page's current height back to imageHeight; started on this view, and its
        // transformation changes the pager and page params.
        CollapseAnimation animation = new CollapseAnimation(viewPager, imageView, imageHeight);
        startAnimation(animation);
    }

    /**
     * Sets pager and current page to imageHeight plus condensedHeight, e.g. 1080 + 60 = 1140 px;
     * returns unchanged if the pager, page or either layout params are missing.
     */
    private void applyHeight(int condensedHeight) {
        if (viewPager == null) { return; }

        View imageView = imageAdapter.getPrimaryView();
        if (imageView == null) { return; }

        ViewGroup.LayoutParams pagerParams = viewPager.getLayoutParams();
        if (pagerParams == null) { return; }

        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        if (imageParams == null) { return; }

        pagerParams.height = imageHeight + condensedHeight;
        imageParams.height = imageHeight + condensedHeight;

        // Both need a layout pass because their params were changed in place.
        viewPager.requestLayout();
        imageView.requestLayout();
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop, int poolHeight) {

        // The pager moves down a third of a positive scroll top, e.g. top 90 gives 30 px; negative
        // tops give no offset.
        float pullOffset = Math.max(top, 0) / 3.0f;

        viewPager.setTranslationY(pullOffset);

        viewLocation[0] = top;
        viewLocation[1] = getHeight();

        ((SdpImageViewPresenter) getPresenter()).onAtfImageScrolled(viewLocation);
    }

    @Override
    public void initialize(InitParams initParams) {
        // Only the thumbnail comes from the init params; the image list arrives later through
        // setImageList.
        showThumbnail(initParams.thumbnailImage);
    }

    @Override
    public void showWinnerDialog(List<TextAttributeVO> message) {
        // Once created, the dialog is never rebuilt or shown again, even after it was closed.
        if (winnerDialogView != null) {
            return;
        }

        // A null or empty message shows nothing.
        if (CollectionUtil.isNotEmpty(message)) {
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(800);

            final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(800);

            winnerDialogView = new DrawableClickTextView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params.leftMargin = WidgetUtil.dpToPx(4);
            params.rightMargin = WidgetUtil.dpToPx(4);
            winnerDialogView.setLayoutParams(params);
            winnerDialogView.setLineSpacing(WidgetUtil.dpToPx(4), 1);
            winnerDialogView.setBackgroundResource(R.drawable.background_buybox_winner_dialog);
            // Bounds are set by hand because setCompoundDrawables uses the drawable's current
            // bounds rather than its intrinsic size.
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_buybox_close);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            winnerDialogView.setCompoundDrawables(null, null, drawableRight, null);
            winnerDialogView.setCompoundDrawablePadding(WidgetUtil.dpToPx(8));
            winnerDialogView.setPadding(WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(11), WidgetUtil.dpToPx(15), WidgetUtil.dpToPx(11));
            addView(winnerDialogView);

            winnerDialogView.setDrawableRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    winnerDialogView.startAnimation(fadeOutAnimation);
                    winnerDialogView.setVisibility(GONE);
                }
            });

            // 메시지의 길이가 정해진 레이아웃에 한줄로 표시 가능 할 수 있는지 판단해야 한다.
            boolean isSingleLineMessage = true;
            String messageString = SpannedUtil.getText(message).toString();
            // Compares the measured plain-text width with the device width minus fixed horizontal
            // space and the close icon's width; wider text is centered and split into lines.
            if (winnerDialogView.getPaint().measureText(messageString) > (DeviceInfoSharedPref.getDeviceWidth() -
                    WidgetUtil.dpToPx(44) - getResources().getDrawable(R.drawable.ic_buybox_close).getIntrinsicWidth())) {
                isSingleLineMessage = false;
            }
            if (isSingleLineMessage) {
                winnerDialogView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                SpannableStringBuilder ssb = new SpannableStringBuilder(SpannedUtil.getStyledText(message));
                winnerDialogView.setText(ssb);
            } else {
                winnerDialogView.setGravity(Gravity.CENTER);
                SpannableStringBuilder ssb = new SpannableStringBuilder(SpannedUtil.getStyledText(SpannedUtil.splitLines(message)));
                winnerDialogView.setText(ssb);
            }

            winnerDialogView.startAnimation(fadeInAnimation);
            winnerDialogView.setVisibility(VISIBLE);

            ((SdpImageViewPresenter) getPresenter()).onBuyboxWinnerDialogShown();
        }
    }

    @Override
    public void hideWinnerDialog() {
        // Only a visible dialog is faded and hidden; a missing or closed one is left alone.
        if (winnerDialogView != null && winnerDialogView.getVisibility() == VISIBLE) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(800);
            winnerDialogView.startAnimation(fadeOutAnimation);
            winnerDialogView.setVisibility(GONE);
        }
    }

    @Override
    public void showInfoButton(String topBadgeImageUrl) {
        // Hidden first, so an empty URL leaves any earlier badge hidden.
        if (infoButton != null) {
            infoButton.setVisibility(GONE);
        }
        if (StringUtil.isEmpty(topBadgeImageUrl)) {
            return;
        }

        // Built and added once at the top left, then reused for later URLs.
        if (infoButton == null) {
            infoButton = new ImageView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WidgetUtil.dpToPx(34), WidgetUtil.dpToPx(34));
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.topMargin = WidgetUtil.dpToPx(44);
            params.leftMargin = WidgetUtil.dpToPx(12);
            infoButton.setLayoutParams(params);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SdpImageViewPresenter) getPresenter()).onTopBadgeClicked();
                }
            });
            addView(infoButton);
        }

        // Each call with a non-empty URL reloads the image and reports another impression.
        ImageLoader.getInstance().loadUrl(topBadgeImageUrl, infoButton, null);
        ((SdpImageViewPresenter) getPresenter()).onTopBadgeImpression();
        infoButton.setVisibility(View.VISIBLE);
    }

    /**
     * 기본 이미지 크기를 animation 으로 변형하는 구현 <br/>
     */
    static class CollapseAnimation extends Animation {

        private View pagerView;
        private ViewGroup.LayoutParams pagerParams;

        private View itemView;
        private ViewGroup.LayoutParams itemParams;

        /**
         * originalHeight is the page height when the animation is built and collapseDistance how
         * far it shrinks to reach imageHeight; both stay 0 when the page has no layout params.
         */
        private int originalHeight;
        private int collapseDistance;

        /**
         * For a page of 1140 px and imageHeight 1080, collapseDistance is 60, covered in 150 ms
         * with deceleration.
         */
        CollapseAnimation(View pagerView, View itemView, int imageHeight) {
            setDuration(150);
            setInterpolator(new DecelerateInterpolator());

            this.pagerView = pagerView;
            this.itemView = itemView;

            pagerParams = pagerView.getLayoutParams();
            itemParams = itemView.getLayoutParams();

            if (itemParams != null) {
                originalHeight = itemParams.height;
                collapseDistance = originalHeight - imageHeight;
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (pagerParams == null || itemParams == null) { return; }

            // Pager and page share one height; at interpolatedTime 0.5 with the numbers above it
            // is 1140 - 30 = 1110 px.
            itemParams.height = pagerParams.height = originalHeight - (int) (collapseDistance * interpolatedTime);

            pagerView.requestLayout();
            itemView.requestLayout();
        }
    }

    /**
     *  이미지 로드가 완료되었을때, 성능 인사이트를 제공하는 로깅 로직
     */
    static class ImageResponseListener implements ImageDownLoadListener {

        /**
         * Created by startProfile; null when no TTI logger exists for the instance.
         */
        private Profile.Image profileImage;

        /**
         * Zero means profiling has not started; it is never reset, so each listener profiles only
         * one load.
         */
        private long startTime;
        private int instanceId;
        private ImageDownLoadListener downstreamListener;

        public void startProfile() {
            //중복으로 호출 되지 않도록 합니다.
            if (startTime != 0) {
                return;
            }

            startTime = SystemClock.elapsedRealtime();
            profileImage = createProfileImage();
            if (profileImage != null) {
                profileImage.setGroup("ALL");
            }
        }

        private Profile.Image createProfileImage() {
            // Looks up the logger for this view's instanceId.
            TtiLogger tti = InstanceManager.getInstance(instanceId).getTtiLogger();
            if (tti == null) {
                return null;
            }

            Profile.Image profileImage = new Profile.Image();
            profileImage.setLabel("ATF");

            // Registered with the logger before any time is set; onDownloadCompleted fills it in
            // later.
            tti.addProfile(profileImage);
            return profileImage;
        }

        @Override
        public void onDownloadCompleted(String imageUrl, boolean isSuccess) {
            // Only the first completion after startProfile records time and success; later
            // downloads leave the profile as it is.
            if (profileImage != null && profileImage.getTime() == null) {
                profileImage.setTime(startTime, SystemClock.elapsedRealtime());
                profileImage.setSuccess(isSuccess);
            }

            // Every completion is forwarded, not just the first.
            if (downstreamListener != null) {
                downstreamListener.onDownloadCompleted(imageUrl, isSuccess);
            }
        }

        public void setDownstreamListener(ImageDownLoadListener downstreamListener) {
            this.downstreamListener = downstreamListener;
        }

        public void setInstanceId(int instanceId) {
            this.instanceId = instanceId;
        }
    }
}
