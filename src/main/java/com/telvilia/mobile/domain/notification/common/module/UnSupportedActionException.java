/*
 * Checked exception with no message or fields, declared by LocalNotifyActionExecutable.execute.
 */
package com.telvilia.mobile.domain.notification.common.module;

public class UnSupportedActionException extends Exception {
    private static final long serialVersionUID = 5429103552061155463L;
}
