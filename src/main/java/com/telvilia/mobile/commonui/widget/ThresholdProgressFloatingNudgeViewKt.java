/*
 * Declares a final class with no members and no behaviour.
 */
package com.telvilia.mobile.commonui.widget;

public final class ThresholdProgressFloatingNudgeViewKt {
}
