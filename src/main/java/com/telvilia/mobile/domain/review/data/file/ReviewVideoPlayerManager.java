/*
 * Static helpers for review video playback. They cover a one-time acquire flag, starting an
 * ExoVideoPlayer at a saved position and volume, detaching its view from the layout, formatting
 * durations given in seconds, and deciding whether a size or layout counts as portrait. The
 * acquired and forceFullScreen flags are static, so every caller in the process shares them.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.net.Uri;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReviewVideoPlayerManager {
	private static boolean acquired;
	private static boolean forceFullScreen;
	
	/**
	 * The first call sets the flag and returns true. Every later call returns false, because
	 * nothing in this class clears it.
	 */
	public static boolean tryAcquire() {
		if (acquired) {
			return false;
		}
		
		acquired = !acquired;
		return true;
	}
	
	public static void playReviewVideo(ExoVideoPlayer player, String videoUrl,
										   boolean fullscreen,
										   ReviewVideoStateVO stateVO) {
		if (StringUtil.isEmpty(videoUrl)) {
			return;
		}

		// A null state falls back to a fresh value object, so playback starts from that object's
		// default position and volume.
		if (stateVO == null) {
			stateVO = new ReviewVideoStateVO();
		}
		
		play(player, Uri.parse(videoUrl)
				, stateVO.getPlayPosition()
				, stateVO.getVolume()
				, fullscreen);
	}
	
	/**
	 * Stops playback and removes the player's view from its parent. With keepPlayer false, the
	 * view is unbound from the player and null is returned so the caller drops its reference. With
	 * keepPlayer true, the same player is returned for reuse elsewhere.
	 */
	public static ExoVideoPlayer detachPlayer(ExoVideoPlayer player, boolean keepPlayer) {
		if (player == null) {
			return null;
		}

		player.stop();
		VideoPlayerView playerView = null;
		if (player.getVideoPlayerView() != null && player.getVideoPlayerView().getParent() != null) {
			playerView = player.getVideoPlayerView();
			((ViewGroup) playerView.getParent()).removeView(player.getVideoPlayerView());
		}

		if (!keepPlayer) {
			if (playerView != null) {
				playerView.setPlayer(null);
			}
			player = null;
		}

		return player;
	}
	
	public static void play(ExoVideoPlayer player, Uri videoUri, int position
			, float volume, boolean fullscreen) {
		if (player == null || videoUri == null) {
			return;
		}

		if (player.getVideoPlayerView() != null) {
			// Chooses between two resize modes based on fullscreen; this runs even when the player
			// is already playing.
			player.getVideoPlayerView().setResizeMode(fullscreen ? 1 : 2);
		}
		
		// A player that is already playing is not restarted, so a second call does not reset its
		// position.
		if (player.isPlaying()) {
			return;
		}
		
		player.setVideoURI(videoUri, null);
		player.seekTo(position);
		player.setVolume(volume);
		player.play();
	}
	
	/**
	 * Takes a duration in seconds. Example: 3725 gives 1 hour, 62 minutes and 3725 seconds,
	 * printed as "01:02:05". For 125, vertical gives "02:05" and otherwise "2:05". 600 gives
	 * "10:00".
	 */
	public static String formatDuration(long duration, boolean vertical) {
		long hours = TimeUnit.SECONDS.toHours(duration);
		long minutes = TimeUnit.SECONDS.toMinutes(duration);
		long seconds = TimeUnit.SECONDS.toSeconds(duration);
		String text;
		
		if (hours > 0) {
			// 1시간 이상인 경우에는 시간:분:초 로 출력해준다
			text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours,
					minutes - TimeUnit.HOURS.toMinutes(hours),
					seconds - TimeUnit.MINUTES.toSeconds(minutes));
		} else {
			// 1시간 미만이면 분:초 형식으로 출력해준다.
			if (minutes > 9) {
				text = String.format(Locale.getDefault(), "%02d:%02d", minutes - TimeUnit.HOURS.toMinutes(hours),
						seconds - TimeUnit.MINUTES.toSeconds(minutes));
			} else if (vertical) {
				text = String.format(Locale.getDefault(), "%02d:%02d", minutes - TimeUnit.HOURS.toMinutes(hours),
						seconds - TimeUnit.MINUTES.toSeconds(minutes));
			} else {
				text = String.format(Locale.getDefault(), "%01d:%02d", minutes - TimeUnit.HOURS.toMinutes(hours),
						seconds - TimeUnit.MINUTES.toSeconds(minutes));
			}
		}
		
		return text;
	}

	public static boolean getForceFullScreen() {
		return forceFullScreen;
	}

	/**
	 * A square size counts as portrait.
	 */
	public static boolean isPortraitSize(int width, int height) {
		return width <= height;
	}

	public static boolean isPortraitRatio(ExoVideoPlayer player) {
		// With no player or view, the result defaults to portrait.
		if(player == null || player.getVideoPlayerView() == null) {
			return true;
		}

		float layoutRatio = player.getVideoPlayerView().getLayoutRatio();
		return layoutRatio <= 1;
	}

	public static void setForceFullScreen(boolean forceFullScreen) {
		ReviewVideoPlayerManager.forceFullScreen = forceFullScreen;
	}
}
