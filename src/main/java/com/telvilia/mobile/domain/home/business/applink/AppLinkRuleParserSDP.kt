/*
 * Maps product page URLs into product deep links whose pId is taken from the end of the path.
 */
package com.telvilia.mobile.domain.home.business.applink

import com.telvilia.mobile.domain.home.common.applink.AppLinkRuleParser

class AppLinkRuleParserSDP : AppLinkRuleParser
{
	private companion object
	{
		const val NAMING_RULE = "products"
		const val DOMAIN = "product"
	}

	override fun getDomain(
			url: String?): String?
	{
		// When there is a '-', the id is everything after the last one, so "/products/red-shoe-77"
		// gives 77.
		val productId = url?.takeIf { it.contains('-') }?.substringAfterLast('-')
		if (productId == null)
		{
			// Without a '-' the product id is the last path segment
			url ?: return ""
			val lastId = url.lastIndexOf("/")
			// For "/products/77" the id after the final '/' is 77. With no '/', lastIndexOf
			// returns -1 and the whole URL is used.
			return "shopapp://${DOMAIN}?pId=${url.substring(lastId + 1)}&"
		}
		return "shopapp://${DOMAIN}?pId=${productId}&"
	}

	override fun isMatchRule(
			url: String?): Boolean
	{
		return (url?.contains(NAMING_RULE) == true)
	}

	override fun mappingUrlQueries(
			queryString: String?): String?
	{
		return queryString ?: ""
	}
}
