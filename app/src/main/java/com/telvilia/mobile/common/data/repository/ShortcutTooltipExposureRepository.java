/*
 * Repository contract that decides whether a shortcut tooltip may appear and records when the user
 * dismisses it.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

public interface ShortcutTooltipExposureRepository extends Repository {
    boolean canShowTooltip();

    void recordTooltipDismissal();
}
