/*
 * One filter shortcut node that Gson fills through its SerializedName keys: an id, a type, a
 * layout and child shortcuts. The children make it a tree, and all fields are read-only here.
 */
package com.telvilia.mobile.common.dto.search.filter;

import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterShortcut implements VO {

	@SerializedName("id")
	private String id;
	@SerializedName("type")
	private Type type;
	@SerializedName("layout")
	private FilterLayout layout;
	@SerializedName("children")
	private List<FilterShortcut> children;

	/**
	 * Gson maps the JSON strings FILTER and FILTER_GROUP to these constants; an unknown string
	 * leaves type null.
	 */
	public enum Type{
		@SerializedName("FILTER") FILTER,
		@SerializedName("FILTER_GROUP") FILTER_GROUP
	}

	public String getId() {
		return id;
	}

	public Type getType() {
		return type;
	}

	public FilterLayout getLayout() {
		return layout;
	}

	public List<FilterShortcut> getChildren() {
		return children;
	}
}
