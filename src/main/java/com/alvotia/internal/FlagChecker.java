package com.alvotia.internal;

import org.json.JSONObject;

public final class FlagChecker {
    public final AllowedNames allowedNames;

    public FlagChecker(AllowedNames allowedNames) {
        this.allowedNames = allowedNames;
    }

    public final boolean isFlagEnabled(ProbeBase probeBase) {
        if (probeBase.isReady() &&
                ((JSONObject) allowedNames.settings.jsonRef.get()).optBoolean(
                        AllowedNames.DEFAULT_NAME,
                        DeviceInfo.MODEL == null || !AllowedNames.ALLOWED_NAMES.contains(DeviceInfo.MODEL))) {
            return true;
        }
        return false;
    }
}
