/*
 * Empty holder class with no members of its own.
 */
package com.telvilia.mobile.commonui.util;

public final class ViewExposureExtensionKt {
}
