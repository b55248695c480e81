/*
 * Shows a bottom bar of buttons for product wishes, built from a FlexBoxVO. bind routes the
 * "cancel" and "share" keys to the caller's callbacks and keeps the bound share button and its
 * logging data. updateShareCount then rewrites the share label and enable state and records the
 * count for logging. It does nothing until bind has found a share button.
 */
package com.telvilia.mobile.domain.wish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.databinding.ProductWishBottomButtonViewBinding
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductWishBottomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProductWishBottomButtonViewBinding
    private var cancelButton: ContainerButton? = null
    private var shareButton: ContainerButton? = null
    private var logging: LoggingVO? = null

    init {
        binding = ProductWishBottomButtonViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(context.getColorSafely(R.color.rds_white))
    }

    fun bind(
        vo: FlexBoxVO?,
        clickCancelAction: () -> Unit,
        clickShareAction: (ActionVO?) -> Unit
    ) {
        if (vo == null) {
            setGone()
            return
        }

        setVisible()
        binding.divider.setVisible()

        binding.buttonLayout.bindDataModelWithClick(
            vo,
            onClicks = mapOf(
                "cancel" to OnClickListener { _, _ -> clickCancelAction(); true },
                "share" to OnClickListener { _, actionVO -> clickShareAction(actionVO); true }
            ),
            onComponentBound = { key, dynamicViewItemVO, view ->
                if (key == "cancel" && view is ContainerButton) {
                    cancelButton = view
                }
                if (key == "share" && view is ContainerButton) {
                    shareButton = view
                    // The share button's logging map is parsed once here, so its last click schema
                    // can later carry the item count.
                    logging = ((dynamicViewItemVO?.data as? ContainerButtonVO)?.logging as? Map<String, Any>)?.parseLoggingVo()
                }
            }
        )

        // Starting at zero leaves the share button disabled and labelled "(0)" right after
        // binding.
        updateShareCount(0)
    }

    fun updateShareCount(shareCount: Int) {
        val shareText = shareButton?.text.toString()
        // For example, count 5 turns "Share (3)" into "Share (5)" and turns "Share" into "Share
        // (5)".
        val countText = "$shareCount)"
        // Replace the count inside the trailing parentheses, or append one if there is none
        shareButton?.text = shareText.replaceAfterLast('(', countText, "$shareText ($countText")
        // A count of zero disables sharing, and any other value, negatives included, enables it.
        shareButton?.isEnabled = shareCount != 0
        updateItemCount(shareCount)
    }

    private fun updateItemCount(shareCount: Int) {
        // Overwrites itemCount in the last click schema's mandatory data. Nothing happens if
        // logging, the schemas or that map is absent.
        logging?.clickSchemas?.lastOrNull()?.mandatory?.put("itemCount", shareCount)
    }

}
