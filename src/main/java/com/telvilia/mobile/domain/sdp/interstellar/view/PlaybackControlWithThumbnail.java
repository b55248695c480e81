/*
 * Extends the player controls with a thumbnail image and tracks whether playback has started. A
 * player listener turns isInPlayProcess on when play is requested and off when playback ends. Each
 * change shows or hides the controls, and the flag also decides isHideAfterAttached. setPlayer
 * moves that listener to the new player, so only the current player reports to this view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.kvideo.player.PlaybackControlView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Sdp 페이지에서 사용할 VideoController 뷰
 */
public class PlaybackControlWithThumbnail extends PlaybackControlView {
    private ImageView thumbnailView;
    /**
     * Stays false until the player is asked to play, and returns to false when playback ends or
     * clearPlayProcess is called.
     */
    private boolean isInPlayProcess = false;
    @NonNull
    private final PlayerStatusListener playerStatusListener = new PlayerStatusListener();

    public PlaybackControlWithThumbnail(@NonNull Context context) {
        super(context);
    }

    public PlaybackControlWithThumbnail(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getLayoutRootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_play_control_in_pager, this);
    }

    public ImageView getThumbnailView() {
        return thumbnailView;
    }

    @Override
    public void initControls() {
        super.initControls();

        // Stays null until this runs, so before the controls are initialized getThumbnailView
        // returns null and setImageScaleType throws.
        thumbnailView = findViewById(R.id.thumbnail_view);
    }

    /**
     * 재생중이 아닐 때에는 play/pause 되더라도 바로 숨기지 않음
     */
    @Override
    protected boolean isHideAfterAttached() {
        return isInPlayProcess;
    }

    /**
     * 썸네일 이미지의 scaleType 설정
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        thumbnailView.setScaleType(scaleType);
    }

    public void setIsInPlayProcess(boolean isPlaying) {
        // Repeated calls with the same value do nothing, so the controls toggle only on a real
        // change.
        if (isPlaying == isInPlayProcess) {
            return;
        }
        isInPlayProcess = isPlaying; // 바뀌었으니깐 마킹
        ImageView playView = getPlayView();
        if (playView != null) {
            if (playView.getVisibility() == View.GONE) { // playView 의 visibility 가 gone 일 경우
                show();
            } else { // playView 가 visible 일 경우
                hide(false); // animation 은 없이 일단 hide
            }
        }
    }

    @Override
    protected void updateMuteState() {
        super.updateMuteState();
        ImageView mute = getMuteView();
        if (mute != null) {
            SimpleExoPlayer player = getPlayer();
            // The volume is truncated to int, so only a full volume of 1.0 shows the on icon; for
            // example, 0.5 becomes 0 and shows the off icon.
            if(player != null && (int)player.getVolume() == 1) {
                mute.setImageResource(R.drawable.ic_icon_sdp_volume_on);
            } else {
                mute.setImageResource(R.drawable.ic_icon_sdp_volume_off);
            }
        }
    }

    @Override
    public void setPlayer(@Nullable SimpleExoPlayer player) {
        // Removing the listener from the old player first keeps that player from calling back into
        // this view after it is replaced.
        if (getPlayer() != null) {
            getPlayer().removeListener(playerStatusListener); // 기존의 playerStatusListener 는 해제
        }
        super.setPlayer(player);
        if (player != null) {
            player.addListener(playerStatusListener); // 바뀐 player 를 대상으로 추가
        }
    }

    public void clearPlayProcess() {
        setIsInPlayProcess(false);
    }

    private class PlayerStatusListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // When one callback reports both playWhenReady and STATE_ENDED, the flag goes to true
            // here and then back to false below.
            if (playWhenReady && !isInPlayProcess) { // 첫 영상 재생 시
                setIsInPlayProcess(true);
            }
            // playing 후에 end 가 되었을 때
            if (playbackState == Player.STATE_ENDED) {
                setIsInPlayProcess(false);
            }
        }
    }
}
