/*
 * Wraps one nullable list of HeaderEntryVO. The setter stores, and the getter returns, the same
 * list reference, with no copy and no replacement of null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpHeaderEntryListVO implements VO {
    @Nullable
    private List<HeaderEntryVO> contents;

    @Nullable
    public List<HeaderEntryVO> getContents() {
        return contents;
    }

    public void setContents(@Nullable List<HeaderEntryVO> contents) {
        this.contents = contents;
    }
}
