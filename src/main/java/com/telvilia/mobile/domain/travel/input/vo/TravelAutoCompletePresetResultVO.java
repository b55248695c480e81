/*
 * Holds the preset auto-complete content shown with the search field: a placeholder, a single
 * recommended keyword, a list of recommended keywords and a sub category. Only the keyword list is
 * normalized, on both read and write, so getRecommendationKeywords never returns null while the
 * other getters may.
 */
package com.telvilia.mobile.domain.travel.input.vo;

import com.telvilia.mobile.foundation.dto.VO;
import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelAutoCompletePresetResultVO implements VO, Serializable {

	private TravelAutoCompletePlaceHolderVO placeholder;
	private TravelAutoCompleteRecommendedKeywordVO recommendationKeyword;
	private List<TravelAutoCompleteRecommendedKeywordVO> recommendationKeywords;
	private TravelAutoCompleteSubCategoryVO subCategory;

	public TravelAutoCompletePlaceHolderVO getPlaceholder() {
		return placeholder;
	}

	public TravelAutoCompleteRecommendedKeywordVO getRecommendationKeyword() {
		return recommendationKeyword;
	}

	public List<TravelAutoCompleteRecommendedKeywordVO> getRecommendationKeywords() {
		// A null or empty field yields a fresh ArrayList on each call, so items added to that
		// returned list are not stored back into this object.
		if (CollectionUtils.isEmpty(recommendationKeywords)) {
			return new ArrayList<>();
		}
		return recommendationKeywords;
	}

	public TravelAutoCompleteSubCategoryVO getSubCategory() {
		return subCategory;
	}

	public void setPlaceHolder(TravelAutoCompletePlaceHolderVO placeholder) {
		this.placeholder = placeholder;
	}

	public void setRecommendationKeyword(TravelAutoCompleteRecommendedKeywordVO recommendationKeyword) {
		this.recommendationKeyword = recommendationKeyword;
	}

	public void setRecommendationKeywords(List<TravelAutoCompleteRecommendedKeywordVO> recommendationKeywords) {
		// Null or empty input is replaced by a new empty list, so the field is non-null once this
		// setter has run; a non-empty list is kept by reference.
		if (CollectionUtils.isEmpty(recommendationKeywords)) {
			this.recommendationKeywords = new ArrayList<>();
			return;
		}
		this.recommendationKeywords = recommendationKeywords;
	}

	public void setSubCategory(TravelAutoCompleteSubCategoryVO subCategory) {
		this.subCategory = subCategory;
	}
}
