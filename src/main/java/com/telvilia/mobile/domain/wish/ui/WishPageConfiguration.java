/*
 * Declares one boolean query, isSinglePage, that implementers answer.
 */
package com.telvilia.mobile.domain.wish.ui;

public interface WishPageConfiguration {
    boolean isSinglePage();
}
