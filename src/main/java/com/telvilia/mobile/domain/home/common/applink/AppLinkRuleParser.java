/*
 * Declares app link URI parsing: getting a domain, matching a rule and rewriting query parameters.
 * Input URIs may be null, but the domain and rewrite results are non-null.
 */
package com.telvilia.mobile.domain.home.common.applink;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLinkRuleParser {

    @NotNull
    String getDomain(@Nullable String uri);

    boolean isMatchRule(@Nullable String uri);

    /**
     * replace parameters
     */
    @NotNull
    String mappingUrlQueries(@Nullable String uri);
}
