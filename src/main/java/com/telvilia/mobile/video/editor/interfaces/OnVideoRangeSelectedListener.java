package com.telvilia.mobile.video.editor.interfaces;

/**
 * Interface used to communicate intentions over a video range: performing the corresponding
 * action (saveAction() or cancelAction()).
 */
public interface OnVideoRangeSelectedListener {
    /**
     * It means that the user finished the range selection over a video and wants to save it.
     *
     * @param startTimeInMs the start time of the selected range
     * @param endTimeInMs   the end time of the selected range
     */
    void saveAction(long startTimeInMs, long endTimeInMs);

    /**
     * It means that the user finished the range selection over a video but wants to cancel it.
     */
    void cancelAction();

}
