/*
 * Declares a snooze switch for nudges: enable for a day count, disable, query, and a separate
 * storeSnoozeStatus call.
 */
package com.telvilia.mobile.domain.home.common.data.repository;

public interface NudgeSnoozeRepository {

    void disableSnooze();

    boolean isSnoozeEnabled();

    void enableSnooze(final int days);

    void storeSnoozeStatus();

}
