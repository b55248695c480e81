/*
 * Holds no members; the class declares nothing to call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget;

public final class WarehouseViewKt {
}
