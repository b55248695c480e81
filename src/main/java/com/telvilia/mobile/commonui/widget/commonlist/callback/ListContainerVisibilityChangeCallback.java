/*
 * Callback that list containers invoke to report that they have disappeared.
 */
package com.telvilia.mobile.commonui.widget.commonlist.callback;

public interface ListContainerVisibilityChangeCallback {
    void onContainerDisappear();
}
