/*
 * Shows the video attachments passed in the fragment arguments as vertically swiped pages and
 * moves one shared player onto whichever page is in focus. onCreate reads the start index and the
 * parcelable list. initViews keeps the video entries that have a URL and hands them to
 * setupVideoPages, which builds the pager and then activates the start page. Each page selection
 * goes through handlePageSelected, which detaches the player and rebinds it with the current
 * volume. onPause and FINISH events store position and volume, which onResume replays through
 * activateVideoAt. Focus timing starts on activation and is flushed on page change and on stop.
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
import com.telvilia.mobile.domain.review.widget.ReviewGalleryMediaView;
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

public class ReviewGalleryVideoPlayerFragment extends ReviewFragment implements MultiFragmentEventListener {

    private VerticalViewPager viewPager;
    private ImageView previousButton;
    private ImageView nextButton;
    /**
     * Index of the page in view. It starts from the "position" argument, changes on every page
     * selection, and decides which navigation buttons show.
     */
    private int currentIndex = 0;
    /**
     * The last page handled by handlePageSelected, with -1 meaning none yet. Selecting the same
     * page again skips rebinding the player.
     */
    private int lastSelectedIndex = -1;
    /**
     * Playback position that the next activateVideoAt starts from; it goes back to 0 after use.
     * onResume only reactivates a page when this is above 0.
     */
    private int savedPosition = 0;
    /**
     * Volume handed to every page that receives the player. It starts at full volume and is
     * refreshed whenever position is saved.
     */
    private float savedVolume = 1.0f;
    /**
     * The list as it arrives in the arguments, possibly holding non-video items; the pager gets a
     * filtered copy built in initViews.
     */
    private List<Parcelable> attachedVideos;
    /**
     * The one player shared by all pages. It stays null until onStart builds it, and is replaced
     * by whatever detachPlayerView returns.
     */
    private ExoVideoPlayer player;
    private ReviewVideoFocusImpressionLogger impressionLogger;

    /**
     * Kept in a field so the listener is added to the pager only once, even if setupVideoPages
     * runs again.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Hides previous on the first page and next on the last, sized against the argument list; with
     * 3 videos at index 2, previous shows and next hides. attachedVideos must be non-null here,
     * since its size is read.
     */
    private void updateNavigationButtons() {
        WidgetUtil.setVisible(previousButton, currentIndex > 0);
        WidgetUtil.setVisible(nextButton, currentIndex < attachedVideos.size() - 1);
    }

    /**
     * Builds one ReviewGalleryMediaView per video; the page view itself is the object the pager
     * tracks for each position.
     */
    private static class VideoPagerAdapter extends PagerAdapter {
        private List<ReviewVideoAttachmentInfoVO> items = new ArrayList<>();
        private Context context;
        private ReviewGalleryMediaView.OnGalleryMediaClickListener clickListener;
        private ReviewGalleryMediaView.OnMediaControlClickListener controlListener;

        public VideoPagerAdapter(Context context, List<ReviewVideoAttachmentInfoVO> items) {
            // Adds the given entries to the adapter's own list, so later changes to the caller's
            // list do not change the page count.
            this.items.addAll(items);
            this.context = context;
        }

        public void setGalleryClickListener(ReviewGalleryMediaView.OnGalleryMediaClickListener listener) {
            this.clickListener = listener;
        }

        public void setMediaControlListener(ReviewGalleryMediaView.OnMediaControlClickListener listener) {
            this.controlListener = listener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so a page matches its object only when
            // both are the same view.
            return ObjectUtils.equals(view, o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ReviewGalleryMediaView view = new ReviewGalleryMediaView(context);
            // The tag records the adapter position. The fragment finds pages by this tag because
            // the pager's child order does not follow page order.
            view.setTag(position);
            view.setMediaType(MediaType.VIDEO);
            view.bind(items.get(position));
            view.setGalleryMediaClickListener(clickListener);
            view.setMediaControlClickListener(controlListener);
            // Every page starts out of focus with no player, position 0 and volume 0; the fragment
            // later hands the player only to the focused page.
            view.updateMediaVisibility(false, null, 0, 0f, true);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container != null && object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

    /**
     * The arguments are expected to carry "position" and "attachedVideoList", which onCreate
     * reads.
     */
    public static ReviewGalleryVideoPlayerFragment newInstance(Bundle args) {
        final ReviewGalleryVideoPlayerFragment fragment = new ReviewGalleryVideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The swipe direction is worked out before currentIndex is overwritten; going from page 1 to
     * page 2 gives forward true and backward false. Buttons are updated and the focus log is
     * flushed on every call, even when the same page is reselected.
     */
    private void handlePageSelected(final int position) {
        final boolean forwardSwipe = currentIndex < position;
        final boolean backwardSwipe = currentIndex > position;

        currentIndex = position;
        updateNavigationButtons();

        pauseImpressionLogging();
        if (lastSelectedIndex == position) {
            return;
        }

        // Only pages the pager currently holds as children are visited. The page whose tag equals
        // the new position becomes the foreground, and every other visited page is told it is not.
        for (int i = 0 ; i < viewPager.getChildCount(); ++i) {
            final View pageView = viewPager.getChildAt(i);
            if (pageView instanceof ReviewGalleryMediaView) {
                final ReviewGalleryMediaView mediaView = (ReviewGalleryMediaView) pageView;
                final boolean foreground = (int) mediaView.getTag() == position;
                // Set inside the loop, so it is recorded only when at least one media page is
                // attached.
                lastSelectedIndex = position;
                if (foreground && player != null) {
                    // The player is first taken off the page that held it, so it can be attached
                    // to the new foreground page. The returned instance replaces the field.
                    player = ReviewVideoPlayerManager.detachPlayerView(player, true);
                    // Direction logs and the start of focus timing happen only for the foreground
                    // page and only when a player exists.
                    if (forwardSwipe) {
                        ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoTimelineNextClick(String.valueOf(position), String.valueOf(mediaView.getReviewId()));
                        recordPlayLength(mediaView.getReviewId(), mediaView.getVideoDuration());
                    }
                    if (backwardSwipe) {
                        ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoTimelinePrevClick(String.valueOf(position), String.valueOf(mediaView.getReviewId()));
                        recordPlayLength(mediaView.getReviewId(), mediaView.getVideoDuration());
                    }
                }
                // Every visited page is updated with the same player reference, and only the
                // foreground flag differs. The start position is always 0 here, so a swipe does
                // not reuse savedPosition.
                mediaView.updateMediaVisibility(foreground, player, 0, savedVolume, true);
            }
        }
    }

    /**
     * Finds the attached page tagged with the index and starts focus timing for its review. It
     * then detaches the player and binds it there at savedPosition and savedVolume. Nothing
     * happens when no attached page carries that tag.
     */
    private void activateVideoAt(final int index) {
        ReviewGalleryMediaView mediaView = null;
        for (int i = 0 ; i < viewPager.getChildCount() ; ++i) {
            final View pageView = viewPager.getChildAt(i);
            if ((int) pageView.getTag() == index && pageView instanceof ReviewGalleryMediaView) {
                mediaView = (ReviewGalleryMediaView) pageView;
                break;
            }
        }
        if (mediaView != null) {
            recordPlayLength(mediaView.getReviewId(), mediaView.getVideoDuration());
            player = ReviewVideoPlayerManager.detachPlayerView(player, true);
            mediaView.updateMediaVisibility(true, player, savedPosition, savedVolume, true);
            // Clearing the position means the next activation starts from 0 unless a later pause
            // or FINISH event stores a new one.
            savedPosition = 0;
        }
    }

    /**
     * When the fragment has no activity, it falls back to the context if that is an Activity;
     * otherwise the click does nothing.
     */
    private void onBackClicked(View v) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        } else if (Activity.class.isInstance(getContext())) {
            Activity activity = (Activity) getContext();
            activity.onBackPressed();
        }
    }

    private void onPreviousClicked(View v) { moveToPrevious(); }

    private void onNextClicked(View v) {
        moveToNext();
    }

    /**
     * setCurrentItem fires onPageSelected, so the player handover and logging run through
     * handlePageSelected. Nothing happens on the last page or with an empty list.
     */
    private void moveToNext() {
        if (CollectionUtil.isNotEmpty(attachedVideos) && currentIndex < attachedVideos.size() - 1) {
            viewPager.setCurrentItem(currentIndex + 1);
        }
    }

    private void moveToPrevious() {
        if (currentIndex > 0) {
            viewPager.setCurrentItem(currentIndex - 1);
        }
    }

    /**
     * Paired with recordPlayLength: each focus that recordPlayLength starts gets a send attempt
     * when the page changes or the fragment stops.
     */
    private void pauseImpressionLogging() {
        impressionLogger.trySendFocusLog(true);
    }

    /**
     * Despite the name, this starts a focus period for the review and its video duration instead
     * of writing a finished length.
     */
    private void recordPlayLength(long reviewId, long videoDuration) {
        impressionLogger.startFocus(reviewId, videoDuration);
    }

    /**
     * Builds the pager for the filtered videos. An empty list leaves the pager without an adapter.
     */
    private void setupVideoPages(List<ReviewVideoAttachmentInfoVO> attachedVideos) {
        if (CollectionUtil.isNotEmpty(attachedVideos)) {
            VideoPagerAdapter adapter = new VideoPagerAdapter(getContext(), attachedVideos);
            adapter.setGalleryClickListener(new ReviewGalleryMediaView.OnGalleryMediaClickListener() {
                @Override
                public void onImageClick(String imgSrc) {
                }

                @Override
                public void onContentClick(final long reviewId, final long productId, final long itemId) {
                    // Position and volume are saved before leaving for the detail screen, so
                    // onResume can put the player back where it was.
                    if (player != null) {
                        savedPosition = player.getCurrentPosition();
                        savedVolume = player.getVolume();
                    }
                    navigator.openReviewDetail(String.valueOf(reviewId), String.valueOf(productId), String.valueOf(itemId));
                }

                @Override
                public void onProfileClick(final String nickName, final long userId) {
                    if (player != null) {
                        savedPosition = player.getCurrentPosition();
                        savedVolume = player.getVolume();
                    }
                    // For the user's own review, reviewers go to their reviewer profile and
                    // everyone else goes to their own review list. isReviewer comes from the base
                    // class.
                    if (ReviewCommon.isOwnReview(String.valueOf(userId))) {
                        if (!isReviewer) {
                            navigator.openMyReviews();
                        } else {
                            navigator.openMyReviewerProfile();
                        }
                    } else {
                        navigator.openReviewerProfile(nickName, String.valueOf(userId));
                    }
                }
            });
            adapter.setMediaControlListener(new ReviewGalleryMediaView.OnMediaControlClickListener() {
                @Override
                public void onMediaControl(String videoUrl, boolean autoPlay, ReviewVideoStateVO videoState, final long reviewId) {
                    // The full player screen opens only when the video A/B flag is on; otherwise
                    // the tap is ignored.
                    if (ReviewABTest.isVideoEnabled()) {
                        navigator.openVideoPlayer(Uri.parse(videoUrl), autoPlay, videoState, reviewId);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            if (pageChangeListener == null) {
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        handlePageSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
                viewPager.addOnPageChangeListener(pageChangeListener);
            }
            // Centers a 320dp page in the screen height left below the status bar. Example: a
            // height of 2000, a status bar of 80 and 320dp at 960 give (2000 - 80 - 960) / 2 =
            // 480.
            int screenHeightPadding = (DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext()) - Dp.toPx(getContext(), 320)) / 2;
            // With 480, the top padding is 495 and the bottom is 465, which moves the page 15
            // pixels down from center.
            viewPager.setPadding(0, screenHeightPadding + 15, 0, screenHeightPadding - 15);
            // The pager keeps up to three pages on each side attached, so nearby pages exist as
            // children for the tag lookups.
            viewPager.setOffscreenPageLimit(3);
            // A start index beyond the filtered list is not applied, and the pager stays on its
            // first page.
            if (currentIndex < attachedVideos.size()) {
                viewPager.setCurrentItem(currentIndex);
                updateNavigationButtons();
            }
            // Posting waits until the pager has laid out its child pages, because activateVideoAt
            // searches among those children.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    activateVideoAt(currentIndex);
                }
            });
        }
    }

    /**
     * A FINISH event carrying a ReviewVideoStateVO brings back position and volume from the full
     * player screen for onResume to restore. BACK_PRESSED is only logged.
     */
    @Override
    public void onFragmentEvent(MultiFragmentEvent fragmentEvent, Object data) {
        if (MultiFragmentEvent.FINISH.equals(fragmentEvent) && data instanceof ReviewVideoStateVO) {
            final ReviewVideoStateVO videoState = (ReviewVideoStateVO) data;
            savedPosition = videoState.getPlayPosition();
            savedVolume = videoState.getVolume();
        } else if (MultiFragmentEvent.BACK_PRESSED.equals(fragmentEvent)) {
            ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoBackClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            final Bundle args = getArguments();
            currentIndex = args.getInt("position");
            attachedVideos = args.getParcelableArrayList("attachedVideoList");
        }
        // getContext must be non-null here; the logger is labeled with a tracking string resource.
        impressionLogger = ReviewVideoFocusImpressionLogger.create(getContext().getString(R.string.tracking_review_gallery_video_play_length));
    }

    /**
     * The state is captured before super.onPause so the player's position is read while this
     * fragment still holds it.
     */
    @Override
    public void onPause() {
        if (player != null) {
            savedPosition = player.getCurrentPosition();
            savedVolume = player.getVolume();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A saved position of 0 means there is nothing to resume, so the player stays as
        // handlePageSelected left it. viewPager must already be set by initViews.
        if (savedPosition > 0) {
            activateVideoAt(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoPlayerView();
        // The player is built only when the video flag is on and none exists yet. Otherwise it
        // stays null, and pages receive a null player.
        if (ReviewABTest.isVideoEnabled() && player == null) {
            final VideoPlayerView playerView = new VideoPlayerView(getContext());
            player = new ExoVideoPlayer(getContext());
            player.setPlayerView(playerView);
            player.addListener(new VideoPlayer.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState state) {
                    // rewind to the start once playback finishes
                    if (state == VideoPlayer.PlayBackState.STATE_ENDED) {
                        player.seekTo(0);
                        player.pause();
                    }
                }
            });
        }
    }

    /**
     * The player is detached before logging and flushing focus. If detachPlayerView returns null,
     * the next onStart builds a new player.
     */
    @Override
    public void onStop() {
        player = ReviewVideoPlayerManager.detachPlayerView(player, true);
        ReviewGalleryVideoPlayerLogInteractor.logGalleryVideoPlayerStatusImpression();
        pauseImpressionLogging();
        super.onStop();
    }

    @Override
    protected void inflateContentView(final LayoutInflater inflater, final View rootView) {
        final ViewStub viewStub = (ViewStub) rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_gallery_player);
        viewStub.inflate();
    }

    @Override
    protected void initViews(LayoutInflater inflater, View contentView) {
        // rootLayout comes from the base class and is made transparent when present.
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(android.R.color.transparent);
        }
        viewPager = (VerticalViewPager) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.video_view_pager);
        final ImageView backButton = (ImageView) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.back_button);
        backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
        backButton.setColorFilter(getResources().getColor(com.telvilia.mobile.design.R.color.primary_white_01), PorterDuff.Mode.SRC_IN);
        NewGnbUtils.applyToActivity(getActivity());
        final View.OnClickListener backClickListener = (View clickedView) -> onBackClicked(clickedView);
        backButton.setOnClickListener(backClickListener);
        previousButton = (ImageView) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.previous_video);
        final View.OnClickListener previousClickListener = (View clickedView) -> onPreviousClicked(clickedView);
        previousButton.setOnClickListener(previousClickListener);
        nextButton = (ImageView) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.next_video);
        final View.OnClickListener nextClickListener = (View clickedView) -> onNextClicked(clickedView);
        nextButton.setOnClickListener(nextClickListener);
        updateNavigationButtons();

        // Keeps only video attachments with a non-empty URL. From four items holding one image and
        // one video without a URL, two pages are built.
        if (CollectionUtil.isNotEmpty(attachedVideos)) {
            List<ReviewVideoAttachmentInfoVO> reviewAttachedVideos = new ArrayList<>();
            for (Parcelable parcelable : attachedVideos) {
                if (parcelable instanceof ReviewVideoAttachmentInfoVO) {
                    ReviewVideoAttachmentInfoVO reviewVideoAttachment = (ReviewVideoAttachmentInfoVO) parcelable;
                    if (StringUtil.isNotEmpty(reviewVideoAttachment.getVideoUrl())) {
                        reviewAttachedVideos.add(reviewVideoAttachment);
                    }
                }
            }
            setupVideoPages(reviewAttachedVideos);
        }
    }
}
