/*
 * Checks a product-detail page response and throws AbnormalResponseException under component
 * "page" when the page name is null or empty, or when widgetList is null or empty. The page name
 * is checked first, so the widget-list error always carries a real name.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Page

class SdpProductDetailPageRule : SdpAPIRule<Page> {
    override fun check(page: Page) {
        if (page.page.isNullOrEmpty()) {
            // Tells null apart from an empty string so the error type reads pageName_null or
            // pageName_empty.
            val pageNameStr = if (page.page == null) "null" else "empty"

            throw AbnormalResponseException(
                "page",
                mapOf(
                    "pageName" to pageNameStr,
                    "errorType" to "pageName_" + pageNameStr
                )
            )
        }

        val widgetList = page.widgetList
        if (widgetList.isNullOrEmpty()) {
            val widgetListStr = if (widgetList == null) "null" else "empty"
            // page.page is non-empty here, so toString yields the actual name.
            val pageNameStr = page.page.toString()
            // Example: page "main" with an empty list gives "pageName_main_widgetList_empty".
            val errorTypeStr = "pageName_" + pageNameStr + "_widgetList_" + widgetListStr

            throw AbnormalResponseException(
                "page",
                mapOf(
                    "widgetList" to widgetListStr,
                    "pageName" to pageNameStr,
                    "errorType" to errorTypeStr
                )
            )
        }
    }
}
