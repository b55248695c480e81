/*
 * Binds a ReviewFlexBoxVO to a FlexboxLayout, and hides the layout for any other data. A flex box
 * model without a style first gets one in place. It is then handed to applyDataModel with one
 * click action under the "REVIEW_WRITE_BUTTON" key, which asks the adventurer listener to switch
 * to the writable-review tab.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.dto.ReviewFlexBoxVO
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.AdventurerClickListener
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout

class ReviewFlexBoxViewHolder(view: FlexboxLayout) : ReviewViewHolder(view) {

    private val flexboxLayout = view
    /**
     * Stays null until setAdventurerListener is called. The click lambda reads it when it runs,
     * not at bind time, so a listener set after bind still takes effect.
     */
    private var adventurerListener: AdventurerClickListener? = null

    // Makes sure the flex box has a style with a white background
    private fun applyDefaultStyle(vo: FlexBoxVO?) {
        // This changes the passed VO in place, so the default stays on the model for later binds.
        // A null vo skips both steps.
        if (vo?.style == null && vo != null) {
            vo.style = ComponentStyleVO()
        }
        // The first check has already run, so style is non-null here whenever vo is. A background
        // that already exists is kept.
        if (vo?.style?.background == null && vo != null) {
            vo.style?.background = BackgroundVO(color = RdsColor.WHITE.colorHexString)
        }
    }

    override fun bind(data: Any?) {
        if (data is ReviewFlexBoxVO) {
            val vo: FlexBoxVO? = data.flexBoxVO
            applyDefaultStyle(vo)

            flexboxLayout.applyDataModel(
                vo,
                actionMap = mapOf("REVIEW_WRITE_BUTTON" to OnClickListener { _, _ ->
                    adventurerListener?.onChangeTab(ReviewConstants.MyCoupangReviewTab.REVIEW_WRITABLE_PAGE_TAB)
                    // Returns true even when no listener is set.
                    true
                })
            )
        } else {
            // Any data that is not a ReviewFlexBoxVO, null included, hides the layout.
            flexboxLayout.setGone()
        }
    }

    fun setAdventurerListener(listener: AdventurerClickListener?) {
        adventurerListener = listener
    }

    companion object
}
