/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.model;

public final class ApiErrorKt {
}
