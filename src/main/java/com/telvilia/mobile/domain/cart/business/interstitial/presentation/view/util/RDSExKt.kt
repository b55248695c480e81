/*
 * Builds and shows a fixed, non-cancelable cart popup and provides small helpers for popup button
 * rows and spanned text. showPopup inflates a container and a section header, fills the header
 * through CartSectionHeaderVHFactory.VH, and uses the resulting view as the content of a
 * PopupFragment. The popup's footer and primary button come from the CartRDSPopupVO. Validation
 * logging runs right after the show call.
 */
@file:JvmName("RDSExKt")

package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.domain.cart.dto.vo.CartRDSPopupVO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.ValidationApiLoggingUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.units.PopupFragment

fun findButtonRow(popupVO: CartRDSPopupVO, index: Int): CartButtonRow? {
    // Returns null when buttons is null or when CollectionUtil.hasIndex rejects the index, so
    // callers never index past the list.
    return if (popupVO.buttons != null && CollectionUtil.hasIndex(popupVO.buttons, index)) popupVO.buttons!![index] else null
}

/**
 * Shows a non-cancelable popup with the cart section header and logs the validation data.
 */
fun Context.showPopup(
    layoutInflater: LayoutInflater,
    popupData: CartRDSPopupVO,
    contents: List<Any>?,
    headerText: String?,
    validationDataForLogging: ValidateCartVO
) {
    // With a null root, the attach flag has no effect, so inflate returns the inflated layout's
    // own root, cast here to ViewGroup.
    val headerContainer = layoutInflater.inflate(
        R.layout.cart_checkout_dig_container,
        null,
        true
    ) as ViewGroup
    // Because headerContainer is passed as root with attachToRoot true, inflate returns
    // headerContainer itself, not the header layout's view.
    val vh = CartSectionHeaderVHFactory.VH(
        layoutInflater.inflate(
            R.layout.cart_header_container,
            headerContainer,
            true
        ),
        headerContainer
    )
    vh.submitHeaderContents(
        contents,
        true,
        headerText,
        true,
        null,
        null
    )
    // The header's own close control is hidden; the popup's header icon and primary button
    // listeners are the only places that call dismiss.
    vh.itemView.findViewById<View>(R.id.cart_popup_retail_huddle_close).visibility = View.GONE

    // A missing footer type falls back to "NONE" before being parsed by FooterType.fromString.
    val footerType = popupData.footerType ?: "NONE"
    // Only the first button row is used; with no rows this is null and no primary button text or
    // listener is set.
    val popupButton = findButtonRow(popupData, 0)

    val popupBuild = PopupFragment.Builder().run {
        setHideHeader(true)
        setHideHeaderDivider(true)
        setCloseIconType(PopupFragment.CloseIconType.BLACK)
        setFooterType(PopupFragment.FooterType.fromString(footerType))
        setContentView(vh.itemView)

        setHeaderIconListener(object : PopupFragment.DialogButtonClickListener {
            override fun onClicked(
                view: View?,
                popupFragment: PopupFragment
            ) {
                popupFragment.dismiss()
            }
        })

        setIncludeButtonTopPadding(true)
        setUseAlertDialog(true)
        setButtonLayoutPadding(dpToPixels(20, this@showPopup))

        popupButton?.apply {
            // The spannable is flattened with toString, so styling is dropped; a null result
            // leaves the button text unset.
            SpannedUtil.buildSpannableList(this@showPopup, this.text)
                ?.let { setPrimaryButtonText(it.toString()) }

            setPrimaryButtonListener(object : PopupFragment.DialogButtonClickListener {
                override fun onClicked(view: View?, popupFragment: PopupFragment) {
                    popupFragment.dismiss()
                }
            })
        }

        build()
    }

    // Back press and outside taps cannot close the popup, so dismissal depends on the click
    // listeners above.
    popupBuild.isCancelable = false
    popupBuild.show(this, null)
    ValidationApiLoggingUtil.logValidation(validationDataForLogging)
}

/**
 * A null list gives null; with a Context the items become a styled spannable, otherwise they are
 * joined as plain text.
 */
fun List<Any>?.buildSpannedText(context: Context? = null): CharSequence? {
    return this?.let { if (context != null) SpannedUtil.buildSpannableList(context, it) else SpannedUtil.joinText(it) }
}
