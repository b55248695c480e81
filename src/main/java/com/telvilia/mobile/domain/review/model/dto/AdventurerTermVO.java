package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects adventurer groups for a single ADVENTURER_TERM row, filled one at a time through
 * addAdventurerGroup.
 */
public class AdventurerTermVO implements ReviewVO {

    /**
     * Starts empty and is never replaced; addAdventurerGroup appends duplicates and nulls
     * unchanged.
     */
    private List<AdventurerGroupVO> adventurerGroupList = new ArrayList<>();

    public void addAdventurerGroup(AdventurerGroupVO advGroup) {
        adventurerGroupList.add(advGroup);
    }

    public List<AdventurerGroupVO> getAdventurerGroupList() {
        return adventurerGroupList;
    }

    /**
     * Returns null as the key, so code that looks rows up by key gets null for this row.
     */
    @Override
    public String getKey() {
        return null;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ADVENTURER_TERM;
    }

    /**
     * True when no group has been added, which lets callers skip showing an empty term row.
     */
    public boolean isEmpty() {
        return getAdventurerGroupList().isEmpty();
    }
}
