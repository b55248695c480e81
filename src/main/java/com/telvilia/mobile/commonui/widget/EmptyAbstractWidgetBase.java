/*
 * Declares an abstract type with no members, so subclasses gain only the type.
 */
package com.telvilia.mobile.commonui.widget;

public abstract class EmptyAbstractWidgetBase {}
