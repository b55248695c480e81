/*
 * Wraps one flag kept in shared preferences: each instance reads it once when created, and
 * markPermAsked sets it to true both in memory and in storage.
 */
package com.telvilia.mobile.domain.rocketpay.ocr;

import com.telvilia.mobile.common.files.preference.CoupangSharedPref;

public class OcrPermAskBoolean {
    private boolean permAskFlag = false;

    private OcrPermAskBoolean() {
        permAskFlag = CoupangSharedPref.getInstance().getBoolean("OcrPermAsk-Flag", false);
    }

    public static OcrPermAskBoolean create() {
        return new OcrPermAskBoolean();
    }

    public boolean getPermAskFlag() {
        return permAskFlag;
    }

    /**
     * This class has no way to set the flag back to false.
     */
    public void markPermAsked() {
        permAskFlag = true;
        CoupangSharedPref.getInstance().putBoolean("OcrPermAsk-Flag", permAskFlag);
    }
}
