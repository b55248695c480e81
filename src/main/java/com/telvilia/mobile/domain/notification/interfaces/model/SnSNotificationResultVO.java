/*
 * Read-only result of a subscription notification: title and content as text attributes, icon and
 * bubble URLs, an id, a type string and a total count. The class declares no setters and no
 * constructor taking values, so nothing here assigns the fields. Any values come from outside this
 * class.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SnSNotificationResultVO implements VO {
    private String bubbleUrl;
    private List<TextAttributeVO> notificationContent;
    private String notificationIconUrl;
    /**
     * A boxed Long, so it can be null when absent, unlike totalCount, which defaults to 0.
     */
    private Long notificationId;
    private TextAttributeVO notificationTitle;
    private String notificationType;
    private long totalCount;

    public String getBubbleUrl() {
        return this.bubbleUrl;
    }

    public List<TextAttributeVO> getNotificationContent() {
        return this.notificationContent;
    }

    public String getNotificationIconUrl() {
        return this.notificationIconUrl;
    }

    public Long getNotificationId() {
        return this.notificationId;
    }

    public TextAttributeVO getNotificationTitle() {
        return this.notificationTitle;
    }

    public String getNotificationType() {
        return this.notificationType;
    }

    public long getTotalCount() {
        return this.totalCount;
    }
}
