/*
 * Shows a full-width popup that lists sibling categories in a three-column grid. Tapping a cell
 * passes that category to onCategorySelected and then closes the popup, and tapping the overlay
 * only closes it. show() inflates the layout, wires the adapter and overlay, builds the
 * PopupWindow, hands it with the anchor to TouchHookDispatcher and keeps it in popupWindow. Once
 * layout has run, it stretches the overlay down to the bottom of the root view and darkens it.
 * dismissPopup() dismisses the window and drops the reference, and the window's dismiss listener
 * then calls onDismiss.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.fashion

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.rds.openplatform.adapter.buildLabelText

/**
 * Fashion 카테고리 드롭다운 팝업.
 * 같은 레벨의 카테고리를 3열 그리드로 표시.
 */
class FashionCategoryDropdownPopup(
    private val anchorView: View,
    private val siblingCategories: List<CategoryVO>,
    private val onCategorySelected: (CategoryVO) -> Unit,
    private val onDismiss: (() -> Unit)?
) {
    companion object {
        private const val GRID_SPAN_COUNT = 3
    }

    /**
     * Null before show() and after dismissPopup(); the posted layout task reads it so that a popup
     * closed before layout skips the overlay resize.
     */
    private var popupWindow: PopupWindow? = null

    fun show() {
        val context = anchorView.context
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.plp_fashion_category_dropdown_popup, anchorView.parent as? ViewGroup, false)

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.rv_category_grid)
        recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        recyclerView.itemAnimator = null
        // The caller's callback runs before the popup closes, so onDismiss fires only after the
        // selection has been handled.
        recyclerView.adapter = CategoryGridAdapter(siblingCategories) { category ->
            onCategorySelected(category)
            dismissPopup()
        }

        val overlay = popupView.findViewById<View>(R.id.overlay_background)
        // The overlay starts transparent so it shows no tint at its wrap-content size; it is
        // darkened at the end of the posted task, once it has been resized.
        overlay.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_transparent))
        ClickHookDispatcher.setOnClickListener(overlay) { dismissPopup() }

        // Full width, height fitted to the content, and focusable (the last argument).
        val window = PopupWindow(
            popupView,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            elevation = 8f
            setOnDismissListener { onDismiss?.invoke() }
        }

        TouchHookDispatcher.showPopupWindowAsDropDown1(window, anchorView)
        popupWindow = window

        // 레이아웃 완료 후 overlay 높이를 루트뷰 하단까지 채움
        popupView.post {
            // Guards against the popup having been dismissed between show() and this posted run.
            if (popupWindow?.isShowing == true) {
                val rootView = anchorView.rootView ?: return@post
                val location = IntArray(2)
                rootView.getLocationOnScreen(location)
                // Example: root top at y=0 with height 2000 and overlay top at y=400 gives an
                // overlay height of 1600; an overlay starting below the root bottom is clamped to
                // 0.
                val rootBottom = location[1] + rootView.height

                val overlayLoc = IntArray(2)
                overlay.getLocationOnScreen(overlayLoc)
                val overlayTop = overlayLoc[1]

                // Setting layoutParams again, not just mutating them, makes the view request a new
                // layout with the new height.
                overlay.layoutParams = overlay.layoutParams.apply {
                    height = (rootBottom - overlayTop).coerceAtLeast(0)
                }
                overlay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_80000000))
            }
        }
    }

    /**
     * Can be called more than once; after the first call popupWindow is null and nothing happens.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    private class CategoryGridAdapter(
        private val categories: List<CategoryVO>,
        private val onClick: (CategoryVO) -> Unit
    ) : RecyclerView.Adapter<CategoryGridAdapter.ViewHolder>() {

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(R.id.tv_category_name)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.plp_fashion_category_dropdown_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val context = holder.itemView.context ?: return
            val category = categories[position]

            // The selected category prefers its styled attribute text; when it has none, it falls
            // back to its name in dark bold.
            if (category.isSelected) {
                // 현재 선택된 카테고리: styledName 있으면 사용, 없으면 일반 볼드 텍스트
                val styledName = category.styledName
                if (styledName != null) {
                    holder.nameView.text = SpannedUtil.toSpannableFromAttribute(context, styledName)
                } else {
                    holder.nameView.text = category.name ?: ""
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
                    holder.nameView.setTypeface(null, Typeface.BOLD)
                }
            } else {
                // 형제 카테고리: 레이블 있으면 레이블 대체, 없으면 title
                val labelExprs = category.section?.titleExpressions
                if (!labelExprs.isNullOrEmpty()) {
                    holder.nameView.text = buildLabelText(labelExprs, context)
                } else {
                    val title = category.section?.title ?: category.name ?: ""
                    holder.nameView.text = title
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_700))
                    holder.nameView.setTypeface(null, Typeface.NORMAL)
                }
            }

            ClickHookDispatcher.setOnClickListener(holder.itemView) {
                // The position is read when the click happens rather than captured at bind time,
                // and it is checked against NO_POSITION and the list size before indexing.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < categories.size) {
                    onClick(categories[pos])
                }
            }
        }

        override fun getItemCount(): Int = categories.size
    }
}
