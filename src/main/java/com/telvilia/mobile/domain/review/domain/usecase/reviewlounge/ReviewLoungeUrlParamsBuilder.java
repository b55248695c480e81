/*
 * Exposes a replaceable StringBuilder through getSb and setSb, plus a base URL that can only be
 * set.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge;

import org.jetbrains.annotations.NotNull;

public interface ReviewLoungeUrlParamsBuilder {

    @NotNull
    StringBuilder getSb();
    void setSb(@NotNull StringBuilder sb);
    void setBaseUrl(@NotNull String baseUrl);
}
