/*
 * Binds a swipe-section row: the category name, an optional badge, a "more" link, and an
 * auto-rolling, endlessly wrapping pager of the category's children. One
 * `SubCategorySwipePagerAdapter`, created at construction, is refilled on each bind and wrapped in
 * a new `InfinitePagerAdapter`. When a page is selected, its wrapped position is reduced modulo
 * the real page count, and the matching child is reported as an impression. `pageTransformer`
 * fades each page by how far it sits from the padded center slot.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.category.databinding.ItemCategorySwipeListBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
class SubCategorySwipeViewHolder(private val binding: ItemCategorySwipeListBinding,
                                 onSwipeImpressionAction: (CategoryVO) -> Unit,
                                 onSwipeClickAction: (CategoryVO) -> Unit,
                                 onSwipeMoreClickAction: (CategoryVO) -> Unit)
    : SubCategoryViewHolder(binding.root, null) {

    private val onSwipeImpressionAction: (CategoryVO) -> Unit = onSwipeImpressionAction
    private val onSwipeMoreClickAction: (CategoryVO) -> Unit = onSwipeMoreClickAction
    /**
     * One adapter per holder. It is reused across binds, and only its `items` change.
     */
    private val pagerAdapter: SubCategorySwipePagerAdapter

    init {
        // `transformPage` subtracts this left padding to find the centered page. Changing the
        // padding changes which page appears fully opaque.
        val horizontalPadding = Dp.toPixels(29, itemView.context)
        binding.swipeList.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        binding.root.setPadding(0, 0, 0, Dp.toPixels(32, itemView.context))
        // Click handling is handed to the page adapter, which attaches it to every page it
        // creates.
        pagerAdapter = SubCategorySwipePagerAdapter(onSwipeClickAction)
    }

    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.Swipe)?.vo?.let {
            binding.categoryNameKo.text = it.name
            binding.newIcon.setGone()
            // Any non-null badge is loaded, even an empty string, unlike the page adapter, which
            // also skips empty values.
            it.categoryBadge?.let { badge ->
                ImageLoader.requesterFromContext(itemContext)
                        .load(badge)
                        .dontTransform()
                        .into(binding.newIcon)
                binding.newIcon.setVisible()
            }

            binding.linkMore.setOnClickListener {_ ->
                onSwipeMoreClickAction(it)
            }

            // The items are set before the adapter is attached, so the infinite wrapper sees the
            // filtered count from the start.
            pagerAdapter.items = it.children
            with(binding.swipeList) {
                setAdapter(InfinitePagerAdapter(pagerAdapter))
                pageMargin = Dp.toPixels(12, context)
                // Up to five pages on each side stay instantiated, so nearby pages are kept rather
                // than recreated.
                offscreenPageLimit = 5
                useAutoRolling = true
                // The rolling interval is 5000 and the scroll duration is 1000, in whatever units
                // the pager uses. Rolling starts right after both are set.
                kotlin.run { autoRollingTime = 5000 }
                setPagerScrollDuration(1000)
                startAutoRolling()

                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageSelected(position: Int) {
                        // Auto rolling restarts on every selection, so the rolling timer starts
                        // over each time a page is selected.
                        startAutoRolling()
                        // Maps the wrapper's position onto a real page. For example, with 3
                        // children, position 7 gives index 1.
                        val index = position % pagerAdapter.count
                        pagerAdapter.getItem(index)?.let {
                            onSwipeImpressionAction(it)
                        }
                    }
                })
                // `true` asks the pager to draw pages in reverse order.
                setPageTransformer(true, pageTransformer)
            }
        }
    }

    // Dims pages by their distance from the centered page, offset by the pager's left padding.
    private val pageTransformer = object: ViewPager.PageTransformer {
        // `f` is the page's offset from the current page, shifted by paddingLeft/width. For
        // example, with 87px padding and a 900px page, f = 0.0967 gives trans 0 and alpha 1.0. A
        // trans of 0.5 gives 0.4 + 0.5 × 0.6 = 0.7. Beyond ±1, alpha stays at 0.4.
        override fun transformPage(page: View, f: Float) {
            val trans = f - (binding.swipeList.paddingLeft.toFloat()/page.width)
            when {
                trans < -1 -> page.alpha = 0.4f
                trans <= 1 -> {
                    page.alpha = 0.4f + (1 - abs(trans)) * 0.6f
                }
                else -> page.alpha = 0.4f
            }
        }
    }

}
