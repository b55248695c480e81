/*
 * Answers getNotShowOptinCheckTime with the opt-in off time stored in OptInManager, or null when
 * none is set.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors;

import com.telvilia.mobile.domain.mlp.model.OptInManager;
import com.telvilia.mobile.domain.mlp.web.model.BaseJsProcessor;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetNotShowOptinCheckTimeProcessor extends BaseJsProcessor<Object> {
    @Override
    @Nullable
    public Map<String, Object> process(@Nullable Object obj) {
        long optInOffTime = OptInManager.INSTANCE.getOptInOffTime();
        // Zero or negative means unset: SetNotShowOptinProcessor stores 0 when cleared, so that
        // case yields null rather than a "lastNotShowOptinCheckTime" of 0.
        if (optInOffTime <= 0) {
            return null;
        }
        return MapsKt.g(TuplesKt.to("lastNotShowOptinCheckTime", Long.valueOf(optInOffTime)));
    }

    public GetNotShowOptinCheckTimeProcessor() {
        super(Object.class);
    }

    @Override
    @NotNull
    public String getName() {
        return "getNotShowOptinCheckTime";
    }
}
