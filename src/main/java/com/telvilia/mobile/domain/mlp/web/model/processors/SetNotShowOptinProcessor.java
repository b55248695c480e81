/*
 * Handles setNotShowOptinCheckTime by recording or clearing the opt-in off time in OptInManager,
 * which GetNotShowOptinCheckTimeProcessor later reads back.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors;

import com.telvilia.mobile.domain.mlp.model.OptInManager;
import com.telvilia.mobile.domain.mlp.web.model.BaseJsProcessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetNotShowOptinProcessor extends BaseJsProcessor<SetNotShowOptinCheckTimeParams> {
    @Override
    @Nullable
    public Object process(@Nullable SetNotShowOptinCheckTimeParams setNotShowOptinCheckTimeParams) {
        // A missing parameter object is rejected with IllegalArgumentException instead of being
        // treated as false.
        if (setNotShowOptinCheckTimeParams == null) {
            throw new IllegalArgumentException("null param");
        } else if (setNotShowOptinCheckTimeParams.getValue()) {
            // True stamps the current time in milliseconds, while false writes 0, which the
            // reading processor turns into a null result.
            OptInManager.INSTANCE.setOptInOffTime(System.currentTimeMillis());
            return null;
        } else {
            OptInManager.INSTANCE.setOptInOffTime(0L);
            return null;
        }
    }

    public SetNotShowOptinProcessor() {
        super(SetNotShowOptinCheckTimeParams.class);
    }

    @Override
    @NotNull
    public String getName() {
        return "setNotShowOptinCheckTime";
    }
}
