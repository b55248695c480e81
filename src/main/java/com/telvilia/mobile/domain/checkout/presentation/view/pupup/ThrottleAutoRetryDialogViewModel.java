/*
 * Holds the timing and content for the auto-retry popup and publishes them through LiveData.
 * updatePopup stores the DTO and derives an absolute retry deadline, taken from the DTO's next
 * retry time or counted from now. It can also post a content state. retryIfExpired, called after
 * that deadline, clears it and posts a retry state once; the deadline field links the two calls,
 * so retryIfExpired does nothing until updatePopup has run.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopup;
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

import javax.inject.Inject;

public final class ThrottleAutoRetryDialogViewModel extends AutoDisposeViewModel {

    /**
     * Absolute retry deadline on the clock provider's time base; null before updatePopup runs and
     * after a retry has been posted.
     */
    private Long nextRetryTime;

    /**
     * Last DTO passed to updatePopup, kept so the retry state can carry its popup.
     */
    private AutoRetryPopupDTO popupDto;

    private final MutableLiveData<ThrottleAutoRetryDialogViewState> mutableState = new MutableLiveData<>();

    /**
     * Read-only view of mutableState, exposed to observers.
     */
    private final LiveData<ThrottleAutoRetryDialogViewState> state = this.mutableState;

    @Inject
    public ThrottleAutoRetryDialogViewModel() {
        super(null, 1, null);
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set the flag was omitted and becomes
     * false, so the popup is stored without posting a state.
     */
    public static void updatePopup$default(ThrottleAutoRetryDialogViewModel throttleAutoRetryDialogViewModel, AutoRetryPopupDTO autoRetryPopupDTO, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        throttleAutoRetryDialogViewModel.updatePopup(autoRetryPopupDTO, z);
    }

    public final LiveData<ThrottleAutoRetryDialogViewState> getState() {
        return this.state;
    }

    /**
     * Accepts a null DTO; the popup is then null and the deadline falls back to now plus the
     * default countdown.
     */
    public final void updatePopup(AutoRetryPopupDTO autoRetryPopupDTO, boolean shouldPostViewState) {
        AutoRetryPopup popup;
        this.popupDto = autoRetryPopupDTO;
        AutoRetryPopup autoRetryPopup = null;
        if (autoRetryPopupDTO != null) {
            popup = autoRetryPopupDTO.getPopup();
        } else {
            popup = null;
        }
        long nextRetryTime = autoRetryPopupDTO != null ? autoRetryPopupDTO.getNextRetryTime() : 0L;
        Long countDownInterval = popup != null ? popup.getCountDownInterval() : null;
        // Countdown defaults to 3 seconds when the popup gives none
        if (countDownInterval == null) {
            countDownInterval = 3L;
        }
        // Converts seconds to milliseconds, so the default 3 becomes 3000.
        long longValue = countDownInterval.longValue() * 1000;
        // A zero or negative next retry time counts as none given, so the deadline is computed
        // from now; with now = 10000 and the default countdown it becomes 13000.
        if (nextRetryTime <= 0) {
            nextRetryTime = SystemClockProvider.INSTANCE.now() + longValue;
        }
        this.nextRetryTime = Long.valueOf(nextRetryTime);
        // The deadline is updated even when nothing is posted, so retryIfExpired still acts on the
        // new time.
        if (shouldPostViewState) {
            MutableLiveData<ThrottleAutoRetryDialogViewState> mutableLiveData = this.mutableState;
            if (popup != null) {
                autoRetryPopup = popup;
            }
            mutableLiveData.postValue(new ThrottleAutoRetryDialogViewState.ShowContentViewState(autoRetryPopup, nextRetryTime));
        }
    }

    public final void retryIfExpired() {
        Long l = this.nextRetryTime;
        // The deadline must be strictly earlier than now; a deadline equal to now waits for a
        // later call.
        if (l != null && l.longValue() < SystemClockProvider.INSTANCE.now()) {
            // Clearing the deadline first means repeated calls post the retry state only once
            // until updatePopup sets a new one.
            this.nextRetryTime = null;
            AutoRetryPopupDTO autoRetryPopupDTO = this.popupDto;
            this.mutableState.postValue(new ThrottleAutoRetryDialogViewState.RetryViewState(autoRetryPopupDTO != null ? autoRetryPopupDTO.getPopup() : null));
        }
    }
}
