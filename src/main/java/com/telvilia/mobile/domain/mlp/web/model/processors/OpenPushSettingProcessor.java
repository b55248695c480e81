/*
 * Handles openPushSettings by asking the push behavior to open the system notification settings,
 * ignoring its input and returning null in every case.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors;

import com.telvilia.mobile.domain.mlp.web.model.BaseJsProcessor;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenPushSettingProcessor extends BaseJsProcessor<Object> {
    private final PushBehavior pushBehavior;

    public OpenPushSettingProcessor(@Nullable PushBehavior pushBehavior) {
        super(Object.class);
        this.pushBehavior = pushBehavior;
    }

    @Override
    @Nullable
    public Object process(@Nullable Object obj) {
        PushBehavior pushBehavior = this.pushBehavior;
        // With no push behavior supplied at construction the call does nothing but still returns
        // null, so the caller cannot tell the two cases apart.
        if (pushBehavior != null) {
            pushBehavior.openNotificationSystemSetting();
        }
        return null;
    }

    @Override
    @NotNull
    public String getName() {
        return "openPushSettings";
    }
}
