/*
 * Empty holder class; it declares no fields or methods.
 */
package com.telvilia.mobile.commonui.sharedpreferences;

public final class ToolTipSharedPrefKt {
}
