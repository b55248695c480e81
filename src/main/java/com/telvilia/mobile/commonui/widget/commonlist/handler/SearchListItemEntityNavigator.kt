/*
 * Base navigator whose landing call accepts extra options but, unless a subclass overrides it,
 * passes only the entity and source view to landing and ignores the rest.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.view.View

import com.telvilia.mobile.common.dto.ListItemEntity

abstract class SearchListItemEntityNavigator : ListItemEntityNavigator {

  open fun navigateToLanding(entity: ListItemEntity?, sourceView: View, isBuyNow: Boolean, orderId: String?, imageLandingParams: ImageNavArgs?, sdpRequestParams: SDPRequestParams?) {
    landing(entity, sourceView)
  }
}
