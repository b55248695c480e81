/*
 * Wraps a nullable list of HeaderEntryVO entries in one value object; the getter and setter pass
 * the list reference through unchanged, so null, empty and filled lists all survive as given.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpHeaderEntryListVO implements VO {
    @Nullable
    private List<HeaderEntryVO> contents;

    public SdpHeaderEntryListVO() {
    }

    @Nullable
    public List<HeaderEntryVO> getContents() {
        return this.contents;
    }

    public void setContents(@Nullable List<HeaderEntryVO> contents) {
        this.contents = contents;
    }
}
