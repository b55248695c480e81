/*
 * Shared string constants named as keys, hosts, the title-bar show flag, and JavaScript callback
 * function names for resume, pause and keyboard show and hide events.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

public interface WebviewcConstants {
    String KEY_RURL = "rUrl";

    String HOST_SUBSCRIPTION_BADGE = "subscription_badge";
    String HOST_BADGE = "badge";
    String HOST_TITLE_BAR = "titleBar";
    String KEY_SHOW_TITLE_BAR = "show";
    String RESUME_EVENT_JS_CB_FUNC = "appViewOnResume";
    String PAUSE_EVENT_JS_CB_FUNC = "appViewOnPause";

    String HOST_APP_EVENT_CALLBACK = "useAppEventCallBack";
    String KEYBOARD_SHOW_EVENT_JS_CB_FUNC = "appKeyboardShow";
    String KEYBOARD_HIDE_EVENT_JS_CB_FUNC = "appKeyboardHide";
}
