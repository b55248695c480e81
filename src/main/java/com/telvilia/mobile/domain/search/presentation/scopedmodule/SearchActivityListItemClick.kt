/*
 * Routes list item taps from the common list widget to the search fragment's handleListItemClick.
 * Both entry points end in that one fragment method, so search click behaviour is decided there.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.commonui.widget.commonlist.handler.SearchListItemEntityNavigator
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract

class SearchActivityListItemClick(
    private val fragment: SearchContract.Fragment
) : SearchListItemEntityNavigator() {

    /**
     * The short form enables product click and passes no url scheme override, image navigation
     * args or SDP request params.
     */
    override fun landing(entity: ListItemEntity?, view: View) {
        fragment.handleListItemClick(entity, view, true,null,null,null)
    }

    /**
     * All arguments, a null entity included, are forwarded unchanged and in the same order.
     */
    override fun navigateToLanding(
        entity: ListItemEntity?,
        view: View,
        isProductClickEnabled: Boolean,
        urlSchemeOverride: String?,
        imageNavArgs: ImageNavArgs?,
        sdpRequestParams: SDPRequestParams?
    ) {
        fragment.handleListItemClick(
            entity,
            view,
            isProductClickEnabled,
            urlSchemeOverride,
            imageNavArgs,
            sdpRequestParams
        )
    }
}
