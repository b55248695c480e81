/*
 * Carries the chosen pay box type index and installment index, and turns them into a map keyed by
 * the field names.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;

public class PayBoxSwitch implements Serializable, VO {
    public int installmentIndex;
    public int payboxTypeIndex;

    /**
     * Both ints are boxed to Integer; with the defaults the map is {payboxTypeIndex=0,
     * installmentIndex=0}.
     */
    public HashMap<String, Object> toHash() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payboxTypeIndex", payboxTypeIndex);
        map.put("installmentIndex", installmentIndex);
        return map;
    }
}
