package com.telvilia.mobile.video.editor.rangeseekbar;

/**
 * A callback that will be invoked to inform changes for range seek bar control.
 */
public interface OnRangeSeekBarListener {

    /**
     * Every callback gets the same three values: the arrow index, the progress and the secondary
     * progress.
     */
    void onRangeTouchStart(int arrowIndex, int progress, int secondaryProgress);

    void onRangeTouchStop(int arrowIndex, int progress, int secondaryProgress);

    void onRangeChange(int arrowIndex, int progress, int secondaryProgress);

    void onSeekTouchStart(int arrowIndex, int progress, int secondaryProgress);

    void onSeekTouchStop(int arrowIndex, int progress, int secondaryProgress);
}
