/*
 * Singleton that supplies fixed API paths; getSearchBarEndpoint returns one constant search bar
 * path.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import org.jetbrains.annotations.NotNull;

public final class ApiEndpoints {
    @NotNull
    public static final ApiEndpoints INSTANCE = new ApiEndpoints();

    @NotNull
    public final String getSearchBarEndpoint() {
        return "/modular/v1/endpoints/125724/searchbar";
    }

    /**
     * Private so that INSTANCE remains the only object of this class.
     */
    private ApiEndpoints() {
    }
}
