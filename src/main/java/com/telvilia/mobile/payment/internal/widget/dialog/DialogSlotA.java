/*
 * Declares an empty abstract class with no fields, constructors or methods of its own.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

public abstract class DialogSlotA {

}
