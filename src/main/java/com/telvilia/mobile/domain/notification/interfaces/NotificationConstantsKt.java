/*
 * String keys for notification parameters: the last-viewed time, whether to show training, and the
 * system notification flag.
 */
package com.telvilia.mobile.domain.notification.interfaces;

import org.jetbrains.annotations.NotNull;

public final class NotificationConstantsKt {

    @NotNull
    public static final String NOTIFICATION_PARAM_LAST_VIEWED_AT = "lastViewedAt";

    @NotNull
    public static final String NOTIFICATION_PARAM_IS_SHOW_TRAINING = "isShowTraining";

    @NotNull
    public static final String NOTIFICATION_PARAM_SYSTEM_NOTI = "systemNoti";

}
