/*
 * Checked exception whose no-argument constructor always sets one fixed message.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log;

public final class UnstandardizedLoggingException extends Exception {
    public UnstandardizedLoggingException() {
        super("Please use the standardized logging way");
    }
}
