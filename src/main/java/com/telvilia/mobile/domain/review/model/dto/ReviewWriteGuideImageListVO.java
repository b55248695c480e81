package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Error-aware response that holds the guide images shown when a review is written.
 */
public class ReviewWriteGuideImageListVO extends JsonReviewErrorInfoVO.ReviewErrorInfo implements VO {
	private List<ReviewWriteGuideImageVO> guideImageList;

	/**
	 * Returns null until setGuideImageList is called, because the field has no initializer.
	 */
	public List<ReviewWriteGuideImageVO> getGuideImageList() {
		return guideImageList;
	}

	public void setGuideImageList(List<ReviewWriteGuideImageVO> guideImageList) {
		this.guideImageList = guideImageList;
	}
}
