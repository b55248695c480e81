/*
 * Plain data for a cart progress bar: gradient start and end colors, background color, current
 * value, an optional threshold and logging data.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

public class CartProgressBarItem implements VO {
    public String startColor;
    public String endColor;
    public String bgColor;
    public float value;
    public Integer threshold;
    @Nullable
    public LoggingVO logging;
}
