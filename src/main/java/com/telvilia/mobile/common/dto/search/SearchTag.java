/*
 * Read-only search tag holding a title, colors, an icon, a type, a group and a filter id. All are
 * nullable strings except the icon. The class declares no setters, and every getter may return
 * null.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

public class SearchTag implements VO {
	@Nullable
	private String title;

	@Nullable
	private String color;

	@Nullable
	private String borderColor;

	@Nullable
	private ImageVO icon;

	@Nullable
	private String type;

	@Nullable
	private String group;

	@Nullable
	private String filterId;

	@Nullable
	public String getFilterId() {
		return filterId;
	}

	@Nullable
	public String getTitle() {
		return title;
	}

	@Nullable
	public String getColor() {
		return color;
	}

	@Nullable
	public String getBorderColor() {
		return borderColor;
	}

	@Nullable
	public ImageVO getIcon() {
		return icon;
	}

	@Nullable
	public String getType() {
		return type;
	}

	@Nullable
	public String getGroup() {
		return group;
	}
}
