/*
 * Pairs a type string with one DcoItemVO. Both fields are public and also have getters and
 * setters, so direct writes and setter calls change the same state.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class DcoModule implements VO {

    @Nullable
    public String type;
    @Nullable
    public DcoItemVO dcoItemVO;

    @Nullable
    public DcoItemVO getDcoItemVO() {
        return dcoItemVO;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public void setDcoItemVO(@Nullable DcoItemVO dcoItemVO) {
        this.dcoItemVO = dcoItemVO;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }
}
