/*
 * Builds the guide's header bar. It inflates view_attribute_guide_header, sets the title text and
 * wires the back and close buttons to an optional Callback. Without a title, no header is built
 * and null is returned. With a null callback, the buttons still accept clicks but nothing happens.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel
import com.telvilia.mobile.domain.search.databinding.ViewAttributeGuideHeaderBinding

class AttributeGuideHeaderView(
    private val context: Context,
    private val callback: Callback?
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    /**
     * Implemented by the creator of the header to react to the two header buttons.
     */
    interface Callback {
        fun onBackButtonClick()
        fun onCloseButtonClick()
    }

    fun hasNoTitle(data: AttributeGuideModel): Boolean = data.title == null

    fun createView(data: AttributeGuideModel): View? {
        if (hasNoTitle(data)) return null

        val binding = ViewAttributeGuideHeaderBinding.bind(inflateView())

        binding.titleText.text = SpannedUtil.fromTextAttribute(data.title)

        // Method references adapt the private handlers to View.OnClickListener; the clicked view
        // argument is ignored.
        binding.backButton.setOnClickListener(::onBackClick)
        binding.closeButton.setOnClickListener(::onCloseClick)

        return binding.root
    }

    fun inflateView(): View {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout params come from the container that adds
        // it.
        return inflater.inflate(R.layout.view_attribute_guide_header, null, false)
    }

    private fun onBackClick(view: View) {
        callback?.onBackButtonClick()
    }

    private fun onCloseClick(view: View) {
        callback?.onCloseButtonClick()
    }
}
