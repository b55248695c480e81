/*
 * Abstract class with no members, so subclasses inherit no state or behaviour from it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

public abstract class PlpWidgetBase {
}
