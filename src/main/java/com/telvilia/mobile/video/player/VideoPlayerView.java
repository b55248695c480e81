/*
 * Hosts a player view from the kvideo package that fills this frame, and forwards most getters and
 * setters to it. Entering fullscreen moves that inner view out of this frame into the activity
 * window's decor view. It then sets the immersive system UI flags and the window fullscreen flag,
 * forces landscape, and enables the inner controller. Exiting reverses each step and forces
 * portrait. The activity is found by unwrapping context wrappers. Without an activity both
 * fullscreen calls do nothing, and isFullscreen blocks repeated enter or exit calls.
 */
package com.telvilia.mobile.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.VideoPlayerViewAPI;
import com.telvilia.mobile.kvideo.player.AbstractPlayBackControlView;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class VideoPlayerView extends FrameLayout {
    /**
     * True while the inner view sits in the decor view rather than in this frame.
     */
    protected boolean isFullscreen;
    private com.telvilia.mobile.kvideo.player.VideoPlayerView playerView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The inner view gets the same attributes and style, and is sized to match this frame.
        final com.telvilia.mobile.kvideo.player.VideoPlayerView playerView =
                new com.telvilia.mobile.kvideo.player.VideoPlayerView(context, attributeSet, defStyleAttr);
        playerView.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(playerView);
        this.playerView = playerView;
    }

    private void setFullscreenFlags(@NonNull ViewGroup decorView) {
        // Starts from the current flags and only adds bits, so flags set elsewhere survive. The
        // SDK checks apply each flag only on a release that defines it.
        int uiOptions = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
        Activity activity = getActivity();
        if (activity != null) {
            // Passing FLAG_FULLSCREEN as both value and mask changes that window flag alone.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void clearFullscreenFlags(@NonNull ViewGroup decorView) {
        // Removes only the bits that setFullscreenFlags adds; all other system UI flags stay as
        // they were.
        int uiOptions = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Nullable
    protected Activity getActivity() {
        return scanForActivity(getContext());
    }

    @Nullable
    protected ViewGroup getDecorView() {
        Activity activity = getActivity();
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Follows the getBaseContext chain until it reaches an Activity. It returns null for a null
     * context or for a chain that ends without one, such as an application context.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void enterFullscreen() {
        if (isFullscreen) return;
        ViewGroup decorView = getDecorView();
        // A null decor view means no activity was found; the call returns with isFullscreen
        // unchanged.
        if (decorView == null) return;
        Activity activity = getActivity();
        // Set before the view moves, so a second call during the transition returns early.
        isFullscreen = true;
        setFullscreenFlags(decorView);
        // A view can have only one parent, so it must leave this frame before being added to the
        // decor view.
        removeView(playerView);
        decorView.addView(playerView);
        // The activity is non-null here because the decor view came from the same lookup.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The controller is enabled only while fullscreen; exitFullscreen disables it again.
        playerView.setControllerEnabled(true);
    }

    public void hideController() {
        playerView.setControllerHideOnReady();
    }

    public void showController() {
        playerView.applyShutterColor();
    }

    public void setControllerAutoShow(Boolean autoShowShutter) {
        playerView.setShutterShown(autoShowShutter);
    }

    public void exitFullscreen() {
        if (!isFullscreen) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        Activity activity = getActivity();
        // Cleared before the move, mirroring enterFullscreen, so the guard above stops repeated
        // exits.
        isFullscreen = false;
        clearFullscreenFlags(decorView);
        // Detached from the decor view before being re-added here, for the same single-parent
        // rule.
        decorView.removeView(playerView);
        addView(playerView);
        // Forces portrait on exit; the orientation in use before enterFullscreen is not restored.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playerView.setControllerEnabled(false);
    }

    public int getControllerShowTimeoutMs() {
        return playerView.getControllerShowTimeoutMs();
    }

    public ControllerType getControllerType() {
        return playerView.getControllerType();
    }

    @Nullable
    public com.telvilia.mobile.kvideo.player.PlaybackControlView getCustomControlView() {
        return playerView.getCustomControlView();
    }

    public float getLayoutRatio() {
        return playerView.getLayoutRatio();
    }

    public SimpleExoPlayer getPlayer() {
        return playerView.getPlayer();
    }

    public ImageView getShutterView() {
        return playerView.getShutterView();
    }

    public float getVideoRatio() {
        return playerView.getLayoutRatio();
    }

    public View getVideoSurfaceView() {
        return playerView.getVideoSurfaceView();
    }

    public void setControllerShowTimeoutMs(int showTimeoutMs) {
        playerView.setControllerShowTimeoutMs(showTimeoutMs);
    }

    public void setControllerType(ControllerType controllerType) {
        playerView.setControllerType(controllerType);
    }

    public void setControllerVisibilityListener(AbstractPlayBackControlView.VisibilityListener listener) {
        playerView.setControllerVisibilityListener(listener);
    }

    public void setCustomControlView(@Nullable com.telvilia.mobile.kvideo.player.PlaybackControlView customControlView) {
        playerView.setCustomControlView(customControlView);
    }

    public void setExternalControlListener(AbstractPlayBackControlView.BaseExternalControlListener externalControlListener) {
        playerView.setExternalControlListener(externalControlListener);
    }

    public void setFullscreen(boolean fullscreen) {
        playerView.setFullscreen(fullscreen);
    }

    public void setIsAlwaysShowShutter(boolean alwaysShowShutter) {
        playerView.setAlwaysShowShutter(alwaysShowShutter);
    }

    public void setOnExpandClickListener(com.telvilia.mobile.kvideo.player.PlaybackControlView.ExpandClickListener expandClickListener) {
        playerView.setOnExpandClickListener(expandClickListener);
    }

    public void setOnRenderedFirstFrameListener(@Nullable VideoPlayerViewAPI.OnRenderedFirstFrameListener listener) {
        playerView.setOnRenderedFirstFrameListener(listener);
    }

    public void setPlayer(SimpleExoPlayer simpleExoPlayer) {
        playerView.setPlayer(simpleExoPlayer);
    }

    public void setResizeMode(int resizeMode) {
        playerView.setResizeMode(resizeMode);
    }

    public void setShutterImage(@NonNull Drawable bitmap) {
        playerView.setShutterImage(bitmap);
    }
}
