/*
 * Travel list item that holds an optional carousel widget entity, which is null by default.
 */
package com.telvilia.mobile.domain.travel.data.listitem

import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity

data class TravelRecoWidgetListItem(val entity: RdsCarouselWidgetEntity? = null) :
    TravelListItemWrapper
