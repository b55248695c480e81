/*
 * Empty interface with no members; implementers take on only the type.
 */
package com.telvilia.mobile.domain.search.common.util;

public interface KeywordRankingViewItemSource {
}
