/*
 * Looks up the float window registered under a tag through FloatManager, rewrites its window flags
 * and pushes the new layout params to its WindowManager.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.utils;

import com.telvilia.mobile.domain.livestream.player.component.floatview.widget.appfloat.AppFloatManager;
import com.telvilia.mobile.domain.livestream.player.component.floatview.widget.appfloat.FloatManager;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class InputMethodUtils {
    /**
     * Shared instance; the constructor is private and the only method is static.
     */
    @NotNull
    public static final InputMethodUtils INSTANCE = new InputMethodUtils();

    private InputMethodUtils() {
    }

    /**
     * Returns Unit when a manager exists for the tag and null when none does, so a caller can tell
     * whether the window was updated.
     */
    public static final Unit setImeFocusable(String tag) {
        AppFloatManager mObject = FloatManager.INSTANCE.getAppFloatManager(tag);
        if (mObject != null) {
            // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL
            mObject.getParams().flags = 40;
            // The view is already attached, so the changed params only take effect once passed
            // back through updateViewLayout.
            mObject.getWindowManager().updateViewLayout(mObject.getFloatView(), mObject.getParams());
            return Unit.INSTANCE;
        }

        return null;
    }
}
