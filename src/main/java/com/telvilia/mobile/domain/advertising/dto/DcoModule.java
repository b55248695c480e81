/*
 * Mutable value object that pairs a nullable DCO item with a nullable type string. The fields are
 * public and also wrapped by plain setters and getters, so both access paths read and write the
 * same state.
 */
package com.telvilia.mobile.domain.advertising.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class DcoModule implements VO {
    @Nullable
    public DcoItemVO itemVO;

    @Nullable
    public String type;

    public void setItemVO(@Nullable DcoItemVO vo) {
        itemVO = vo;
    }

    public void setType(@Nullable String t) {
        type = t;
    }

    @Nullable
    public DcoItemVO getItemVO() {
        return itemVO;
    }

    @Nullable
    public String getType() {
        return type;
    }
}
