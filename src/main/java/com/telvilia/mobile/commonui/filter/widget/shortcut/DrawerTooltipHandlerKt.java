/*
 * Final class with no members; it declares nothing beyond its type.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

public final class DrawerTooltipHandlerKt {
}
