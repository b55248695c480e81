/*
 * A horizontal title bar holding a back button, the parent category text, a divider, the current
 * category text with a dropdown arrow, and a search button. Each button click calls a nullable
 * callback property that the host assigns, and nothing happens while that property is null.
 * bindNavigation() fills both texts and sets which parts are visible. The setters then change the
 * current title, the arrow's visibility, direction and clickability, and the visibility of the
 * search button.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.fashion

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.PlpFashionCategoryNavigationTitleBarBinding
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentUtil
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState

/**
 * Fashion PLP 전용 카테고리 네비게이션 타이틀바.
 * <- = 상위카테고리 / 현재카테고리 V 검색
 */
class FashionCategoryNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PlpFashionCategoryNavigationTitleBarBinding

    var onBackClick: (() -> Unit)? = null
    var onParentCategoryClick: (() -> Unit)? = null
    var onDropdownClick: (() -> Unit)? = null
    var onSearchClick: (() -> Unit)? = null

    private var dropdownOpen = false

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        setBackgroundColor(context.getColor(R.color.rds_white))

        // Passing this as the parent attaches the inflated children directly to this LinearLayout.
        binding = PlpFashionCategoryNavigationTitleBarBinding.inflate(LayoutInflater.from(context), this)

        ClickHookDispatcher.setOnClickListener(binding.btnBack) { onBackClick?.invoke() }
        ClickHookDispatcher.setOnClickListener(binding.tvParentCategory) { onParentCategoryClick?.invoke() }
        ClickHookDispatcher.setOnClickListener(binding.btnCategoryDropdown) { onDropdownClick?.invoke() }
        ClickHookDispatcher.setOnClickListener(binding.btnSearch) { onSearchClick?.invoke() }
    }

    /**
     * 카테고리 네비게이션 정보를 바인딩한다.
     */
    fun bindNavigation(navigationVO: FashionCategoryNavigationVO) {
        bindCategoryText(navigationVO.parentCategory, binding.tvParentCategory)
        bindCategoryText(navigationVO.currentCategory, binding.tvCurrentCategory)

        val parentCategory = navigationVO.parentCategory
        // A parent is shown only if it exists and has either a non-empty name or a name
        // expression; its text is still bound before this check, even when it ends up hidden.
        val hasParent = parentCategory != null &&
            (!parentCategory.name.isNullOrEmpty() || parentCategory.nameExpression != null)
        val hasCurrent = navigationVO.currentCategory != null

        binding.categoryDivider.visibility = if (hasParent && hasCurrent) VISIBLE else GONE
        binding.tvParentCategory.visibility = if (hasParent) VISIBLE else GONE
        // currentCategory 없으면 드롭다운 버튼 숨김
        binding.btnCategoryDropdown.visibility = if (hasCurrent) VISIBLE else INVISIBLE

        // The bar is made visible only after binding, so a host can keep it hidden until data
        // arrives.
        visibility = VISIBLE
    }

    /**
     * 현재 선택된 카테고리의 제목을 변경한다.
     */
    fun setCurrentCategoryTitle(categoryVO: CategoryVO) {
        // Fallback order: styled name text, then section title, then name, then empty.
        binding.tvCurrentCategory.text = categoryVO.styledName?.text
            ?: categoryVO.section?.title
            ?: categoryVO.name
            ?: ""
    }

    /**
     * 드롭다운 화살표 표시/숨김
     */
    fun setDropdownArrowVisible(visible: Boolean) {
        binding.ivDropdownArrow.visibility = if (visible) VISIBLE else GONE
        // Clickability follows the arrow, so a hidden arrow also stops dropdown clicks from being
        // accepted.
        binding.btnCategoryDropdown.isClickable = visible
    }

    /**
     * 드롭다운 열림/닫힘 상태
     */
    fun setDropdownOpen(open: Boolean) {
        dropdownOpen = open
        val resId = if (open) R.drawable.ic_caret_up_fill else R.drawable.ic_caret_down_fill
        // The initial state and the copy lambda both carry the same caret drawable: up when open,
        // down when closed.
        ComponentUtil.setState(binding.ivDropdownArrow.component, ImageState(image = LocalImage(resId))) {
            copy(image = LocalImage(resId))
        }
    }

    /**
     * 검색 버튼 표시/숨김
     */
    fun setSearchButtonVisible(visible: Boolean) {
        binding.btnSearch.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * A name expression becomes spannable text and keeps the view's existing size and weight;
     * otherwise the plain name is shown at 20sp bold, and a null category gives empty text.
     */
    private fun bindCategoryText(category: CategoryVO?, textView: android.widget.TextView) {
        if (category?.nameExpression != null) {
            textView.text = SpannedUtil.buildSpannableList(context, category.nameExpression!!)
        } else {
            textView.text = category?.name ?: ""
            textView.textSize = 20f
            textView.setTypeface(null, Typeface.BOLD)
        }
    }
}
