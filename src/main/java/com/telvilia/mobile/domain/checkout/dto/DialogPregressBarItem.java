/*
 * Holds a progress bar's start, end and background colour strings and its float fill value.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class  DialogPregressBarItem implements VO, Serializable {
    public String startColor;
    public String endColor;
    public String bgColor;
    public float value;
}
