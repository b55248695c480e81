/*
 * Extends the shared collection page logger with a call that reports a search with no results for
 * a keyword.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp;

import org.jetbrains.annotations.NotNull;

public interface SellerCollectionSearchResultPageLogger extends SellerCollectionPageLogger {

    void logEmptySearchResultImpression(@NotNull String keyword);
}
