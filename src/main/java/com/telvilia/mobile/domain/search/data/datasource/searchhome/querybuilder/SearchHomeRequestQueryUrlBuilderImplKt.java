/*
 * Declares an empty final class holding no fields, methods or behavior.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.querybuilder;

public final class SearchHomeRequestQueryUrlBuilderImplKt {
}
