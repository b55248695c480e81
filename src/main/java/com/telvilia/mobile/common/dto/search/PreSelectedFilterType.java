/*
 * Kinds of preselected filter. Each is fixed with a flag for whether filter info is saved and an
 * optional channel string. For example, RECENT_KEYWORD saves and uses the channel recent, while
 * ROCKET does neither.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

public enum PreSelectedFilterType {
	AUTO_COMPLETE_HEADER(true, "recent"),
	IN_CATEGORY(true, null),
	RECENT_KEYWORD(true, "recent"),

	RECOMMENDED(true, "recommended"),
	ROCKET(false, null),
	SERVICE_TYPE(false, null),

	ROCKET_GUIDE_SEARCH(false, "guide");

	private boolean saveFilterInfo;
	@Nullable
	private String channel;
	PreSelectedFilterType(boolean saveFilterInfo, @Nullable String channel) {
		this.saveFilterInfo = saveFilterInfo;
		this.channel = channel;
	}

	@Nullable
	public String getChannel() {
		return channel;
	}

	public boolean isSaveFilterInfo() {
		return saveFilterInfo;
	}
}
