/*
 * Empty holder class in this package with no members.
 */
package com.telvilia.mobile.domain.fbi.view;

public final class FbiItemGridViewKt {
}
