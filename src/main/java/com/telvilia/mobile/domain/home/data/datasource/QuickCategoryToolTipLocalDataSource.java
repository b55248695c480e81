/*
 * Declares a local store for quick-category tooltip state: the tooltip content, whether it is
 * showing, whether it has been shown, whether tooltips are enabled, and a shown-once flag for each
 * key. Every getter has a matching setter.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface QuickCategoryToolTipLocalDataSource extends DataSource {
  @Nullable
  public abstract SpannedToolTipVO getToolTip();

  public abstract boolean isToolTipShowing();

  public abstract boolean isToolTipShown();

  public abstract boolean isTooltipEnable();

  /**
   * The key picks which shown-once flag to read. It may be null, and the interface leaves null
   * handling to the implementation.
   */
  public abstract boolean isQuickCategoryToolTipShowOnce(@Nullable String key);

  public abstract void setToolTipShowing(boolean isShowing);

  public abstract void setToolTip(@Nullable SpannedToolTipVO spannedToolTipVO);

  public abstract void setToolTipShown(boolean shown);

  public abstract void setTooltipEnable(boolean enable);

  /**
   * Writes the flag that isQuickCategoryToolTipShowOnce reads for the same key.
   */
  public abstract void setQuickCategoryToolTipShowOnce(@Nullable String key, boolean isShown);
}
