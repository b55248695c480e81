/*
 * Holds nothing: a final class with no fields or methods.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox;

public final class MessageBoxComponentKt {




}
