/*
 * A bar of filter shortcuts read from JSON by Gson: a bar type, a view type and the list of
 * FilterShortcut items shown in the bar. Each enum keeps its wire string in value, so getValue
 * gives back the JSON name even where the constant name differs.
 */
package com.telvilia.mobile.common.dto.search.filter;

import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterShortcutBar implements VO {

	@SerializedName("type")
	private Type type;
	@SerializedName("viewType")
	private ViewType viewType;
	@SerializedName("shortcuts")
	private List<FilterShortcut> shortcuts;

	public enum Type{
		/**
		 * Some constant names differ from their JSON strings, e.g. SIMPLIFIED is read from
		 * SIMPLIFY_SHORTCUT. Keep each SerializedName and the value passed to the constructor
		 * equal, or getValue will no longer match what Gson reads.
		 */
		@SerializedName("SERVICE_SHORTCUT") SERVICE("SERVICE_SHORTCUT"),
		@SerializedName("SIMPLIFY_SHORTCUT") SIMPLIFIED("SIMPLIFY_SHORTCUT"),
		@SerializedName("SUB_SERVICE_SHORTCUT") SUB_SERVICE("SUB_SERVICE_SHORTCUT"),
		@SerializedName("CUSTOM_SHORTCUT") CUSTOM("CUSTOM_SHORTCUT"),
		@SerializedName("RESULT_SHORTCUT") RESULT("RESULT_SHORTCUT"),
		@SerializedName("TARGET_FILTER_SHORTCUT")TARGET_FILTER("TARGET_FILTER_SHORTCUT");
		private String value;

		Type(String value){
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public enum ViewType {
		/**
		 * Here the constant names and the wire strings are the same.
		 */
		@SerializedName("SHORTCUT_WITH_FILTER_BUTTON") SHORTCUT_WITH_FILTER_BUTTON("SHORTCUT_WITH_FILTER_BUTTON"),
		@SerializedName("SHORTCUT_WITHOUT_FILTER_BUTTON") SHORTCUT_WITHOUT_FILTER_BUTTON("SHORTCUT_WITHOUT_FILTER_BUTTON");

		private String value;

		ViewType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public Type getType() {
		return type;
	}

	public ViewType getViewType() {
		return viewType;
	}


	public List<FilterShortcut> getShortcuts() {
		return shortcuts;
	}
}
