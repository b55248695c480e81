/*
 * Supplies the pages of a horizontal `ViewPager`, one page per visible child category. Assigning
 * `items` drops hidden categories, so `getCount`, `getItem` and `instantiateItem` all index the
 * same filtered list. For each position, `instantiateItem` inflates a page, loads the background,
 * icon and badge images, and wires a click that reports the page's category. It then adds the page
 * to the container and returns the page's root view as the key object. `isViewFromObject` matches
 * pages against that key, and `destroyItem` removes them.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.viewpager.widget.PagerAdapter
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.category.databinding.ItemCategorySwipeBgIconTitleBinding
import com.telvilia.mobile.foundation.util.ObjectUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@Suppress("MemberVisibilityCanBePrivate")
class SubCategorySwipePagerAdapter(
        private val onSwipeClickAction: (CategoryVO) -> Unit) : PagerAdapter() {

    var items: List<CategoryVO> = emptyList()
        set(value) {
            // Filtering happens on assignment, so positions are stable until the next assignment.
            field = value.filter { !CategoryHelper.isHideAllArea(it) }
        }

    /**
     * Returns null for positions outside the filtered list, so callers can map any index without a
     * bounds check.
     */
    fun getItem(position: Int): CategoryVO? = items.getOrNull(position)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // An out-of-range position yields a blank view that is never added to the container.
        val item = items.getOrNull(position) ?: return View(context)
        val binding = ItemCategorySwipeBgIconTitleBinding.inflate(LayoutInflater.from(context), container, false)

        // The background loads only when the category has a non-empty asset value under the
        // background key.
        item.extractAssetVal(SWIPE_BACKGROUND_IMAGE_KEY)?.takeIf { it.isNotEmpty() }?.let {
            binding.layoutBgImage.loadRoundedImage(it)
        }
        // Rounds the content layout by 4dp, the same default radius the background bitmap uses.
        binding.layoutContent.setRoundLayoutRadius(Dp.toFloatPixels(4, context))

        item.resource?.iconUrl?.takeIf { it.isNotEmpty() }?.let {
            binding.cateIcon.loadImage(it)
        }
        // With a title, the title is shown and the icon keeps its inflated layout.
        item.resource?.groupTitle?.takeIf { it.isNotEmpty() }?.let {
            binding.categoryName.text = it
            binding.categoryName.setVisible()
        } ?: kotlin.run {
            // Without a title, the title is hidden and the icon fills the width at 80dp height,
            // centered in the page.
            binding.categoryName.setGone()
            val params = RelativeLayout.LayoutParams(MATCH_PARENT, Dp.toPixels(80, context))
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding.cateIcon.layoutParams = params
        }

        // The badge starts hidden and is shown only when a non-empty badge URL is present.
        binding.newIcon.setGone()
        item.categoryBadge?.takeIf { it.isNotEmpty() }?.let {
            binding.newIcon.loadImage(it)
            binding.newIcon.setVisible()
        }

        binding.root.setOnClickListener { onSwipeClickAction(item) }
        // The page fills the pager. The root is both the added view and the returned key, so
        // `isViewFromObject` can find the page later.
        container.addView(binding.root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // At large font scales, the title may wrap to two lines and is ellipsized after that. It
        // moves under the icon instead of sticking to the bottom. The content's vertical padding
        // is removed and the content is centered.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            binding.categoryName.maxLines = 2
            binding.categoryName.setSingleLine(false)
            binding.categoryName.ellipsize = TextUtils.TruncateAt.END
            (binding.categoryName.layoutParams as? RelativeLayout.LayoutParams)?.let {
                it.addRule(RelativeLayout.BELOW, binding.cateIcon.id)
                it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding.categoryName.layoutParams = it
            }
            TextViewUtil.disableFontPadding(binding.categoryName)
            binding.categoryName.gravity = Gravity.CENTER_HORIZONTAL
            binding.layoutContent.setPadding(binding.layoutContent.paddingStart, 0, binding.layoutContent.paddingEnd, 0)
            binding.layoutContent.gravity = Gravity.CENTER
        }

        return binding.root
    }

    /**
     * A page matches its key only when the view equals the object returned by `instantiateItem`,
     * which is its own root.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = ObjectUtils.isEqual(view, obj)

    private fun ImageView.loadImage(src: String) {
        ImageLoader.requesterFromContext(context)
                .load(src)
                .dontTransform()
                .into(this)
    }

    /**
     * The bitmap is center-cropped to the view's size before rounding, so the corners are cut on
     * the visible image.
     */
    private fun ImageView.loadRoundedImage(src: String, cornerRadius: Int = 4) {
        ImageLoader.requesterFromContext(context)
                .load(src)
                .asBitmap()
                .centerCrop()
                .size(this)
                .into { this.applyRoundedBitmap(cornerRadius, it) }
    }

    /**
     * `cornerRadius` is in dp and is converted to pixels before it is applied to the drawable.
     */
    private fun ImageView.applyRoundedBitmap(cornerRadius: Int, bitmap: Bitmap) {
        val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        drawable.isAntiAlias = true
        drawable.cornerRadius = Dp.toFloatPixels(cornerRadius, context)
        setImageDrawable(drawable)
    }

    companion object {
        /**
         * The asset key that `extractAssetVal` reads for the page background URL.
         */
        private const val SWIPE_BACKGROUND_IMAGE_KEY = "themeCategoryBGImage"
    }
}
