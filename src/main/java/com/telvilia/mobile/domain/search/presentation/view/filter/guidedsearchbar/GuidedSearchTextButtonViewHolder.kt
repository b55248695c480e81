/*
 * Shows one guide entry as a RecyclerView row with a TextButton whose text is built from the
 * guide's attributed label.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.GuideVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.rds.parts.TextButton

class GuidedSearchTextButtonViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val textButton: TextButton =
        itemView.findViewById(R.id.guided_search_text_button)

    fun bindGuideButton(guideVO: GuideVO) {
        // Uses attributedLabel rather than the plain label shown by GuidedSearchTextHolder, built
        // with the button's own context.
        textButton.text =
            SpannedUtil.buildSpannableList(textButton.context, guideVO.attributedLabel)
    }
}
