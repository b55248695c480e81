/*
 * Extends the shared collection page logger with one extra call that reports an empty list
 * impression.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp;

import org.jetbrains.annotations.NotNull;

public interface SellerCollectionListPageLogger extends SellerCollectionPageLogger {

    /**
     * list 영역이 비어있을 때
     */
    void logEmptyListImpression(@NotNull String exception);
}
