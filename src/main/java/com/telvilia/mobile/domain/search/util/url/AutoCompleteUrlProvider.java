/*
 * Contract for building autocomplete and recent-keyword style request addresses from a keyword, an
 * optional category, filter values and a preselected filter.
 */
package com.telvilia.mobile.domain.search.util.url;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.domain.search.dto.AutoCompleteV1Request;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutoCompleteUrlProvider {
    /**
     * Only this variant takes queryFrom; keyword and queryFrom must be non-null, while the rest
     * may be null.
     */
    @NotNull
    String getAutoCompleteUrl(@NotNull String keyword, @NotNull String queryFrom, @Nullable String categoryId, @Nullable List<String> filterValues, @Nullable PreSelectedFilter preSelectedFilter);

    @NotNull
    String getAutoCompleteV1UrlForGet(@NotNull String keyword, @Nullable String categoryId, @Nullable List<String> filterValues, @Nullable PreSelectedFilter preSelectedFilter);

    /**
     * Takes no arguments, so this address cannot vary with the keyword or filters;
     * buildAutoCompleteV1Request takes those same inputs instead.
     */
    @NotNull
    String getAutoCompleteV1Url();

    @NotNull
    AutoCompleteV1Request buildAutoCompleteV1Request(@NotNull String keyword, @Nullable String categoryId, @Nullable List<String> filterValues, @Nullable PreSelectedFilter preSelectedFilter);

    @NotNull
    String getRecentKeywordStyleUrl(@Nullable PreSelectedFilter preSelectedFilter);
}
