/*
 * Empty model type with no fields or methods of its own.
 */
package com.telvilia.mobile.domain.search.common;

public class SearchResultModel {
}
