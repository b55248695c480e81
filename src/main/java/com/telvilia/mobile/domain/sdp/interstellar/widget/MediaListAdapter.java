/*
 * Supplies the pages of a pager from a list of media items: an image view for each still item and
 * a video player view for each video item. setPrimaryItem drives playback. When the selected page
 * changes, it pauses the video on the page being left, saving its play position and a captured
 * frame, and prepares the player obtained from PlayerFetcher on the new video page. Per-position
 * state (play position, screenshot) lives in cachedVideoInfos and survives page destruction, so a
 * rebuilt video page can show its last frame instead of the thumbnail. reset and
 * releaseScreenshots clear that state when the whole list is torn down.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.VideoPlayerViewAPI;
import com.telvilia.mobile.cache.VideoCache;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.PressEffectImageView;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.interstellar.view.PlaybackControlWithThumbnail;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpMediaVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.kvideo.player.AbstractPlayBackControlView;
import com.telvilia.mobile.kvideo.player.PlaybackControlView;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public class MediaListAdapter extends PagerAdapter {

    /**
     * Passed only to the image load of the page at position 0, so the caller hears when the lead
     * image finishes.
     */
    @Nullable
    private ImageDownLoadListener imageDownLoadListener;
    /**
     * Subscribed to clicks on each image page created while it is set; pages already instantiated
     * are not rebound.
     */
    @Nullable
    private Consumer<Object> clickConsumer;
    /**
     * Holds only the latest subscription, because each new image page overwrites it.
     */
    @Nullable
    private Disposable clickDisposable;
    /**
     * When null, no video is prepared, paused or stopped, although video views are still built and
     * bound.
     */
    @Nullable
    private PlayerFetcher playerFetcher;
    @Nullable
    private VideoPlayerActionListener actionListener;

    /**
     * Image pages keyed by position: filled in instantiateItem and removed in destroyItem, so
     * loadItem finds only live views.
     */
    @NonNull
    private final SparseArray<ImageView> imageViews = new SparseArray<>();

    @NonNull
    private final List<SdpMediaVO> items = new ArrayList<>();

    /**
     * View of the selected page, either a PressEffectImageView or a VideoPlayerView; null before
     * the first selection and after reset.
     */
    @Nullable
    private View primaryView;
    /**
     * Applied to new image pages and thumbnail shutters; cached screenshots use insideScaleType
     * instead.
     */
    @NonNull
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    @NonNull
    private final ImageView.ScaleType insideScaleType = ImageView.ScaleType.CENTER_INSIDE;
    /**
     * While false, image pages other than position 0 get a placeholder instead of their image; the
     * first loadItem call sets it and nothing here clears it.
     */
    private boolean thumbnailsLoaded = false;

    /**
     * -1 means no page selected yet; setPrimaryItem compares against it to detect a page change.
     */
    private int currentPosition = -1;
    /**
     * Read once when the adapter is constructed; createImageOption uses it to choose animated or
     * plain loading.
     */
    private final boolean abTestEnabled = SdpABTest.isSdpImageLoadWithAnim();

    /**
     * Lets loadVideoUri set a data source at most once until pauseVideo or reset clears it.
     */
    private boolean videoSourceSet = false;

    /**
     * Playback state of one video page, kept by position after that page's view is destroyed.
     */
    private static class CachedVideoInfo implements VO {
        /**
         * Value taken from the player's getCurrentPosition; 0 means the page has not been played,
         * and bindVideoItem and prepareVideo rely on that.
         */
        int playPosition = 0;
        /**
         * Soft reference, so memory pressure may drop the frame; updateShutter then falls back to
         * the thumbnail.
         */
        @Nullable
        SoftReference<Bitmap> screenshot; // 비디오 스크린샷
        /**
         * No code in this class sets it to false, so every pauseVideo call captures a new frame.
         */
        boolean needRefreshScreenshot = true; // 스크린샷 갱신 필요한지
    }

    // 비디오 상태를 위치별로 캐시
    @Nullable
    private SparseArray<CachedVideoInfo> cachedVideoInfos = null;

    // 비디오 플레이어뷰 생명주기관리
    @NonNull
    private final SparseArray<WeakReference<VideoPlayerView>> videoPlayerViews = new SparseArray<>();

    /**
     * A null or empty list leaves the current items unchanged, but the three listeners are
     * replaced every time, even with null; no change notification is sent.
     */
    public void setItems(
            @Nullable List<SdpMediaVO> items,
            @Nullable PlayerFetcher playerFetcherCandidate,
            @Nullable VideoPlayerActionListener actionListener,
            @Nullable ImageDownLoadListener imageDownLoadListener) {
        if (CollectionUtil.isNotEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.playerFetcher = playerFetcherCandidate;
        this.actionListener = actionListener;
        this.imageDownLoadListener = imageDownLoadListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so the view matches its key
     * by equality.
     */
    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
        return ObjectUtils.isEqual(view, object);
    }

    /**
     * One-shot: the first call loads the real image of an image page at position, or refreshes a
     * video page's shutter, and sets thumbnailsLoaded. Every later call returns at once, whatever
     * the position. Image pages instantiated after that load their images directly in
     * instantiateItem.
     */
    public void loadItem(int position) {
        if (thumbnailsLoaded) {
            return;
        }

        thumbnailsLoaded = true;

        // 0 is an image item, 1 a video item, 2 no item at that position, which does nothing.
        int itemType = getItemType(position);

        if (itemType == 0) { // 이미지 아이템만 로딩
            ImageView imageView = imageViews.get(position);
            String  imageUrl = getImageUrl(position);

            // Skipped when that page has not been instantiated yet or its URL is blank.
            if (imageView != null && imageUrl != null && !imageUrl.trim().isEmpty())
                createImageOption(imageUrl).into(imageView);
        }
        else if (itemType == 1) { // 비디오 아이템은 셔터 이미지 갱신
            WeakReference<VideoPlayerView> wr = videoPlayerViews.get(position);
            VideoPlayerView videoPlayerView = wr != null ? wr.get() : null;

            if (videoPlayerView != null) {
                SdpMediaVO item = getItem(position);
                if (item != null) {
                    updateShutter(videoPlayerView, item, position);
                }
            }
        }
    }

    /**
     * Clears videoSourceSet so the next prepareVideo sets the source again. Then it detaches the
     * controller listener, grabs the current frame and shows it on the shutter. Last, it detaches
     * the player listener, saves the position, pauses and reports onEnd.
     */
    private void pauseVideo(int playerPosition) {
        videoSourceSet = false;

        ExoVideoPlayer exoVideoPlayer = playerFetcher != null ? playerFetcher.getPlayer() : null;

        WeakReference<VideoPlayerView> wr = videoPlayerViews.get(playerPosition);
        VideoPlayerView videoPlayerView = wr != null ? wr.get() : null;
        if(videoPlayerView != null){
            videoPlayerView.setControllerVisibilityListener(null);

            CachedVideoInfo info = getOrCreateVideoInfo(playerPosition);
            if(info != null && info.needRefreshScreenshot){
                // The capture must come before updateShutter so the shutter shows the new frame;
                // even so, updateShutter uses it only once the item's first frame was rendered.
                captureScreenshot(videoPlayerView, playerPosition);
                updateShutter(videoPlayerView, items.get(playerPosition), playerPosition);
            }
        }

        if (exoVideoPlayer != null) {
            // The listener from prepareVideo points at the old page's view; removing it keeps
            // later state changes from toggling that view's controller.
            exoVideoPlayer.setListener(null);

            // Saved before pausing; prepareVideo seeks back to this value when the page is
            // selected again.
            savePlayPosition(exoVideoPlayer, playerPosition);
            exoVideoPlayer.pause();

            if (actionListener != null) {
                actionListener.onEnd();
            }
        }
    }

    /**
     * Negative positions, such as the initial currentPosition of -1, are ignored.
     */
    private void savePlayPosition(@NonNull ExoVideoPlayer exoVideoPlayer, int playerPosition){
        if(playerPosition >= 0) {
            CachedVideoInfo info = getOrCreateVideoInfo(playerPosition);
            if (info != null) {
                info.playPosition = exoVideoPlayer.getCurrentPosition();
            }
        }
    }

    // 페이지가 바뀔 때만 prepareVideo 호출
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Runs before currentPosition is updated, so it pauses the page being left: moving from
        // video page 2 to page 3 pauses position 2. Repeat calls for the same position skip both
        // pausing and preparing.
        if (currentPosition != position && getItemType(currentPosition) == 1) {
            pauseVideo(currentPosition);
        }

        if (object instanceof PressEffectImageView) { // 이미지 아이템 처리
            primaryView = (PressEffectImageView)object;
        }
        else if(object instanceof VideoPlayerView){
            primaryView = (VideoPlayerView)object;
            // Preparing only on a change keeps repeat calls for the same page from restarting
            // playback.
            if(currentPosition != position)
                prepareVideo((VideoPlayerView)object, position);
        }
        currentPosition = position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // List.get throws for a position outside items.
        final SdpMediaVO vo = items.get(position);
        Context context = container.getContext();

        // A video view is reused for its position while the weak reference still holds it;
        // otherwise a new one is created and registered.
        if (vo.getIsVideo()) { // isVideo일 경우 VideoPlayerView 생성
            WeakReference<VideoPlayerView> wr = videoPlayerViews.get(position);
            VideoPlayerView videoPlayerView = wr != null ? wr.get() : null;

            if (videoPlayerView == null) {
                videoPlayerView = createVideoPlayerView(container.getContext());
                videoPlayerViews.put(position, new WeakReference<>(videoPlayerView));
            }
            // Replaced on each instantiation so it points at the current item; the flag lets
            // updateShutter prefer the cached screenshot over the thumbnail.
            videoPlayerView.setOnRenderedFirstFrameListener(new VideoPlayerViewAPI.OnRenderedFirstFrameListener() {
                @Override
                public void onRenderedFirstFrame() {
                    vo.setFirstFrameReady(true);
                }
            });

            bindVideoItem(videoPlayerView, vo, position);
            container.addView(videoPlayerView);
            return videoPlayerView;
        }

        else { // isVideo가 아닌 경우 PressEffectImageView 생성
            PressEffectImageView imageView = new PressEffectImageView(context);
            imageView.setScaleType(scaleType);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (clickConsumer != null) {
                clickDisposable = RxView.a(imageView).y0(500, TimeUnit.MILLISECONDS).p0(clickConsumer);
            }

            container.addView(imageView);
            String imageUrl = getImageUrl(position);
            if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                // Position 0 loads at once and reports to imageDownLoadListener. Other positions
                // show a placeholder until loadItem has run once, and load directly after that.
                if (position == 0) {  // 첫번째 아이템만 로딩 리스너 전달
                    createImageOption(imageUrl).intoWithListener(imageView, imageDownLoadListener);
                } else {
                    if (thumbnailsLoaded) {
                        createImageOption(imageUrl).into(imageView);
                    } else {
                        imageView.setImageResource(R.drawable.list_loadingimage_hc);
                    }
                }
            }
            // Registered so loadItem can load into it later and destroyItem can drop it.
            imageViews.put(position, imageView);
            return imageView;
        }
    }

    /**
     * Marks the controls as mid-playback when this page has a saved position above 0. This is
     * skipped until some earlier video call has created cachedVideoInfos. The shutter is refreshed
     * either way.
     */
    private void bindVideoItem(@NonNull VideoPlayerView videoPlayerView, @NonNull SdpMediaVO vo, int position){
        PlaybackControlView playbackControlView = videoPlayerView.getCustomControlView();
        if(playbackControlView instanceof PlaybackControlWithThumbnail && cachedVideoInfos != null) {
            CachedVideoInfo info = getOrCreateVideoInfo(position);
            int playPosition = info != null ? info.playPosition : 0;
            ((PlaybackControlWithThumbnail)playbackControlView).setIsInPlayProcess((playPosition > 0));
        }

        updateShutter(videoPlayerView, vo, position);
    }

    /**
     * Returns early when there is no item or video URL. Otherwise it refreshes the shutter and
     * starts the cache preload, then initializes the player, attaches this view if it has none and
     * seeks to the saved position. Control and state listeners come next, and the source is loaded
     * and played only when the network is available. actionListener.onPlay fires whenever a player
     * exists, online or not.
     */
    private void prepareVideo(@NonNull VideoPlayerView videoPlayerView, int playerPosition){
        SdpMediaVO vo = getItem(playerPosition);
        if(vo == null) return;
        String videoUrl = vo.getVideoDetail();
        if(StringUtil.isEmpty(videoUrl)) return;

        final Context context = videoPlayerView.getContext();
        final Uri videoUri = Uri.parse(videoUrl);

        updateShutter(videoPlayerView, vo, playerPosition);
        // Preload starts even when no player is available.
        VideoCache.getInstance(context).preload(videoUri);
        final ExoVideoPlayer exoVideoPlayer = playerFetcher != null ? playerFetcher.getPlayer() : null;

        if (exoVideoPlayer != null) {
            exoVideoPlayer.initialize();
            // Binds the player only when the view has none, so a view that is already bound keeps
            // its binding.
            if(videoPlayerView.getPlayer() == null) {
                exoVideoPlayer.setPlayerView(videoPlayerView);
            }
            CachedVideoInfo info = getOrCreateVideoInfo(playerPosition);
            if(info != null) {
                // The seek happens before any data source is set; a page never played seeks to 0.
                exoVideoPlayer.seekTo(info.playPosition);
            }

            attachControlListener(playerPosition,videoPlayerView, vo, videoUri, exoVideoPlayer);

            // 첫 버퍼링이 끝날 때까지 컨트롤러 자동 표시
            exoVideoPlayer.setListener(new VideoPlayer.Listener() {
                // One flag per prepare: the controller auto-shows during the first buffering and
                // stops once the player is ready with playWhenReady. Later buffering does not turn
                // auto-show back on.
                boolean initialBuffering = true;
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playBackState) {
                    if (initialBuffering && playBackState == VideoPlayer.PlayBackState.STATE_BUFFERING) {
                        videoPlayerView.setControllerAutoShow(Boolean.TRUE);
                    }
                    else if(playBackState == VideoPlayer.PlayBackState.STATE_READY && playWhenReady){
                        videoPlayerView.setControllerAutoShow(Boolean.FALSE);
                        initialBuffering = false;
                    }
                }
            });

            // Offline, no source is loaded and the controls stay visible; pressing play later
            // loads the source through the control listener.
            if (context != null && NetworkInfoUtil.isNetworkAvailable(context)) {
                loadVideoUri(exoVideoPlayer, videoUri);
                exoVideoPlayer.play();
                videoPlayerView.setControllerAutoShow(Boolean.TRUE);
                videoPlayerView.getCustomControlView().hide(true);
            }
            else {
                videoPlayerView.getCustomControlView().show();
            }

            if (actionListener != null) {
                actionListener.onPlay();
            }
        }
    }

    /**
     * Sets the source only when videoSourceSet is clear and the player's current URI differs. Both
     * prepareVideo and the controls' onPlay call it, so the first one to run wins until the flag
     * is cleared.
     */
    private void loadVideoUri(ExoVideoPlayer exoVideoPlayer, Uri uri) {
        if (!videoSourceSet) {
            if (exoVideoPlayer.getCurrentUri() != uri) {
                videoSourceSet = true;
                exoVideoPlayer.setDataSource(uri, null);
            }
        }
    }

    /**
     * Routes replay, play and pause from the custom controls to the player, the item's
     * manual-pause flag and actionListener. It does nothing if the view has no custom control.
     */
    private void attachControlListener(int playerPosition, @NonNull VideoPlayerView videoPlayerView, SdpMediaVO vo, Uri uri, ExoVideoPlayer exoVideoPlayer){
        AbstractPlayBackControlView playbackControlView = videoPlayerView.getCustomControlView();
        if(playbackControlView == null) {return;}

        playbackControlView.setBaseExternalControlListener(new AbstractPlayBackControlView.BaseExternalControlListener() {
            @Override
            public void onReplay() { // replay - 항상 처음부터 재생 + 비디오가 첫 프레임에서 멈춰있을 수 있음
                if (exoVideoPlayer != null) {
                    // The saved position becomes 0, so bindVideoItem treats this page as not in
                    // progress when it is rebuilt.
                    exoVideoPlayer.seekTo(0);
                    savePlayPosition(exoVideoPlayer, playerPosition);

                    Context context = videoPlayerView != null ? videoPlayerView.getContext() : null;
                    if (context != null && !NetworkInfoUtil.isNetworkAvailable(context)) {
                        exoVideoPlayer.pause();
                    }
                    if (actionListener != null) {
                        actionListener.onPause();
                    }
                }
            }

            @Override
            public void onSeekStarted(int progress, int max, long positionMs) {

            }

            @Override
            public void onSeekFinished(int progress, int max,long positionMs) {

            }

            @Override
            public void onPlay() {
                // Loads the source here too, covering a page that was prepared while offline.
                loadVideoUri(exoVideoPlayer, uri);
                vo.setManualPause(false);

                if(MediaListAdapter.this.actionListener != null){
                    MediaListAdapter.this.actionListener.onReset();
                }
            }

            @Override
            public void onPause() {
                // Records that the user paused this item.
                vo.setManualPause(true);

                if(MediaListAdapter.this.actionListener != null){
                    MediaListAdapter.this.actionListener.onEnd();
                }
            }
        });
    }

    @Nullable
    private CachedVideoInfo getOrCreateVideoInfo(int position){
        if(position >= 0) {
            if (cachedVideoInfos == null) {
                cachedVideoInfos = new SparseArray<>();
            }
            if (cachedVideoInfos.get(position) == null) {
                CachedVideoInfo info = new CachedVideoInfo();
                cachedVideoInfos.put(position, info);
            }

            return cachedVideoInfos.get(position);
        }

        return null;
    }

    /**
     * Requires the player view's video surface to be a TextureView; its current frame is copied
     * into a bitmap held softly.
     */
    private void captureScreenshot(VideoPlayerView videoPlayerView, int playerPosition){
        CachedVideoInfo info = getOrCreateVideoInfo(playerPosition);
        if(info != null) {
            TextureView textureView = (TextureView) videoPlayerView.getVideoSurfaceView();
            Bitmap frame = textureView.getBitmap();
            info.screenshot = new SoftReference<>(frame);
        }
    }

    /**
     * The cached screenshot wins, shown centre-inside, when it exists, the first frame has
     * rendered and the bitmap is alive and not recycled. Otherwise the thumbnail is loaded with
     * scaleType, or a placeholder is used when there is no thumbnail.
     */
    private void updateShutter(@NonNull VideoPlayerView videoPlayerView, @NonNull SdpMediaVO vo, int position){
        Context context = videoPlayerView.getContext();
        ImageView shutterView = videoPlayerView.getShutterView();

        CachedVideoInfo info = getOrCreateVideoInfo(position);
        if(info != null && info.screenshot != null && vo.isFirstFrameReady()){
            Bitmap cachedScreenshot = info.screenshot.get();
            // A bitmap recycled by releaseScreenshots fails this check, so the thumbnail is shown
            // instead.
            if (cachedScreenshot != null && !cachedScreenshot.isRecycled()) {
                if (shutterView != null) {
                    shutterView.setScaleType(insideScaleType);
                    shutterView.setImageBitmap(cachedScreenshot);
                }
                return;
            }
        }

        if(shutterView != null) {
            String thumbnail = vo.getThumbnail();
            shutterView.setScaleType(scaleType);

            if (thumbnail == null) {
                shutterView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.list_loadingimage_hc));
            } else {
                ImageLoader.getInstance().load(thumbnail).into(shutterView);
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only image views are unregistered; video views stay weakly in videoPlayerViews for
        // reuse, and their cached info stays too.
        if (getItemType(position) == 0) {
            imageViews.remove(position);
        }
        container.removeView((View)object);
    }

    private ImageOption createImageOption(@NonNull String imageUrl){
        ImageOption imageOption = ImageLoader.getInstance().load(imageUrl);
        if(abTestEnabled){ imageOption.withAnimation(); }
        else{ imageOption.withoutAnimation(); }
        return imageOption;
    }

    // 전체 비디오 플레이어뷰 정리
    public void reset() {
        // Returns to a no-selection state. Cached positions and screenshot references are dropped
        // without recycling. Each still-live player view is reset, detached and has its progress
        // cleared, then the player is unbound and stopped. items and thumbnailsLoaded are kept.
        currentPosition = -1;
        primaryView = null;
        imageViews.clear();
        videoSourceSet = false;

        if(cachedVideoInfos != null){
            cachedVideoInfos.clear();
        }

        // videoPlayerViews 상태 초기화
        for(int i = 0; i < videoPlayerViews.size(); i++){
            // Entries whose views were collected are skipped but stay in the map.
            int key = videoPlayerViews.keyAt(i);

            WeakReference<VideoPlayerView> wr = videoPlayerViews.get(key);
            VideoPlayerView playerView = wr != null ? wr.get() : null;
            if (playerView == null) {
                continue;
            }
            playerView.resetView();
            playerView.setControllerAutoShow(Boolean.TRUE);
            playerView.setPlayer(null);

            PlaybackControlView controlView = playerView.getCustomControlView();
            if(controlView instanceof PlaybackControlWithThumbnail){
                ((PlaybackControlWithThumbnail)controlView).clearPlayProcess();
            }
        }

        ExoVideoPlayer exoVideoPlayer = playerFetcher != null ? playerFetcher.getPlayer() : null;
        if (exoVideoPlayer != null) {
            exoVideoPlayer.setPlayerView(null);
            exoVideoPlayer.setListener(null);
            exoVideoPlayer.stop();
        }
    }

    /**
     * Affects only the selected page, and only when that page is a video.
     */
    public void clearPlayProgress() {
        View primaryView = getPrimaryView();
        if(primaryView instanceof VideoPlayerView) {
            VideoPlayerView playerView = (VideoPlayerView) primaryView;
            PlaybackControlView controlView = playerView.getCustomControlView();
            if(controlView instanceof PlaybackControlWithThumbnail) {
                ((PlaybackControlWithThumbnail) controlView).setIsInPlayProcess(false);
            }
        }
    }

    // 생성한 VideoPlayerView 생성 + 초기화
    private VideoPlayerView createVideoPlayerView(Context context) {
        // Height is fixed at 500 dp, and the controller hides after 3000 ms; the shutter is kept
        // enabled so updateShutter's image is shown.
        VideoPlayerView videoPlayerView = new VideoPlayerView(context);
        videoPlayerView.setBackgroundColor(ContextExtensionKt.getColorCompat(context, R.color.black_000000));
        videoPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(500, context)));
        videoPlayerView.setControllerShowTimeoutMs(3000);
        videoPlayerView.setCustomControlView(new PlaybackControlWithThumbnail(context));
        videoPlayerView.setIsAlwaysShowShutter(true);
        return videoPlayerView;
    }

    private int getItemType(int position) {
        SdpMediaVO item = getItem(position);
        return item != null ? ((item.getIsVideo()) ? 1 : 0) : 2;
    }

    @Nullable
    private String getImageUrl(int position) {
        // Prefers the thumbnail and falls back to the detail URL when the thumbnail is empty;
        // unlike getItem, this uses List.get and throws outside items.
        SdpMediaVO data = items.get(position);
        if (data != null) {
            String thumbnail = data.getThumbnail();
            return (StringUtil.isNotEmpty(thumbnail) ? thumbnail : data.getDetail());
        }
        return null;
    }

    @Nullable
    public View getPrimaryView() {
        return primaryView;
    }

    @Nullable
    public SdpMediaVO getItem(int position) {
        return CollectionsKt.Z(items, position);
    }

    @Nullable
    public Disposable getClickDisposable() {
        return clickDisposable;
    }

    /**
     * Forgets every player view and recycles each bitmap still softly held, then clears the cache.
     * After this, shutters fall back to thumbnails and instantiateItem builds new views.
     */
    public void releaseScreenshots(){
        videoPlayerViews.clear();

        if(cachedVideoInfos != null){
            for (int i = 0; i < cachedVideoInfos.size(); i++) {
                CachedVideoInfo info = cachedVideoInfos.valueAt(i);
                if (info != null && info.screenshot != null) {
                    Bitmap bitmap = info.screenshot.get();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
            cachedVideoInfos.clear();
        }
    }

    /**
     * Affects only image pages instantiated after this call.
     */
    public void setClickConsumer(@Nullable Consumer<Object> clickConsumer) {
        this.clickConsumer = clickConsumer;
    }

    /**
     * Affects image pages and shutters set after this call; existing views keep their scale type.
     */
    public void setScaleType(@NonNull ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

}
