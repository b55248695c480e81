/*
 * Sends category menu analytics events. Bypass calls hand ready-made LoggingVO objects straight to
 * ComponentLogFacade. Every other event builds a typed schema model from a CategoryVO or from
 * flags, adds the referrer or font scale where needed, and sends it through the private log helper
 * to FluentLogger. Missing ids and names mostly become the string "NULL", so these events are
 * still sent.
 */
package com.telvilia.mobile.domain.category.logger

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.category.schema.CategoryMenuCategoryClick
import com.telvilia.mobile.domain.category.schema.CategoryMenuCategoryTreeClick
import com.telvilia.mobile.domain.category.schema.CategoryMenuCategoryTreeImpression
import com.telvilia.mobile.domain.category.schema.CategoryMenuPageView
import com.telvilia.mobile.domain.category.schema.CategoryMenuThemeImpression
import com.telvilia.mobile.domain.category.schema.CategoryMenuThemeMoreClick
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.react.schema.MobileReactNativePageRenderingTime

class CategoryMenuLoggerImpl(
    private val referrerStore: ReferrerStore,
    private val fontScaleInfoProvider: FontScaleInfoProvider
) : CategoryMenuLogger {

    /**
     * The three bypass methods add nothing and pass the possibly null vo straight to the matching
     * ComponentLogFacade call.
     */
    override fun sendClickWithBypass(vo: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(vo)
    }

    override fun sendImpressionWithBypass(vo: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(vo)
    }

    override fun sendABTrackingWithBypass(vo: LoggingVO?) {
        ComponentLogFacade.sendAbTrackings(vo)
    }

    /**
     * Every schema-based event below goes through this single path, which builds one event from
     * the model and logs it.
     */
    private fun log(model: SchemaModel) {
        FluentLogger.createEventBuilder().withData(model).log()
    }

    override fun logPageView(isRlux: Boolean, isFarfetch: Boolean) {
        // The referrer is recorded before the page view is built, so later events that read
        // trackingReferrer see the category menu.
        referrerStore.recordTracking("/category_menu")
        val trackingRequest = CategoryMenuPageView.Builder()
            .setIsRlux(isRlux)
            .setIsFarfetch(isFarfetch)
            .setSystemFontScale(fontScaleInfoProvider.systemFontScale.toString())
            .setAppliedFontScale(fontScaleInfoProvider.fontScale.toString())
            .build()
        this.log(trackingRequest)
    }

    override fun sendImpressionFirstCategory(vo: CategoryVO) {
        // A missing id becomes "NULL". The name is passed as is, even when null, unlike in the
        // click event below.
        val categoryId = vo.id ?: "NULL"
        val categoryName = vo.name
        val builder = CategoryMenuCategoryTreeImpression.Builder(
            CategoryMenuCategoryTreeImpression.Domain.CATEGORY_MENU,
            CategoryMenuCategoryTreeImpression.PageName.CATEGORY_MENU,
            vo.group,
            vo.linkCode,
            categoryName,
            categoryId,
            vo.isRlux,
            vo.isFarfetch

        )
        val seenDealWallImpressionLoggingModel = builder.build()
        log(seenDealWallImpressionLoggingModel)
    }

    override fun sendClickFirstCategory(vo: CategoryVO) {
        val categoryId: String = vo.id ?: "NULL"
        val categoryName: String = vo.name ?: "NULL"
        // Position is always sent as 1, whatever the category's place in the tree.
        val clickCategoryDealWallLoggingModel = CategoryMenuCategoryTreeClick.Builder(
            CategoryMenuCategoryTreeClick.Domain.CATEGORY_MENU,
            CategoryMenuCategoryTreeClick.PageName.CATEGORY_MENU,
            CategoryMenuCategoryTreeClick.EventName.CATEGORY_TREE_CLICK,
            categoryId,
            categoryName,
            position = 1,
            isRlux = vo.isRlux,
            isFarfetch = vo.isFarfetch
        )
            .build()
        log(clickCategoryDealWallLoggingModel)
    }

    override fun sendImpressionTheme(vo: CategoryVO) {
        // A theme without an id sends no impression at all, instead of falling back to "NULL".
        val categoryId = vo.id ?: return
        val builder: CategoryMenuThemeImpression = CategoryMenuThemeImpression.newBuilder()
            .setCategoryId(categoryId)
            .build()
        log(builder)
    }

    override fun sendClickThemeMore() {
        // The event carries only the current referrer, added as the "currentView" extra.
        val model: CategoryMenuThemeMoreClick = CategoryMenuThemeMoreClick.newBuilder()
            .putExtra("currentView", referrerStore.trackingReferrer).build()
        log(model)
    }

    override fun sendClickSubCategory(vo: CategoryVO, isAutocomplete: Boolean) {
        // Brand categories are logged with a brand id and name, while other categories are logged
        // with a category id, name and personalization flag. Both send depth 2.
        if (vo.isBrandCategory) {
            val clickContentLoggingModelBuilder: CategoryMenuCategoryClick.Builder = CategoryMenuCategoryClick.Builder(
                CategoryMenuCategoryClick.EventName.CLICK_CATEGORY_MENU_NAVIGATION
            ).setCategoryDepth(2)

            val clickContentLoggingModel: CategoryMenuCategoryClick = clickContentLoggingModelBuilder
                .setBrandId(vo.id?.toLongOrNull()).setBrandName(vo.name ?: "NULL")
                .setIsRlux(vo.isRlux).setIsFarfetch(vo.isFarfetch)
                .putExtra("currentView", referrerStore.trackingReferrer)
                .setIsAutocomplete(isAutocomplete).build()

            log(clickContentLoggingModel)
        } else {
            val builder: CategoryMenuCategoryClick.Builder = CategoryMenuCategoryClick.Builder(CategoryMenuCategoryClick.EventName.CLICK_CATEGORY_MENU_NAVIGATION)
                .setCategoryDepth(2).setCategoryId(vo.id ?: "NULL").setCategoryName(vo.name ?: "NULL")
                .setIsPersonalized(vo.isPersonalized)
                .setIsRlux(vo.isRlux).setIsFarfetch(vo.isFarfetch)
                .putExtra("currentView", referrerStore.trackingReferrer)

            log(builder.build())
        }
    }

    override fun sendPageRenderingTime(renderingTime: Long) {
        // Page name, domain and event name are fixed literals, so only the rendering time varies
        // between these events.
        val pageRenderingTimeModel: MobileReactNativePageRenderingTime =
            MobileReactNativePageRenderingTime.Builder().setPageName("CategoryMenuActivity")
                .setDomain("Category").setEventName("page_rendering_time").setRenderingTime(renderingTime).build()
        log(pageRenderingTimeModel)
    }
}
