/*
 * Carries a picker's result code and returned Intent; its constant is the picker request code.
 */
package com.telvilia.mobile.commonui.share.picker;

import android.content.Intent;

public class PickerResultEvent {

    public static final int ACTIVITY_RESULT_SHARE_PICKER = 64975;

    int resultCode;
    Intent data;

    public PickerResultEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
