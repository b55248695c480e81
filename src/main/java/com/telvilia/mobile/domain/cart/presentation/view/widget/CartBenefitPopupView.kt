/*
 * Builds the cart benefit popup as a vertical stack. createPopupView makes the outer view, sets
 * its title and appends one CartBenefitPopupContentView per benefit, each built by
 * createBenefitView. Each benefit's content items are turned into views by createItemView with the
 * RDS dynamic-view processor. Spacing is tuned afterwards: a top margin for untitled entries, line
 * spacing for text views and margins for a MessageBox. The close button only works once
 * setDialogClose has been given the hosting dialog.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.cart.CartBenefitPopupInfoVO
import com.telvilia.mobile.common.dto.cart.CartBenefitVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.databinding.CartViewBenefitPopupBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamicviewitem.createItemView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

/**
 * 장바구니 > 혜택 팝업뷰
 */
class CartBenefitPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CartViewBenefitPopupBinding

    init {
        binding = CartViewBenefitPopupBinding.inflate(LayoutInflater.from(context), this)
        // These full-width, wrap-height params apply when a parent adds this view without passing
        // its own params.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun addChildView(child: View) {
        binding.contents.addView(child)
    }

    fun setDialogClose(dialog: Dialog?) {
        // With a null dialog the click listener is still installed but dismisses nothing.
        ClickHookDispatcher.setOnClickListener(binding.close) { _: View? -> dialog?.dismiss() }
    }

    fun setTitle(richText: List<RichTextItemVO<*>>?) {
        binding.title.renderRichTextWithFlag(richText)
    }

    companion object {
        fun createPopupView(context: Context, data: CartBenefitPopupInfoVO): CartBenefitPopupView {
            val parentView = CartBenefitPopupView(context)
            parentView.setTitle(data.benefitTitle)

            // A null benefitList yields a popup with only its title; the index is passed so the
            // first entry can get a different top margin.
            data.benefitList?.forEachIndexed { index, vo ->
                parentView.addChildView(createBenefitView(context, vo, index))
            }

            return parentView
        }

        private fun createBenefitView(context: Context, vo: CartBenefitVO, index: Int): View {
            val view = CartBenefitPopupContentView(context)
            view.setTitle(vo.title)
            // Without a contentList the entry shows only its title and skips every spacing
            // adjustment below.
            val contentList = vo.contentList ?: return view

            // Only untitled entries get a top margin: index 0 gets 16dp and any later index gets
            // 10dp, so a null title at index 2 gives 10dp. Titled entries keep the layout's own
            // margin.
            if (vo.title.isNullOrEmpty()) {
                if (index == 0) {
                    view.setContentTopMargin(Dp.convertToPixels(context, 16))
                } else {
                    view.setContentTopMargin(Dp.convertToPixels(context, 10))
                }
            }
            for (item in contentList) {
                // The processor is cast nullably, so a missing service passes null; a null result
                // from createItemView is skipped below.
                val v = createItemView(
                    context,
                    item,
                    null,
                    RdsExtensionServiceProvider.get()
                        .get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER) as DynamicViewItemProcessor?,
                    null,
                    null,
                    RdsExtensionServiceProvider.get(),
                    null,
                    "CART_BENEFIT",
                    null
                )

                // Adds 2dp of extra spacing between lines while keeping the multiplier at 1.
                if (v is TextView) {
                    v.setLineSpacing(Dp.convertToPixels(context, 2).toFloat(), 1f)
                }
                if (v != null) {
                    view.addContentView(v)
                }
            }

            // Must run after the loop, because the MessageBox is searched among the views just
            // added. messageBoxLeft, or 15 when null, is passed as the first margin in dp,
            // followed by 8, 0 and 8 dp. For example, messageBoxLeft 20 gives 20dp converted to
            // pixels.
            view.getMessageView()?.let { messageView ->
                val leftMargin: Int = vo.messageBoxLeft ?: 15
                WidgetUtil.setMargins(
                    messageView,
                    Dp.convertToPixels(context, leftMargin),
                    Dp.convertToPixels(context, 8),
                    Dp.convertToPixels(context, 0),
                    Dp.convertToPixels(context, 8)
                )
            }

            return view
        }
    }
}
