/*
 * Turns category listing URLs into list deep links that carry the category id, and rewrites their
 * sort query parameters into filter form.
 */
package com.telvilia.mobile.domain.home.business.applink

import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.domain.home.common.applink.AppLinkRuleParser

class AppLinkRuleParserPlp : AppLinkRuleParser
{
	private companion object
	{
		const val NAMING_RULE = "categories"
		const val DOMAIN = "list"
	}

	override fun getDomain(
			url: String?): String?
	{
		// The category id follows the last '-' of the path; without one there is no link
		val categoryId = url?.takeIf { it.contains('-') }?.substringAfterLast('-') ?: return ""
		// For example "/categories/shoes-42" gives category_id=42, and the link ends with '&'.
		return "shopapp://${DOMAIN}?campaignId=0&category_id=${categoryId}&"
	}

	override fun isMatchRule(
			url: String?): Boolean
	{
		return (url?.contains(NAMING_RULE) == true)
	}

	override fun mappingUrlQueries(
			queryString: String?): String?
	{
		// Renames sort parameters to "filters" and maps sort values to sort-key filter values
		var decodedQueryString = queryString ?: ""
		val findSet = setOf("sort[]", "sort%5B%5D", "sorter")
		val replaceSet = setOf(
			Pair("POPULARITY", "bestAsc"),
			Pair("LOW_PRICE", "salePriceAsc"),
			Pair("HIGH_PRICE", "salePriceDesc"),
			Pair("BEST_SELLING", "saleCountDesc"),
			Pair("LATEST", "latestAsc")
		)
		for (find in findSet)
		{
			// The match is a plain substring over the whole query, so every occurrence is renamed,
			// not just keys.
			if (decodedQueryString.contains(find)) {
				decodedQueryString = decodedQueryString.replace(find, "filters")
			}
		}

		// Pairs destructure as (to, from), so each raw sort value becomes the SORT_KEY value type,
		// a colon and the name. For example "sort[]=bestAsc" becomes "filters=", that type and
		// ":POPULARITY".
		for ((to, from) in replaceSet)
		{
			if (decodedQueryString.contains(from))
			{
				decodedQueryString = decodedQueryString.replace(from,"${FilterValueType.SORT_KEY.valueType}:${to}")
			}
		}

		return decodedQueryString
	}
}
