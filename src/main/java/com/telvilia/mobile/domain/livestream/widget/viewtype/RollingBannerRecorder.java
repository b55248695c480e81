/*
 * Tracks a banner's show count, selection count, last selected position and the time of its first
 * selection.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype;

public final class RollingBannerRecorder {
    private int showCount;
    private int selectCount;
    /**
     * -1 until the first onSelect call.
     */
    private int selectedPosition = -1;
    /**
     * Stays zero until the first onSelect call.
     */
    private long startTimeMillis;

    public final int getShowCount() {
        return showCount;
    }

    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public final int getSelectCount() {
        return selectCount;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void incrementShowCount() {
        showCount++;
    }

    public final void onSelect(int position) {
        selectCount += 1;
        selectedPosition = position;

        // Only the first selection sets the start time; later selections keep it.
        if (0L == startTimeMillis) {
            startTimeMillis = System.currentTimeMillis();
        }
    }
}
