/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

public abstract class WidgetBase {
}
