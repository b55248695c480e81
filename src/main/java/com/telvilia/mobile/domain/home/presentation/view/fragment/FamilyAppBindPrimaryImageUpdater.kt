package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Counterpart of the bindImageView updater: each incoming image, possibly null, goes to the
 * drop-down image view through the companion's bindPrimaryImage helper instead.
 */
internal class FamilyAppBindPrimaryImageUpdater(
    private val familyAppDropDownImageView: ImageView,
    private val fragment: HomeFragment
) : (ImageVO?) -> Unit {

    override fun invoke(vo: ImageVO?) {
        HomeFragment.Companion.bindPrimaryImage(familyAppDropDownImageView, fragment, vo)
    }
}
