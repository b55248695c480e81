/*
 * Declares a public class in the wish widget package with no members.
 */
package com.telvilia.mobile.domain.wish.widget;

public class WishAdapterFactory {
}
