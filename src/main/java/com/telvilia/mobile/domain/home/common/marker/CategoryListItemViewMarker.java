/*
 * Declares no members, so implementing it adds only a type that other code can test for.
 */
package com.telvilia.mobile.domain.home.common.marker;

public interface CategoryListItemViewMarker {
}
