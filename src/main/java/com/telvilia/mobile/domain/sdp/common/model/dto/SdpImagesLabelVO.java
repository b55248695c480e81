/*
 * Holds a list of badge image resources and their styled label text. Both fields are marked
 * non-null, but the empty constructor assigns neither, so they hold null until setBadges and
 * setBadgeLabel run. The setters store the given lists without copying.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpImagesLabelVO implements VO {
    @NonNull
    private List<SdpResourceVO> badges;
    @NonNull
    private List<TextAttributeVO> badgeLabel;


    public SdpImagesLabelVO() {
    }

    @NonNull
    public List<TextAttributeVO> getBadgeLabel() {
        return this.badgeLabel;
    }

    @NonNull
    public List<SdpResourceVO> getBadges() {
        return this.badges;
    }

    public void setBadgeLabel(@NonNull List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    public void setBadges(@NonNull List<SdpResourceVO> badges) {
        this.badges = badges;
    }
}
