/*
 * Opens the product detail screen when a product item in a common list is tapped. landing acts
 * only on ProductVitaminEntity items and reads the logging data from the item's displayItemVO.
 * When an ad log with a non-empty click log URI is present, it uses LinkParser to read placement
 * and template query parameters from that URI. It then fills an SdpRemoteIntentBuilder obtained
 * from the Provider and starts it with the context from ContextProvider.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import javax.inject.Provider

class ProductDetailListItemEntityNavigator(
    private val contextProvider: ContextProvider,
    private val sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>,
    private val linkParser: LinkParser
) : ListItemEntityNavigator {
    override fun landing(listItemEntity: ListItemEntity?, view: View) {
        // Any other entity type, and null, is ignored, so no navigation happens.
        if (listItemEntity is ProductVitaminEntity) {
            val displayItemVO = listItemEntity.displayItemVO
            val loggingAdLog = displayItemVO?.logging?.adLog
            // Only sourceType gets a fallback, an empty string; the other logging values stay null
            // when they are missing.
            val sourceType = displayItemVO?.logging?.sourceType ?: ""
            val contribution = displayItemVO?.logging?.contribution
            val theme = displayItemVO?.theme

            var clickLogUri: String? = null
            var pageId: String? = null
            var korePlacement: String? = null
            var koreSubPlacement: String? = null
            var templateId: String? = null
            if (loggingAdLog != null) {
                pageId = loggingAdLog.eventId
                clickLogUri = loggingAdLog.clickLogUri
                // pageId is set from any ad log, but the three query lookups run only for a
                // non-empty clickLogUri; otherwise korePlacement, koreSubPlacement and templateId
                // stay null.
                if (!clickLogUri.isNullOrEmpty()) {
                    korePlacement = linkParser.getQueryParameter(clickLogUri, "korePlacement")
                    koreSubPlacement = linkParser.getQueryParameter(clickLogUri, "koreSubPlacement")
                    templateId = linkParser.getQueryParameter(clickLogUri, "templateId")
                }
            }

            // A builder is requested from the Provider on every tap rather than held by this
            // navigator.
            val builder = sdpRemoteIntentBuilder.get().from(listItemEntity)
                    .setClickedView(view)
                    .setSourceType(sourceType)
                    .setClickEventId(pageId)
                    .setKorePlacement(korePlacement)
                    .setKoreSubPlacement(koreSubPlacement)
                    .setTemplateId(templateId)
                    .setContribution(contribution)
            // setTheme is called only when the item carries a non-null theme.
            theme?.let {
                builder.setTheme(it)
            }
            builder.start(contextProvider.context)
        }
    }
}
