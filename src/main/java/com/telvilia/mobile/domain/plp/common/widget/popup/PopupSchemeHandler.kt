/*
 * Handles a tapped popup link, which may be null.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import com.telvilia.mobile.common.dto.widget.BannerEntity

interface PopupSchemeHandler {
    fun handle(link: BannerEntity.LinkInfo?)
}
