package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Error-aware response that holds the list of smart review filters.
 */
public class ReviewSmartFilterListVO extends JsonReviewErrorInfoVO.ReviewErrorInfo implements VO {
	private List<ReviewSmartFilterVO> reviewSmartFilterList;

	/**
	 * The field has no setter and no initializer, so this returns null unless the field is filled
	 * by other means.
	 */
	public List<ReviewSmartFilterVO> getReviewSmartFilterList() {
		return reviewSmartFilterList;
	}
}
