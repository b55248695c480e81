/*
 * Abstract class with no members, serving only as a type to extend.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

public abstract class PlpWidgetState {
}
