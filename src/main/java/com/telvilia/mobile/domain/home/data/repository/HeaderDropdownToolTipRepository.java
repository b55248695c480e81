/*
 * Declares a repository for the header dropdown tooltip: its content, the last tooltip time, and
 * whether it has been shown. Each of the three has a getter and a setter.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.Nullable;

public interface HeaderDropdownToolTipRepository extends Repository {
  @Nullable
  public abstract SpannedToolTipVO getToolTipVO();

  /**
   * The time is a raw long; the interface does not fix its unit.
   */
  public abstract long getLastToolTipTime();

  public abstract boolean getHasShown();

  public abstract void setToolTipVO(@Nullable SpannedToolTipVO vo);

  public abstract void setLastToolTipTime(long toolTipTime);

  public abstract void setHasShown(boolean hasShown);
}
