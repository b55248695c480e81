/*
 * Empty final class that declares no fields or methods.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

public final class FilterGroupFlattenPillAdapterKt {
}
