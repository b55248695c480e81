/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.common.dto.uwidget;

public final class UWidgetEntityForProductUnitTestExtensionKt {
}
