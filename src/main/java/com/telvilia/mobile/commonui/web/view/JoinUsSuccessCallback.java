/*
 * Callback for a successful sign-up, with or without a message.
 */
package com.telvilia.mobile.commonui.web.view;

public interface JoinUsSuccessCallback {
    void onJoinSuccess();

    void onJoinSuccessWithMessage(String message);
}
