/*
 * Holds shared string and int constants for push handling: rich push type names, a notification id
 * and push type codes.
 */
package com.telvilia.mobile.domain.notification.interfaces.push;

@SuppressWarnings("unused")
public final class PushConstants {
    /**
     * Its text matches the preference key that NotificationSharedPref uses for the system
     * notification setting.
     */
    public static final String USE_SYSTEM_NOTIFICATION = "USE_SYSTEM_NOTIFICATION";

    public static final String RICH_PUSH_TYPE_RICH = "RICH"; // 리치푸시

    public static final String RICH_PUSH_TYPE_CAROUSEL_BANNER = "CAROUSEL"; // 캐러셀
    public static final String RICH_PUSH_TYPE_FULL_BANNER = "FULL_BANNER";  // 풀배너

    public static final int NOTIFICATION_ID = 2777;
    public static final int PUSH_TYPE_SMART = 101;
    public static final int PUSH_TYPE_NOTIFICATION_CENTER = 102;
    public static final int PUSH_TYPE_LIVE_CHAT = 201;              // 라이브채팅 관련
    public static final int PUSH_TYPE_MARKETING = 16;
}
