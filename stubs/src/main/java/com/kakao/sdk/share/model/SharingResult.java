package com.kakao.sdk.share.model;

import android.content.Intent;
import java.util.Map;

/**
 * Stand-in for the Kakao SDK's SharingResult (com.kakao.sdk, not served by any registry). The
 * stand-in ShareClient never shares, so none is ever made.
 */
public final class SharingResult {
    private final Intent intent;
    private final Map<String, String> warningMsg;
    private final Map<String, String> argumentMsg;

    private SharingResult(Intent intent, Map<String, String> warningMsg, Map<String, String> argumentMsg) {
        this.intent = intent;
        this.warningMsg = warningMsg;
        this.argumentMsg = argumentMsg;
    }

    public Intent getIntent() {
        return intent;
    }

    public Map<String, String> getWarningMsg() {
        return warningMsg;
    }

    public Map<String, String> getArgumentMsg() {
        return argumentMsg;
    }
}
