/*
 * Serializable bean for one auto-complete category: a display name, a placeholder, a list of
 * product detail type strings and a list of TravelPairType queries. The travel gateway search
 * sub-input builder carries it inside its serialized intent payload. Getters and setters do no
 * checks, so any field can be null, and lists are stored and returned by reference, so callers
 * share them.
 */
package com.telvilia.mobile.domain.travel.input.vo;

import com.telvilia.mobile.domain.travel.TravelPairType;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelAutoCompleteCategoryItemVO implements VO, Serializable {

	private String name;
	private TravelAutoCompletePlaceHolderVO placeholder;
	private List<String> productDetailTypes;
	private List<TravelPairType> queries;

	public String getName() {
		return name;
	}

	public TravelAutoCompletePlaceHolderVO getPlaceholder() {
		return placeholder;
	}

	public List<String> getProductDetailTypes() {
		return productDetailTypes;
	}

	public List<TravelPairType> getQueries() {
		return queries;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlaceholder(TravelAutoCompletePlaceHolderVO placeholder) {
		this.placeholder = placeholder;
	}

	public void setProductDetailTypes(List<String> productDetailTypes) {
		this.productDetailTypes = productDetailTypes;
	}

	public void setQueries(List<TravelPairType> queries) {
		this.queries = queries;
	}
}
