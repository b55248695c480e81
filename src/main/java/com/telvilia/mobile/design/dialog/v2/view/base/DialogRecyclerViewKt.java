/*
 * Final class with no members; it declares nothing that can be called.
 */
package com.telvilia.mobile.design.dialog.v2.view.base;

public final class DialogRecyclerViewKt {
}
