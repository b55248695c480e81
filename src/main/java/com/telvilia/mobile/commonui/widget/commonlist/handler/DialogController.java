/*
 * Base contract for dialog controllers, reporting only whether the dialog is currently showing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

public interface DialogController {
    boolean isShowing();
}
