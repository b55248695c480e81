/*
 * Final class with no fields or methods; it carries only its type.
 */
package com.telvilia.mobile.domain.wish.model;

public final class WishPagerModel {
}
