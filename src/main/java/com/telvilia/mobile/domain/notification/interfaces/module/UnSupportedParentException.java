/*
 * Checked exception declared by ILocalNotifyHandler.showLocalNotify; it has no fields or message.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

public class UnSupportedParentException extends Exception {
}
