/*
 * Contract for recording that the search tab was shown; callers pass no data and get nothing back.
 */
package com.telvilia.mobile.domain.search.presentation.view.util;

public interface SearchTabImpressionLogger {
    void doSearchTabImpressionLogging();
}
