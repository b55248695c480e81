/*
 * Empty public class with no fields or methods; it declares no behaviour.
 */
package com.telvilia.mobile.design.messagebox;

public class MessageBoxHelper {
}
