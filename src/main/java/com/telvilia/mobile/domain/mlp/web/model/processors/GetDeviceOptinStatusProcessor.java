/*
 * Answers the getDeviceOptinStatus request with whether notifications are enabled, read from the
 * push behavior given at construction, and reports FALSE when no push behavior was supplied.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors;

import com.telvilia.mobile.domain.mlp.web.model.BaseJsProcessor;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetDeviceOptinStatusProcessor extends BaseJsProcessor<Object> {
    private final PushBehavior pushBehavior;

    public GetDeviceOptinStatusProcessor(@Nullable PushBehavior pushBehavior) {
        super(Object.class);
        this.pushBehavior = pushBehavior;
    }

    @Override
    @Nullable
    public Map<String, Object> process(@Nullable Object obj) {
        PushBehavior pushBehavior = this.pushBehavior;
        // The input object is ignored, and with pushBehavior null the "status" value is
        // Boolean.FALSE, so the value paired with "status" is a Boolean in both branches.
        return MapsKt.g(TuplesKt.to("status", pushBehavior != null ? Boolean.valueOf(pushBehavior.isNotificationEnabled()) : Boolean.FALSE));
    }

    @Override
    @NotNull
    public String getName() {
        return "getDeviceOptinStatus";
    }
}
