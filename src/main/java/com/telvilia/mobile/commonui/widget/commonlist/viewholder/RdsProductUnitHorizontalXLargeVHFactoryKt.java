/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

public final class RdsProductUnitHorizontalXLargeVHFactoryKt {
}
