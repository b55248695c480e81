/*
 * Stores the current pay box choices as public fields that default to 0, or to null for the label,
 * and exposes them as a map.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Comments : 페이박스의 선택 상태를 저장해두는 객체
 */
public class PayBoxSwitch implements Serializable, VO {
    public int payboxTypeIndex;
    public int installmentIndex;
    public int bankTypeIndex;
    public int cardTypeIndex;
    public int installmentMonth;
    @Nullable
    public String installmentLabelText;

    /**
     * Puts all six fields under keys equal to their names, boxing the ints. A null label is stored
     * as a null value rather than left out.
     */
    @Override
    public HashMap<String, Object> toHash() {
        HashMap<String, Object> hash = new HashMap<>();
        hash.put("payboxTypeIndex", payboxTypeIndex);
        hash.put("installmentIndex", installmentIndex);
        hash.put("bankTypeIndex", bankTypeIndex);
        hash.put("cardTypeIndex", cardTypeIndex);
        hash.put("installmentMonth", installmentMonth);
        hash.put("installmentLabelText", installmentLabelText);
        return hash;
    }

}
