/*
 * Turns a click on a home list item into navigation and logging. landing first records the item as
 * the activity's contribution. It then either opens a URL taken from a ProductVitaminEntity or
 * asks the home navigator to dispatch the entity with an ExtraDTO. Finally it logs the click and
 * AB tracking, using the nested link for LinkEntity items.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import android.app.Activity
import android.view.View

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.home.presentation.navigation.HomeNavigator
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class HomeListItemEntityNavigatorImpl(
    private val contextProvider: ContextProvider,
    private val navigator: HomeNavigator?,
    private val schemeHandler: SchemeHandler
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        entity ?: return

        // This runs before any navigation, so the contribution already reflects this click when
        // dispatch or URL handling starts.
        applyContribution(entity)

        val extra = ExtraDTO(null, null, view).apply {
            highQuality = false
            clickedView = view
            sourceType = "today_recommend"
        }

        // Only a ProductVitaminEntity can supply this URL, through DisplayItemData's
        // secondaryText. For any other type, or a blank value, the navigator dispatches the entity
        // instead, and with a null navigator nothing opens.
        val sduiUrl = (entity as? ProductVitaminEntity)?.let { DisplayItemData(it).secondaryText }
        if (!sduiUrl.isNullOrBlank()) {
            schemeHandler.handleUrl(contextProvider.getContext(), sduiUrl)
        } else {
            navigator?.dispatchIntent(entity, extra)
        }

        // A LinkEntity is logged through its link and view type, and other entities are logged
        // whole. Both AB paths run inside FeatureControl.createFeature blocks with the same key.
        if (entity is LinkEntity) {
            navigator?.itemClickLog(entity.link, entity.commonViewType)
            FeatureControl.createFeature("ECFS-92047") {
                logLinkAbTracking(entity)
            }
        } else {
            navigator?.itemClickLog(entity, true)
            FeatureControl.createFeature("ECFS-92047") {
                logItemAbTracking(entity)
            }
        }
    }


    private fun applyContribution(entity: ListItemEntity) {
        val activity: Activity? = ActivityUtil.findActivity(contextProvider.getContext())
        // Returns without clearing anything when no activity is found or the activity is not a
        // ContributionContext.
        val contributionContext = activity as? ContributionContext ?: return

        // The earlier contribution is always cleared. Product, vitamin and banner entities then
        // set their own loggingVO, a LinkEntity sets its link's one only when the link is
        // non-null, and other types stay cleared.
        contributionContext.clearContribution()

        when (entity) {
            is ProductEntity,
            is ProductVitaminEntity,
            is BannerEntity -> {
                contributionContext.setContribution(entity.loggingVO)
            }

            is LinkEntity -> {
                entity.link?.let {
                    contributionContext.setContribution(it.loggingVO)
                }
            }
        }
    }

    private fun logItemAbTracking(entity: ListItemEntity) {
        navigator?.logABTracking(entity.loggingVO)
    }

    private fun logLinkAbTracking(entity: LinkEntity) {
        navigator?.logABTracking(entity.link?.loggingVO)
    }
}
