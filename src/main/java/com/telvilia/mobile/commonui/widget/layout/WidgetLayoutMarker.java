/*
 * An empty abstract class that declares no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.layout;

public abstract class WidgetLayoutMarker {
}
