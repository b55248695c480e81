/*
 * Holds the class keys under which SubscriptionModuleExporter registers and unregisters the
 * module's two services.
 */
package com.telvilia.mobile.domain.subscription.common.module;

public class SubscriptionModule {

    public static final Class<SubscriptionModelFactory> SUBSCRIPTION_MODEL_FACTORY = SubscriptionModelFactory.class;
    public static final Class<SnSNotificationManager> SNS_NOTIFICATION_MANAGER = SnSNotificationManager.class;
}
