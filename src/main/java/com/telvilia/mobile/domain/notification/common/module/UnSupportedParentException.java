/*
 * Checked exception with no message, cause or extra fields; its type alone carries the meaning.
 */
package com.telvilia.mobile.domain.notification.common.module;

public class UnSupportedParentException extends Exception {
    private static final long serialVersionUID = 7763557015989459607L;
}
