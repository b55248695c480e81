/*
 * Member-less marker interface; types tag themselves by implementing it.
 */
package com.telvilia.mobile.domain.category.common.marker;

public interface CategoryMenuActivityMarker {
}
