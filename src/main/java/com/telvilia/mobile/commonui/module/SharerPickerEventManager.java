/*
 * Single-method sink that accepts picker result events for sharing.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.commonui.share.picker.PickerResultEvent;

public interface SharerPickerEventManager {
    void sendEvent(PickerResultEvent pickerResultEvent);
}
