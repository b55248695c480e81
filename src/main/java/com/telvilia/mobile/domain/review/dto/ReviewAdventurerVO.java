/*
 * Groups the data of one adventurer response: a banner, a product list, a current group and a next
 * group, on top of the error info inherited from JsonReviewErrorInfoVO. JsonReviewAdventurerVO
 * carries an instance of it as its rData payload.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewAdventurerVO extends JsonReviewErrorInfoVO implements VO {
    private ReviewBannerVO adventurerBanner;
    /**
     * Only getAdventurerProductList and setAdventurerProductList touch this field, so the field
     * and its accessors carry different names.
     */
    private AdventurerProductListVO adventurerProductDtos;
    /**
     * The current and next groups share the AdventurerGroupVO type; their getters return them with
     * no null check, so either can be null when not set.
     */
    private AdventurerGroupVO currentGroupDto;
    private AdventurerGroupVO nextGroupDto;

    public ReviewBannerVO getAdventurerBanner() {
        return this.adventurerBanner;
    }

    public AdventurerProductListVO getAdventurerProductList() {
        return this.adventurerProductDtos;
    }

    public AdventurerGroupVO getCurrentGroup() {
        return this.currentGroupDto;
    }

    public AdventurerGroupVO getNextGroup() {
        return this.nextGroupDto;
    }

    public void setAdventurerBanner(ReviewBannerVO reviewBannerVO) {
        this.adventurerBanner = reviewBannerVO;
    }

    public void setAdventurerProductList(AdventurerProductListVO adventurerProductListVO) {
        this.adventurerProductDtos = adventurerProductListVO;
    }

    public void setCurrentGroup(AdventurerGroupVO adventurerGroupVO) {
        this.currentGroupDto = adventurerGroupVO;
    }

    public void setNextGroup(AdventurerGroupVO adventurerGroupVO) {
        this.nextGroupDto = adventurerGroupVO;
    }
}
