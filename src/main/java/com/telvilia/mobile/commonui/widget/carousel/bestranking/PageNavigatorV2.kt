/*
 * Shows previous and next buttons with a "current / total" label for a paged carousel. setData
 * stores zero-based indexes, binds both buttons and routes their clicks to onPageChanged. The
 * owner then calls changePage to move the index and restyle the buttons. currentPage and totalPage
 * expose the indexes one-based.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewBestRankingPageNavigatorV2Binding
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.Tag
import kotlin.properties.Delegates

class PageNavigatorV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPageNavigatorV2 {

    private val binding = ViewBestRankingPageNavigatorV2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * The label is redrawn only when the index really changes; the callback runs after assignment,
     * so currentPage already holds the new value. Starting at -1 makes a first setData(0, …) still
     * draw "1 ".
     */
    private var currentPageIndex: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            binding.currentPageNumber.text = "%d ".format(currentPage)
        }
    }
    private var lastPageIndex = -1

    private fun dimBothButtons() {
        dimPreviousButton()
        dimNextButton()
    }

    private fun dimNextButton() {
        // Styles the first Tag child, if there is one. The dimmed and enabled styles share colours
        // and differ only in alpha, 0.3 versus 1.
        val previousButton = binding.nextButton.children.find { it is Tag } as? Tag
        previousButton?.apply {
            borderColor = ContextCompat.getColor(context, R.color.rds_bluegray_400)
            solidColor = ContextCompat.getColor(context, R.color.rds_white)
            alpha = 0.3f
        }
    }

    private fun dimPreviousButton() {
        val previousButton = binding.previousButton.children.find { it is Tag } as? Tag
        previousButton?.apply {
            borderColor = ContextCompat.getColor(context, R.color.rds_bluegray_400)
            solidColor = ContextCompat.getColor(context, R.color.rds_white)
            alpha = 0.3f
        }
    }

    private fun enableBothButtons() {
        enablePreviousButton()
        enableNextButton()
    }

    private fun enableNextButton() {
        val previousButton = binding.nextButton.children.find { it is Tag } as? Tag
        previousButton?.apply {
            borderColor = ContextCompat.getColor(context, R.color.rds_bluegray_400)
            solidColor = ContextCompat.getColor(context, R.color.rds_white)
            alpha = 1f
        }
    }

    private fun enablePreviousButton() {
        val previousButton = binding.previousButton.children.find { it is Tag } as? Tag
        previousButton?.apply {
            borderColor = ContextCompat.getColor(context, R.color.rds_bluegray_400)
            solidColor = ContextCompat.getColor(context, R.color.rds_white)
            alpha = 1f
        }
    }

    /**
     * The branches are checked in order. A single page (lastPageIndex 0) dims both buttons, page 1
     * dims previous, and the last page dims next. Example: lastPageIndex 4 gives totalPage 5, so
     * page 5 dims next and enables previous.
     */
    private fun updateButtonStates() {
        when {
            lastPageIndex == 0 -> dimBothButtons()
            currentPage == 1 -> {
                dimPreviousButton()
                enableNextButton()
            }
            currentPage >= totalPage -> {
                dimNextButton()
                enablePreviousButton()
            }
            else -> enableBothButtons()
        }
    }

    /**
     * Clicks only report through onPageChanged and never move the index, so the owner must call
     * this to keep the label and buttons in sync.
     */
    override fun changePage(pageIndex: Int) {
        currentPageIndex = pageIndex
        updateButtonStates()
    }

    override val currentPage get() = currentPageIndex + 1
    override val totalPage get() = lastPageIndex + 1

    override fun setData(vo: HeaderVO?, pageIndex: Int, lastPageIndex: Int, onPageChanged: (Int, Int) -> Unit) {
        currentPageIndex = pageIndex
        this@PageNavigatorV2.lastPageIndex = lastPageIndex
        binding.totalPageNumber.text = "/ %d".format(totalPage)

        // On page 1 the click returns false with no log or callback. Otherwise the target wraps
        // modulo totalPage: with totalPage 5 and index 2, (5 + 2 - 1) % 5 = 1.
        binding.previousButton.bindDataModelWithOptions(vo?.previousButton, onClickAction = { _, _ ->
            if (currentPage == 1) return@bindDataModelWithOptions false

            val previousIndex = currentPageIndex
            val next = (totalPage + previousIndex - 1) % totalPage
            ComponentLogFacade.sendClickLogs(vo?.loggingVO)
            onPageChanged(previousIndex, next)
            true
        })

        // On or past the last page the click returns false. Otherwise, with totalPage 5 and index
        // 3, (5 + 3 + 1) % 5 = 4.
        binding.nextButton.bindDataModelWithOptions(vo?.nextButton, onClickAction = { _, _ ->
            if (currentPage >= totalPage) return@bindDataModelWithOptions false
            val previousIndex = currentPageIndex
            val next = (totalPage + previousIndex + 1) % totalPage
            ComponentLogFacade.sendClickLogs(vo?.loggingVO)
            onPageChanged(previousIndex, next)
            true
        })

        // Needed because setData sets the index directly and doesn't go through changePage.
        updateButtonStates()
    }
}
