/*
 * Builds the cart freebie section. setData fills the main container with one CartFreebieItemView
 * per freebie and adds a divider. It then binds the extra header, and a click on that header's end
 * button expands or collapses the extra freebie list. The open state lives in the caller's
 * CartFreebieSection as isExtraFreebie, and toggleExtraFreebie flips it. updateEndButtonIcon then
 * sets the arrow icon and the "status" logging field to match. The theme is read once through a
 * Hilt entry point, and the RLUX theme hides both dividers after everything else has been bound.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartFreebieSectionViewBinding
import com.telvilia.mobile.domain.cart.dto.CartFreebieSection
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.applyDividerDefaults
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class CartFreebieSectionView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val binding: CartFreebieSectionViewBinding = CartFreebieSectionViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The theme is read only at construction, so a later theme change is not picked up by an
     * existing view.
     */
    private val theme: Theme = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getApplicationThemeProvider().getTheme()

    /**
     * Changes logging only when the header's end button is a TextButtonDynamicViewItemVO. It puts
     * "open" or "close" under "status" in the mandatory map of every click schema of the logging
     * VO built from that button's data.
     */
    private fun updateLogStatus(header: HeaderVO?, isOpen: Boolean) {
        val endButton = header?.endButton
        if (endButton is TextButtonDynamicViewItemVO) {
            val vo = ComponentLogFacade.toLoggingVO(endButton.data?.logging)
            vo?.clickSchemas?.forEach { loggingModel ->
                loggingModel.mandatory.put("status", if (isOpen) "open" else "close")
            }
        }
    }

    /**
     * Only RLUX changes anything here. It runs at the end of setData, so it overrides the divider
     * visibility chosen earlier in that method.
     */
    private fun applyTheme(binding: CartFreebieSectionViewBinding, theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                binding.cartFooterDivider.setGone()
                binding.rdsDivider.setGone()
                binding.rluxBottomSpace.setVisible()
            }
            else -> {
            }
        }
    }

    /**
     * The line is 1dp tall when drawable is true and 0 tall otherwise, but the top margin still
     * adds space either way. The default top margin and top padding of 12dp are replaced by margin
     * when it is non-null, so margin 8 gives 8dp. The default color is parsed from a hex string
     * and replaced by color when one is given.
     */
    private fun createDivider(color: Int?,
                              margin: Int?,
                              drawable: Boolean): View {
        val view = View(this.context)
        val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, if (drawable) 1.dpToPixels(context) else 0)
        lp.setMargins(0, 12.dpToPixels(context), 0, 0)
        view.setPadding(0, 12.dpToPixels(context), 0, 0)
        if (margin != null) {
            lp.setMargins(0, margin.dpToPixels(context), 0, 0)
            view.setPadding(0, margin.dpToPixels(context), 0, 0)
        }
        view.layoutParams = lp
        view.setBackgroundColor(WidgetUtil.parseColor("#dfe3e8"))
        if (color != null) {
            view.setBackgroundColor(color)
        }
        return view
    }

    /**
     * height is in dp and is converted to pixels, so createSpacer(12) adds a transparent 12dp gap.
     */
    private fun createSpacer(height: Int): View {
        val view = View(this.context)
        val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height.dpToPixels(context))
        view.layoutParams = lp
        view.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    /**
     * The view and action are ignored. Every click toggles the extra list, and the method returns
     * true in every case.
     */
    private fun onEndButtonClick(item: CartFreebieSection,
                                 view: View,
                                 vo: ActionVO): Boolean {
        toggleExtraFreebie(item)
        return true
    }

    /**
     * Nothing happens, including the logging update, when the header's end button is not a
     * TextButton. Setting the tint flag makes the arrow take the text color. The up arrow means
     * open and the down arrow means closed.
     */
    private fun updateEndButtonIcon(isOpen: Boolean, header: HeaderVO?) {
        val button = (binding.extraHeader.getEndButtonView() as? TextButton)
        if (button != null && !button.useTextColorAsIconTintColor) {
            button.useTextColorAsIconTintColor = true
        }

        if (button != null) {
            val resourceId: Int = if (isOpen) {
                updateLogStatus(header, true)
                R.drawable.rds_ic_arrow_up_outline
            } else {
                updateLogStatus(header, false)
                R.drawable.rds_ic_arrow_down_outline
            }

            button.endIconResource = resourceId
        }
    }

    /**
     * Collapsing only clears the extra container. Expanding clears it and rebuilds it from
     * scratch, so repeated toggles never duplicate views. With 3 items, count is 2. Index 0 binds
     * (true, false), with no top container. Index 1 binds (true, true). Index 2 binds (false,
     * true), with no devider under the last item.
     */
    private fun toggleExtraFreebie(item: CartFreebieSection) {
        if (item.isExtraFreebie) {
            item.isExtraFreebie = false
            updateEndButtonIcon(false, item.extraFreebieInfo?.freebieHeader)
            binding.freebieExtraItemContainer.removeAllViews()
        } else {
            item.isExtraFreebie = true
            updateEndButtonIcon(true, item.extraFreebieInfo?.freebieHeader)
            binding.freebieExtraItemContainer.removeAllViews()
            // A null or empty list gives -1, which no index equals, so no item is treated as the
            // last one.
            val count = (item.extraFreebieInfo?.freebieItemList?.size ?: 0) - 1
            item.extraFreebieInfo?.freebieItemList?.forEachIndexed { index, x ->
                val itemView = CartFreebieItemView(context)
                val margin = index != 0
                if (count >= 0 && count == index) {
                    itemView.bind(x, false, margin)
                } else {
                    itemView.bind(x, true, margin)
                }
                binding.freebieExtraItemContainer.addView(itemView)
            }

            // The 12dp spacer is added only when at least one extra item was added.
            if ((item.extraFreebieInfo?.freebieItemList?.size ?: 0) > 0) {
                binding.freebieExtraItemContainer.addView(createSpacer(12))
            }
        }
    }

    /**
     * item is a mutable section object. toggleExtraFreebie later changes isExtraFreebie on this
     * same instance through the header click.
     */
    @SuppressLint("AndroidLogDetector")
    fun setData(item: CartFreebieSection?) {
        item ?: return
        val count = (item.freebieItemList?.size ?: 0) - 1

        // Both containers are cleared so that calling setData again does not stack views from an
        // earlier call.
        binding.freebieItemContainer.removeAllViews()
        binding.freebieExtraItemContainer.removeAllViews()
        // Every item keeps the default useMarginTop of true. Only the last item hides its devider
        // view.
        item.freebieItemList?.forEachIndexed { index, x ->
            val itemView = CartFreebieItemView(context)
            if (count >= 0 && count == index) {
                itemView.bind(x, false)
            } else {
                itemView.bind(x, true)
            }
            binding.freebieItemContainer.addView(itemView)
        }

        // With an rdsDivider, the line added under the items is 1dp tall only when
        // extraFreebieInfo exists. Otherwise it is a 0-height line that still takes its 12dp top
        // margin.
        if (item.rdsDivider != null) {
            binding.rdsDivider.setVisible()
            binding.cartFooterDivider.setGone()
            binding.rdsDivider.applyDividerDefaults(item.rdsDivider)
            if ((item.freebieItemList?.size ?: 0) > 0) {
                val drawDivider = item.extraFreebieInfo != null
                binding.freebieItemContainer.addView(createDivider(null, null, drawDivider))
            }
        } else {
            binding.rdsDivider.setGone()
            binding.cartFooterDivider.setVisible()
            // With the RLUX theme the divider is only drawn when an extra freebie header exists
            val drawDivider = theme == Theme.RLUX && item.extraFreebieInfo?.freebieHeader != null || theme != Theme.RLUX
            if ((item.freebieItemList?.size ?: 0) > 0 && drawDivider) {
                binding.freebieItemContainer.addView(createDivider(null,null, true))
            }
        }

        // The click listener captures this item, so a toggle changes the same object that was
        // passed to setData.
        binding.extraHeader.bindHeader(item.extraFreebieInfo?.freebieHeader,
            onClickListener = { view, action -> onEndButtonClick(item, view, action) })
        // The tint flag is set here as well as in updateEndButtonIcon, so the button has it right
        // after binding.
        val endButton = binding.extraHeader.getEndButtonView() as? TextButton
        if (endButton != null && !endButton.useTextColorAsIconTintColor) {
            endButton.useTextColorAsIconTintColor = true
        }

        // This syncs the arrow and the logging status with whatever isExtraFreebie the item
        // already holds.
        updateEndButtonIcon(item.isExtraFreebie, item.extraFreebieInfo?.freebieHeader)
        // Applied last, so under RLUX both dividers end up GONE whichever branch ran above.
        applyTheme(binding, theme)
    }
}
