/*
 * Decides whether a bottom nudge may appear. It counts each appearance in a NudgingDataStore, and
 * once the visible limit is reached it blocks the nudge until a stored refresh time. setData loads
 * the data and drops it while that time still lies ahead. shouldShowAt is then called with
 * positions to decide on showing and to record one impression per load. Buying-guide data takes
 * its own path: it never enters shouldShowAt's range, and onScrolled and reset drive a
 * BuyingGuideSnackbarHandler for it instead.
 */
package com.telvilia.mobile.domain.search.nudging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.notification.common.nudging.NudgingDataStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Calendar;
import java.util.Date;

public class BottomNudgingViewController implements NudgingViewController {

    @Nullable private NudgingViewController.Callback callback;
    @NonNull private NudgingDataStore store;
    @Nullable private NudgingData nudgingData;
    @Nullable private String viewType;
    @Nullable private NudgingViewController.NudgingViewHandler handler;
    /**
     * When true, scrolling out of the buying-guide range also marks the configuration hidden;
     * reset sets it back to false.
     */
    private boolean pendingHide = false;

    /**
     * Guards the impression so it is counted once per setData call.
     */
    private boolean shown;
    /**
     * Once true, stays true until the next setData; shouldShowAt never turns it off.
     */
    private boolean inRange;

    public BottomNudgingViewController(@NonNull NudgingDataStore store) {
        this.store = store;
    }

    private void clearIfNotBuyingGuide() {
        if (!VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
            nudgingData = null;
        }
    }

    /**
     * Key for hit counts and refresh dates in the store, or the empty string when no data is held.
     */
    private String currentViewType() {
        return nudgingData != null ? nudgingData.getViewType() : "";
    }

    private void countImpression() {
        NudgingData.Configuration configuration = getConfiguration();
        if (configuration == null) return ;

        // Example: visible limit 3 and stored count 2 give nextCount 3, so a refresh time is
        // scheduled and the count restarts at 0 instead of being saved as 3.
        final int currentCount = store.getHitCount(currentViewType());
        final int nextCount    = currentCount + 1;

        if (nextCount >= configuration.getVisibleLimit()) {
            scheduleRefresh();
        } else {
            store.setHitCount(currentViewType(), nextCount);
        }
    }

    private boolean shouldShow() {
        return !shown && inRange;
    }

    private void hideConfiguration() {
        NudgingData.Configuration configuration = getConfiguration();
        if (configuration != null) {
            configuration.setHidden(true);
        }
    }

    private void scheduleRefresh() {
        NudgingData.Configuration configuration = getConfiguration();
        if (configuration == null) return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The refresh duration is counted in hours from now, and resetting the count lets the
        // limit start over once that time passes.
        calendar.add(Calendar.HOUR_OF_DAY, configuration.getRefreshDuration());

        store.setRefreshDate(currentViewType(), calendar.getTimeInMillis());
        store.setHitCount(currentViewType(), 0);
    }

    @Override
    public void notifyDismissed() {
        if (handler != null) {
            handler.onDismiss();
        }
    }

    @Override
    public void onSnackbarClosed() {
        clearIfNotBuyingGuide();
        scheduleRefresh();
    }

    @Override
    public boolean shouldCloseAfterClick(@NonNull NudgingData nudgingData) {
        NudgingData.Configuration configuration = nudgingData.getConfiguration();
        return configuration != null && configuration.isShouldCloseAfterClick();
    }

    @Override
    public void logImpression(@NonNull NudgingData nudgingData) {
        LoggingVO loggingVO = nudgingData.getLogging();
        if (callback != null && loggingVO != null) {
            callback.onLogging(loggingVO);
        }
    }

    @Override
    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldShowAt(int position) {
        if (isEmpty()) return false;

        NudgingData.Configuration configuration = getConfiguration();
        if (configuration == null) return false;

        final int startPosition = configuration.getStartPosition();
        final int endPosition   = configuration.getEndPosition();

        // Buying-guide data is never in range here; other types enter range at or after the start
        // position, or at -1.
        if (VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
            inRange = false;
        } else {
            if (startPosition <= position || position == -1) {
                inRange = true;
            }
        }

        // The impression and onNudgingShown fire only on the first in-range call, because shown
        // stays set until setData.
        if (shouldShow()) {
            shown = true;

            countImpression();
            if (callback != null && !VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
                callback.onNudgingShown(nudgingData);
            }
        }

        // At or past the end position, non-buying-guide data is dropped, so later calls return
        // false through isEmpty; this call still returns the range flag.
        if (position >= endPosition) {
            clearIfNotBuyingGuide();
        }

        return inRange;
    }

    @Override
    public void onScrolled(int dx, int position) {
        if (handler != null && VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
            NudgingData.Configuration configuration = getConfiguration();
            if(configuration != null) {
                if(configuration.isHidden() == false){
                    // The range is inclusive and shifted by one: start 2 and end 5 give positions
                    // 3 to 6.
                    int minOffset = configuration.getStartPosition()+1;
                    int maxOffset = configuration.getEndPosition()+1;
                    if(position >= minOffset && position <= maxOffset) {
                        handler.onInRange();
                    } else {
                        handler.onOutOfRange();
                        if (pendingHide) {
                            configuration.setHidden(true);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void logHelpLinkImpression(@NonNull final NudgingData nudgingData) {
        if (nudgingData.getHelpLinks() != null && CollectionUtil.isValidIndex(nudgingData.getHelpLinks(), 0)) {
            LoggingVO loggingVO = ((LinkVO) nudgingData.getHelpLinks().get(0)).getLogging();
            if (callback != null && loggingVO != null) {
                callback.onLogging(loggingVO);
            }
        }
    }

    public NudgingData.Configuration getConfiguration() {
        if (nudgingData != null) {
            return nudgingData.getConfiguration();
        }

        return null;
    }

    public boolean isEmpty() {
        return nudgingData == null;
    }

    public boolean isExpired(final String viewType) {
        final Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        final Calendar target = Calendar.getInstance();
        target.setTimeInMillis(this.store.getRefreshDate(viewType));

        // True while the stored refresh time lies in the future, meaning the nudge is still
        // blocked.
        return now.before(target);
    }

    @Override
    public void reset() {
        if (handler != null && VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
            handler.reset();
            hideConfiguration();
            pendingHide = false;
        }
    }

    @Override
    public void setData(@Nullable NudgingData data) {
        // Show state is cleared even for null, but null keeps the held data, view type and handler
        // and sends no onDataChanged.
        shown   = false;
        inRange = false;

        if (data == null) return;

        // Skip the nudge while its refresh time has not passed yet
        if (isExpired(data.getViewType())) {
            data = null;
        }

        nudgingData = data;

        if (data != null) {
            viewType = data.getViewType();

            if (VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
                // The handler takes the callback held now; a later setCallback does not reach it.
                this.handler = new BuyingGuideSnackbarHandler(data, callback);
            }
        }

        // Listeners receive null when the refresh time blocked the data.
        if (callback != null) {
            callback.onDataChanged(data);
        }
    }
}
