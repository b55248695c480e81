/*
 * Single predicate over a possibly null PreSelectedFilter; SearchFilterViewModel_Factory injects
 * an implementation of it.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.filter;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;

import org.jetbrains.annotations.Nullable;

public interface SearchTagTypeValidator {
    boolean isSearchTagType(@Nullable PreSelectedFilter preSelectedFilter);
}
