/*
 * Handles taps on travel list items. It first resets the hosting activity's contribution record.
 * For products, vitamin products, banners and links it then stores the item's logging data there.
 * Finally it forwards the item, with an ExtraDTO holding the tapped view and a fixed source type,
 * to the injected callback.
 */
package com.telvilia.mobile.domain.travel.scopedmodule

import android.app.Activity
import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class TravelListItemEntityNavigatorImpl(
    private val contextProvider: ContextProvider,
    private val callback: (ListItemEntity, ExtraDTO) -> Unit
) : ListItemEntityNavigator {

    override fun landing(citem: ListItemEntity?, view: View) {
        // A null item does nothing at all: no contribution is cleared and the callback is not
        // invoked.
        citem?.let {
            val activity: Activity? = ActivityUtil.getActivity(contextProvider.context)
            // If the activity cannot be resolved or is not a ContributionContext, every
            // contribution step is skipped, but the callback still runs.
            val mainActivity = activity as? ContributionContext
            // Clearing before setting keeps data from an earlier tap from staying attached when
            // this item brings none, as with the else branch or a link-less LinkEntity.
            mainActivity?.clearContribution()
            when (citem) {
                is ProductEntity, is ProductVitaminEntity, is BannerEntity -> {
                    mainActivity?.setContribution(citem.loggingVO)
                }

                is LinkEntity -> {
                    // A LinkEntity whose link is null leaves the contribution cleared.
                    citem.link?.let{
                        mainActivity?.setContribution(it.loggingVO)
                    }
                }

                else -> { }
            }

            // Only the view is filled in; the first two constructor arguments are passed as null.
            val extraDTO =
                ExtraDTO(
                    null,
                    null,
                    view
                )
            extraDTO.sourceType = "tdp_travel"
            callback(citem, extraDTO)
        }
    }
}
