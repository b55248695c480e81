/*
 * Binds an email-section title and subtitle through StyleViewHolder instead of a RecyclerView
 * holder, and returns its root view through getViewHolderRootView. A null value hides the whole
 * root, and a non-null value shows the root and fills both texts.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateEmailHeaderBinding
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class SubTemplateEmailCollectorHeaderViewHolder(private val binding: SubTemplateEmailHeaderBinding) :
    StyleViewHolder {
    private val headerText: TextView = binding.tvCheckoutHeaderText
    private val subTitle: TextView = binding.tvEmailSubTitle

    /**
     * Visibility is set on every call, so a root hidden by a null bind shows again when a later
     * bind passes a value.
     */
    fun bind(vo: SubTemplateCheckoutTitleVO?) {
        if (vo != null) {
            setVisible(binding.root)
            CheckoutUIUtils.setTextAttributes(headerText, vo.title)
            CheckoutUIUtils.setTextAttributes(subTitle, vo.subTitle)
        } else {
            setGone(binding.root)
        }
    }

    override fun getViewHolderRootView(): View = binding.root
}
