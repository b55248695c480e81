package com.telvilia.mobile.commonui.share.picker;

import android.content.ComponentName;

/**
 * IntentPicker calls onSelected only after starting the share intent, never on cancel.
 */
public interface ShareResult {
    /**
     * @param componentName 사용자가 피커에서 선택한 컴포넌트
     */
    void onSelected(ComponentName componentName);
}
