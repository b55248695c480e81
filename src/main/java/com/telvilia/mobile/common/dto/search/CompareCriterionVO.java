/*
 * Describes one comparison criterion: an id, a layout type string, a title and the list of
 * AttributeDifferentVO cells under it. JsonProductCompareVO carries a list of these.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CompareCriterionVO implements VO {
	
	protected String id;
	protected String layoutType;
	protected CompareCriterionTitleVO title;
	/**
	 * Stored and returned by reference, so edits to the list show through this object.
	 */
	protected List<AttributeDifferentVO> children;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLayoutType() {
		return layoutType;
	}
	public void setLayoutType(String layoutType) {
		this.layoutType = layoutType;
	}
	public CompareCriterionTitleVO getTitle() {
		return title;
	}
	public void setTitle(CompareCriterionTitleVO title) {
		this.title = title;
	}
	public List<AttributeDifferentVO> getChildren() {
		return children;
	}
	public void setChildren(List<AttributeDifferentVO> children) {
		this.children = children;
	}
}
