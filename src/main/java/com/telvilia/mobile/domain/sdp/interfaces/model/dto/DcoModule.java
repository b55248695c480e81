/*
 * Pairs a type string with a DcoItemVO. Both fields are public, so the getters and setters are
 * just another way to reach the same values.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("PMD.AvoidFieldNameMatchingTypeName")
public class DcoModule implements VO {
    @Nullable
    public String type;
    @Nullable
    public DcoItemVO dcoItemVO;

    @Nullable
    public DcoItemVO getDcoItemVO() {
        return dcoItemVO;
    }

    public void setDcoItemVO(@Nullable DcoItemVO dcoItemVO) {
        this.dcoItemVO = dcoItemVO;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }
}
