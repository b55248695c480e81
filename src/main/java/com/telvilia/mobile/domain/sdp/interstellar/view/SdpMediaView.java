/*
 * Shows a product's media items, images and videos, in a ViewPager whose height equals the device
 * width, with a thumbnail placeholder, dot indicator, overlay text and lazily inflated e-gift and
 * share panels. The presenter drives it through SdpMediaViewInterface, and it reports page
 * selections, clicks, scroll offsets and video state back to the presenter. Scroll callbacks shift
 * the pager by a third of the scroll distance and pause or resume video by on-screen position.
 * Pull and release callbacks stretch the primary image and animate it back. Two
 * ImageResponseListener instances time the preload thumbnail and the first media image for latency
 * logging, keyed by the context hash code.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpMediaViewPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpMediaVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.MediaListAdapter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.PlayerFetcher;
import com.telvilia.mobile.domain.sdp.interstellar.widget.VideoPlayerActionListener;
import com.telvilia.mobile.domain.sdp.view.ProductDetailImageActivity;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollChild;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollParent;
import com.telvilia.mobile.domain.sdp.widget.OnPullListener;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.video.player.ExoVideoPlayer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SdpMediaView extends MvpFrameLayout<SdpMediaViewInterface, SdpMediaViewPresenter> implements SdpMediaViewInterface, OnPullListener, OnScrollChangedListener, ConnectedScrollChild {
    /**
     * Resting height of the pager and thumbnail, set to the device width in initViews. Pulls add
     * to it, release animates back to it, and updateVideoPlayback treats it as the view's
     * on-screen height.
     */
    protected int viewHeight;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.overlayTextView)
    TextView overlayTextView;
    @BindView(R.id.overlayView)
    View overlayView;
    @BindView(R.id.dot_page_indicator)
    DotPageIndicator pageIndicatorView;
    @BindView(R.id.thumbnail_image_view)
    ImageView thumbnailImageView;
    @BindView(R.id.share_e_gift_layout)
    ViewStub eGiftShareViewStub;
    /**
     * Device height, read once in initViews; a top edge at or below it counts as scrolled off the
     * bottom of the screen.
     */
    private int screenHeight;
    @Nullable
    private EGiftingView2 eGiftingView;
    @Nullable
    private ShareView2 shareView;
    @Nullable
    private View eGiftShareView;
    /**
     * Created before layout inflation, so it exists even in edit mode; registered in
     * onAttachedToWindow and released in onDetachedFromWindow.
     */
    private SdpVideoPlayerDelegate videoPlayerDelegate;
    /**
     * Supplies the title bar height for visibility checks; while null, the title bar is taken as 0
     * pixels.
     */
    @Nullable
    private ConnectedScrollParent connectedScrollParent;

    /**
     * Reused on every scroll event and passed to the presenter as [scroll y, view height], so its
     * contents change with the next event.
     */
    @NonNull
    private final int[] scrollOffsets = new int[2];
    /**
     * Attached downstream of atfImageListener in setMediaList. The placeholder therefore fades out
     * over 500 ms when the first media image finishes, whatever the result flag.
     */
    @NonNull
    private final ImageDownLoadListener thumbnailLoadListener = new ImageDownLoadListener() {
        @Override
        public void onDownloadComplete(@NonNull String url, boolean result) {
            ViewCompat.animate(thumbnailImageView)
                    .alpha(0)
                    .withEndAction(this::hideThumbnailView)
                    .setDuration(500)
                    .start();
        }

        // Restores full alpha after hiding, so the next time the thumbnail is made visible it is
        // not transparent.
        private void hideThumbnailView() {
            thumbnailImageView.setVisibility(View.INVISIBLE);
            thumbnailImageView.setAlpha(1.0f);
        }
    };

    /**
     * One adapter is kept for the view's life; setMediaList resets and refills it rather than
     * creating a new one.
     */
    @NonNull
    MediaListAdapter mediaListAdapter = new MediaListAdapter();
    @NonNull
    private final Consumer<Object> pageChangeConsumer = event -> {
        if (viewPager != null) {
            final int count = mediaListAdapter.getCount();
            if (count != 0) {
                getPresenter().showImageGallery(viewPager.getCurrentItem() % count);
            }
        }
    };
    /**
     * Page index from onPageSelected, reset to 0 by setMediaList; the video callbacks and
     * isCurrentVideo read the item at this index.
     */
    private int currentPosition = 0;

    /**
     * Profiles the preload thumbnail loaded by loadThumbnail, with no downstream listener.
     */
    @NonNull
    private final ImageResponseListener primaryImageListener = new ImageResponseListener();
    /**
     * Profiles the first media image under the ATF tag and forwards completion to
     * thumbnailLoadListener.
     */
    @NonNull
    private final ImageResponseListener atfImageListener = new ImageResponseListener();

    public SdpMediaView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SdpMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SdpMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * False when the adapter has no item at currentPosition, so an empty list still allows pull
     * stretching.
     */
    private boolean isCurrentVideo() {
        final SdpMediaVO sdpMediaVO = mediaListAdapter.getItem(currentPosition);
        return sdpMediaVO != null && sdpMediaVO.getIsVideo();
    }

    /**
     * Runs on every scroll change so the e-gift tooltip is repositioned; does nothing until
     * showEGiftInfo has inflated the view.
     */
    private void pauseEGiftView() {
        if(eGiftingView != null) {
            eGiftingView.updateTooltipPosition();
        }
    }

    private void pauseShareView() {
        if(shareView != null) {
            shareView.updateTooltipPosition();
        }
    }

    /**
     * Pauses a playing video once the view leaves the band between the title bar and the screen
     * bottom. Otherwise it resumes a ready video near the top on Wi-Fi; y is the scroll offset
     * from onScrollChanged2.
     */
    private void updateVideoPlayback(int y) {
        final int titleBarHeight = connectedScrollParent != null ? connectedScrollParent.getTitleBarHeight() : 0;
        final int[] location = new int[2];
        getLocationOnScreen(location);

        final SdpMediaVO sdpMediaVO = mediaListAdapter.getItem(currentPosition);
        if (videoPlayerDelegate.isPlaying()) {
            // Off-screen test: a top at -960 with viewHeight 1080 and a 150 px title bar gives a
            // bottom edge of 120, at or above the title bar, so playback pauses. A top at or past
            // screenHeight also pauses.
            if (location[1] + viewHeight <= titleBarHeight || location[1] >= screenHeight) {
                videoPlayerDelegate.pause();
                if (sdpMediaVO != null) {
                    presenter.onVideoPause();
                }
            }
        } else {
            // Resuming needs a video page whose first frame is ready, that is not marked as
            // manually paused, a scroll offset of at most 5 px and a Wi-Fi connection.
            if (sdpMediaVO != null && sdpMediaVO.getIsVideo() && sdpMediaVO.isFirstFrameReady() && !sdpMediaVO.isManualPause() && y <= 5 && getContext() != null && NetworkInfoUtil.isWifiConnected(getContext())) {
                videoPlayerDelegate.play();
                presenter.onVideoResume();
            }
        }
    }

    /**
     * Builds new layout params rather than editing the existing ones, and gives the thumbnail the
     * same height so the placeholder covers exactly the pager area.
     */
    private void setViewHeight(int height) {
        viewHeight = height;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        viewPager.setLayoutParams(params);
        FrameLayout.LayoutParams thumbnailParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        thumbnailImageView.setLayoutParams(thumbnailParams);
    }

    /**
     * Order matters: the delegate and its callback are set up first, then the layout is inflated,
     * and edit mode stops there. Views are bound and sized only after that, since setViewHeight
     * and the listeners need bound views.
     */
    private void initViews() {
        // createPresenter passes the presenter this same key, so the image listeners report to
        // that host's latency tracker.
        final int hostHash = getContext().hashCode();

        videoPlayerDelegate = new SdpVideoPlayerDelegate(getContext());
        videoPlayerDelegate.setCallback(new SdpVideoPlayerDelegate.OnVideoCallback() {
            @Override
            public void onRequested() {
                // The presenter is told of a pause only while a media item exists at
                // currentPosition.
                if (mediaListAdapter != null && mediaListAdapter.getItem(currentPosition) != null) {
                    presenter.onVideoPause();
                }
            }
        });

        View v;
        // The A/B flag chooses between two layouts; both must contain the ids bound below.
        if(SdpABTest.isSdpFixOosOverlay()) {
            v = FrameLayout.inflate(getContext(), R.layout.sdp_media_list_v2, this);
        }
        else
            v = FrameLayout.inflate(getContext(), R.layout.sdp_media_list, this);

        // Layout previews stop after inflation, skipping binding and device preference reads.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this, v);

        screenHeight = DeviceInfoSharedPref.getDeviceHeight();

        // Device width becomes the height, so on a full-width view the media area is square.
        setViewHeight(DeviceInfoSharedPref.getDeviceWidth());

        mediaListAdapter.setClickConsumer(pageChangeConsumer);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition is updated first, so the video callbacks and isCurrentVideo see
                // the new page.
                currentPosition = position;
                mediaListAdapter.loadItem(position);

                pageIndicatorView.setCurrentPage(position % mediaListAdapter.getCount());
                // With 4 items, landing on position 3 logs that multiple images were viewed;
                // single-item lists never log it.
                if (mediaListAdapter.getCount() > 1 && position == mediaListAdapter.getCount() - 1) {
                    presenter.logMultiImages();
                }
                presenter.logImageScrolled(mediaListAdapter.getCount(), position);

                SdpMediaVO mediaVO = mediaListAdapter.getItem(position);
                if (mediaVO != null) {
                    // A video page only notifies the presenter; moving to an image page pauses the
                    // shared player.
                    if (mediaVO.getIsVideo()) {
                        presenter.onVideoStarted(mediaVO);
                    }
                    else {
                        videoPlayerDelegate.pause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        primaryImageListener.setHostHash(hostHash);
        atfImageListener.setHostHash(hostHash);
    }

    /**
     * Stretches both the pager and the primary page to the resting height plus the pull, e.g. 1080
     * + 60 = 1140 px. Returns without change while the pager, the primary view or either layout
     * params are missing.
     */
    private void adjustMediaHeight(final int height) {
        if (viewPager == null) {
            return;
        }

        final View primaryView = mediaListAdapter.getPrimaryView();
        if (primaryView == null) {
            return; // Bail out if primary view is not ready
        }
        final ViewGroup.LayoutParams mediaListLayoutParams = viewPager.getLayoutParams();
        if (mediaListLayoutParams == null) {
            return;
        }
        final ViewGroup.LayoutParams primaryLayoutParams = primaryView.getLayoutParams();
        if (primaryLayoutParams == null) {
            return;
        }

        mediaListLayoutParams.height = viewHeight + height;
        primaryLayoutParams.height = viewHeight + height;
        viewPager.requestLayout();
        primaryView.requestLayout();
    }

    @Override
    public void onScrollChanged2(@NonNull NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY, int direction) {
        // Negative overscroll offsets are clamped to 0, and the pager moves down by a third of the
        // scroll, e.g. y = 300 shifts it 100 px.
        float offset = Math.max(y, 0);
        float offsetY = offset / 3f;
        viewPager.setTranslationY(offsetY);

        scrollOffsets[0] = y;
        scrollOffsets[1] = getHeight();
        getPresenter().sendImageScrolled(scrollOffsets);

        // Playback and tooltip updates run on every scroll event, after the parallax shift and the
        // offset report.
        updateVideoPlayback(y);
        pauseEGiftView();
        pauseShareView();
    }

    @Override
    public void onFling2(int direction) {
        // do nothing
    }

    @Override
    public void showThumbnail(@Nullable SdpImageVO sdpMainImageVO) {
        // In compact thumbnail mode the pager is 120 dp shorter than the device width and the view
        // gets a 30 dp top margin. The cast requires a parent that supplies MarginLayoutParams.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(120));
        viewPager.setLayoutParams(layoutParams);
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER);

        ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        viewLayoutParams.topMargin = WidgetUtil.dpToPx(30);
        requestLayout();

        // Without a thumbnail URL the layout still shrinks, but the placeholder keeps its previous
        // visibility.
        if (sdpMainImageVO != null && StringUtil.isNotEmpty(sdpMainImageVO.getThumbnail())) {
            thumbnailImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(sdpMainImageVO.getThumbnail()).into(thumbnailImageView);
        }
    }

    @Override
    public void setScrollOffset(int y) {
        // do nothing
    }

    @Override
    public void onPull(int height) {
        // Stretching is skipped while a video page is showing.
        if (!isCurrentVideo()) {
            adjustMediaHeight(height);
        }
    }

    @Override
    public void setEGiftVisible(boolean eGift) {
        // Has no effect until showEGiftInfo or showShareInfo has inflated the stub.
        if (eGiftShareView != null) {
            eGiftShareView.setVisibility(eGift ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMediaList(@Nullable List<SdpMediaVO> mediaList) {
        // The position resets even for a null or empty list, which leaves the previous adapter
        // items in place.
        currentPosition = 0; // Reset
        if (CollectionUtil.isEmpty(mediaList)) {
            return; // Nothing to show
        }

        atfImageListener.setDownstreamListener(thumbnailLoadListener);

        // The profile URL is the first item's thumbnail, or an empty string when it has none.
        final String primaryUrl = StringUtil.nullToEmpty(ListUtil.getOrDefault(mediaList, 0, new SdpMediaVO()).getThumbnail());
        // Later setMediaList calls keep the first ATF start time, since startProfile ignores
        // repeat calls.
        atfImageListener.startProfile("ATF", primaryUrl);

        // Playback stops and the adapter is cleared before new items go in, so no old video keeps
        // playing into the new pages.
        videoPlayerDelegate.stop();
        mediaListAdapter.reset();

        // Items get the delegate's player on demand through PlayerFetcher. Their play, pause, end
        // and reset actions are reported to the presenter for the item at currentPosition.
        mediaListAdapter.setItems(mediaList, new PlayerFetcher() {
            @Nullable
            @Override
            public ExoVideoPlayer getPlayer() {
                return videoPlayerDelegate.getPlayer();
            }
        }, new VideoPlayerActionListener() {
            @Override
            public void onPlay() {
                final SdpMediaVO sdpMediaVO = mediaListAdapter.getItem(currentPosition);
                if (sdpMediaVO != null) {
                    presenter.onVideoStarted(sdpMediaVO);
                    // onVideoResume is reported only on Wi-Fi.
                    if (getContext() != null && NetworkInfoUtil.isWifiConnected(getContext())) {
                        presenter.onVideoResume();
                    }
                }
            }

            @Override
            public void onPause() {
                if (mediaListAdapter.getItem(currentPosition) != null) {
                    presenter.onVideoComplete();
                }
            }

            @Override
            public void onEnd() {
                if (mediaListAdapter.getItem(currentPosition) != null) {
                    presenter.onVideoPause();
                }
            }

            @Override
            public void onReset() {
                final SdpMediaVO sdpMediaVO = mediaListAdapter.getItem(currentPosition);
                if (sdpMediaVO != null) {
                    presenter.onVideoPlay(sdpMediaVO);
                    presenter.onVideoResume();
                }
            }
        }, atfImageListener);

        // The indicator shows only with more than one item.
        viewPager.setAdapter(mediaListAdapter);
        pageIndicatorView.setPageCount(mediaListAdapter.getCount());
        pageIndicatorView.setVisibility(mediaListAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showThumbnailUrl(@NonNull String url) {
        thumbnailImageView.setVisibility(View.VISIBLE);
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().load(url).into(thumbnailImageView);
    }

    @NonNull
    @Override
    public SdpMediaViewPresenter createPresenter() {
        // The context hash code keys the presenter; initViews gives the image listeners the same
        // key.
        return new SdpMediaViewPresenter(getContext().hashCode());
    }

    @Override
    public void hideThumbnail() {
        thumbnailImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEGiftInfo(@NonNull EGiftInfoVO eGiftInfo) {
        // The stub can be inflated only once, so the inflated layout is cached and shared with
        // showShareInfo.
        if (eGiftShareView == null) {
            eGiftShareView = eGiftShareViewStub.inflate();
        }
        if (eGiftingView == null) {
            eGiftingView = eGiftShareView.findViewById(R.id.e_gift_view);
        }
        eGiftingView.setData(eGiftInfo);
    }

    /**
     * Animates two views from the active view's current height down to a target height, setting
     * both to the same height each frame over 150 ms with deceleration.
     */
    static class CollapseAnimation extends Animation {
        @NonNull
        private final View targetView;
        @NonNull
        private final View collapsingView;
        @Nullable
        private final ViewGroup.LayoutParams targetParams;
        @Nullable
        private final ViewGroup.LayoutParams collapsingParams;
        private int baseHeight;
        private int heightDelta;

        CollapseAnimation(@NonNull View collapsingView, @NonNull View activeView, final int targetHeight) {
            setDuration(150);
            setInterpolator(new DecelerateInterpolator());
            this.targetView = collapsingView;
            this.collapsingView = activeView;
            this.targetParams = collapsingView.getLayoutParams();
            this.collapsingParams = activeView.getLayoutParams();

            // If the active view has no layout params, the start height and delta stay 0 and
            // applyTransformation does nothing.
            if (collapsingParams != null) {
                baseHeight = collapsingParams.height;
                heightDelta = baseHeight - targetHeight;
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
            if (targetParams != null && collapsingParams != null) {
                // Going from 1140 to a target of 1080 gives a delta of 60, so halfway through
                // (interpolated time 0.5) both heights become 1110.
                collapsingParams.height = targetParams.height = baseHeight - (int) (heightDelta * interpolatedTime);
                targetView.requestLayout();
                this.collapsingView.requestLayout();
            }
        }
    }

    @Override
    public void onRelease() {
        // On release, a stretched image page springs back from its current height to viewHeight;
        // video pages are skipped, as in onPull.
        if (!isCurrentVideo() && viewPager != null) {
            final View view = mediaListAdapter.getPrimaryView();
            if (view != null) {
                startAnimation(new CollapseAnimation(viewPager, view, viewHeight));
            }
        }
    }

    @Override
    public void resetMediaList() {
        // Removes the consumer set in initViews, so adapter clicks no longer reach
        // pageChangeConsumer, and switches items to CENTER scaling.
        mediaListAdapter.setScaleType(ImageView.ScaleType.CENTER);
        mediaListAdapter.setClickConsumer(null);
    }

    @Override
    public void openImageViewer(@Nullable List<String> previewUrls, @Nullable List<String> originUrls, int position) {
        ProductDetailImageActivity.builder()
                .originUrls(originUrls)
                .previewUrls(previewUrls)
                .position(position)
                .start(getContext());
    }

    @Override
    public void loadInitThumbnail(@NonNull InitParams params) {
        loadThumbnail(params.thumbnailImage);
    }

    public void loadThumbnail(@Nullable ImageVO thumbnailImage) {
        // A null image or an empty URL hides the placeholder instead of loading.
        if (thumbnailImage == null || StringUtil.isEmpty(thumbnailImage.getUrl())) {
            thumbnailImageView.setVisibility(View.INVISIBLE);
            return;
        }

        thumbnailImageView.setVisibility(View.VISIBLE);
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // With no downstream listener, completion of this preload only records timing and does not
        // fade the thumbnail.
        primaryImageListener.setDownstreamListener(null);
        primaryImageListener.startProfile("PRELOAD", thumbnailImage.getUrl());
        SdpImageUtil.loadImageFromVo(thumbnailImage, thumbnailImageView, primaryImageListener);
    }

    @Override
    public void showOverlayText(@NonNull List<TextAttributeVO> overlayText){
        overlayView.setVisibility(View.VISIBLE);
        overlayTextView.setText(SdpTextUtil.buildText(overlayText));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with release in onDetachedFromWindow.
        videoPlayerDelegate.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The adapter's click subscription is disposed if still active, then the player and
        // screenshots are released, all before the superclass detach.
        final Disposable clickDisposable = mediaListAdapter.getClickDisposable();
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        videoPlayerDelegate.release();
        mediaListAdapter.releaseScreenshots();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus pauses playback; regaining focus does not resume it here.
        if (!hasWindowFocus) {
            videoPlayerDelegate.pause();
        }
    }

    @Override
    public void onVideoConfigChanged(@NonNull VideoConfigVO video) {
        // Play progress is cleared only when the video is stopped at position 0.
        if (!video.isPlaying() && video.getPlayPosition() == 0) {
            mediaListAdapter.clearPlayProgress();
        }
    }

    @Override
    public void setConnectedScrollParent(@Nullable ConnectedScrollParent parent) {
        connectedScrollParent = parent;
    }

    @Override
    public void showShareInfo(@NonNull ShareInfoVO shareInfoVO) {
        // Whichever of this method and showEGiftInfo runs first inflates the shared stub.
        if (eGiftShareView == null) {
            eGiftShareView = eGiftShareViewStub.inflate();
        }
        if (shareView == null) {
            shareView = eGiftShareView.findViewById(R.id.share_view);
        }
        shareView.setData(shareInfoVO);
        shareView.show();
    }

    @Override
    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Image download listener that holds one Profile.Image from the first startProfile call. On
     * completion it adds that image to the latency tracker found through hostHash and forwards the
     * callback to an optional downstream listener.
     */
    static class ImageResponseListener implements ImageDownLoadListener {

        @Nullable
        private Profile.Image profileImage;
        /**
         * Stays 0 until startProfile runs; a nonzero value marks profiling as started.
         */
        private long startTime;
        private int hostHash;
        @Nullable
        private ImageDownLoadListener downstreamListener;

        @NonNull
        private Profile.Image createProfileImage(@NonNull String tag) {
            Profile.Image image = new Profile.Image();
            image.setName(tag);
            return image;
        }

        @Override
        public void onDownloadComplete(@NonNull String url, boolean result) {
            // The tracker is looked up by host hash on each completion. Without a tracker or a
            // started profile the call ends here, and the downstream listener is not told.
            TtiLogger latencyTracker = InstanceManager.getLatencyTracker(hostHash).getTtiLogger();
            if (latencyTracker == null) {
                return;
            }

            if (profileImage == null) {
                return;
            }

            // The image goes to the tracker on every completion, but start and end times and the
            // result are set only while the end time is still unset.
            latencyTracker.addImage(profileImage);
            if (profileImage != null && profileImage.getEndTime() == null) {
                profileImage.setTimes(startTime, SystemClock.elapsedRealtime());
                profileImage.setResult(result);
            }
            if (downstreamListener != null) {
                downstreamListener.onDownloadComplete(url, result);
            }
        }

        // Only the first request is profiled
        public void startProfile(@NonNull String tag, @NonNull String url) {
            if (startTime != 0L) {
                return;
            }

            // elapsedRealtime is monotonic and matches the clock used for the end time in
            // onDownloadComplete.
            startTime = SystemClock.elapsedRealtime();
            profileImage = createProfileImage(tag);
            profileImage.setUrl(url);
            profileImage.setType(tag);
        }

        void setHostHash(int hostHash) {
            this.hostHash = hostHash;
        }

        void setDownstreamListener(@Nullable ImageDownLoadListener downstreamListener) {
            this.downstreamListener = downstreamListener;
        }
    }
}
