/*
 * Contract for rewriting a URL's Fbi filter parameter from the login state, the filter name and
 * whether the filter is checked.
 */
package com.telvilia.mobile.domain.plp.util.url;

import org.jetbrains.annotations.NotNull;

public interface FbiFilterUrlOperator {

    @NotNull
    public String updateFbiFilterParam(@NotNull String url, boolean isLogin,
                                       @NotNull String filterName, boolean isChecked);
}
