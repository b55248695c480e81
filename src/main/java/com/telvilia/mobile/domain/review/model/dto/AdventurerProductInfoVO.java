/*
 * Groups one response's adventurer product page, the member's adventurer status and the next
 * adventurer group, with the error details inherited from JsonReviewErrorInfoVO. Each part is a
 * plain field with a getter and setter, and each is null until set.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class AdventurerProductInfoVO extends JsonReviewErrorInfoVO implements VO {

    /**
     * Holds the product page; its getter is getAdventurerProducts while its setter is
     * setAdventurerProductList.
     */
    private AdventurerProductListVO adventurerProducts;
    private AdventurerStatusVO adventurerStatus;
    /**
     * The group that follows the current one, kept as its own object beside the product page.
     */
    private AdventurerGroupVO nextAdventurerGroup;

    public AdventurerProductListVO getAdventurerProducts() {
        return adventurerProducts;
    }

    public AdventurerStatusVO getAdventurerStatus() {
        return adventurerStatus;
    }

    public AdventurerGroupVO getNextAdventurerGroup() {
        return nextAdventurerGroup;
    }

    /**
     * The setter name differs from the getter name, yet both act on the same adventurerProducts
     * field.
     */
    public void setAdventurerProductList(AdventurerProductListVO adventurerProducts) {
        this.adventurerProducts = adventurerProducts;
    }

    public void setAdventurerStatus(AdventurerStatusVO adventurerStatus) {
        this.adventurerStatus = adventurerStatus;
    }

    public void setNextAdventurerGroup(AdventurerGroupVO nextAdventurerGroup) {
        this.nextAdventurerGroup = nextAdventurerGroup;
    }
}
