/*
 * Describes one image as public mutable fields: url, size, optional colours and logging, and
 * optional spacing on each side.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutImageInfo
  implements VO, Serializable
{
  @Nullable
  public String backgroundColor;
  public int height;
  @Nullable
  public LoggingVO logging;
  @Nullable
  public String tintColor;
  public String url;
  public int width;
  /**
   * Each spacing is a boxed Integer left null when unset, so it can be told apart from an explicit
   * 0; isCenterVertical instead defaults to true.
   */
  @Nullable
  public Integer topSpace = null;
  @Nullable
  public Integer bottomSpace = null;
  @Nullable
  public Integer leftSpace = null;
  @Nullable
  public Integer rightSpace = null;

  public boolean isCenterVertical= true;
}
