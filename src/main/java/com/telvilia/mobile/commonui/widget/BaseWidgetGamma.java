/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.commonui.widget;

public abstract class BaseWidgetGamma {
}
