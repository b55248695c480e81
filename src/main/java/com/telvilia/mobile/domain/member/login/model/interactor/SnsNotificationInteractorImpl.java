/*
 * Implements SnsNotificationInteractor by forwarding to the SNS notification manager taken from
 * ModuleManager, passing the stored context and null or false for every other argument.
 */
package com.telvilia.mobile.domain.member.login.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;

public class SnsNotificationInteractorImpl implements SnsNotificationInteractor {
    private final Context context;

    public SnsNotificationInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void request() {
        ModuleManager.get(NotificationModule.SNS_NOTIFICATION_MANAGER)
                .requestNotification(context, null, false, null);
    }
}
