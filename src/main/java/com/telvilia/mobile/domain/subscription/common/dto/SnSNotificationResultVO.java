/*
 * Holds one notification as returned to the app: a type, icon and bubble image addresses, a title,
 * content text attributes, an id and a total count. Only getters are declared, so nothing in this
 * class sets the fields.
 */
package com.telvilia.mobile.domain.subscription.common.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SnSNotificationResultVO implements VO {

    // 알람 타입
    private String notificationType;
    // 알람 아이콘 (URL)
    private String notificationIconUrl;
    // 알람 타이틀
    private TextAttributeVO notificationTitle;
    // 알람 컨텐츠
    private List<TextAttributeVO> notificationContent;
    // 알람 ID
    private Long notificationId;
    // 알람 (말풍선) 이미지 (URL)
    private String bubbleUrl;
    // 알람 개수
    private long totalCount;

    /**
     * notificationId is a boxed Long and can be null, while totalCount is a primitive long that
     * defaults to 0.
     */
    public Long getNotificationId() {
        return notificationId;
    }

    public TextAttributeVO getNotificationTitle() {
        return notificationTitle;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this object.
     */
    public List<TextAttributeVO> getNotificationContent() {
        return notificationContent;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationIconUrl() {
        return notificationIconUrl;
    }

    public String getBubbleUrl() {
        return bubbleUrl;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
