/*
 * Wraps one breadcrumb text attribute together with a log id, and offers a factory that builds the
 * home breadcrumb with a fixed text style and a help URL.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

public class BreadcrumbVO implements VO {

    private TextAttributeVO breadcrumb;

    private int logId;

    /**
     * Builds a new instance on each call. The home label becomes the text, the size is fixed at 14
     * with a fixed color, and url goes into the help URL slot. logId is copied as given, and
     * nothing here checks home or url for null.
     */
    public static BreadcrumbVO getHomeBreadcrumb(String home, int logId, String url) {
        BreadcrumbVO breadcrumbVO = new BreadcrumbVO();
        breadcrumbVO.setLogId(logId);

        TextAttributeVO breadcrumb = new TextAttributeVO();
        breadcrumb.setText(home);
        breadcrumb.setSize(14);
        breadcrumb.setColor("#3a3a3a");
        breadcrumb.setHelpUrl(url);
        breadcrumbVO.setBreadcrumb(breadcrumb);

        return breadcrumbVO;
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
