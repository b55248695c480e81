/*
 * Caches layout data for product images per view type: an image URL, a height and width pair, and
 * a portrait width. Each key is the viewType string followed by a fixed suffix, so every view type
 * keeps its own entries in the default shared-preference instance.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.dto.widget.SizeVO

class UISharedPreferencesImpl : UISharedPreferences {
    override fun getPref(): CoupangSharedPref {
        return CoupangSharedPref.getDefaultInstance()
    }

    override fun saveProductImageUrl(viewType: String, url: String?) {
        getPref().setString("${viewType}_productImageUrl", url)
    }

    override fun getProductImageUrl(viewType: String): String? {
        return getPref().getString("${viewType}_productImageUrl", null)
    }

    override fun saveProductImageViewSize(viewType: String, sizeVO: SizeVO) {
        // A missing dimension is stored as -1, and getProductImageViewSize reads that back as
        // unknown. For example, width 300 with a null height returns null.
        val height = sizeVO.height ?: -1
        val width = sizeVO.width ?: -1

        getPref().setInt("${viewType}_productImageHeight", height)
        getPref().setInt("${viewType}_productImageWidth", width)
    }

    override fun getProductImageViewSize(viewType: String): SizeVO? {
        // The 0 defaults mean a view type that was never saved returns a 0×0 SizeVO rather than
        // null.
        val height = getPref().getInt("${viewType}_productImageHeight", 0)
        val width = getPref().getInt("${viewType}_productImageWidth", 0)

        // Negative values mark an unknown size
        return if (height < 0 || width < 0) null else SizeVO().apply {
            this.width = width
            this.height = height
        }
    }

    override fun getPortraitImageViewWidth(viewType: String): Int {
        return getPref().getInt("${viewType}_portraitProductImageWidth", 0)
    }

    override fun savePortraitImageViewWidth(viewType: String, width: Int) {
        getPref().setInt("${viewType}_portraitProductImageWidth", width)
    }
}
