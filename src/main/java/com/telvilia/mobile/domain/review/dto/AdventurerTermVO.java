/*
 * Collects groups into one list item with view type ADVENTURER_TERM. Groups are appended in call
 * order, and isEmpty reports whether any have been added.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

import java.util.ArrayList;
import java.util.List;

public class AdventurerTermVO implements ReviewVO {
    /**
     * Starts empty, and the getter hands out this same list, so any change made through the
     * returned list shows up here and in isEmpty.
     */
    private List<AdventurerGroupVO> adventurerGroupList = new ArrayList<>();

    public void addAdventurerGroup(AdventurerGroupVO adventurerGroup) {
        adventurerGroupList.add(adventurerGroup);
    }

    public List<AdventurerGroupVO> getAdventurerGroupList() {
        return adventurerGroupList;
    }

    @Override
    public String getKey() {
        // Always null, so code that keys list items by getKey must handle a null key for this
        // type.
        return null;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ADVENTURER_TERM;
    }

    public boolean isEmpty() {
        return getAdventurerGroupList().isEmpty();
    }
}
