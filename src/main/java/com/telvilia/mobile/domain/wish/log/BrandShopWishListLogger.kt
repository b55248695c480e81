/*
 * Builds and sends analytics events for the brand-shop wish list, one event per method, and each
 * event goes out at once through FluentLogger's event builder. The three brand click events and
 * the floating-top click add the referrer store's current tracking referrer under the
 * "currentView" extra. The impression and page-view events do not add it. Page views instead
 * record the applied and system font scales as strings from the font scale provider. No state is
 * kept between calls, so the methods can run in any order.
 */
package com.telvilia.mobile.domain.wish.log

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick
import com.telvilia.mobile.domain.wish.schema.BrandShopWishBrandAddClick
import com.telvilia.mobile.domain.wish.schema.BrandShopWishBrandDeleteClick
import com.telvilia.mobile.domain.wish.schema.BrandShopWishBrandImpression
import com.telvilia.mobile.domain.wish.schema.BrandShopWishPageView
import com.telvilia.mobile.domain.wish.schema.BrandShopWishPopularBrandClick

class BrandShopWishListLogger(
    private val referrerStore: ReferrerStore,
    private val fontScaleInfoProvider: FontScaleInfoProvider
) {

    /**
     * The given name becomes the event's brand name. The delete and popular-brand clicks follow
     * the same shape and change only the schema type.
     */
    fun logBrandAddClick(listItemEntityName: String) {
        val builder = BrandShopWishBrandAddClick.builder().setBrandName(listItemEntityName)
        val schemaModel = builder.putExtra("currentView", referrerStore.getTrackingReferrer()).build()
        FluentLogger.createEventBuilder().withModel(schemaModel!!).send()
    }

    fun logBrandDeleteClick(entityName: String) {
        val builder = BrandShopWishBrandDeleteClick.builder().setBrandName(entityName)
        val schemaModel = builder.putExtra("currentView", referrerStore.getTrackingReferrer()).build()
        FluentLogger.createEventBuilder().withModel(schemaModel!!).send()
    }

    fun logPopularBrandClick(listItemEntityName: String) {
        val builder = BrandShopWishPopularBrandClick.builder().setBrandName(listItemEntityName)
        val schemaModel = builder.putExtra("currentView", referrerStore.getTrackingReferrer()).build()
        FluentLogger.createEventBuilder().withModel(schemaModel!!).send()
    }

    /**
     * The count is widened to Long for the schema setter, so 12 brands are logged as 12L, and no
     * referrer extra is attached.
     */
    fun logBrandImpression(count: Int) {
        val builder = BrandShopWishBrandImpression.builder().setBrandCount(count.toLong())
        val schemaModel = builder.build()
        FluentLogger.createEventBuilder().withModel(schemaModel!!).send()
    }

    fun logFloatingTopClick(contentGroup: String) {
        val schemaModel = ListFloatingTopClick.newBuilder()
            .setContentGroup(contentGroup)
            .putExtra("currentView", referrerStore.getTrackingReferrer())
            .build()
        FluentLogger.createEventBuilder().withModel(schemaModel!!).send()
    }

    /**
     * Both scales are read at call time, so a font change between page views shows up in the next
     * event.
     */
    fun logPageView() {
        val schemaModel = BrandShopWishPageView.Builder()
            .setAppliedFontScale(fontScaleInfoProvider.getFontScale().toString())
            .setSystemFontScale(fontScaleInfoProvider.getSystemFontScale().toString())
            .build()
        FluentLogger.createEventBuilder().withModel(schemaModel).send()
    }
}
