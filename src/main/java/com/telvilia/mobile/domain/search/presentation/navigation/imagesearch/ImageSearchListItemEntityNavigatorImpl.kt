/*
 * Routes list-item clicks from image search to an injected ListItemEntityClickHandler instead of
 * navigating here. landing() fills in defaults and calls navigateToLanding, which passes every
 * argument unchanged to onListItemEntityClicked.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.imagesearch

import android.view.View

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.commonui.widget.commonlist.handler.SearchListItemEntityNavigator
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ListItemEntityClickHandler

/**
 * 이미지 서치에서만 사용하는 navigate to sdp
 */
class ImageSearchListItemEntityNavigatorImpl(
    private val clickHandler: ListItemEntityClickHandler
) : SearchListItemEntityNavigator() {
    override fun navigateToLanding(
        entity: ListItemEntity?,
        view: View,
        `object`: Boolean,
        imageScaleTypeName: String?,
        imageScaleTypeForSDP: ImageNavArgs?,
        sdpRequestParams: SDPRequestParams?
    ) {
        // The handler receives the nullable entity and options exactly as given, so any null
        // handling happens there.
        clickHandler.onListItemEntityClicked(entity, view, `object`, imageScaleTypeName, imageScaleTypeForSDP, sdpRequestParams)
    }

    override fun landing(entity: ListItemEntity?, view: View) {
        // A plain landing always sends true for `object` and null for the scale type name, image
        // nav args and SDP request params.
        navigateToLanding(entity, view, true, null, null, null)
    }
}
