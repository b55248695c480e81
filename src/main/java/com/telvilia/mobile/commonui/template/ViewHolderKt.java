/*
 * Empty holder class declaring no members and carrying no behaviour.
 */
package com.telvilia.mobile.commonui.template;

public final class ViewHolderKt {
}
