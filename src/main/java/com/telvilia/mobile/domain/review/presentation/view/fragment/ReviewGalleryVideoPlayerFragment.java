/*
 * Shows a vertical pager of review videos and moves one shared ExoVideoPlayer onto whichever page
 * is selected. onCreate reads the start position and video list from the arguments, and onStart
 * creates the player. inflateBodyContent keeps only the entries that have a video URL and passes
 * them to bindVideos, which builds the adapter, routes page selection to switchToPosition and
 * posts a resumeAt for the start page. Playback position and volume are saved into resumePosition
 * and volume on pause, before opening other screens, and when a FINISH event carries a video
 * state; onResume uses them through resumeAt, and onStop detaches the player and flushes focus
 * logging.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewGalleryVideoPlayerLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoFocusImpressionLogger;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewGalleryMediaView;
import com.telvilia.mobile.domain.review.presentation.view.widget.VerticalViewPager;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewGalleryVideoPlayerViewModel;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewGalleryVideoPlayerFragment extends ReviewFragment implements MultiFragmentEventListener {
    /**
     * Argument keys read in onCreate; the bundle passed to newInstance must use these names for
     * the values to be picked up.
     */
    private static final String POSITION = "position";
    private static final String ATTACHED_VIDEO_LIST = "attachedVideoList";
    private static final String PRODUCT_ID = "productId";
    private static final String VENDOR_ITEM_ID = "vendorItemId";

    @Inject ReferrerStore referrerStore;
    @Inject ReviewTimeProvider timeProvider;

    /**
     * Created in onCreate; stopFocusLogging and logPlayDuration dereference it, so neither may run
     * before onCreate.
     */
    private ReviewVideoFocusImpressionLogger focusLogger;

    /**
     * Raw list taken from the arguments; entries that are not ReviewVideoAttachmentInfoVO or have
     * an empty video URL are dropped before binding.
     */
    private List attachedVideoList;
    private int position = 0;
    /**
     * -1 means no page has been activated yet, so the first switchToPosition call passes the
     * early-return check for any index, including 0.
     */
    private int activePosition = -1;
    /**
     * A value above 0 marks a saved playback point waiting to be applied: onResume only resumes
     * when it is positive, and resumeAt sets it back to 0 once used.
     */
    private int resumePosition = 0;
    /**
     * Carried from page to page and across screens, so the chosen volume survives a page change or
     * a return from another screen.
     */
    private float volume = 1.0f;
    private ReviewGalleryVideoPlayerLogInteractor logInteractor;
    private String productId;
    private String vendorItemId;

    private ImageView previousButton;
    private ImageView nextButton;
    private ExoVideoPlayer videoPlayer;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private ReviewGalleryVideoPlayerViewModel viewModel;

    public static ReviewGalleryVideoPlayerFragment newInstance(@NonNull Bundle args) {
        final ReviewGalleryVideoPlayerFragment fragment = new ReviewGalleryVideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built on first use rather than in a field initializer because referrerStore is injected
     * after construction.
     */
    private ReviewGalleryVideoPlayerLogInteractor getLogInteractor() {
        if (logInteractor == null) {
            logInteractor = new ReviewGalleryVideoPlayerLogInteractor(referrerStore);
        }
        return logInteractor;
    }

    /**
     * Called from onPageSelected; it moves the shared player onto the page whose tag equals the
     * new index and resets every other attached page.
     */
    private void switchToPosition(int position) {
        // Both flags are computed before the field is overwritten: going from 2 to 3 gives isNext
        // true and isPrevious false, and staying at 3 gives both false, so no timeline click is
        // logged.
        boolean isNext = this.position < position;
        boolean isPrevious = this.position > position;
        this.position = position;
        // Arrows and focus logging are refreshed even when the page is already active and the
        // method returns early.
        updateArrows();
        stopFocusLogging();
        if (activePosition == position) {
            return;
        }

        // Only attached children are visited; with the offscreen limit of 3 set in bindVideos,
        // that is at most seven pages around the current one.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (!(child instanceof ReviewGalleryMediaView)) {
                continue;
            }
            ReviewGalleryMediaView view = (ReviewGalleryMediaView) child;

            // The tag is the Integer page index set in instantiateItem, so the cast unboxes it.
            boolean isSelectedPage = ((int) view.getTag()) == position;
            // Assigned inside the loop, so activePosition changes only when the pager has at least
            // one child.
            activePosition = position;
            if (isSelectedPage && videoPlayer != null) {
                // The player is taken back through detachPlayer before the selected view receives
                // it in the call below.
                videoPlayer = ReviewVideoPlayerManager.detachPlayer(videoPlayer, true);
                if (isNext) {
                    getLogInteractor().logTimelineNextClick(String.valueOf(position), String.valueOf(view.getReviewId()));
                    logPlayDuration(view.getReviewId(), view.getVideoDuration());
                }
                if (isPrevious) {
                    getLogInteractor().logTimelinePrevClick(String.valueOf(position), String.valueOf(view.getReviewId()));
                    logPlayDuration(view.getReviewId(), view.getVideoDuration());
                }
            }
            // Every media child gets this call: the selected page receives the player, starting at
            // 0 with the current volume, and all other pages receive false.
            view.showVideoPlayer(isSelectedPage, videoPlayer, 0, volume, true);
        }
    }

    /**
     * Finds the attached page tagged with the given index and hands it the player at
     * resumePosition; if no such page is attached yet, nothing happens and resumePosition keeps
     * its value.
     */
    private void resumeAt(int position) {
        ReviewGalleryMediaView targetView = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            boolean isSelectedPage = ((int) child.getTag()) == position;
            if (isSelectedPage && child instanceof ReviewGalleryMediaView) {
                targetView = (ReviewGalleryMediaView) child;
                break;
            }
        }
        if (targetView != null) {
            logPlayDuration(targetView.getReviewId(), targetView.getVideoDuration());
            // The player is detached from wherever it was before the target view receives it.
            videoPlayer = ReviewVideoPlayerManager.detachPlayer(videoPlayer, true);
            targetView.showVideoPlayer(true, videoPlayer, resumePosition, volume, true);
            // Cleared so that a later onResume does not seek back to the same point again.
            resumePosition = 0;
        }
    }

    private VerticalViewPager viewPager;

    @Override
    protected void inflateTopContent(LayoutInflater inflater, View parent) {
        // The gallery layout is inflated into the stub that the base fragment provides for its top
        // content.
        ViewStub headerStub = parent.findViewById(R.id.content_view_multi_fragment);
        headerStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_gallery_player);
        headerStub.inflate();
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View parent) {
        // A transparent background lets the video pages show against the dark status bar set
        // below.
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(android.R.color.transparent);
        }
        viewPager = parent.findViewById(com.telvilia.mobile.domain.review.R.id.video_view_pager);

        ImageView backButton = parent.findViewById(com.telvilia.mobile.domain.review.R.id.back_button);
        backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
        backButton.setColorFilter(getResources().getColor(com.telvilia.mobile.domain.review.R.color.rds_white), PorterDuff.Mode.SRC_IN);
        NewGnbUtils.setBlackStatusBar(getActivity());

        ClickHookDispatcher.setOnClickListener(backButton, this::onBackClick);
        previousButton = parent.findViewById(com.telvilia.mobile.domain.review.R.id.previous_video);
        ClickHookDispatcher.setOnClickListener(previousButton, this::onPreviousClick);
        nextButton = parent.findViewById(com.telvilia.mobile.domain.review.R.id.next_video);
        ClickHookDispatcher.setOnClickListener(nextButton, this::onNextClick);
        // The arrows are set for the start position read in onCreate, before any pages exist.
        updateArrows();

        // Only entries that are ReviewVideoAttachmentInfoVO with a non-empty video URL become
        // pages; an empty or missing list leaves the pager without an adapter.
        if (CollectionUtil.isNotEmpty(attachedVideoList)) {
            List<ReviewVideoAttachmentInfoVO> items = new ArrayList<>();
            for (Object video : attachedVideoList) {
                if (video instanceof ReviewVideoAttachmentInfoVO
                        && StringUtil.isNotEmpty(((ReviewVideoAttachmentInfoVO) video).getVideoUrl())) {
                    items.add(((ReviewVideoAttachmentInfoVO) video));
                }
            }
            bindVideos(items);
        }
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        } else if (Activity.class.isInstance(getContext())) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    private void onPreviousClick(@NonNull View view) {
        moveToPrevious();
    }

    private void onNextClick(@NonNull View view) {
        moveToNext();
    }

    private void moveToNext() {
        // The button moves only when a later entry exists; with 4 videos, position 3 is the last
        // and is not moved.
        if (CollectionUtil.isNotEmpty(attachedVideoList) && position < attachedVideoList.size() - 1) {
            viewPager.setCurrentItem(position + 1);
        }
    }

    private void moveToPrevious() {
        // Moving the pager fires onPageSelected, which calls switchToPosition; the field is not
        // changed here.
        if (position > 0) {
            viewPager.setCurrentItem(position - 1);
        }
    }

    private void stopFocusLogging() {
        focusLogger.sendFocusImpression(true);
    }

    private void logPlayDuration(long reviewId, long duration) {
        focusLogger.focusVideo(reviewId, duration);
    }

    /**
     * Builds the pager for the filtered items; an empty list returns at once, leaving the pager
     * without an adapter.
     */
    private void bindVideos(@NonNull List items) {
        if (!CollectionUtil.isNotEmpty(items)) {
            return;
        }

        VideoPagerAdapter adapter = new VideoPagerAdapter(getContext(), items);
        adapter.setGalleryClickListener(new ReviewGalleryMediaView.OnGalleryMediaClickListener() {
            @Override
            public void onSeeReviewContentClick(long reviewId, long productId, long vendorItemId, String profileImageUrl) {
                // Playback position and volume are saved before leaving for the detail screen, so
                // onResume can continue the video where it stopped.
                if (videoPlayer != null) {
                    resumePosition = videoPlayer.getCurrentPosition();
                    volume = videoPlayer.getVolume();
                }
                navigator.toReviewDetailActivity(
                        String.valueOf(reviewId), String.valueOf(productId), String.valueOf(vendorItemId), profileImageUrl);
            }
            @Override
            public void onSeeReviewerClick(@NonNull String name, long memberSrl) {
                if (videoPlayer != null) {
                    resumePosition = videoPlayer.getCurrentPosition();
                    volume = videoPlayer.getVolume();
                }
                // A click on the user's own profile goes to login when signed out and to their own
                // reviewer page when signed in; anyone else goes to the public reviewer page.
                if (ReviewCommon.isOwnMemberSrl(String.valueOf(memberSrl))) {
                    if (!isLoggedIn) {
                        navigator.toLoginActivity();
                    } else {
                        navigator.toMyReviewerActivity();
                    }
                } else {
                    navigator.toReviewerPageActivity(name, String.valueOf(memberSrl));
                }
            }

            @Override
            public void onSeeReviewerClickV2(@NonNull String name, boolean myReviews, @Nullable Long memberSrl, @Nullable Long productId) {
                // Same saving of state as in the other click handlers; here the myReviews flag,
                // not a member number check, selects the route.
                if (videoPlayer != null) {
                    resumePosition = videoPlayer.getCurrentPosition();
                    volume = videoPlayer.getVolume();
                }
                if (myReviews) {
                    if (!isLoggedIn) {
                        navigator.toLoginActivity();
                    } else {
                        navigator.toMyReviewerActivity();
                    }
                } else {
                    navigator.toReviewerPageActivityV2(name, memberSrl, productId, null, null, myReviews);
                }
            }

            @Override
            public void onSeeImageClick(@NonNull String imageUrl) {

            }
        });
        adapter.setMediaControlClickListener(new ReviewGalleryMediaView.OnMediaControlClickListener() {
            @Override
            public void onExpandPlayerClick(String videoUrl, boolean volume, @NonNull ReviewVideoStateVO videoState, long videoDuration) {
                // The video URL, volume flag, playback state and duration are passed on to the
                // full-screen player screen.
                navigator.toMediaFullScreenPlayerActivity(Uri.parse(videoUrl), volume, videoState, videoDuration);
            }
        });
        viewPager.setAdapter(adapter);

        // The listener is created and registered only once, so calling bindVideos again does not
        // add a second listener that would switch pages twice.
        if (pageChangeListener == null) {
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    switchToPosition(arg0);
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        // Vertical padding that centres a 320dp page in the area below the status bar
        final int viewHeight = (DisplayMetricsProvider.INSTANCE.getScreenHeight(requireContext())
                - WidgetUtil.getStatusBarHeight(getContext())
                - Dp.convertToPixels(getContext(), 320)) / 2;

        // The 15 px shift moves the page down while keeping the total padding the same: with a
        // 2400 px screen, 80 px status bar and 320 dp at 960 px, viewHeight is (2400 - 80 - 960) /
        // 2 = 680, giving top 695 and bottom 665.
        viewPager.setPadding(0, viewHeight + 15, 0, viewHeight - 15);
        // Keeps three pages on each side alive, which bounds the children that switchToPosition
        // and resumeAt search.
        viewPager.setOffscreenPageLimit(3);

        // A start position at or beyond the number of usable items is ignored, so the pager stays
        // on page 0 while position keeps the out-of-range value.
        if (this.position < items.size()) {
            viewPager.setCurrentItem(this.position);
            updateArrows();
        }

        // Posted so the search for the page view runs on a later main-thread pass, after the
        // adapter has had the chance to add the pages that resumeAt looks for.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Refers to the fragment's position field, read when the runnable runs rather than
                // when it is posted.
                resumeAt(position);
            }
        });
    }

    private void updateArrows() {
        // Each arrow is shown only when a neighbour exists in that direction and is otherwise
        // gone; with a single video, both are hidden.
        WidgetUtil.setVisibleOrGone(previousButton, position > 0);
        WidgetUtil.setVisibleOrGone(nextButton, position < attachedVideoList.size() - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle extras = getArguments();
            // getInt returns 0 when the key is missing, so the gallery then opens on the first
            // video.
            this.position = extras.getInt(POSITION);
            this.attachedVideoList = extras.getParcelableArrayList(ATTACHED_VIDEO_LIST);
            this.productId = extras.getString(PRODUCT_ID);
            this.vendorItemId = extras.getString(VENDOR_ITEM_ID);
        }
        // The focus logger is built from a tracking string resource and the injected time
        // provider, so timeProvider must already be injected when onCreate runs.
        this.focusLogger = ReviewVideoFocusImpressionLogger.create(getContext().getString(com.telvilia.mobile.common.R.string.tracking_review_gallery_video_play_length), timeProvider);
        this.viewModel = new ViewModelProvider(this).get(ReviewGalleryVideoPlayerViewModel.class);
    }

    @Override
    public void onPause() {
        // Saves the playback point before pausing so onResume can call resumeAt with it.
        if (videoPlayer != null) {
            resumePosition = videoPlayer.getCurrentPosition();
            volume = videoPlayer.getVolume();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a saved point exists; a position of exactly 0 counts as nothing to
        // restore.
        if (resumePosition > 0) {
            resumeAt(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        getLogInteractor().logPlayerView(productId, vendorItemId);

        // The player is created only when none exists; onStop replaces the field with whatever
        // detachPlayer returns.
        if (videoPlayer == null) {
            VideoPlayerView videoPlayerView = new VideoPlayerView(getContext());
            videoPlayer = new ExoVideoPlayer(getContext());
            videoPlayer.setVideoPlayerView(videoPlayerView);
            videoPlayer.setListener(new VideoPlayer.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playbackState) {
                    // At the end of a video the player rewinds to 0 and pauses, so the next play
                    // starts from the beginning.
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
        // Detaching, the status impression and focus logging happen before super.onStop.
        videoPlayer = ReviewVideoPlayerManager.detachPlayer(videoPlayer, true);
        getLogInteractor().logPlayerStatusImpression();
        stopFocusLogging();
        super.onStop();
    }

    @Override
    public void receiveEvent(MultiFragmentEvent event, Object params) {
        // A FINISH event carrying a ReviewVideoStateVO stores its play position and volume; the
        // onResume that follows then calls resumeAt if that position is above 0.
        if (MultiFragmentEvent.FINISH.equals(event) && params instanceof ReviewVideoStateVO) {
            ReviewVideoStateVO videoState = (ReviewVideoStateVO) params;
            resumePosition = videoState.getPlayPosition();
            volume = videoState.getVolume();
        } else if (MultiFragmentEvent.BACK_PRESSED.equals(event)) {
            getLogInteractor().logVideoBackClick();
        }
    }

    /**
     * Creates one ReviewGalleryMediaView per item, tagged with its index so the fragment can find
     * the page for a given position.
     */
    private static class VideoPagerAdapter extends PagerAdapter {
        private List<ReviewVideoAttachmentInfoVO> items = new ArrayList<>();
        private Context context;

        private ReviewGalleryMediaView.OnGalleryMediaClickListener galleryClickListener;
        private ReviewGalleryMediaView.OnMediaControlClickListener mediaControlClickListener;

        public VideoPagerAdapter(@NonNull Context context, @NonNull List items) {
            // The items are copied into the adapter's own list.
            this.items.addAll(items);
            this.context = context;
        }

        public void setGalleryClickListener(ReviewGalleryMediaView.OnGalleryMediaClickListener galleryClickListener) {
            this.galleryClickListener = galleryClickListener;
        }

        public void setMediaControlClickListener(ReviewGalleryMediaView.OnMediaControlClickListener mediaControlClickListener) {
            this.mediaControlClickListener = mediaControlClickListener;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
            // Removes the page view that instantiateItem returned for this index.
            if (view instanceof View && collection != null) {
                collection.removeView((View) view);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, int position) {
            ReviewGalleryMediaView view = new ReviewGalleryMediaView(context);
            // The fragment's page searches rely on this Integer tag matching the pager index.
            view.setTag(position);
            view.setMediaType(MediaType.VIDEO);
            view.update(items.get(position));
            view.setGalleryMediaClickListener(galleryClickListener);
            view.setMediaControlClickListener(mediaControlClickListener);
            // New pages start without a player at volume 0; switchToPosition or resumeAt attaches
            // the shared player later.
            view.showVideoPlayer(false, null, 0, 0f, true);

            collection.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so a page matches its key by equality.
            return ObjectUtils.equals(view, object);
        }
    }
}
