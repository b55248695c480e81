/*
 * Wish unit response that overrides getRdata to return the WishChangeDTO held in rData. rData
 * stays null until setRdata stores a value.
 */
package com.telvilia.mobile.domain.sdp.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;

import org.jetbrains.annotations.Nullable;

/**
 * SDP 위시리스트에 추가/삭제 응답 DTO
 */
public final class WishChangeResponseDTO extends WishUnitVO {

    @Nullable
    private WishChangeDTO rData;

    /**
     * Marked for test use. It is the only method in this class that writes rData.
     */
    @VisibleForTesting
    public final void setRdata(@Nullable WishChangeDTO rData) {
        this.rData = rData;
    }

    @Nullable
    @Override
    public WishChangeDTO getRdata() {
        return this.rData;
    }
}
