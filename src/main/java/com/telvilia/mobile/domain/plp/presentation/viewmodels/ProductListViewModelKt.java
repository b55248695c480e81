/*
 * Declares no members, so there is nothing here to call.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

public final class ProductListViewModelKt {
}
