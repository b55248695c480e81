/*
 * Always hands back a new IntentPicker as the ShareHelper implementation.
 */
package com.telvilia.mobile.commonui.share.picker;

public class ShareHelperFactory {
    public static ShareHelper create() {
        return new IntentPicker();
    }
}
