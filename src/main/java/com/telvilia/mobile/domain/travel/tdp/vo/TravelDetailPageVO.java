/*
 * Assembles a travel detail page from a TravelDetailPageCommonVO with product-wide values, a
 * TravelDetailPageAtfVO for the atf section, a list of TravelListItemWrapper entries and an
 * optional message-box nudging. Accessors only store and return references, so each part is null
 * until set.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;

import java.util.List;

public class TravelDetailPageVO extends TravelDetailBasePageVO {
    private TravelDetailPageCommonVO common;
    private TravelDetailPageAtfVO atf;
    /**
     * Returned as the same list that was stored, so its order and contents are exactly what the
     * setter received, plus any later edits made through the shared reference.
     */
    private List<TravelListItemWrapper> entityList;

    @Nullable
    private MessageBoxNudgingVO messageBoxNudging;

    public TravelDetailPageAtfVO getAtf() {
        return atf;
    }

    public TravelDetailPageCommonVO getCommon() {
        return common;
    }

    public List<TravelListItemWrapper> getEntityList() {
        return entityList;
    }

    @Nullable
    public MessageBoxNudgingVO getMessageBoxNudging() {
        return messageBoxNudging;
    }

    public void setAtf(TravelDetailPageAtfVO atf) {
        this.atf = atf;
    }

    public void setCommon(TravelDetailPageCommonVO common) {
        this.common = common;
    }

    public void setEntityList(List<TravelListItemWrapper> entityList) {
        this.entityList = entityList;
    }

    public void setMessageBoxNudging(@Nullable MessageBoxNudgingVO messageBoxNudging) {
        this.messageBoxNudging = messageBoxNudging;
    }
}
