/*
 * Recognises page URLs that contain "/f/" or "/m/" and wraps the path into a webview deep link on
 * a fixed pages host. Query strings pass through unchanged.
 */
package com.telvilia.mobile.domain.home.business.applink

import com.telvilia.mobile.domain.home.common.applink.AppLinkRuleParser

class AppLinkRuleParserPages : AppLinkRuleParser
{
	private companion object
	{
        const val NAMING_RULE_F = "/f/"
        const val NAMING_RULE_M = "/m/"
        const val DOMAIN = "webview"
	}

	override fun getDomain(
			url: String?): String?
	{
		return "shopapp://${DOMAIN}?url=https://pages.tw.shop.example${url}?"
	}

	override fun isMatchRule(
			url: String?): Boolean
	{
		return (url?.contains(NAMING_RULE_F) == true || url?.contains(NAMING_RULE_M) == true)
	}

	override fun mappingUrlQueries(
			queryString: String?): String?
	{
		// A null query becomes empty.
		return queryString ?: ""
	}
}
