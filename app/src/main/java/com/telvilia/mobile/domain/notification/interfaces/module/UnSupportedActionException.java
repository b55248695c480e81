/*
 * Checked exception declared by LocalNotifyActionExecutable.doAction; it adds no message or
 * fields.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

public class UnSupportedActionException extends Exception {
    private static final long serialVersionUID = 5429103552061155463L;
}
