/*
 * Groups the data of one review-adventurer response: a banner, the current and next
 * AdventurerGroupVO, and an AdventurerProductListVO, on top of what it inherits from
 * JsonReviewErrorInfoVO. Each accessor only reads or replaces its field, with no checks, and
 * fields left unset stay null.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewAdventurerVO extends JsonReviewErrorInfoVO implements VO {
	private ReviewBannerVO adventurerBanner;
	private AdventurerGroupVO currentGroupDto;
	private AdventurerGroupVO nextGroupDto;
	/**
	 * Exposed as getAdventurerProductList and setAdventurerProductList, not under this field's own
	 * name.
	 */
	private AdventurerProductListVO adventurerProductDtos;

	public ReviewBannerVO getAdventurerBanner() {
		return adventurerBanner;
	}

	public AdventurerProductListVO getAdventurerProductList() {
		return adventurerProductDtos;
	}

	public AdventurerGroupVO getCurrentGroup() {
		return currentGroupDto;
	}

	public AdventurerGroupVO getNextGroup() {
		return nextGroupDto;
	}

	public void setAdventurerBanner(ReviewBannerVO adventurerBanner) {
		this.adventurerBanner = adventurerBanner;
	}

	public void setAdventurerProductList(AdventurerProductListVO adventurerProductDtos) {
		this.adventurerProductDtos = adventurerProductDtos;
	}

	public void setCurrentGroup(AdventurerGroupVO currentGroupDto) {
		this.currentGroupDto = currentGroupDto;
	}

	public void setNextGroup(AdventurerGroupVO nextGroupDto) {
		this.nextGroupDto = nextGroupDto;
	}
}
