/*
 * Shows a promotion block with a title, an optional tagged subtitle and an optional link, filled
 * by its presenter through WowPromotionViewInterface setters. The layout is inflated into this
 * view and bound by ButterKnife during construction, so the bound views exist before any setter
 * runs. A link tap sends the LinkUrlVO that was set back to presenter.onLinkClicked.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowPromotionPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.makeGone
import com.telvilia.mobile.rds.parts.util.makeVisible

class WowPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MvpConstraintLayout<WowPromotionViewInterface, WowPromotionPresenter>(context, attrs, defStyleAttr),
      WowPromotionViewInterface {

    @BindView(R.id.subTitleView)
    lateinit var subTitleView: TextView

    @BindView(R.id.titleView)
    lateinit var titleView: TextView

    @BindView(R.id.linkView)
    lateinit var linkView: TextButton

    init {
        // Because this is passed as the root, the layout's children attach directly to this view.
        // Binding must come after inflation, or the lateinit fields stay uninitialized and any
        // setter would throw.
        val layout = View.inflate(context, R.layout.inc_sdp_wow_promotion, this)
        ButterKnife.bind(this, layout)
    }

    override fun createPresenter(): WowPromotionPresenter {
        return WowPromotionPresenter(context.hashCode())
    }

    override fun setSubTitles(subTitles: List<TextAttributeVO>?, tags: List<TextAttributeVO>?) {
        val sdpAttributedTitle = SdpTextUtil.makeSpannableTags(context, subTitles, tags, 2, R.drawable.ic_plus_circle_16)
        // An empty result hides the subtitle, so no blank line is left above or below the title.
        if (sdpAttributedTitle.isEmpty()) {
            subTitleView.makeGone()
        } else {
            subTitleView.makeVisible()
            subTitleView.text = sdpAttributedTitle
        }
    }

    override fun setTitles(titles: List<TextAttributeVO>) {
        // The title's visibility is never changed, only its text.
        titleView.text = SdpTextUtil.getAttributedText(titles)
    }

    override fun setBackground(style: StyleVO) {
        // When no drawable can be built, the method returns early and keeps the current background
        // and padding.
        val drawable = WidgetUtil.getBackgroundDrawable(style, context) ?: return

        background = drawable
        // The style's four spaces are converted from dp to pixels before they are used as padding.
        setPadding(Dp.toPixel(context, style.leftSpace), Dp.toPixel(context, style.topSpace), Dp.toPixel(context, style.rightSpace),
                Dp.toPixel(context, style.bottomSpace))
    }

    override fun setVisible(visible: Boolean) {
        if (visible) {
            this.makeVisible()
        } else {
            this.makeGone()
        }
    }

    override fun setLink(link: LinkUrlVO?) {
        // The link is hidden when the link, its attributed title or that title's contents are
        // missing. Clearing the listener stops a hidden link from still firing for an earlier
        // value.
        if (link == null || link.attributedTitle == null || link.attributedTitle.isEmpty()) {
            linkView.makeGone()
            linkView.setOnClickListener(null)
        } else {
            linkView.makeVisible()
            linkView.text = SdpTextUtil.getAttributedText(link.attributedTitle)
            // The lambda captures this link instance, so a tap reports the value from the latest
            // setLink call.
            linkView.setOnClickListener { presenter.onLinkClicked(link) }
        }
    }
}
