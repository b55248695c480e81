/*
 * Contract for quick-category tooltip state: showing and shown flags, a nullable current
 * SpannedToolTipVO, a global enable switch, and per-tooltip show-once flags and next-show times.
 * The per-tooltip setters accept a nullable tooltipId, while getQuickCategoryToolTipNextTime takes
 * the full tooltip object.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickCategoryToolTipRepository extends Repository {

    boolean isToolTipShowing();

    void setToolTipShowing(boolean showing);

    boolean isToolTipShown();

    void setToolTipShown(boolean shown);

    @Nullable
    SpannedToolTipVO getToolTip();

    void setToolTip(@Nullable SpannedToolTipVO toolTip);

    boolean isQuickCategoryToolTipEnable();

    void setQuickCategoryToolTipEnable(boolean enable);

    boolean isQuickCategoryToolTipShowOnce(@Nullable String tooltipId);

    void setQuickCategoryToolTipShowOnce(@Nullable String tooltipId, boolean show);

    long getQuickCategoryToolTipNextTime(@NotNull SpannedToolTipVO tooltip);

    void setQuickCategoryToolTipNextTime(@Nullable String tooltipId, long nextTime);
}
