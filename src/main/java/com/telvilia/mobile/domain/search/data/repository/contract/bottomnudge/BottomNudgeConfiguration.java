/*
 * Holds an on/off switch for the bottom nudge, set by one call and read by the other.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge;

import com.telvilia.mobile.foundation.arch.Repository;

public interface BottomNudgeConfiguration extends Repository {
    void setBottomNudgeEnable(boolean enabled);
    boolean isBottomNudgeEnabled();
}
