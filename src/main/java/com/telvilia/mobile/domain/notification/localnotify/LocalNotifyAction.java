/*
 * Carries out the action attached to a tapped banner. A null actionData does nothing. A URL that
 * passes the app's scheme check goes to the SchemeHandler together with the activity, and any
 * other string goes to the listener to be opened in a web view.
 */
package com.telvilia.mobile.domain.notification.localnotify;

import android.app.Activity;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionExecutable;
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener;

public class LocalNotifyAction implements LocalNotifyActionExecutable {

    protected final LocalNotifyActionListener listener;
    private final SchemeHandler schemeHandler;

    public LocalNotifyAction(LocalNotifyActionListener listener, SchemeHandler handler) {
        this.listener = listener;
        this.schemeHandler = handler;
    }

    @Override
    public void doAction(Activity activity, String actionData) {
        if (actionData != null) {
            if (SchemeUtil.isCoupangSchemeUrl(actionData)) {
                schemeHandler.handleUrl(activity, actionData);
            } else {
                listener.requestWebView(actionData);
            }
        }

    }
}
