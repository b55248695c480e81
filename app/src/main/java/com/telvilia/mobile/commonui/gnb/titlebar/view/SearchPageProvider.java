/*
 * Contract for supplying a search page string that is never null.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import org.jetbrains.annotations.NotNull;

public interface SearchPageProvider {
    @NotNull String getSearchPage();
}
