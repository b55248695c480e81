/*
 * JSON-backed value object carrying a title, notice text and time string, plus a closing flag,
 * with getters, setters and a toString that prints all four fields.
 */
package com.telvilia.mobile.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonInspectionVO extends JsonBase implements VO {

	private String title;
	private String notice;
	private String time;
	/**
	 * Starts as true, so isClosingFlag returns true until setClosingFlag(false) is called.
	 */
	private boolean closingFlag = true;

	public String getNotice() {
		return notice;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public boolean isClosingFlag() {
		return closingFlag;
	}

	public void setClosingFlag(boolean closingFlag) {
		this.closingFlag = closingFlag;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "JsonInspectionVO [title=" + title + ", notice=" + notice + ", time=" + time + ", closingFlag="
			+ closingFlag + "]";
	}

}
