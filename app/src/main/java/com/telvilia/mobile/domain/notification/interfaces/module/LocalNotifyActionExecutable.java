/*
 * Runs a named action against an Activity and reports an action it cannot run by throwing the
 * checked UnSupportedActionException.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import android.app.Activity;

public interface LocalNotifyActionExecutable {
    void doAction(Activity activity, String action) throws UnSupportedActionException;
}
