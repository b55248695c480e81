/*
 * Public fields listing paybox types, with background and border colours held as strings.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class PayBoxContainer implements VO {
    public List<PayboxType> payboxTypes;
    public String backgroundColor;
    public String borderColor;
}
