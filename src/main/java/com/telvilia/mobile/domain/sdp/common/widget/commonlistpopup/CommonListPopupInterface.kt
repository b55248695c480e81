/*
 * The MVP view contract for the list popup. The presenter sends header, footer, items and display
 * options through showPopupContent, and reports progress, errors, messages and schemes to open
 * through the other calls.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.network.core.error.HttpNetworkError

interface CommonListPopupInterface : MvpView {

    /**
     * All content arguments may be null, but useHandleBar must be given.
     */
    fun showPopupContent(headerData: BannerInfo?, footerData: LinkVO?,
                         listItemEntities: List<CommonListEntity>?, status: String?,
                         thumbnailRatio: Double?, useHandleBar: Boolean, pacBehavior: PacBehaviorVO?)

    fun showNetworkError(error: HttpNetworkError?)

    fun openScheme(scheme: String)

    fun showErrorMessage(message: String?, isOverwriteError: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun showMessage(message: String)
}
