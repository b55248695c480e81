/*
 * Shows a retail guarantee row (an optional badge image, a styled description and a help icon) and
 * can open a popup with a title and a description. The presenter drives it through
 * showGuaranteeImage, showTitleAndDescription and hide. The presenter's instance id is the hash
 * code of the context. A tap on either the description or the help icon reaches
 * presenter.onBadgeInfoClicked, but only when the bound VO and its infoIcon are both non-null at
 * tap time. The out-of-stock flag dims the help icon and is passed to the image and text helpers.
 */
package com.telvilia.mobile.domain.sdp.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ImageWithDescriptionVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout

class RetailGuaranteeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MvpConstraintLayout<RetailGuaranteeInterface, RetailGuaranteePresenter>(context, attrs, defStyleAttr), RetailGuaranteeInterface {
    /**
     * These are looked up once in init, after inflate, because findViewById only finds the
     * children that inflate added to this layout.
     */
    private val topDivider: View
    private val dotView: ImageView
    private val descriptionView: TextView
    private val helpView: View

    init {
        // Passing this as the root attaches the layout's children directly to this view, which the
        // lookups below rely on.
        inflate(context, R.layout.sdp_seller_retail_courier_info, this)
        topDivider = findViewById(R.id.retail_guarantee_top_divider)
        dotView = findViewById(R.id.retail_guarantee_dot_view)
        descriptionView = findViewById(R.id.retail_guarantee_description_view)
        helpView = findViewById(R.id.retail_guarantee_help_view)

        // The top divider is visible unless the XML attribute sets it to false. The TypedArray is
        // recycled right after its one read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RetailGuaranteeView, defStyleAttr, 0)
        setTopDividerVisibility(a.getBoolean(R.styleable.RetailGuaranteeView_retail_guarantee_visible_top_divider, true))
        a.recycle()
    }

    /**
     * The listener is set even when clickAction is null, so a tap then does nothing.
     */
    private fun bindDescription(textAttributes: List<TextAttributeVO>?, isOos: Boolean, clickAction: (() -> Unit)?) {
        descriptionView.setOnClickListener { clickAction?.invoke() }
        SdpTextUtil.setTextAttributesWithFlag(descriptionView, textAttributes, isOos)
    }

    /**
     * A null badge sets the dot to GONE so it takes no space. Otherwise the image loads at the
     * VO's own width and height.
     */
    private fun bindBadge(badgeVO: ImageVO?, isOos: Boolean) {
        if (badgeVO != null) {
            SdpImageUtil.loadImage(dotView, badgeVO.url, badgeVO.width, badgeVO.height, isOos)
            dotView.visibility = VISIBLE
        } else {
            dotView.visibility = GONE
        }
    }

    /**
     * When out of stock the icon is drawn at 40% opacity, but its click listener is still set.
     */
    private fun bindHelpView(isOos: Boolean, clickAction: (() -> Unit)) {
        helpView.alpha = if (isOos) 0.4f else 1.0f
        helpView.setOnClickListener { clickAction() }
    }

    /**
     * The popup is skipped if no activity can be resolved or the activity is finishing, so no
     * dialog is shown over an activity that is closing. The layout is inflated without a parent
     * because the dialog hosts it.
     */
    override fun showTitleAndDescription(title: List<TextAttributeVO>, description: List<TextAttributeVO>) {
        val activity : Activity? = ActivityUtil.getActivity(context)
        activity?.takeIf { !it.isFinishing }?.let {
            val view = inflate(it, R.layout.popup_sdp_retail_guarantee, null)
            val titleView = view.findViewById<TextView>(R.id.sdp_retail_guarantee_title)
            val closeView = view.findViewById<ImageView>(R.id.sdp_retail_guarantee_close)
            val descriptionView= view.findViewById<TextView>(R.id.sdp_retail_guarantee_description)
            SdpTextUtil.setTextAttributes(titleView, title)
            SdpTextUtil.setTextAttributes(descriptionView, description)
            // If create returns null, nothing is shown. An exception from show is logged to the
            // crash reporter instead of being thrown. The close button then dismisses this dialog.
            CommonDialog.create(it, view)?.let {
                try {
                    it.show()
                } catch (e: Exception) {
                    ModuleManager.get(CrashlyticsWrapper::class.java).logException(e)
                }
                closeView.setOnClickListener { _ -> it.dismiss() }
            }
        }
    }

    /**
     * A null vo hides the badge and binds a null description. Both click lambdas check vo and
     * infoIcon again when tapped.
     */
    override fun showGuaranteeImage(vo: ImageWithDescriptionVO?, isOos: Boolean) {
        bindBadge(vo?.badge, isOos)
        bindDescription(vo?.description, isOos) {
            vo?.let { it.infoIcon?.let { presenter.onBadgeInfoClicked(it, vo.logging) } }
        }
        bindHelpView(isOos) {
            vo?.let { vo.infoIcon?.let { it1 -> presenter.onBadgeInfoClicked(it1, vo.logging) } }
        }
    }

    override fun hide() {
        visibility = View.GONE
    }

    /**
     * The context's hash code becomes the presenter's instance id.
     */
    override fun createPresenter(): RetailGuaranteePresenter {
        return RetailGuaranteePresenter(context.hashCode())
    }

    /**
     * This is public so callers can change the divider after inflation. GONE also removes the
     * divider's space.
     */
    fun setTopDividerVisibility(visible : Boolean) {
        if (visible) {
            topDivider.visibility = View.VISIBLE
        } else {
            topDivider.visibility = View.GONE
        }
    }
}
