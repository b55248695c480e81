/*
 * One-method listener whose implementer's clicked() runs, with no arguments, when the caller
 * reports a click.
 */
package com.telvilia.mobile.domain.notification.view;

public interface OpenPushSettingCallback {

    void clicked();
}
