/*
 * Keeps the dialog's auto-retry deadline and turns it into view states. startCountDown stores the
 * popup and a deadline and may post a content state. retryIfExpired, once the deadline has passed,
 * clears the deadline and posts one retry state carrying the same popup.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopup;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

import javax.inject.Inject;

public final class ThrottleAutoRetryDialogViewModel extends AutoDisposeViewModel {
    private AutoRetryPopup autoRetryPopup;
    /* Time at which the retry becomes due; null once the retry has been emitted. */
    private Long retryAtMillis;
    private final MutableLiveData<ThrottleAutoRetryDialogViewState> mutableViewState = new MutableLiveData<>();
    private final LiveData<ThrottleAutoRetryDialogViewState> viewState = mutableViewState;

    @Inject
    public ThrottleAutoRetryDialogViewModel() {
    }

    public static /* synthetic */ void startCountDown$default(ThrottleAutoRetryDialogViewModel throttleAutoRetryDialogViewModel, AutoRetryPopup autoRetryPopup, Long l, boolean z, int i, Object obj) {
        // Bit 4 of the mask marks z as omitted, so it defaults to false and no content state is
        // posted.
        if ((i & 4) != 0) {
            z = false;
        }
        throttleAutoRetryDialogViewModel.startCountDown(autoRetryPopup, l, z);
    }

    public final LiveData<ThrottleAutoRetryDialogViewState> getViewState() {
        return this.viewState;
    }

    public final void retryIfExpired() {
        Long l = this.retryAtMillis;
        // Fires only when the clock is strictly past the deadline. Clearing retryAtMillis before
        // posting means repeated calls post at most one retry per countdown.
        if (l == null || l.longValue() >= SystemClockProvider.INSTANCE.currentTimeMillis()) {
            return;
        }
        this.retryAtMillis = null;
        mutableViewState.postValue(new ThrottleAutoRetryDialogViewState.RetryViewState(this.autoRetryPopup));
    }

    public final void startCountDown(AutoRetryPopup autoRetryPopup, Long l, boolean z) {
        long jC;
        this.autoRetryPopup = autoRetryPopup;
        // A null or non-positive l means the deadline is computed from now: interval 5 at now
        // 1,000,000 gives 1,005,000, and 3 seconds is used when there is no popup or interval.
        // Otherwise l is taken as an absolute time in milliseconds.
        if (l == null || l.longValue() <= 0) {
            SystemClockProvider systemClockProvider = SystemClockProvider.INSTANCE;
            Long countDownInterval = autoRetryPopup != null ? autoRetryPopup.getCountDownInterval() : null;
            if (countDownInterval == null) {
                countDownInterval = 3L;
            }
            jC = systemClockProvider.currentTimeMillis() + (countDownInterval.longValue() * 1000);
        } else {
            jC = l.longValue();
        }
        this.retryAtMillis = Long.valueOf(jC);
        if (z) {
            mutableViewState.postValue(new ThrottleAutoRetryDialogViewState.ShowContentViewState(autoRetryPopup, jC));
        }
    }
}
