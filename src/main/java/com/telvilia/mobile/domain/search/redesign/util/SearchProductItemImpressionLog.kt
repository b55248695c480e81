/*
 * Declares an empty abstract base type that has no members.
 */
package com.telvilia.mobile.domain.search.redesign.util

abstract class SearchProductItemImpressionLog
