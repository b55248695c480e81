/*
 * Passes HTML to a base dialog through the fragment arguments. newInstance stores it under
 * KEY_HTML_CONTENT, and onViewCreated reads it back and hands it to loadHtml. getFontSize converts
 * a size of 12 to pixels.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.os.Bundle
import android.view.View
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChattingGuidelineDialog : Hilt_ChattingGuidelineDialog() {

    companion object {
        const val TAG = "ChattingGuidelineDialog"
        const val KEY_HTML_CONTENT = "html_content"

        fun newInstance(htmlContent: String): ChattingGuidelineDialog {
            return ChattingGuidelineDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_HTML_CONTENT, htmlContent)
                }
            }
        }
    }

    override fun getFontSize(): Int = 12.numberToPx(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string, so loadHtml is still called.
        val htmlContent = arguments?.getString(KEY_HTML_CONTENT).orEmpty()
        loadHtml(htmlContent)
    }
}
