/*
 * Empty final class: declares no fields, methods or constructors explicitly.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

public final class ProductComparisonBottomSheetKt {
}
