/*
 * Pairs a breadcrumb's styled text with an int log id, and getHomeBreadcrumb builds the home
 * breadcrumb from a title, a tracking code and a help link.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

public class BreadcrumbVO implements VO {

	private int logId;
	private TextAttributeVO breadcrumb;

	public static BreadcrumbVO getHomeBreadcrumb(final String homeTitle, final int homeTrackingCode, final String helpUrl) {
		BreadcrumbVO vo = new BreadcrumbVO();
		vo.setLogId(homeTrackingCode);

		TextAttributeVO content = new TextAttributeVO();
		content.setText(homeTitle);
		// The home crumb always uses fixed styling, size 14 and color #3a3a3a, so every home
		// breadcrumb built here looks the same.
		content.setSize(14);
		content.setColor("#3a3a3a");
		content.setHelpUrl(helpUrl);
		vo.setBreadcrumb(content);
		return vo;
	}

	public TextAttributeVO getBreadcrumb() {
		return breadcrumb;
	}

    public int getLogId() {
        return logId;
    }

    public void setBreadcrumb(TextAttributeVO breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }
}
