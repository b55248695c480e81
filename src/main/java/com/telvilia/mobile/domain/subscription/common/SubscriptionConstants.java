/*
 * Holds the server API paths for reading subscription notifications and for updating them.
 */
package com.telvilia.mobile.domain.subscription.common;

/**
 * 구독 상수값
 */
public class SubscriptionConstants {

    public static final String MAPI_SUBSCRIPTION_NOTIFICATION = "/v3/sns/notification";

    public static final String MAPI_SUBSCRIPTION_NOTIFICATION_UPDATE = "/v3/sns/notification/update";
}
