/*
 * Works like WowUserBenefitsSubView, but adds a downloaded badge image and a styled, rounded
 * background behind the description. One GradientDrawable per view is made at construction with
 * 1dp corners, and each bindBenefit mutates it. Padding and drawable state from an earlier bind
 * therefore stay when a later benefit has no benefitInfoStyle. The badge arrives asynchronously
 * through ImageLoader and is made visible only in the download callback. The description is filled
 * with setTextAttributes, without the shadow layer or extra padding the plain variant uses.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.R2
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowUserBenefitsSubPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class WowUserBenefitsSubViewWithBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0) : MvpConstraintLayout<WowUserBenefitsSubViewInterface, WowUserBenefitsSubPresenter>(context, attrs, defStyleAttr), WowUserBenefitsSubViewInterface {

    @BindView(R2.id.wow_benefit_badge)
    lateinit var wowBenefitBadge: ImageView

    @BindView(R2.id.wow_benefit_label)
    lateinit var wowBenefitLabel: TextView

    @BindView(R2.id.wow_benefits)
    lateinit var wowBenefits: View

    /**
     * This drawable is shared across binds and is never recreated, only reconfigured.
     */
    private val backgroundDrawable = GradientDrawable()

    init {
        // This is the default corner radius of 1dp, used until a style supplies a border radius.
        backgroundDrawable.cornerRadius = Dp.toPx(this, 1).toFloat()
        View.inflate(context, R.layout.inc_sdp_user_benefits_with_badge, this).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun hideBenefits() {
        wowBenefitLabel.isVisible = false
        // Unlike the plain variant, the badge is hidden here as well.
        wowBenefitBadge.isVisible = false
        wowBenefits.isVisible = false
    }

    override fun createPresenter() = WowUserBenefitsSubPresenter(context.hashCode())

    override fun bindBenefit(wowBenefit: SdpWowBenefit?, isOos: Boolean) {
        // This is the same gate as the plain variant: out of stock or a null benefitInfo hides the
        // whole view.
        if (isOos || wowBenefit?.benefitInfo == null) {
            isVisible = false
            return
        }
        isVisible = true

        // The image view is left untouched when the benefit has no badge.
        wowBenefit.badge?.let {
            setWowBenefitBadge(it)
        }
        SdpTextUtil.setTextAttributes(wowBenefitLabel, wowBenefit.label)

        (wowBenefits as? TextView)?.apply {
            // Only the first benefit entry is displayed
            val text = wowBenefit.benefitInfo?.getOrNull(0)?.description
            // Each side's padding comes from the style in dp, converted to pixels for wowBenefits.
            wowBenefit.benefitInfoStyle?.let {
                wowBenefits.setPadding(
                        Dp.toPx(wowBenefits, it.leftSpace),
                        Dp.toPx(wowBenefits, it.topSpace),
                        Dp.toPx(wowBenefits, it.rightSpace),
                        Dp.toPx(wowBenefits, it.bottomSpace)
                )

                // A missing border falls back to a 1dp radius, the same as the construction
                // default.
                backgroundDrawable.cornerRadius = Dp.toPx(wowBenefits, it.border?.radius ?: 1).toFloat()
                // The background string goes through WidgetUtil.parseColor, with transparent as
                // the fallback colour.
                backgroundDrawable.setColor(WidgetUtil.parseColor(it.background, Color.TRANSPARENT))
            }

            // The drawable is applied even without a style, in whatever state the constructor or
            // an earlier bind left it.
            ViewCompat.setBackground(wowBenefits, backgroundDrawable)
            SdpTextUtil.setTextAttributes(this@apply, text)
        }
    }

    override fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setWowBenefitBadge(image: ImageVO) {
        // Each call starts a new download, and the callback writes to wowBenefitBadge whenever
        // that download completes.
        ImageLoader.getInstance().load(image.url).downloadBitmap(object : ImageDownLoadBitmapListener {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                // A new BitmapDrawable is built with the view's resources, so the bitmap is scaled
                // for the screen density.
                wowBenefitBadge.setImageDrawable(BitmapDrawable(context.resources, bitmap))
                wowBenefitBadge.visibility = View.VISIBLE
            }
        })
    }
}
