/*
 * String constants naming the logging domain, held in a class with a private constructor and a
 * single INSTANCE.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class DomainName {
    @NotNull
    public static final String SEARCH = "search";               // 검색 공통
    @NotNull
    public static final String SEARCH_HOME = "searchHome";      // 검색 홈 전용
    @NotNull
    public static final DomainName INSTANCE = new DomainName();

    private DomainName() {
    }
}
