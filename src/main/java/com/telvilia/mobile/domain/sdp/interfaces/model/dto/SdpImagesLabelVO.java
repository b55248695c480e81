/*
 * Pairs a list of badge label text attributes with a list of badge resources, both annotated
 * non-null. The setters keep the caller's list objects, so later edits to them show through the
 * getters. No check makes the two lists the same length.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpImagesLabelVO implements VO {
    @NonNull
    private List<TextAttributeVO> badgeLabel;
    @NonNull
    private List<SdpResourceVO> badges;

    @NonNull
    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }

    @NonNull
    public List<SdpResourceVO> getBadges() {
        return badges;
    }

    public void setBadgeLabel(@NonNull List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    public void setBadges(@NonNull List<SdpResourceVO> badges) {
        this.badges = badges;
    }
}
