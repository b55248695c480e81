/*
 * Shows the first coupon of a coupon group and hides itself when the group or its coupon list is
 * null. Each bind fills the price text and container button, copies the button's action onto the
 * text items in the contents, then lays those contents out in the flex box. A tap anywhere on the
 * row is forwarded to the container button, and exposure logs are sent on every bind.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.search.databinding.ViewCouponWidgetItemBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

internal class CouponWidgetItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    val binding = ViewCouponWidgetItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setPadding(
            12.dpToPixels(context),
            14.dpToPixels(context),
            12.dpToPixels(context),
            14.dpToPixels(context)
        )
    }

    fun bindCouponGroup(entity: CouponGroupEntity?) {
        // An empty list still passes this check, so the view stays visible with coupon null and
        // every call below gets null.
        if (entity?.couponList == null) {
            gone()
            return
        }
        visible()

        val coupon = entity.couponList?.firstOrNull()

        binding.priceTagText.renderRichTextWithFlag(coupon?.priceText)
        ContainerButtonUtil.bindContainerButton(binding.containerButton, coupon?.containerButton)
        // Text items in the contents take over the container button's action
        coupon?.contents?.children?.forEach {
            // This must run before applyDataModel so the rendered text views carry the button's
            // action.
            if (it?.childData?.data is RdsTextViewVO) {
                (it?.childData?.data as? RdsTextViewVO)?.textExpression?.forEach {
                    if (it?.data is TextVO) {
                        (it?.data as? TextVO)?.action = coupon.containerButton?.action
                    }
                }
            }
        }
        binding.contentsFlexBox.applyDataModel(coupon?.contents)

        // Each bind replaces the earlier listener, so there is one listener per bind.
        ClickHookDispatcher.setOnClickListener(binding.root) { performContainerClick() }
        // Rebinding the same entity sends its exposure logs again.
        ComponentLogFacade.sendExposureLogs(coupon?.logging)
    }

    private fun performContainerClick() {
        // This runs the button's listener directly, so any action the button bound fires for row
        // taps too.
        binding.containerButton.callOnClick()
    }

    companion object
}
