/*
 * Progress bar spec: background, start and end color strings plus a float value that defaults to
 * 0.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class DialogPregressBarItem implements VO, Serializable {

    public String bgColor;
    public String startColor;
    public String endColor;
    public float value;


}
