/*
 * Empty final class with no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item;

public final class CurationViewKt {
}
