/*
 * A ConstraintLayout widget that inflates a view binding holding a ViewPager2, a page indicator
 * and previous/next arrow buttons, and exposes them so outside binding code can configure the
 * pager. On construction the arrow buttons are wired through ClickHookDispatcher to move the pager
 * one page back or forward. The spacingDecoration property swaps item decorations on the pager, so
 * at most one decoration set through it is attached at a time.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.databinding.ProductViewPagerViewBinding
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import android.content.Context

class RdsProductUnitViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProductViewPagerViewBinding.inflate(LayoutInflater.from(context), this)

    var spacingDecoration: RecyclerView.ItemDecoration? = null
        set(value) {
            // The old decoration is removed before the new one is stored, so repeated assignments
            // never stack decorations on the pager, and assigning null only removes.
            val currentSpacingDecoration = field
            if (currentSpacingDecoration != null) {
                viewPager.removeItemDecoration(currentSpacingDecoration)
            }
            field = value
            if (value != null) {
                viewPager.addItemDecoration(value)
            }
        }

    val indicator: PageIndicator = binding.indicator

    val previousButtonView: ImageView = binding.previousButton
    val nextButtonView: ImageView = binding.nextButton
    val viewPager: ViewPager2 = binding.productViewPager

    /**
     * The init block comes after the view properties, so previousButtonView and nextButtonView are
     * already assigned when the listeners are bound.
     */
    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(previousButtonView) {
            scrollToPrevious()
        }
        ClickHookDispatcher.setOnClickListener(nextButtonView) {
            scrollToNext()
        }
    }

    private fun scrollToPrevious() {
        // This moves by one page with no bounds check here; landing on a fake edge copy of the
        // infinite adapter is corrected by the page-change callback installed in the extension's
        // setupViewPager.
        viewPager.currentItem = viewPager.currentItem - 1
    }

    private fun scrollToNext() {
        viewPager.currentItem = viewPager.currentItem + 1
    }
}
