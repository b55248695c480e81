/*
 * Shows a one-based "current / total" page counter with previous and next buttons. setData stores
 * the zero-based current and last indices, writes the total label and binds both buttons. A click
 * only reports (current, target) through onPageChanged and logs it. It does not move the counter,
 * so the shown number follows the page only once changePage or setData assigns a new index.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.PageNavigatorBinding
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClickAndOptions
import com.telvilia.mobile.rds.parts.Tag
import kotlin.properties.Delegates

class PageNavigator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), IPageNavigator {

    private val binding: PageNavigatorBinding = PageNavigatorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Zero-based. The observer rewrites the counter only when the value really changes, shown
     * one-based with a trailing space, so index 2 displays "3 ". Starting at -1 means the first
     * setData with index 0 still triggers a write.
     */
    private var currentPageIndex: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            binding.currentPageNumber.text = String.format("%d ", getCurrentPage())
        }
    }

    /**
     * Zero-based index of the final page. It stays -1 until setData runs, which makes getTotalPage
     * return 0.
     */
    private var lastPageIndex = -1

    /**
     * Gives the first Tag child of each button a bluegray_100 fill and icon tint. setData calls
     * this only when there is a single page.
     */
    private fun tintButtonTags() {
        binding.previousButton.children.filterIsInstance(Tag::class.java).firstOrNull()?.let {
            it.solidColor = ContextCompat.getColor(it.context, R.color.rds_bluegray_100)
            it.startIconTintColor = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.rds_bluegray_100))
        }

        binding.nextButton.children.filterIsInstance(Tag::class.java).firstOrNull()?.let {
            it.solidColor = ContextCompat.getColor(it.context, R.color.rds_bluegray_100)
            it.startIconTintColor = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.rds_bluegray_100))
        }
    }

    override fun changePage(index: Int) {
        currentPageIndex = index
    }

    override fun getCurrentPage(): Int {
        return currentPageIndex + 1
    }

    override fun getTotalPage(): Int {
        return lastPageIndex + 1
    }

    override fun setData(
        vo: HeaderVO?,
        pageIndex: Int,
        lastPageIndex: Int,
        onPageChanged: (Int, Int) -> Unit
    ) {
        currentPageIndex = pageIndex
        this.lastPageIndex = lastPageIndex
        binding.totalPageNumber.text = String.format("/ %d", getTotalPage())
        // On page 1, previous does nothing but return false. Otherwise the target is one index
        // back, kept in range by the modulo: total 5 and index 3 give (5 + 3 - 1) % 5 = 2.
        binding.previousButton.bindDataModelWithClickAndOptions(vo?.previousButton, onClick = { _, _ ->
            if (getCurrentPage() == 1) {
                false
            } else {
                val current = currentPageIndex
                val before = (getTotalPage() + current - 1) % getTotalPage()

                ComponentLogFacade.sendClickLogs(vo?.loggingVO)

                onPageChanged(current, before)
                true
            }
        })
        // Next returns false once the current page reaches the total. Otherwise, with total 5 and
        // index 3, the target is (5 + 3 + 1) % 5 = 4.
        binding.nextButton.bindDataModelWithClickAndOptions(vo?.nextButton, onClick = { _, _ ->
            if (getCurrentPage() >= getTotalPage()) {
                false
            } else {
                val current = currentPageIndex
                val after = (getTotalPage() + current + 1) % getTotalPage()

                ComponentLogFacade.sendClickLogs(vo?.loggingVO)

                onPageChanged(current, after)
                true
            }
        })

        binding.nextButton.setBackgroundResource(R.color.rds_blue_50)

        if (lastPageIndex == 0) {
            tintButtonTags()
        }
    }
}
