/*
 * Declares what a product detail presenter can ask of its screen: show the main entity list, show
 * top and bottom widget rows, and open a link with logging data.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductDetailBaseView: MvpView {

    fun showEntities(entityList: MutableList<CommonListEntity>)

    fun showTopWidgets(topWidgets: MutableList<CommonListEntity>)

    fun showBottomWidgets(bottomWidgets: MutableList<CommonListEntity>)

    fun openLink(link: String, logging: LoggingVO)
}
