/*
 * Opens a banner link's target; implemented by PopupBannerDispatcher.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import com.telvilia.mobile.common.dto.widget.BannerEntity

interface PopupDispatcher {
    fun dispatch(linkInfo: BannerEntity.LinkInfo)
}
