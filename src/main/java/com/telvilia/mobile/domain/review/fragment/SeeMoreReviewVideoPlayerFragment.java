/*
 * Shows review videos full screen in a vertical pager and plays one at a time. The arguments
 * supply a start position and a parcelable list, which onContentViewCreated filters down to videos
 * with URLs before setupPager builds pages tagged with their index. One ExoVideoPlayer, created in
 * onStart and released in onStop, is detached through ReviewVideoPlayerManager.stopPlayer and
 * handed to the page whose tag matches the selection, in handlePageSelected and playVideoAt. The
 * playback position and volume are saved on pause, before leaving for a profile or product, or
 * from a FINISH event, and playVideoAt restores them after onResume. A focus impression is started
 * for the video that begins playing and flushed on each page change and in onStop.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.ReviewVideoFocusImpressionLogger;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewGalleryVideoPlayerLogInteractor;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewGalleryMediaView;
import com.telvilia.mobile.domain.review.widget.ReviewGalleryMediaView.OnGalleryMediaClickListener;
import com.telvilia.mobile.domain.review.widget.ReviewGalleryMediaView.OnMediaControlClickListener;
import com.telvilia.mobile.domain.review.widget.VerticalViewPager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreReviewVideoPlayerFragment extends ReviewFragment implements MultiFragmentEventListener {

    private VerticalViewPager videoPager;
    /**
     * Index of the selected page, first taken from the "position" argument; handlePageSelected
     * compares it with the new selection to tell the direction.
     */
    private int currentPosition = 0;
    /**
     * Raw parcelables from the arguments; the next-button visibility and goToNextVideo take their
     * bounds from its size.
     */
    private List<Parcelable> attachedVideos;
    /**
     * -1 means no page has been handled yet, so the first selection always passes the early return
     * in handlePageSelected.
     */
    private int lastSelectedPosition = -1;
    private ImageView previousButton;
    private ImageView nextButton;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The single player shared by all pages; it is null while video is disabled or after onStop,
     * and it is reassigned from each stopPlayer return.
     */
    private ExoVideoPlayer videoPlayer;
    /**
     * A nonzero value makes onResume restart playback at this point; playVideoAt clears it to 0
     * after use, so later page changes start from the beginning.
     */
    private int resumePosition = 0;
    private float volume = 1.0f;
    private ReviewVideoFocusImpressionLogger impressionLogger;

    private void handlePageSelected(int selectedPosition) {

        // The direction is taken before currentPosition is overwritten: 2 to 3 is forward, 3 to 2
        // is backward, and 3 to 3 is neither.
        final boolean forward = currentPosition < selectedPosition;
        final boolean backward = currentPosition > selectedPosition;

        currentPosition = selectedPosition;

        updateNavigationButtons();
        // The previous video's focus log is flushed even when the same page is reselected, before
        // any new focus starts.
        stopImpressionLogging();

        if (lastSelectedPosition == selectedPosition) {
            return;
        }

        // Only pages the pager currently holds as children are visited. Each gets
        // updateMediaVisibility with play true only when its tag equals the selection, always from
        // position 0.
        for (int idx = 0; idx < videoPager.getChildCount(); idx++) {
            View view = videoPager.getChildAt(idx);
            if (view instanceof ReviewGalleryMediaView) {
                ReviewGalleryMediaView player = (ReviewGalleryMediaView) view;
                boolean shouldPlay = ((int) player.getTag()) == selectedPosition;

                lastSelectedPosition = selectedPosition;

                if (shouldPlay) {
                    // Stopping and logging happen only while a player exists, so with video
                    // disabled no timeline click or impression is logged here.
                    if (videoPlayer != null) {
                        videoPlayer = ReviewVideoPlayerManager.stopPlayer(videoPlayer, true);
                        if (forward) {
                            ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoTimelineNextClick(String.valueOf(selectedPosition), String.valueOf(player.getReviewId()));
                            logImpression(player.getReviewId(), player.getVideoDuration());
                        }
                        if (backward) {
                            ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoTimelinePrevClick(String.valueOf(selectedPosition), String.valueOf(player.getReviewId()));
                            logImpression(player.getReviewId(), player.getVideoDuration());
                        }
                    }
                }
                player.updateMediaVisibility(shouldPlay, videoPlayer, 0, volume, true);
            }
        }

    }

    /**
     * Finds the child whose tag equals the position. If none is attached yet, nothing plays and
     * resumePosition is kept for a later call.
     */
    private void playVideoAt(final int position) {
        ReviewGalleryMediaView player = null;
        for (int idx = 0; idx < videoPager.getChildCount(); idx++) {
            View view = videoPager.getChildAt(idx);
            if (((int) view.getTag()) == position && view instanceof ReviewGalleryMediaView) {
                player = (ReviewGalleryMediaView) view;
                break;
            }
        }
        if (player != null) {
            logImpression(player.getReviewId(), player.getVideoDuration());
            // The focus is started first, then the player is detached from its current page and
            // given to this one at the saved position with the saved volume.
            videoPlayer = ReviewVideoPlayerManager.stopPlayer(videoPlayer, true);
            player.updateMediaVisibility(true, videoPlayer, resumePosition, volume, true);
            resumePosition = 0;
        }
    }

    /**
     * The host activity is preferred; the context is the fallback only when it is an Activity.
     */
    private void onBackClick(final View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        } else if (Activity.class.isInstance(getContext())) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    private void onPreviousClick(final View view) {
        goToPreviousVideo();
    }

    private void onNextClick(final View view) {
        goToNextVideo();
    }

    private void goToNextVideo() {
        // Advances only below the last index: with a size of 5, positions 0 to 3 move on and 4
        // does nothing. setCurrentItem then reaches handlePageSelected through the page listener.
        if (CollectionUtil.isNotEmpty(attachedVideos) && currentPosition < attachedVideos.size() - 1) {
            videoPager.setCurrentItem(currentPosition + 1);
        }
    }

    private void goToPreviousVideo() {
        // Moves back only when above index 0.
        if (0 < currentPosition) {
            videoPager.setCurrentItem(currentPosition - 1);
        }
    }

    private void stopImpressionLogging() {
        impressionLogger.trySendFocusLog(true);
    }

    private void logImpression(long reviewId, long videoLength) {
        impressionLogger.startFocus(reviewId, videoLength);
    }

    /**
     * An empty list leaves the pager without an adapter and starts no playback.
     */
    private void setupPager(List<ReviewVideoAttachmentInfoVO> videos) {
        if (CollectionUtil.isNotEmpty(videos)) {
            final VideoPagerAdapter adapter = new VideoPagerAdapter(getContext(), videos);
            adapter.setGalleryMediaClickListener(new ReviewGalleryMediaView.OnGalleryMediaClickListener() {
                @Override
                public void onImageClick(final String imageUrl) {
                    // do nothing
                }

                @Override
                public void onProfileClick(final String username, final long memberId) {
                    // The position and volume are captured before navigating away, so onResume can
                    // continue the same video.
                    if (videoPlayer != null) {
                        resumePosition = videoPlayer.getCurrentPosition();
                        volume = videoPlayer.getVolume();
                    }

                    // The viewer's own review opens one of their own pages, chosen by isReviewer;
                    // any other review opens that reviewer's profile by name and id.
                    if (ReviewCommon.isOwnReview(String.valueOf(memberId))) {
                        if (!isReviewer) {
                            navigator.goToMyReviewerProfile();
                        } else {
                            navigator.goToMyReviewPage();
                        }
                    } else {
                        navigator.goToReviewerProfile(username, String.valueOf(memberId));
                    }
                }

                @Override
                public void onContentClick(final long reviewId, final long contentId, final long contentVendorId) {
                    if (videoPlayer != null) {
                        resumePosition = videoPlayer.getCurrentPosition();
                        volume = videoPlayer.getVolume();
                    }
                    navigator.goToProductDetail(String.valueOf(reviewId), String.valueOf(contentId), String.valueOf(contentVendorId));
                }
            });

            adapter.setMediaControlClickListener(new ReviewGalleryMediaView.OnMediaControlClickListener() {
                @Override
                public void onMediaControl(String videoUrl, boolean pause, ReviewVideoStateVO playerState, long reviewId) {
                    // The full player opens only when video is enabled; otherwise control clicks
                    // are ignored.
                    if (ReviewABTest.isVideoEnabled()) {
                        navigator.openVideoPlayer(Uri.parse(videoUrl), pause, playerState, reviewId);
                    }
                }
            });


            videoPager.setAdapter(adapter);

            // The listener is created and registered once, so running setupPager again does not
            // make handlePageSelected fire twice per selection.
            if (pageChangeListener == null) {
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Do nothing.
                    }

                    @Override
                    public void onPageSelected(int position) {
                        handlePageSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Do nothing.
                    }
                };

                videoPager.addOnPageChangeListener(pageChangeListener);
            }

            // Vertically center the 320dp video area.
            final int padding = (DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext()) - Dp.toPx(getContext(), 320)) / 2;
            // Traced: a height of 2000px, a status bar of 60px and 320dp at 960px give (2000 - 60
            // - 960) / 2 = 490, so the top padding is 505 and the bottom 475, moving the area 15px
            // down.
            videoPager.setPadding(0, padding + 15, 0, padding - 15);
            videoPager.setOffscreenPageLimit(3); // Keep up to three pages on each side in memory.

            // Only an in-range start position is applied: position 7 with 5 videos skips this
            // step.
            if (currentPosition < videos.size()) {
                videoPager.setCurrentItem(currentPosition);
                updateNavigationButtons();
            }
            // Posting waits until the pager has laid out and created its pages, because
            // playVideoAt looks pages up among its children by tag.
            videoPager.post(new Runnable() {
                @Override
                public void run() {
                    playVideoAt(currentPosition);
                }
            });

        }
    }

    /**
     * Previous shows above index 0, and next shows before the last index of attachedVideos.
     */
    private void updateNavigationButtons() {
        WidgetUtil.setVisible(previousButton, currentPosition > 0);
        WidgetUtil.setVisible(nextButton, currentPosition < attachedVideos.size() - 1);
    }

    @Override
    public void onMultiFragmentEvent(MultiFragmentEvent type, Object value) {
        // A FINISH event carrying a state stores its position and volume for the next resume;
        // BACK_PRESSED is only logged.
        if (MultiFragmentEvent.FINISH.equals(type) && value instanceof ReviewVideoStateVO) {
            ReviewVideoStateVO state = (ReviewVideoStateVO) value;
            resumePosition = state.getPlayPosition();
            volume = state.getVolume();
        } else if (MultiFragmentEvent.BACK_PRESSED.equals(type)) {
            ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoBackClick();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // getInt returns 0 when the key is absent; without arguments attachedVideos stays
            // null.
            currentPosition = bundle.getInt("position");
            attachedVideos = bundle.getParcelableArrayList("attachedVideoList");
        }

        impressionLogger = ReviewVideoFocusImpressionLogger.create(getContext().getString(R.string.tracking_review_gallery_video_play_length));
        ReviewBaseLogInteractor.logScreenName(SeeMoreReviewVideoPlayerFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        if (videoPlayer != null) {
            resumePosition = videoPlayer.getCurrentPosition();
            volume = videoPlayer.getVolume();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a nonzero position was saved; the first playback comes from the post
        // in setupPager.
        if (resumePosition > 0) {
            playVideoAt(videoPager.getCurrentItem());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoPlayerView();
        // onStop nulls the player, so every start after a stop builds a new player and view while
        // video is enabled.
        if (ReviewABTest.isVideoEnabled() && videoPlayer == null) {
            VideoPlayerView videoPlayerView = new VideoPlayerView(getContext());
            videoPlayer = new ExoVideoPlayer(getContext());
            videoPlayer.setPlayerView(videoPlayerView);
            videoPlayer.addListener(new VideoPlayer.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playbackState) {
                    // At the end the video is rewound and paused instead of moving on to the next
                    // page.
                    if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
                        videoPlayer.seekTo(0);
                        videoPlayer.pause();
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        // The player is released before the status impression and the focus flush are logged.
        videoPlayer = ReviewVideoPlayerManager.stopPlayer(videoPlayer, true);
        ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoPlayerStatusImpression();
        stopImpressionLogging();
        super.onStop();
    }

    @Override
    protected void inflateContentView(final LayoutInflater inflater, final View rootView) {
        // The gallery layout is inflated into the base class's ViewStub, which must exist in
        // rootView.
        final ViewStub stub = (ViewStub) rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        stub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_gallery_player);
        stub.inflate();
    }

    @Override
    protected void onContentViewCreated(final LayoutInflater inflater, final View rootView) {
        if (this.rootLayout != null) {
            this.rootLayout.setBackgroundResource(android.R.color.transparent);
        }
        videoPager = (VerticalViewPager) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.video_view_pager);

        ImageView backButton = (ImageView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.back_button);
        backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
        backButton.setColorFilter(getResources().getColor(com.telvilia.mobile.design.R.color.primary_white_01), PorterDuff.Mode.SRC_IN);

        NewGnbUtils.applyStatusBarStyle(getActivity());
        backButton.setOnClickListener(view -> onBackClick(view));
        previousButton = rootView.findViewById(com.telvilia.mobile.domain.review.R.id.previous_video);
        previousButton.setOnClickListener(view -> onPreviousClick(view));
        nextButton = rootView.findViewById(com.telvilia.mobile.domain.review.R.id.next_video);
        nextButton.setOnClickListener(view -> onNextClick(view));
        // Runs before any pager exists, so the buttons reflect the start position from the
        // arguments.
        updateNavigationButtons();

        // Only ReviewVideoAttachmentInfoVO items with a non-empty URL become pages: four
        // parcelables, one without a URL, give three pages.
        if (CollectionUtil.isNotEmpty(attachedVideos)) {
            List<ReviewVideoAttachmentInfoVO> videos = new ArrayList<>();
            for (Parcelable parcelable : attachedVideos) {
                if (parcelable instanceof ReviewVideoAttachmentInfoVO) {
                    ReviewVideoAttachmentInfoVO video = (ReviewVideoAttachmentInfoVO) parcelable;
                    if (StringUtil.isNotEmpty(video.getVideoUrl())) {
                        videos.add(video);
                    }
                }
            }
            setupPager(videos);
        }

    }

    /**
     * Copies the given list into its own list, so the page count is fixed when the adapter is
     * built.
     */
    private static class VideoPagerAdapter extends PagerAdapter {

        private List<ReviewVideoAttachmentInfoVO> videos = new ArrayList<>();
        private Context context;
        private OnGalleryMediaClickListener galleryMediaClickListener;
        private OnMediaControlClickListener mediaControlClickListener;

        public VideoPagerAdapter(Context context, List<ReviewVideoAttachmentInfoVO> videos) {
            this.videos.addAll(videos);
            this.context = context;
        }

        public void setGalleryMediaClickListener(OnGalleryMediaClickListener galleryMediaClickListener) {
            this.galleryMediaClickListener = galleryMediaClickListener;
        }

        public void setMediaControlClickListener(OnMediaControlClickListener mediaControlClickListener) {
            this.mediaControlClickListener = mediaControlClickListener;
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ReviewGalleryMediaView videoPlayer = new ReviewGalleryMediaView(context);
            // The tag is the index that handlePageSelected and playVideoAt match; each page starts
            // hidden, with no player and volume 0.
            videoPlayer.setTag(position);
            videoPlayer.setMediaType(MediaType.VIDEO);
            videoPlayer.bind(videos.get(position));
            videoPlayer.setGalleryMediaClickListener(galleryMediaClickListener);
            videoPlayer.setMediaControlClickListener(mediaControlClickListener);
            videoPlayer.updateMediaVisibility(false, null, 0, 0, true);
            container.addView(videoPlayer);
            return videoPlayer;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page only when the container exists and the object is a View.
            if (container != null && object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view itself, as instantiateItem returns it.
            return ObjectUtils.isEqual(view, object);
        }
    }
}
