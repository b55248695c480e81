/*
 * Plays a single review video inside a fragment and reports viewing behaviour to a log interactor.
 * Arguments read in onCreate choose between a direct video URL and reviewSwiper mode, where the
 * view model loads a video list and the entry at the given position supplies the URL. initPlayer
 * builds the player from onStart. onResume and onVideoListLoaded start it with the saved position
 * and volume, onPause saves that state, and onStop hands the player to
 * ReviewVideoPlayerManager.detachPlayer. Control callbacks from the player view and
 * MultiFragmentEvent messages feed the same log interactor and the saved playback state.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewSimplePlayerLogInteractor;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewSimplePlayerViewModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.view.PlaybackControlView;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@AndroidEntryPoint
public class ReviewSimplePlayerFragment extends Hilt_ReviewSimplePlayerFragment implements PlaybackControlView.ExpandClickListener, MultiFragmentEventListener, PlaybackControlView.ExternalControlListener {
   private RelativeLayout videoContainer;
   private ExoVideoPlayer player;
   private boolean portrait = true;
   private Uri videoUri;
   private String reviewId;
   /**
    * Playback state carried across pause and resume and back from the full-screen player. onPause
    * copies it from the player, receiveEvent copies it from a FINISH event, and every
    * startPlayback call reads it; the defaults start at 0 with full volume.
    */
   private int playPosition = 0;
   private float volume = 1.0F;
   /**
    * Holds a wall-clock start time while playing. onPause overwrites it with the elapsed
    * milliseconds before logging, so a start at 10,000 and a pause at 25,000 log 15,000. onResume
    * and a loaded video list reset it to the current time.
    */
   private long watchStartTime;
   /**
    * Seek bar position, as a whole percent, captured when a drag starts so that
    * onStopTrackingTouch can log the start and end values.
    */
   private int seekPercent;
   @Inject
   ReferrerStore referrerStore;
   /**
    * Created lazily by getLogInteractor; every use in this class goes through that accessor.
    */
   private ReviewSimplePlayerLogInteractor logInteractor;
   /**
    * Starts at construction time, so a finish reported within 500 ms of creating the fragment is
    * not logged.
    */
   private long lastProgressTime = DateUtil.getCurrentTimeMillis();
   private ReviewSimplePlayerViewModel viewModel;
   /**
    * True when there is no URL and the fragment is not in reviewSwiper mode; the back button and
    * video container are then not set up.
    */
   boolean noVideo = false;

   /**
    * Does nothing only in reviewSwiper mode while no URL is known yet; onVideoListLoaded calls it
    * again once one is. The player-view log fires on every call that passes this guard, even if a
    * player already exists. A non-null player skips construction, so the next onStart rebuilds it
    * only if detachPlayer returned null. If videoContainer is null, the player is still created
    * but its view is never added.
    */
   private void initPlayer() {
      if (this.videoUri != null || !"reviewSwiper".equals(this.viewModel.getReviewSwiper())) {
         this.getLogInteractor().logPlayerView(String.valueOf(this.reviewId));
         if (this.player == null) {
            VideoPlayerView videoPlayerView = new VideoPlayerView(this.getContext());
            videoPlayerView.setControllerType(ControllerType.FULL);
            videoPlayerView.setOnExpandClickListener(this);
            videoPlayerView.setExternalControlListener(this);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(-1, Dp.toPx(this.getContext(), 400));
            containerLayoutParams.addRule(13, -1);
            videoPlayerView.setLayoutParams(containerLayoutParams);
            this.player = new ExoVideoPlayer(this.getContext());
            this.player.setVideoPlayerView(videoPlayerView);
            this.player.setListener(new VideoPlayer.Listener() {
               public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playbackState) {
                  // rewind to the start and stay paused once playback ends
                  if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
                     ReviewSimplePlayerFragment.this.player.seekTo(0);
                     ReviewSimplePlayerFragment.this.player.pause();
                  }

               }
            });
            if (this.videoContainer != null) {
               this.videoContainer.addView(videoPlayerView);
            }
         }
      }

   }

   /**
    * Argument keys read in onCreate: reviewVideoUrl, reviewVideoPlayerIsPortrait, reviewId,
    * reviewSwiper and position.
    */
   public static ReviewSimplePlayerFragment newInstance(Bundle args) {
      ReviewSimplePlayerFragment fragment = new ReviewSimplePlayerFragment();
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Builds the interactor on first use with the injected referrerStore, so it must not run before
    * field injection; later changes to referrerStore are not picked up.
    */
   private ReviewSimplePlayerLogInteractor getLogInteractor() {
      if (this.logInteractor == null) {
         this.logInteractor = new ReviewSimplePlayerLogInteractor(this.referrerStore);
      }

      return this.logInteractor;
   }

   /**
    * Installed only in reviewSwiper mode without a URL; it requests the video list again rather
    * than leaving the screen.
    */
   private void onBackClicked(View v) {
      this.viewModel.loadVideoList();
   }

   /**
    * Accepts the list only when it is non-empty, the view model position is in [0, size) and that
    * entry has a non-empty URL; with three videos, position 2 passes and position 3 fails. On
    * success the URL becomes videoUri, the player is built and started from the saved position and
    * volume, and the empty view is hidden. On failure the player reference is dropped, the
    * container is cleared, and both the failure empty view and a toast are shown.
    */
   private Unit onVideoListLoaded(List<ReviewVideoAttachmentInfoVO> videoList) {
      if (CollectionUtil.isNotEmpty(videoList) && this.viewModel.getPosition() >= 0 && videoList.size() > this.viewModel.getPosition() && StringUtil.isNotEmpty(((ReviewVideoAttachmentInfoVO)videoList.get(this.viewModel.getPosition())).getVideoUrl())) {
         this.videoUri = Uri.parse(((ReviewVideoAttachmentInfoVO)videoList.get(this.viewModel.getPosition())).getVideoUrl());
         this.initPlayer();
         ReviewVideoPlayerManager.startPlayback(this.player, this.videoUri, this.playPosition, this.volume, true);
         this.getLogInteractor().logPlayStatusImpression(this.reviewId);
         this.watchStartTime = System.currentTimeMillis();
         this.updateEmptyView(false, (EmptyView.LoadStatus)null);
      } else {
         this.player = null;
         this.videoContainer.removeAllViews();
         this.updateEmptyView(true, EmptyView.LoadStatus.FAIL);
         this.toastManager.showMessage(this.getString(R.string.temporary_load_fail));
      }

      return null;
   }

   /**
    * The two flags are independent, so one event can show the failure empty view, the toast, both
    * or neither.
    */
   private Unit onToastOrEmpty(ShowToastOrEmptyView showVo) {
      if (showVo.getShowEmptyView()) {
         this.updateEmptyView(true, EmptyView.LoadStatus.FAIL);
      }

      if (showVo.getShowToast()) {
         this.toastManager.showMessage(this.getString(R.string.temporary_load_fail));
      }

      return null;
   }

   /**
    * Both observers are bound to the view lifecycle owner, so this must run after the view exists;
    * onActivityCreated calls it.
    */
   private void observeViewModel() {
      this.viewModel.getVideoListEvent().observe(this.getViewLifecycleOwner(), new EventObserver<>((Function1<List<ReviewVideoAttachmentInfoVO>, Unit>) (res) -> {
         return this.onVideoListLoaded(res);
      }));
      this.viewModel.getShowToastOrEmptyViewEvent().observe(this.getViewLifecycleOwner(), new EventObserver<>((Function1<ShowToastOrEmptyView, Unit>) (res) -> {
         return this.onToastOrEmpty(res);
      }));
   }

   /**
    * A ViewStub can be inflated only once, so the layout resource has to be set before inflate().
    */
   protected void inflateTopContent(LayoutInflater inflater, View rootView) {
      ViewStub topContent = (ViewStub)rootView.findViewById(R.id.content_view_multi_fragment);
      topContent.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_simple_player);
      topContent.inflate();
   }

   /**
    * noVideo is computed here from videoUri and the view model, so onCreate must already have run;
    * when it is true, videoContainer stays null.
    */
   protected void inflateBodyContent(LayoutInflater inflater, View view) {
      if (this.contentLayout != null) {
         this.contentLayout.setBackgroundResource(17170445);
      }

      this.noVideo = this.videoUri == null && !"reviewSwiper".equals(this.viewModel.getReviewSwiper());
      if (!this.noVideo) {
         ImageView backButton = (ImageView)view.findViewById(com.telvilia.mobile.domain.review.R.id.back_button);
         backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
         backButton.setColorFilter(ContextCompat.getColor(this.getContext(), 17170443));
         NewGnbUtils.setBlackStatusBar(this.getActivity());
         // Prefers the hosting activity; if there is none but the context is an Activity, that
         // activity handles back instead.
         ClickHookDispatcher.setOnClickListener(backButton, new View.OnClickListener() {
            public void onClick(View v) {
               if (ReviewSimplePlayerFragment.this.getActivity() != null) {
                  ReviewSimplePlayerFragment.this.getActivity().onBackPressed();
               } else if (Activity.class.isInstance(ReviewSimplePlayerFragment.this.getContext())) {
                  ((Activity)ReviewSimplePlayerFragment.this.getContext()).onBackPressed();
               }

            }
         });
         this.videoContainer = (RelativeLayout)view.findViewById(com.telvilia.mobile.domain.review.R.id.video_container);
      }

   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.observeViewModel();
      // Only reviewSwiper mode without a URL fetches the list. The result arrives through the
      // observer registered just above, which is why observeViewModel runs first.
      if (this.videoUri == null && "reviewSwiper".equals(this.viewModel.getReviewSwiper())) {
         this.setBackClickListener((v) -> {
            this.onBackClicked(v);
         });
         this.viewModel.loadVideoList();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = (ReviewSimplePlayerViewModel)(new ViewModelProvider(this)).get(ReviewSimplePlayerViewModel.class);
      if (this.getArguments() != null) {
         Bundle bundle = this.getArguments();
         // A missing or empty URL leaves videoUri null. This later selects either reviewSwiper
         // list loading or the noVideo layout.
         String url = bundle.getString("reviewVideoUrl");
         if (StringUtil.isNotEmpty(url)) {
            this.videoUri = Uri.parse(url);
         }

         this.portrait = bundle.getBoolean("reviewVideoPlayerIsPortrait");
         this.reviewId = bundle.getString("reviewId");
         // The view model keeps the mode and the list position that onVideoListLoaded uses.
         this.viewModel.initialize(bundle.getString("reviewSwiper"), bundle.getInt("position"));
      }

   }

   /**
    * Pauses the inline player and passes the controller's position and volume, plus the player's
    * duration, to the full-screen player. A FINISH event in receiveEvent later brings position and
    * volume back; reviewId is converted to a Long here.
    */
   public void onExpandClicked(boolean videoFullScreen, int position, boolean isPlaying, float volume) {
      this.getLogInteractor().logExpandClick(String.valueOf(this.reviewId));
      this.player.pause();
      ReviewVideoStateVO videoState = new ReviewVideoStateVO(position, volume);
      videoState.setVideoLength(this.player.getDuration());
      this.navigator.toMediaFullScreenPlayerActivity(this.videoUri, ReviewVideoPlayerManager.isPortraitRatio(this.player), videoState, Long.valueOf(this.reviewId));
   }

   public void onMuteClick() {
      this.getLogInteractor().logMuteClick(String.valueOf(this.reviewId));
   }

   /**
    * Saves position and volume so onResume restarts where playback stopped; videoLength is logged
    * as -1 when there is no player.
    */
   public void onPause() {
      this.watchStartTime = System.currentTimeMillis() - this.watchStartTime;
      int videoLength = -1;
      if (this.player != null) {
         this.playPosition = this.player.getCurrentPosition();
         this.volume = this.player.getVolume();
         videoLength = this.player.getDuration();
      }

      this.getLogInteractor().logPlayLengthImpression(String.valueOf(this.reviewId), String.valueOf(this.watchStartTime), String.valueOf(videoLength));
      super.onPause();
   }

   public void onPauseClick() {
      this.getLogInteractor().logPauseClick(String.valueOf(this.reviewId));
   }

   public void onPlayClick() {
      this.getLogInteractor().logPlayClick(String.valueOf(this.reviewId));
   }

   public void onPlayFinish() {
      // log the finish at most once per 500 ms
      if (DateUtil.getCurrentTimeMillis() - this.lastProgressTime > 500L) {
         this.getLogInteractor().logFinishImpression(String.valueOf(this.reviewId));
         this.lastProgressTime = DateUtil.getCurrentTimeMillis();
      }

   }

   public void onResume() {
      super.onResume();
      // Runs on every resume, including the first, so playback always starts from playPosition
      // with the saved volume.
      ReviewVideoPlayerManager.startPlayback(this.player, this.videoUri, this.playPosition, this.volume, true);
      this.getLogInteractor().logPlayStatusImpression(this.reviewId);
      this.watchStartTime = System.currentTimeMillis();
   }

   public void onStart() {
      super.onStart();
      this.initPlayer();
   }

   /**
    * Integer percent of the drag start point: current 30 of max 120 gives 25, and any fraction is
    * truncated.
    */
   public void onStartTrackingTouch(int current, int max, long duration) {
      this.seekPercent = 100 * current / max;
   }

   public void onStop() {
      // Replaces the player with whatever detachPlayer returns; initPlayer builds a new one on the
      // next onStart only if that value is null.
      this.player = ReviewVideoPlayerManager.detachPlayer(this.player, false);
      super.onStop();
   }

   public void onStopTrackingTouch(int current, int max, long duration) {
      // Logs the start percent saved by onStartTrackingTouch and this end percent, for example 25
      // and 75 for a drag from 30 to 90 of 120.
      int percent = 100 * current / max;
      this.getLogInteractor().logSeekbarClick(String.valueOf(this.reviewId), String.valueOf(this.seekPercent), String.valueOf(percent));
   }

   public void onUnmuteClick() {
      this.getLogInteractor().logUnmuteClick(String.valueOf(this.reviewId));
   }

   /**
    * A FINISH event carrying a ReviewVideoStateVO restores position and volume, so the following
    * onResume continues from the full-screen state. A FINISH event with any other data is ignored.
    */
   public void receiveEvent(MultiFragmentEvent event, Object data) {
      if (MultiFragmentEvent.FINISH.equals(event) && data instanceof ReviewVideoStateVO) {
         ReviewVideoStateVO videoState = (ReviewVideoStateVO)data;
         this.playPosition = videoState.getPlayPosition();
         this.volume = videoState.getVolume();
      } else if (MultiFragmentEvent.BACK_PRESSED.equals(event)) {
         this.getLogInteractor().logBackClick(this.reviewId);
      }

   }

   public void setEnterSharedElementCallback(SharedElementCallback callback) {
      super.setEnterSharedElementCallback(callback);
   }
}
