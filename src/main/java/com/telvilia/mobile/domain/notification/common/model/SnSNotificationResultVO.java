/*
 * Read-only result describing one notification: its id, type, title, content lines, icon and
 * bubble URLs, and a total count. There are no setters, so the fields keep their default values
 * unless something outside the class fills them.
 */
package com.telvilia.mobile.domain.notification.common.model;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SnSNotificationResultVO implements VO {
    /**
     * A primitive, so it reads 0 when unset, while notificationId is a boxed Long that can be
     * null.
     */
    private long totalCount;
    private Long notificationId;
    private String notificationType;
    private String bubbleUrl;
    private TextAttributeVO notificationTitle;
    /**
     * Can be null rather than empty when unset.
     */
    private List<TextAttributeVO> notificationContent;
    private String notificationIconUrl;

    public String getBubbleUrl() {
        return bubbleUrl;
    }

    public List<TextAttributeVO> getNotificationContent() {
        return notificationContent;
    }

    public String getNotificationIconUrl() {
        return notificationIconUrl;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public TextAttributeVO getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
