/*
 * Fixes the generic delegates manager to lists of checkout Data items, adding no behavior of its
 * own.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegatesManager;

import java.util.List;

public final class CheckoutDelegatesManager extends AdapterDelegatesManager<List<? extends Data>> {
}
