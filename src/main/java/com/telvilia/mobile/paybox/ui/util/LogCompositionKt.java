/*
 * Holder class with no members, so nothing here can be called.
 */
package com.telvilia.mobile.paybox.ui.util;

public final class LogCompositionKt {
}
