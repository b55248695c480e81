/*
 * Holds shared player state as a ViewModel: one PlayerConfig plus LiveData holders for playback
 * state, progress, duration, video size, errors, speed, mute, fullscreen, quality, volume,
 * buffering, seeks, loading, orientation and controller visibility. The getters return the
 * MutableLiveData objects themselves, so any holder of this ViewModel can both publish and observe
 * each value. The state lasts as long as the ViewModel's owner scope. An active flag sits beside
 * the holders but is not linked to them.
 */
package com.telvilia.mobile.domain.livestream.vod;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvilia.mobile.domain.livestream.player.base.PlayerRemoteConfigImpl;
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig;

public final class PlayerBusinessRepository extends ViewModel {

    /**
     * Plain flag with no synchronization. Only setActive and isActive touch it, and nothing here
     * changes LiveData when it flips.
     */
    private boolean active;

    /**
     * Created once per ViewModel from a new PlayerRemoteConfigImpl, so every consumer sharing this
     * ViewModel reads the same config object.
     */
    private final PlayerConfig playerConfig = new PlayerConfig(new PlayerRemoteConfigImpl());

    /**
     * A holder built without a value returns null from getValue and notifies no observer until a
     * value is set or posted.
     */
    private final MutableLiveData stateLiveData = new MutableLiveData<>();

    private final MutableLiveData progressLiveData = new MutableLiveData<>();

    private final MutableLiveData durationLiveData = new MutableLiveData<>();

    private final MutableLiveData videoSizeLiveData = new MutableLiveData<>();

    private final MutableLiveData errorLiveData = new MutableLiveData<>();

    /**
     * Starts at 1.0, so observers get a normal-speed value right away instead of waiting for the
     * first change.
     */
    private final MutableLiveData speedLiveData = new MutableLiveData<>(Float.valueOf(1.0f));

    private final MutableLiveData interactionLiveData = new MutableLiveData<>();

    private final MutableLiveData bufferingLiveData = new MutableLiveData<>();

    private final MutableLiveData seekLiveData = new MutableLiveData<>();

    private final MutableLiveData muteLiveData;

    private final MutableLiveData fullscreenLiveData;

    private final MutableLiveData firstFrameLiveData;

    private final MutableLiveData completionLiveData;

    private final MutableLiveData qualityLiveData;

    private final MutableLiveData volumeLiveData;

    private final MutableLiveData playWhenReadyLiveData;

    private final MutableLiveData renderViewLiveData;

    private final MutableLiveData loadingLiveData;

    private final MutableLiveData orientationLiveData;

    private final MutableLiveData controllerVisibleLiveData;

    public PlayerBusinessRepository() {
        // Mute and fullscreen start as false so observers see a definite off state; the holders
        // after them start empty.
        this.muteLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.fullscreenLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.firstFrameLiveData = new MutableLiveData<>();
        this.completionLiveData = new MutableLiveData<>();
        this.qualityLiveData = new MutableLiveData<>();
        this.volumeLiveData = new MutableLiveData<>();
        this.playWhenReadyLiveData = new MutableLiveData<>();
        this.renderViewLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.orientationLiveData = new MutableLiveData<>();
        this.controllerVisibleLiveData = new MutableLiveData<>();
    }

    /**
     * These are raw types, so the element type is not fixed here; callers must agree on what each
     * holder carries and cast when they read it.
     */
    public final MutableLiveData getInteractionLiveData() {
        return this.interactionLiveData;
    }

    public final MutableLiveData getFirstFrameLiveData() {
        return this.firstFrameLiveData;
    }

    public final MutableLiveData getSpeedLiveData() {
        return this.speedLiveData;
    }

    public final MutableLiveData getProgressLiveData() {
        return this.progressLiveData;
    }

    public final MutableLiveData getQualityLiveData() {
        return this.qualityLiveData;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final MutableLiveData getBufferingLiveData() {
        return this.bufferingLiveData;
    }

    public final PlayerConfig getPlayerConfig() {
        return this.playerConfig;
    }

    public final MutableLiveData getSeekLiveData() {
        return this.seekLiveData;
    }

    public final MutableLiveData getControllerVisibleLiveData() {
        return this.controllerVisibleLiveData;
    }

    public final MutableLiveData getStateLiveData() {
        return this.stateLiveData;
    }

    public final MutableLiveData getDurationLiveData() {
        return this.durationLiveData;
    }

    public final MutableLiveData getVideoSizeLiveData() {
        return this.videoSizeLiveData;
    }

    public final MutableLiveData getErrorLiveData() {
        return this.errorLiveData;
    }

    public final MutableLiveData getOrientationLiveData() {
        return this.orientationLiveData;
    }

    public final MutableLiveData getFullscreenLiveData() {
        return this.fullscreenLiveData;
    }

    public final MutableLiveData getVolumeLiveData() {
        return this.volumeLiveData;
    }

    public final MutableLiveData getPlayWhenReadyLiveData() {
        return this.playWhenReadyLiveData;
    }

    public final MutableLiveData getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final MutableLiveData getMuteLiveData() {
        return this.muteLiveData;
    }

    public final MutableLiveData getRenderViewLiveData() {
        return this.renderViewLiveData;
    }

    public final MutableLiveData getCompletionLiveData() {
        return this.completionLiveData;
    }

    /**
     * Only changes the flag. No LiveData is updated, so observers are not told about the change.
     */
    public final void setActive(boolean active) {
        this.active = active;
    }
}
