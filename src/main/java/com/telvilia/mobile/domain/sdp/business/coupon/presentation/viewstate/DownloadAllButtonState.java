/*
 * Immutable view state with one flag that says whether the download-all coupon button is shown.
 * Equality, hash and string form all depend only on that flag, so two states with the same flag
 * compare equal.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

/**
 * 모두받기 버튼 ViewState
 */
public final class DownloadAllButtonState implements ViewState {
    private final boolean isVisibleDownloadAll;

    public DownloadAllButtonState(boolean isVisibleDownloadAll) {
        this.isVisibleDownloadAll = isVisibleDownloadAll;
    }

    public final boolean isVisibleDownloadAll() {
        return isVisibleDownloadAll;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false rather than throwing.
        if (!(o instanceof DownloadAllButtonState)) return false;

        DownloadAllButtonState that = (DownloadAllButtonState) o;
        return isVisibleDownloadAll == that.isVisibleDownloadAll;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isVisibleDownloadAll);
    }

    @Override
    public String toString() {
        return "DownloadAllButtonState(isVisibleDownloadAll=" + isVisibleDownloadAll + ")";
    }
}
