/*
 * Category ad unit read by C3AdView.updateView: style supplies the background, banners the first
 * banner shown, metaInfo the ad text and action.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

class C3CategoryAdVO(
        val viewType: String,
        val style: StyleVO?,
        val banners: MutableList<C3BannerVO>?,
        val metaInfo: LineBannerMetaInfoVO?,
        val logging: LoggingVO?
) : VO
