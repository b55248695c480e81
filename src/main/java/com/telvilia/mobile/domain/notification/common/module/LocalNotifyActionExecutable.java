/*
 * Contract for running an action URL against an activity; implementations reject actions by
 * throwing UnSupportedActionException.
 */
package com.telvilia.mobile.domain.notification.common.module;

import android.app.Activity;

public interface LocalNotifyActionExecutable {

    void execute(Activity activity, String actionUrl) throws UnSupportedActionException;
}
