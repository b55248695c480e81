/*
 * A frame container that the presenter fills with one of three benefit sub-views, each added at
 * match-parent size. The add methods never remove existing children, so clear is needed before
 * adding a different variant, or the views stack on top of each other. hide and show switch the
 * container between GONE and VISIBLE without touching its children.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowUserBenefitsPresenter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout

class WowUserBenefitsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : MvpFrameLayout<WowUserBenefitsViewInterface, WowUserBenefitsPresenter>(context, attrs, defStyleAttr), WowUserBenefitsViewInterface {

    override fun addBenefitsView() {
        val view = WowUserBenefitsSubView(context)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun addConsolidationView() {
        val view = WowUserBenefitsConsolidationSubView(context)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun addBadgeView() {
        val view = WowUserBenefitsSubViewWithBadge(context)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun clear() {
        removeAllViews()
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun createPresenter(): WowUserBenefitsPresenter {
        // The context's hash code is passed, matching what the sub-views hand their presenters
        // when built from the same Context.
        return WowUserBenefitsPresenter(context.hashCode())
    }

}
