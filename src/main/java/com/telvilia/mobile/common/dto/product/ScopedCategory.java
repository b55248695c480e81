/*
 * Holds two flags, autoScoped and showGuideMessage, as primitive booleans that read false until
 * their setters are called.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class ScopedCategory implements VO {
	private boolean autoScoped;

	private boolean showGuideMessage;

	public boolean isAutoScoped() {
		return autoScoped;
	}

	public boolean isShowGuideMessage() {
		return showGuideMessage;
	}

	public void setAutoScoped(boolean autoScoped) {
		this.autoScoped = autoScoped;
	}

	public void setShowGuideMessage(boolean showGuideMessage) {
		this.showGuideMessage = showGuideMessage;
	}
}
