/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

public final class ShowHeaderDropdownToolTipUseCaseKt {
}
