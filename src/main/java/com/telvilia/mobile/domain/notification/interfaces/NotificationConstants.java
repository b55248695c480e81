/*
 * Holds the path and URL strings for notification server calls: subscription notification reads
 * and updates, push on/off and click reporting, push token refresh on intro, push agreement
 * updates, and a default notification-center page.
 */
package com.telvilia.mobile.domain.notification.interfaces;

import org.jetbrains.annotations.NotNull;

public final class NotificationConstants {

    /**
     * Single shared instance; the private constructor prevents any other.
     */
    @NotNull
    public static final NotificationConstants INSTANCE = new NotificationConstants();

    @NotNull
    public static final String MAPI_SUBSCRIPTION_NOTIFICATION = "/v3/sns/notification";
    @NotNull
    public static final String MAPI_SUBSCRIPTION_NOTIFICATION_UPDATE = "/v3/sns/notification/update";
    @NotNull
    public static final String TOS_PUSH_SETTING = "/v3/events/types/pushonoff";
    @NotNull
    public static final String TOS_INTRO_FOR_UPDATING_PUSH_TOKEN = "/main/intro.pang";
    @NotNull
    public static final String TOS_SEND_PUSH_CLICK_INFO = "/main/sendPushClickInfo.pang";
    /**
     * {memberId} is a path placeholder to be replaced with the member's id.
     */
    @NotNull
    public static final String MODULAR_UPDATE_PUSH_SETTING = "/modular/v1/endpoints/568/notificationAgreement/changeAgreement/{memberId}";
    @NotNull
    public static final String MODULAR_UPDATE_PUSH_SETTING_NEW = "/modular/v1/endpoints/12931/front/v1/ecommerce/accounts/me/notification-agreements";
    @NotNull
    public static final String NOTIFICATION_CENTER_DEFAULT_URL = "https://notification-front-web.example/m/index";

    private NotificationConstants() {
    }
}
