/*
 * Declares a builder that maps a page request, which may be null, to a URL string or to null.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import org.jetbrains.annotations.Nullable;

public interface PageUrlBuilder {
    @Nullable
    String build(@Nullable PageRequest pageRequest);
}
