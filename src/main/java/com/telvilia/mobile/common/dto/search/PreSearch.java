/*
 * Serializable pair of a keyword and a search id. Both are plain strings, set and read through
 * accessors with no checks.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class PreSearch implements Serializable, VO {
	private String keyword;
	private String searchId;

	public String getKeyword() {
		return keyword;
	}

	public String getSearchId() {
		return searchId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}
}
