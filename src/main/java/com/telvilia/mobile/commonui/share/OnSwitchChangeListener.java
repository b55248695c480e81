/*
 * Callback with a share option and its new switch state.
 */
package com.telvilia.mobile.commonui.share;

import org.jetbrains.annotations.NotNull;

public interface OnSwitchChangeListener {
    void onSwitchChange(@NotNull ShareOptionVO shareOptionVO, boolean isChecked);
}
