/*
 * An empty final class with no fields or methods.
 */
package com.telvilia.mobile.common.dto.widget;

public final class WidgetExtensionsKt {
}
