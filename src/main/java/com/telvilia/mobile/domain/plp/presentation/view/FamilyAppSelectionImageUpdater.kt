/*
 * Adapts a callback taking an ImageVO into a call to RluxHomeFragment.onImageUpdater, passing
 * along the two ImageViews and the sub-view flag captured at construction.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import android.widget.ImageView

import com.telvilia.mobile.common.dto.widget.ImageVO

internal class FamilyAppSelectionImageUpdater(
    private val familyAppDropDownImageView: ImageView,
    private val expandedLogoImageView: ImageView,
    private val isSubView: Boolean,
) : (ImageVO) -> Unit {

    override fun invoke(image: ImageVO) {
        RluxHomeFragment.onImageUpdater(familyAppDropDownImageView, expandedLogoImageView, isSubView, image)
    }
}
