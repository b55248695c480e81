/*
 * Empty holder class in the popup package with no members.
 */
package com.telvilia.mobile.domain.mlp.popup;

public final class ListenerKt {
}
