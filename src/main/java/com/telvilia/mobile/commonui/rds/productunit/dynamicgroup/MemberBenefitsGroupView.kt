/*
 * A FrameLayout that hands a list of benefit images to the app's BadgeManager, which it reaches
 * through a Hilt entry point. The manager lays the badges out as a horizontal flow inside this
 * view, aligned left or right.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.module.BadgeManager
import dagger.hilt.android.EntryPointAccessors

class MemberBenefitsGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun showBenefits(personalizedBenefits: List<ImageVO>, alignToRight: Boolean) {
        createBadges(this, personalizedBenefits, alignToRight)
    }

    private fun createBadges(flowLayout: ViewGroup, badges: List<ImageVO>?, alignToRight: Boolean) {
        val alignment = if (alignToRight) BadgeManager.Alignment.RIGHT else BadgeManager.Alignment.LEFT
        // The BadgeManager is looked up from the application component on every call rather than
        // kept in a field. The view itself is passed in as the container.
        EntryPointAccessors.fromApplication(flowLayout.context, CommonUiModuleEntryPoint::class.java)
            .badgeManager
            .createHorizontalFlowBadgeList(badges, flowLayout, alignment)
    }
}
