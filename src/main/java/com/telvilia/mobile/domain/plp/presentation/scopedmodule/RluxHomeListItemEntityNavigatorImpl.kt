/*
 * Handles a tap on a list item. It first records the tapped entity as the hosting activity's
 * contribution. It then either opens a vitamin product's single deeplink through the scheme
 * handler or passes the entity and an ExtraDTO to the injected dispatch callback. Last, it sends
 * click and A/B tracking logs, with the logger chosen by entity type and the vitaminLogEnabled
 * flag.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.home.common.module.IHomeLogger
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class RluxHomeListItemEntityNavigatorImpl(
    private val contextProvider: ContextProvider,
    private val schemeHandler: SchemeHandler,
    private val homeLogger: IHomeLogger,
    private val dispatch: (entity: ListItemEntity, extraDTO: ExtraDTO) -> Unit,
    private val vitaminLogEnabled: Boolean,
    private val homeListLogger: RluxHomeListLogger
) : ListItemEntityNavigator {

    /**
     * Resets the activity's contribution on every call, then sets it from the entity's logging
     * data. Product, vitamin and banner entities use their own loggingVO; link entities use their
     * link's. If no activity is found, or the activity is not a ContributionContext, nothing is
     * cleared or set.
     */
    private fun updateContribution(entity: ListItemEntity) {
        val context = ActivityUtil.findActivity(contextProvider.getContext()) ?: return
        if (context !is ContributionContext) return
        context.clearContribution()
        when (entity) {
            is ProductEntity,
            is ProductVitaminEntity,
            is BannerEntity -> context.setContribution(entity.loggingVO)
            is LinkEntity -> entity.link?.let {
                context.setContribution(it.loggingVO)
            }
        }
    }

    /**
     * A null entity does nothing: no contribution change, no navigation, no logging.
     */
    override fun landing(listItemEntity: ListItemEntity?, view: View) {
        listItemEntity?.let { entity ->
            updateContribution(entity)
            // The ExtraDTO carries the clicked view and a fixed source type. Only the dispatch
            // path uses it.
            val extra = ExtraDTO(null, null, view).apply {
                setHighQuality(false)
                setClickedView(view)
                setSourceType("today_recommend")
            }

            val isProductVitaminEntity = entity is ProductVitaminEntity
            // Only a ProductVitaminEntity can produce a deeplink; for every other type this stays
            // null and control goes to dispatch.
            val deeplink = (entity as? ProductVitaminEntity)?.let { DisplayItemData(it).singleDeeplink }

            // A blank deeplink also falls back to dispatch, so a vitamin entity whose
            // singleDeeplink is "" is dispatched.
            if (!deeplink.isNullOrBlank()) {
                schemeHandler.handleUrl(contextProvider.getContext(), deeplink)
            } else {
                dispatch.invoke(entity, extra)
            }
            // Logging runs after navigation in both paths. The check order matters: link first,
            // then vitamin, then everything else.
            if (entity is LinkEntity) {
                val link: LinkVO? = entity.link
                homeLogger.sendItemLogging(
                    link,
                    entity.commonViewType
                )
                homeLogger.logABTracking(entity.link?.loggingVO)
            } else if (isProductVitaminEntity) {
                // With vitaminLogEnabled set, the dedicated list logger handles the click. Without
                // it, the home logger gets the product's ids, each null when product is null.
                if(vitaminLogEnabled) {
                    homeListLogger.logProductVitaminEntityClick(entity)
                } else {
                    val vitaminEntity = entity as ProductVitaminEntity
                    homeLogger.sendClickItemLoggingInRlux(
                        vitaminEntity.product?.vendorItemId,
                        vitaminEntity.product?.itemId,
                        vitaminEntity.product?.searchId
                    )
                    homeLogger.logABTracking(vitaminEntity.loggingVO)
                }
            } else {
                homeLogger.sendItemLogging(entity, null)
                homeLogger.logABTracking(entity.loggingVO)
            }
        }
    }
}
