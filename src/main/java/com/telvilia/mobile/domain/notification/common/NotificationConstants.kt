/*
 * Gathers, as compile-time constants, the request paths used by notification features, the default
 * notification-center address and parameter key names, so that every caller uses the same spelling
 * of each.
 */
package com.telvilia.mobile.domain.notification.common

object NotificationConstants {
    const val TOS_SEND_PUSH_CLICK_INFO = "/main/sendPushClickInfo.pang"
    const val TOS_INTRO_FOR_UPDATING_PUSH_TOKEN = "/main/intro.pang"
    const val MAPI_SUBSCRIPTION_NOTIFICATION = "/v3/sns/notification"
    const val MAPI_SUBSCRIPTION_NOTIFICATION_UPDATE = "/v3/sns/notification/update"
    const val TOS_PUSH_SETTING = "/v3/events/types/pushonoff"
    /**
     * The path keeps a literal {memberId} segment, so it is a template and not a finished path.
     */
    const val MODULAR_UPDATE_PUSH_SETTING = "/modular/v1/endpoints/568/notificationAgreement/changeAgreement/{memberId}"

    const val NOTIFICATION_CENTER_DEFAULT_URL = "https://notification-front-web.example/m/index"
}

/**
 * These keys are top-level, outside the object, so callers use them without the
 * NotificationConstants prefix.
 */
const val NOTIFICATION_PARAM_SYSTEM_NOTI = "systemNoti"
const val NOTIFICATION_PARAM_IS_SHOW_TRAINING = "isShowTraining"
const val NOTIFICATION_PARAM_LAST_VIEWED_AT = "lastViewedAt"
