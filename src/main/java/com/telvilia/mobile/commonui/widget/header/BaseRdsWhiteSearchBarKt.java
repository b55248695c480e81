/*
 * Empty final holder class with no members, so nothing here runs.
 */
package com.telvilia.mobile.commonui.widget.header;

public final class BaseRdsWhiteSearchBarKt {
}
