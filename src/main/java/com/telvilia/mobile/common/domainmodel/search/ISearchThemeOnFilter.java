/*
 * Exposes a nullable flag telling whether the RLUX theme applies to a filter.
 */
package com.telvilia.mobile.common.domainmodel.search;

import org.jetbrains.annotations.Nullable;

public interface ISearchThemeOnFilter {
    @Nullable
    Boolean isRLUXTheme();
}
