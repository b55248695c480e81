/*
 * Holds wish-list page-view state until both the page view and the item count are known, then
 * sends one page-view event per flush. logWishListPageView prepares a builder,
 * notifyItemCountWithServerLogging stores the count and the server logging, and flush chooses
 * between a server-supplied exposure event and the locally built one. Before the first flush, only
 * the item-count notification can trigger sending. After it, each new page view sends at once with
 * the last stored count and server logging.
 */
package com.telvilia.mobile.domain.wish.log

import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.schema.WishlistPageView
import com.telvilia.mobile.logger.SchemaModel

/**
 * 위시리스트 페이지 로깅 관련 기능
 */
class WishListLoggingInteractor2(private val fontScaleInfoProvider: FontScaleInfoProvider) : WishListLogging {

    /*
    flush 시 로깅 정보
     */
    private var pageViewBuilder: WishlistPageView.Builder? = null
    private var serverLogging: LoggingVO? = null
    /**
     * Stays -1 until the first notification, which is also the only call that can start the first
     * flush, so a sent event always carries a notified count.
     */
    private var itemCount: Long = -1

    private var flushed = false //로깅 데이터를 한번이라도 뿌렸는가? 중복 호출에 대한 방어

    override fun flush() {
        // The server event is searched for only when both the server logging and a pending builder
        // exist. Otherwise pageView is null and the local path runs, and that path sends nothing
        // if no builder is pending, for example when the count arrives before the page view.
        val pageView = if (serverLogging == null || pageViewBuilder == null) null else serverLogging?.getLoggingBypass().findExposureSchema()
        if (pageView == null) {
            val finalPageView = pageViewBuilder?.setItemCount(itemCount)?.build()
            finalPageView?.let {
                applyFontScaleToSchema(it)
                FluentLogger.createEventBuilder().withModel(it).send()
            }
        } else {
            applyFontScaleToEvent(pageView)
            // The sent flag is reset before each send because the same LoggingVO is reused for
            // every later page view.
            serverLogging?.setLogSent(false)
            ComponentLogFacade.sendExposureLogs(serverLogging)
        }
        // Clearing the builder makes a repeated flush without a new page view send nothing.
        // Keeping flushed true makes later page views send at once.
        pageViewBuilder = null
        flushed = true
    }

    override fun logWishListPageView(sourceType: String?) {
        pageViewBuilder = WishlistPageView.Builder(WishlistPageView.Domain.WISH, WishlistPageView.PageName.WISHLIST, sourceType)
        if (flushed) flush()
    }

    override fun notifyItemCountWithServerLogging(itemCount: Int, logging: LoggingVO?) {
        this.itemCount = itemCount.toLong()
        serverLogging = logging
        if (!flushed) flush()
    }

    /*
    2354 schema 만 사용
     */
    private fun LoggingItemVO?.findExposureSchema(): EventModel? {
        if (this == null) return null
        // A single exposure schema with id "2354" is used first. Otherwise the last matching entry
        // in the schema list is returned, or null when the list is null, empty or has no match.
        return when {
            this.getExposureSchema()?.getId() == "2354" -> this.getExposureSchema()
            this.getExposureSchemas().isNullOrEmpty() -> null
            else ->
                this.getExposureSchemas()?.findLast { exposureSchema ->
                    exposureSchema.getId() == "2354"
                }
        }
    }

    private fun applyFontScaleToEvent(pageView: EventModel) {
        // Font scales are written in place into the event's extras only when its mandatory
        // sourceType equals the source type of the named enum constant. Events from other sources
        // are sent unchanged.
        if (pageView.getMandatory()["sourceType"] == ProductWishListSourceType.MY_COUPANG.getSourceType()) {
            pageView.getExtra()["appliedFontScale"] = fontScaleInfoProvider.getFontScale().toString()
            pageView.getExtra()["systemFontScale"] = fontScaleInfoProvider.getSystemFontScale().toString()
        }
    }

    private fun applyFontScaleToSchema(pageView: SchemaModel) {
        if (pageView.getMandatory()["sourceType"] == ProductWishListSourceType.MY_COUPANG.getSourceType()) {
            pageView.getExtra()["appliedFontScale"] = fontScaleInfoProvider.getFontScale().toString()
            pageView.getExtra()["systemFontScale"] = fontScaleInfoProvider.getSystemFontScale().toString()
        }
    }

    companion object
}
