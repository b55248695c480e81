/*
 * Matches URLs containing "search" and rewrites their query strings into search deep-link form.
 * The link itself is a fixed prefix that ignores the URL.
 */
package com.telvilia.mobile.domain.home.business.applink

import com.telvilia.mobile.domain.home.common.applink.AppLinkRuleParser

class AppLinkRuleParserSearch : AppLinkRuleParser
{
	private companion object
	{
		const val NAMING_RULE = "search"
		const val DOMAIN = "search"
	}

	override fun getDomain(
			url: String?): String?
	{
		return "shopapp://${DOMAIN}?"
	}

	override fun isMatchRule(
			url: String?): Boolean
	{
		return (url?.contains(NAMING_RULE) == true)
	}

	override fun mappingUrlQueries(
			queryString: String?): String?
	{
		//sort Path --> From: search?sort[]=${sortType}&  To: search?sort_key=${sortType}&
		var decodedQueryString = queryString ?: ""
		val findSet = setOf("sort[]", "sort%5B%5D", "sorter")
		val replaceSet = setOf(
				Pair("ACCURACY", "scoreDesc"),
				Pair("LOW_PRICE", "salePriceAsc"),
				Pair("HIGH_PRICE", "salePriceDesc"),
				Pair("BEST_SELLING", "saleCountDesc"),
				Pair("LATEST", "latestAsc"),
				Pair("HIGHEST_REVIEW_COUNT", "HIGHEST_REVIEW_COUNT")
		)
		for (find in findSet)
		{
			// The match is a plain substring over the whole query, so matching text in any
			// parameter is rewritten, not only the sort key.
			if (decodedQueryString.contains(find)) {
				decodedQueryString = decodedQueryString.replace(find, "sort_key")
			}
		}

		// Pairs destructure as (to, from), so a raw sort value is swapped for its name. For
		// example "sort[]=salePriceAsc&" ends up as "sort_key=LOW_PRICE&".
		for ((to, from) in replaceSet)
		{
			if (decodedQueryString.contains(from))
			{
				decodedQueryString = decodedQueryString.replace(from, to)
			}
		}

		return decodedQueryString
	}
}
