/*
 * Empty final holder class that declares no members or behaviour.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tabproductlist;

public final class HorizontalTabProductListViewKt {
}
