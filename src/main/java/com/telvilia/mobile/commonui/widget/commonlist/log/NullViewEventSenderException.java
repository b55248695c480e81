/*
 * Checked exception type with no members, using only the default constructor.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log;

public final class NullViewEventSenderException extends Exception {
}
