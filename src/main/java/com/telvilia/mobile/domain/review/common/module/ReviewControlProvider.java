/*
 * Declares a single boolean query that implementations answer about paging onward.
 */
package com.telvilia.mobile.domain.review.common.module;

public interface ReviewControlProvider {
    boolean enableNextPage();
}
