/*
 * Declares a four-state status enum nested in an empty interface.
 */
package com.telvilia.mobile.domain.search.dto;

public interface SearchResult {

    public enum Status {
        INIT,
        DONE,
        LOADING,
        FAIL
    }
}
