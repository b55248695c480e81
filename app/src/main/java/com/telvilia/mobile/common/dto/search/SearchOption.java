/*
 * Serializable description of a search-box option. It holds a before-search type, display text,
 * icon, title, colors, size and several flags, plus a group string such as the SHOPPING constant.
 * Fields are filled through setters. The type can be set from an enum value or from its name, and
 * reading it never yields null.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class SearchOption implements Serializable, VO {

	public static final String GROUP_SHOPPING = "SHOPPING";

	public enum BeforeSearchType {
		NONE,
		PLACEHOLDER,
		CATEGORYBOX,
		CATEGORY_TAG,
		SERVICE_TAG,
		BRANDBOXIMAGE,
		BRANDBOX,
		CAMPAIGN
	}
	private BeforeSearchType type;
	@Nullable
	private String searchBoxText;
	private String selectedService;
	@Nullable
	private ImageVO icon;
	private String group;
	@Nullable
	private String title;
	private boolean bold;
	@Nullable
	private String color;
	private String borderColor;
	@Nullable
	private String filterId;
	private boolean disableCategorySearch;
	private boolean hideSearchBarChip;
	private int size;

	@Nullable
	public String getFilterId() {
		return filterId;
	}

	@NonNull
	public BeforeSearchType getType() {
		// A type that was never set, or was set to null through the enum setter, is reported as
		// NONE, so callers can switch on it without a null check.
		return type == null ? BeforeSearchType.NONE : type;
	}

	/**
	 * Returns the searchBoxText field, for which this class declares no setter.
	 */
	@Nullable
	public String getSearchboxText() {
		return searchBoxText;
	}

	public String getSelectedService() {
		return selectedService;
	}

	@Nullable
	public ImageVO getIcon() {
		return icon;
	}

	public String getGroup() {
		return group;
	}

	@Nullable
	public String getTitle() {
		return title;
	}

	public boolean isBold() {
		return bold;
	}

	@Nullable
	public String getColor() {
		return color;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public int getSize() {
		return size;
	}

	public boolean isHideSearchBarChip() {
		return hideSearchBarChip;
	}

	public boolean isDisableCategorySearch() {
		return disableCategorySearch;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public void setHideSearchBarChip(boolean hideSearchBarChip) {
		this.hideSearchBarChip = hideSearchBarChip;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public void setDisableCategorySearch(boolean disableCategorySearch) {
		this.disableCategorySearch = disableCategorySearch;
	}

	public void setTitle(@Nullable String title) {
		this.title = title;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setIcon(@Nullable ImageVO icon) {
		this.icon = icon;
	}

	public void setSelectedService(String selectedService) {
		this.selectedService = selectedService;
	}

	/**
	 * Converts the name with valueOf, which is case-sensitive. An unknown or null name throws
	 * inside the try, and the previous type stays in place. For example, "campaign" keeps the old
	 * value, while "CAMPAIGN" sets CAMPAIGN.
	 */
	public void setType(String type) {
		try {
			this.type = BeforeSearchType.valueOf(type);
		} catch (Exception e) {

		}
	}

	public void setType(BeforeSearchType type) {
		this.type = type;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
