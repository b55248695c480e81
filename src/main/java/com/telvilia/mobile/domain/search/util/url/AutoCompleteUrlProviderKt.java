/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.util.url;

public final class AutoCompleteUrlProviderKt {
}
