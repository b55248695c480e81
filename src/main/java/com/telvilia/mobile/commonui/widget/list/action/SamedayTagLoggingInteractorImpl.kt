/*
 * Sends one impression event for each reported cutoff tag. Page name, page type and screen name
 * all get the same label, and the label is chosen by the kind of screen the context belongs to.
 */
package com.telvilia.mobile.commonui.widget.list.action

import android.content.Context

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.widget.schema.SamedayCutoffBadgeImpression

/**
 * PDD/당일배송 가능 cutoff 정보 로깅 Interactor
 */
class SamedayTagLoggingInteractorImpl(
  private val context: Context?
) : SamedayTagLoggingInteractor {

  override fun onLogImpressionForPddCutoffTag(cutoffTag: String?) {
    // The marker interface that the context implements picks the label. A null context, or any
    // other context, falls to the else branch and gets an empty label.
    val labelCd = when (context) {
      is CategoryProductListActivityMarker -> "plp"
      is SearchRenewActivityMarker -> "srp"
      else -> ""
    }

    val impression = SamedayCutoffBadgeImpression.newBuilder()
      .setPageName(labelCd)
      .setPageType(labelCd)
      .setScreenName(labelCd)
      .setCutoffTag(cutoffTag)
      .build()
    // The schema object is built and sent on every call, and the cutoff tag is passed through
    // unchanged.
    FluentLogger.createEventBuilder().withSchema(impression).send()
  }
}
