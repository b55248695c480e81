/*
 * Builds carousel widgets into a given container. Each function shows the container, appends a
 * DynamicCarouselWidget and marks the container for impression logging, but only when the entity
 * carries a lego piece; otherwise it hides the container. bindRdsCarousel uses an RDS entity as
 * given and appends a 10dp gray spacer below the carousel. bindTravelCarousel first wraps a travel
 * carousel item in a new RDS entity and adds no spacer.
 */
package com.telvilia.mobile.domain.travel.tdp

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicCarouselWidget
import com.telvilia.mobile.domain.travel.data.listitem.TravelProductCarouselListItem
import com.telvilia.mobile.foundation.util.view.dpToPixels

fun bindRdsCarousel(container: ViewGroup, entity: RdsCarouselWidgetEntity, logger: TrackingLogger?) {
    val legoPiece = entity.legoPiece
    // Existing children of the container are not removed, so the carousel and spacer are appended
    // after them.
    if (legoPiece != null) {
        container.visibility = View.VISIBLE
        val carouselWidget = DynamicCarouselWidget(container.context, legoPiece)
        carouselWidget.bind(entity)
        container.addView(carouselWidget)

        // Spacer 추가 (하단 간격)
        val spacer = View(container.context)
        // The spacer spans the full width, and its height is converted from dp to pixels for the
        // container's context.
        spacer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPixels(10, container.context) // RdsCarouselWidget은 10dp 고정
        )
        spacer.setBackgroundColor(ContextCompat.getColor(spacer.context, R.color.rds_gray_200))
        container.addView(spacer)

        // Impression marking is reached only in this branch, so a hidden container is never
        // marked; the logger may be null and is passed through unchanged.
        ViewEventLogHelper.logImpressionMarking(logger, container, entity)
    } else {
        container.visibility = View.GONE
    }
}

fun bindTravelCarousel(container: ViewGroup, item: TravelProductCarouselListItem, logger: TrackingLogger?) {
    val rdsEntity = RdsCarouselWidgetEntity().apply {
        // setWidget fills the fresh entity from the travel item, and its legoPiece then decides
        // whether anything is shown.
        setWidget(item)
    }
    val legoPiece = rdsEntity.legoPiece
    if (legoPiece != null) {
        container.visibility = View.VISIBLE
        val carouselWidget = DynamicCarouselWidget(container.context, legoPiece)
        carouselWidget.bind(rdsEntity)
        container.addView(carouselWidget)

        ViewEventLogHelper.logImpressionMarking(logger, container, rdsEntity)
    } else {
        container.visibility = View.GONE
    }
}
