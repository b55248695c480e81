/*
 * Declares a single build step that turns a SearchHomeRequest into a query string, where null is
 * an allowed result that every caller must check.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.querybuilder;

import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchHomeRequestQueryUrlBuilder {
    /**
     * query를 만들어주는 빌더
     * null이 리턴될 수 있음을 가정한다.
     */
    @Nullable
    String build(@NotNull SearchHomeRequest request);
}
