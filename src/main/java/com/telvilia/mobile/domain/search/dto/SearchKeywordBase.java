/*
 * Declares an abstract base class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.dto;

public abstract class SearchKeywordBase {
}
