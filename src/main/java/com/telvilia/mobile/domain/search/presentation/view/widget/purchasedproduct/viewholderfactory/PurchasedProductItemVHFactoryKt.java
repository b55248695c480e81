/*
 * An empty final class that declares no members of its own.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory;

public final class PurchasedProductItemVHFactoryKt {
}
