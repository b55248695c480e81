/*
 * Sends the store wish-list page-view event through FluentLogger, with the applied and system font
 * scales read from the injected provider at call time and turned into strings, and keeps nothing
 * between calls.
 */
package com.telvilia.mobile.domain.wish.log

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.wish.schema.StorePageWishList

class SellerFollowListLoggerImpl(private val fontScaleInfoProvider: FontScaleInfoProvider) : SellerFollowListLogger {

    override fun logPageView() {
        val schemaModel = StorePageWishList.Builder()
            .setAppliedFontScale(fontScaleInfoProvider.getFontScale().toString())
            .setSystemFontScale(fontScaleInfoProvider.getSystemFontScale().toString())
            .build()
        FluentLogger.createEventBuilder().withModel(schemaModel).send()
    }
}
