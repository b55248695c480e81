/*
 * Extends the list model with one adventurer status object, which is null until
 * setAdventurerStatus is called and is returned as stored.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import com.telvilia.mobile.domain.review.model.dto.AdventurerStatusVO;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;

public class VineProductListModel extends ReviewListModel {
    private AdventurerStatusVO adventurerStatus;

    public AdventurerStatusVO getAdventurerStatus() {
        return adventurerStatus;
    }

    public void setAdventurerStatus(AdventurerStatusVO adventurerStatus) {
        this.adventurerStatus = adventurerStatus;
    }
}
