/*
 * Shows one guide entry as a RecyclerView row whose TextView displays the guide's plain label.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.GuideVO
import com.telvilia.mobile.domain.search.R

class GuidedSearchTextHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, so each bind only sets text.
     */
    private val textView: TextView =
        itemView.findViewById(R.id.guided_search_text)

    fun bindGuideText(guideVO: GuideVO) {
        textView.text = guideVO.label
    }
}
