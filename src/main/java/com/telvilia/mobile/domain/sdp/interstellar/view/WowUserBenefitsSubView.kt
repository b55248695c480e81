/*
 * Shows a benefit label and the description of the first benefit entry inside an inflated
 * constraint layout, and implements WowUserBenefitsSubViewInterface for the presenter it creates.
 * Construction inflates the layout and binds the fields, so every interface call finds them set.
 * bindBenefit either hides the whole view or fills the label and the description. hideBenefits
 * hides only the two children, while bindBenefit and setVisible switch the container itself.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.R2
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowUserBenefitsSubPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp

class WowUserBenefitsSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : MvpConstraintLayout<WowUserBenefitsSubViewInterface, WowUserBenefitsSubPresenter>(context, attrs, defStyleAttr), WowUserBenefitsSubViewInterface {

    @BindView(R2.id.wow_benefit_label)
    lateinit var wowBenefitLabel: TextView

    @BindView(R2.id.wow_benefits)
    lateinit var wowBenefits: View

    init {
        // The layout is attached with this view as its root, so ButterKnife can resolve both
        // lateinit fields from it.
        View.inflate(context, R.layout.inc_sdp_user_benefits, this).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun hideBenefits() {
        wowBenefitLabel.isVisible = false
        wowBenefits.isVisible = false
    }

    /**
     * The context's hash code is passed, so sub-views built from the same Context give their
     * presenters the same value.
     */
    override fun createPresenter() = WowUserBenefitsSubPresenter(context.hashCode())

    override fun bindBenefit(wowBenefit: SdpWowBenefit?, isOos: Boolean) {
        // Out of stock, or a null benefitInfo list, hides the entire view. An empty but non-null
        // list still passes, and the label then shows with a null description.
        if (isOos || wowBenefit?.benefitInfo == null) {
            isVisible = false
            return
        }
        // This is reset on every bind because an earlier bind may have hidden the view.
        isVisible = true
        SdpTextUtil.setTextAttributes(wowBenefitLabel, wowBenefit.label)

        (wowBenefits as? TextView)?.apply {
            // If wowBenefits is not a TextView, this whole block is skipped and only the label is
            // filled. The 6 and 4 are dp values converted with Dp.toPx against wowBenefits.
            val blurRadius = Dp.toPx(wowBenefits, 6)
            val shift = Dp.toPx(wowBenefits, 4)
            // Only the first benefit entry is displayed
            val text = wowBenefit.benefitInfo?.getOrNull(0)?.description
            // With a transparent colour and zero offsets, this shadow layer draws nothing visible.
            setShadowLayer(blurRadius.toFloat(), 0f, 0f, Color.TRANSPARENT)
            // Here isOos is always false, because the out-of-stock case returned earlier.
            SdpTextUtil.bindTextWithPadding(this@apply, text, null, shift.toFloat(), isOos, false)
        }
    }

    override fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
