/*
 * A frame container whose presenter decides whether it is shown and what it holds. The only
 * content it can add is a BizUserBenefitsConsolidationSubView that fills the frame. clearContent
 * removes every child.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BizUserBenefitsPresenter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout

class BizUserBenefitsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MvpFrameLayout<BizUserBenefitsViewInterface, BizUserBenefitsPresenter>(
        context,
        attrs,
        defStyleAttr
), BizUserBenefitsViewInterface {
  override fun createPresenter(): BizUserBenefitsPresenter = BizUserBenefitsPresenter(context.hashCode())

  override fun clearContent() {
    removeAllViews()
  }

  override fun show() {
    visibility = View.VISIBLE
  }

  override fun hide() {
    visibility = View.GONE
  }

  override fun addConsolidationView() {
    // Each call appends a new sub-view and keeps earlier ones; calling clearContent first leaves
    // just one.
    addView(BizUserBenefitsConsolidationSubView(context), FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

}
