package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Function object that binds each incoming image, possibly null, onto the family-app drop-down
 * image view through the fragment companion's bindImageView helper.
 */
internal class FamilyAppBindImageUpdater(
    private val familyAppDropDownImageView: ImageView,
    private val fragment: HomeFragment
) : (ImageVO?) -> Unit {

    override fun invoke(vo: ImageVO?) {
        HomeFragment.Companion.bindImageView(familyAppDropDownImageView, fragment, vo)
    }
}
