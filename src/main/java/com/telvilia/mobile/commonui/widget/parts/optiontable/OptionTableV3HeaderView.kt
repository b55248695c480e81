/*
 * Builds the header of an option-table bottom sheet. On construction it inflates its binding into
 * itself and sets fixed padding. Once bindHeader gets a header VO, it renders the title, an
 * optional cart button, an optional end button and a product image. Each button first sends its
 * click logs through ComponentLogFacade and then calls the callback the caller passed in, so the
 * caller decides what each click does.
 */
package com.telvilia.mobile.commonui.widget.parts.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetOptionTableV3HeaderBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindTextButtonWithClick
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class OptionTableV3HeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children exist from construction and
     * bindHeader only fills them.
     */
    val binding = CommonBottomsheetOptionTableV3HeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Left and right share 18dp, while the top gets 16dp and the bottom 11dp, all converted to
        // pixels for the device density.
        val horizontalPadding = Dp.toPixels(18, context)
        setPadding(
                horizontalPadding,
                Dp.toPixels(16, context),
                horizontalPadding,
                Dp.toPixels(11, context)
        )
    }

    private fun onMoveCartClick(vo: TextButtonDynamicViewItemVO, function: (LoggingVO?) -> Unit, view: View) {
        ComponentLogFacade.sendClickLogsForObject(vo.data?.logging)
        // The logging object reaches the callback only if it is a LoggingVO; any other type
        // arrives as null.
        function(vo.data?.logging as? LoggingVO)
    }

    private fun onEndButtonClick(vo: RdsImageDynamicViewItemVO, listener: OnClickListener, view: View) {
        ComponentLogFacade.sendClickLogsForObject(vo.data?.logging)
        listener.onClick(view)
    }

    private fun loadProductImage(vo: ImageVO?, view: ImageView) {
        val requester = ImageLoader.requesterFromContext(context)
                .load(vo?.url)

        // The size override needs both dimensions positive; for example, width 60 with a missing
        // height of 0 skips it and leaves sizing to the loader.
        val minWidth = vo?.width ?: 0f
        val minHeight = vo?.height ?: 0f
        if (minWidth > 0f && minHeight > 0f) {
            requester.size(Dp.toPixels(minWidth, context), Dp.toPixels(minHeight, context))
        }

        requester.into(view)
    }

    fun bindHeader(
            vo: OptionTableHeaderInfoVO?,
            onDismissListener: OnClickListener,
            moveToCartListener: (LoggingVO?) -> Unit
    ) {
        // A null header returns early and leaves every view as it was last bound.
        if (vo == null) return

        binding.productName.renderRichTextWithFlag(vo.titleExpression)

        // A moveCart of any other type leaves the cart button without new data or a new listener.
        val moveCartInfo = vo.moveCart as? TextButtonDynamicViewItemVO
        if (moveCartInfo != null) {
            binding.moveCartButton.bindTextButtonWithClick(moveCartInfo.data)
            ClickHookDispatcher.setOnClickListener(binding.moveCartButton) {
                onMoveCartClick(moveCartInfo, moveToCartListener, it)
            }
        }

        val endButtonInfo = vo.endButton as? RdsImageDynamicViewItemVO
        if (endButtonInfo != null) {
            binding.optionTableHeaderClose.loadImageWithDefaults(endButtonInfo.data)

            ClickHookDispatcher.setOnClickListener(binding.optionTableHeaderClose, onDismissListener)
            // This listener sends the end button's click logs, then calls onDismissListener with
            // the clicked view.
            ClickHookDispatcher.setOnClickListener(binding.optionTableHeaderClose) {
                onEndButtonClick(endButtonInfo, onDismissListener, it)
            }
        }

        // Runs even when vo.image is null, in which case the request gets a null url.
        loadProductImage(vo.image, binding.optionTableHeaderProductImage)
    }
}
