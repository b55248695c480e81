/*
 * Holds one response that bundles a product list, a status, an optional list of review items and a
 * next group, along with the error fields inherited from JsonReviewErrorInfoVO. Callers read each
 * part through its getter and can replace every part except the boolean flag through setters.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AdventurerProductInfoVO extends JsonReviewErrorInfoVO implements VO {
    private AdventurerProductListVO adventurerProducts;
    private AdventurerStatusVO adventurerStatus;
    /**
     * Can be null, and getContentList returns this reference unchanged, so callers must check it
     * before they iterate.
     */
    @Nullable private List<ReviewVO> contentList;
    /**
     * There is no setter, so isVineTarget returns the default false unless the field is written
     * without one.
     */
    private boolean isVineTarget;
    private AdventurerGroupVO nextAdventurerGroup;

    public AdventurerProductListVO getAdventurerProducts() {
        return adventurerProducts;
    }

    public AdventurerStatusVO getAdventurerStatus() {
        return adventurerStatus;
    }

    @Nullable
    public List<ReviewVO> getContentList() {
        return contentList;
    }

    public AdventurerGroupVO getNextAdventurerGroup() {
        return nextAdventurerGroup;
    }

    public boolean isVineTarget() {
        return isVineTarget;
    }

    /**
     * Writes to adventurerProducts even though the parameter name differs, so
     * getAdventurerProducts returns what is passed here.
     */
    public void setAdventurerProductList(AdventurerProductListVO adventurerProductList) {
        this.adventurerProducts = adventurerProductList;
    }

    public void setAdventurerStatus(AdventurerStatusVO adventurerStatus) {
        this.adventurerStatus = adventurerStatus;
    }

    public void setContentList(@Nullable List<ReviewVO> contentList) {
        this.contentList = contentList;
    }

    public void setNextAdventurerGroup(AdventurerGroupVO nextAdventurerGroup) {
        this.nextAdventurerGroup = nextAdventurerGroup;
    }
}
