/*
 * Shows a bottom sheet for picking a category, with a main list and an expandable sub list beside
 * it. Both lists are fed by LiveData from a view model scoped to the host activity. An empty sub
 * list hides the sub pane and widens the main list to full width. A non-empty sub list narrows the
 * main list to 160dp and scrolls the sub list toward the selected group or child. A main click
 * asks the view model for subcategories, while a leaf click reports the selection and closes the
 * sheet.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.plp.databinding.LayoutCategoryShortcutBottomSheetV2Binding
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
/**
 * 카테고리 레이어 바텀시트 V2 바텀시트
 */
class CategoryShortcutBottomSheetV2 : Hilt_CategoryShortcutBottomSheetV2() {
    /**
     * Inflated on first access, which is onCreateDialog setting it as the dialog content, so later
     * uses touch that same view tree.
     */
    private val binding by lazy { createBinding() }

    /**
     * Shared with the host activity, so a selection made here through selectBottomSheetCategory
     * reaches it there.
     */
    private val viewModel: CategoryShortcutWithBottomSheetViewModel by activityViewModels()

    /**
     * Both adapters route leaf clicks to onLeafCategoryClick; only the main adapter also gets
     * onMainCategoryClick.
     */
    private val mainAdapter: CategoryShortcutBottomSheetMainAdapterV2 by lazy { createMainAdapter() }
    private val subAdapter: CategoryShortcutBottomSheetExpandableAdapterV2 by lazy { createSubAdapter() }

    // 바텀시트 높이 계산 (화면 높이 - 88dp)
    private val sheetHeight: Int by lazy { computeSheetHeight() }

    // 중분류 영역 상태 (접힘/펼침/초기상태)
    private var mainState: MainCategoryState = MainCategoryState.INITIAL

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
        }
    }

    /**
     * Window size, adapters, close click and observers are all set here, so each start repeats
     * them and logs another impression.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width, sheetHeight tall and anchored to the bottom of the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.drawable.bottom_sheet_dialog_rounded)
            // Zero decor padding lets the layout fill the window edge to edge.
            decorView.setPadding(0, 0, 0, 0)
        }
        binding.mainCategory.adapter = mainAdapter
        binding.subCategory.adapter = subAdapter
        // 아이템 애니메이션 제거
        binding.mainCategory.itemAnimator = null
        binding.subCategory.itemAnimator = null
        ClickHookDispatcher.setOnClickListener(binding.closeButtonClickArea, ::dismissOnClick)
        observeViewModel()
        viewModel.logBottomSheetImpression()
    }

    companion object {
        fun newInstance(): CategoryShortcutBottomSheetV2 {
            return CategoryShortcutBottomSheetV2()
        }
    }

    /**
     * 뷰모델 관찰
     */
    private fun observeViewModel() {
        // Observed with this fragment as owner, so updates stop once it is destroyed.
        viewModel.categoryName.observe(this, ::onTitleChanged)
        viewModel.childStates.observe(this, ::onMainCategoriesChanged)
        viewModel.subcategories.observe(this, ::onExpandableListChanged)
    }

    /**
     * 서브목록 변화 시 UI 업데이트 및 스크롤 위치 조정
     */
    private fun onExpandableListChanged(list: List<CategoryViewState>) {
        // An empty list is not submitted, so the sub adapter keeps its previous items while the
        // pane is hidden.
        if (list.isEmpty()) {
            expandMainCategory()
        } else {
            foldMainCategory()
            subAdapter.submitList(list)
        }
        // Also runs for an empty list, where it returns at once because no index is found.
        scrollToSelectedCategory(list)
    }

    private fun onTitleChanged(name: String) {
        binding.title.text = name
    }

    /**
     * 메인 목록 변화 시 UI 업데이트 및 스크롤 위치 조정
     */
    private fun onMainCategoriesChanged(list: List<CategoryViewState>) {
        // -1 when nothing is selected; the adapter still gets it, but the list only scrolls for a
        // real index.
        val selected = list.indexOfFirst { it.isSelected }
        mainAdapter.setSelectedPosition(selected)
        mainAdapter.submitList(list)
        if (selected >= 0) {
            binding.mainCategory.smoothScrollToPosition(selected)
        }
    }

    /**
     * 선택된 카테고리로 스크롤합니다.
     */
    private fun scrollToSelectedCategory(list: List<CategoryViewState>) {
        // E.g. group 2 selected with its third child selected gives 2 and 2; a group with null
        // children falls back to -1 and the group-centering path.
        val selectedIndex = list.indexOfFirst { it.isSelected }
        val selectedCategory = list.getOrNull(selectedIndex)
        val selectedSubIndex = selectedCategory?.children?.indexOfFirst { it.isSelected } ?: -1

        if (selectedIndex <= -1) return

        // Uses 60dp as the item height; e.g. sheetHeight 2136 and item 180px give a target y of
        // 978, where the item's center should end up.
        val itemHeight = context.dpToPxRounded(60)
        val scrollTargetHeight = (sheetHeight - itemHeight) / 2

        // Jumps to the group first so its view holder gets attached, which is what fires the
        // attach listeners below.
        binding.subCategory.scrollToPosition(selectedIndex)
        if (selectedSubIndex == -1) {
            subscribeGroupAttach(selectedIndex) { scrollSubCategoryInGroup(scrollTargetHeight, it) }
        } else {
            subscribeSelectedChildAttach(selectedIndex, selectedSubIndex) {
                scrollSubCategoryToSelected(
                    scrollTargetHeight,
                    it
                )
            }
        }
    }

    /**
     * scrollBy moves the content so the point at top lands at scrollTarget, e.g. top 1500 and
     * target 978 scroll by 522.
     */
    private fun scrollSubCategoryInGroup(scrollTarget: Int, top: Int) {
        // 선택된 하위 항목이 없는 그룹은 그룹의 중간 위치로 스크롤
        val offset = top - scrollTarget
        binding.subCategory.scrollBy(0, offset)
    }

    private fun scrollSubCategoryToSelected(scrollTarget: Int, childTop: Int) {
        // 선택된 하위 항목이 있는 경우 그 위치로 스크롤
        val offset = childTop - scrollTarget
        binding.subCategory.scrollBy(0, offset)
    }

    private fun createSubAdapter(): CategoryShortcutBottomSheetExpandableAdapterV2 {
        return CategoryShortcutBottomSheetExpandableAdapterV2(::onLeafCategoryClick)
    }

    /**
     * 그룹의 뷰홀더가 화면에 표시될 때까지 구독합니다.
     * @param position 그룹 포지션
     * @param callback 구독이 완료된 후 호출할 콜백
     */
    private fun subscribeGroupAttach(position: Int, callback: (Int) -> Unit) {
        // The listener removes itself on the first matching holder and then waits one layout pass,
        // so positions are read after measuring.
        binding.subCategory.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = binding.subCategory.getChildViewHolder(view)
                // Matches by type CategoryShortcutBottomSheetExpandableAdapter.ViewHolder and by
                // binding position; other attached rows are ignored.
                if (holder is CategoryShortcutBottomSheetExpandableAdapter.ViewHolder && holder.bindingAdapterPosition == position) {
                    binding.subCategory.removeOnChildAttachStateChangeListener(this)
                    view.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Vertical center of the group view in the list's coordinates, e.g.
                            // top 400 and bottom 600 give 500.
                            val top = view.top + ((view.bottom - view.top) / 2)
                            callback(top)
                        }
                    })
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * 그룹의 선택된 하위 항목이 화면에 표시될 때까지 구독합니다.
     * @param position 그룹 포지션
     * @param childPosition 선택된 하위 항목 포지션
     * @param callback 구독이 완료된 후 호출할 콜백
     */
    private fun subscribeSelectedChildAttach(
        position: Int, childPosition: Int, callback: (Int) -> Unit
    ) {
        binding.subCategory.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // Same attach-then-layout wait as the group case, but measuring waits for the nested
            // child list inside the group.
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = binding.subCategory.getChildViewHolder(view)
                if (holder is CategoryShortcutBottomSheetExpandableAdapter.ViewHolder && holder.bindingAdapterPosition == position) {
                    binding.subCategory.removeOnChildAttachStateChangeListener(this)
                    val childListView = holder.childListView
                    childListView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            childListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val layoutManager =
                                childListView.layoutManager as? LinearLayoutManager
                            // If the nested list has no LinearLayoutManager or the child is not
                            // laid out yet, no scroll happens.
                            layoutManager ?: return
                            val selectedChild = layoutManager.findViewByPosition(childPosition)
                            selectedChild ?: return
                            // Adds the group's top in the outer list to the child's center inside
                            // the nested list, e.g. 300 + 120 + 60/2 = 450.
                            val top =
                                view.top + selectedChild.top + ((selectedChild.bottom - selectedChild.top) / 2)
                            callback(top)
                        }
                    })
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * 바텀시트 높이 계산 (화면 높이 - 88dp)
     */
    private fun computeSheetHeight(): Int {
        // The screen height minus 88dp, rounded to pixels.
        return DeviceInfoUtil.getScreenHeight(requireContext()) - context.dpToPxRounded(88)
    }

    /**
     * 리프 카테고리 선택 및 바텀시트 닫기
     */
    private fun onLeafCategoryClick(category: CategoryViewState) {
        // The view model is told first, then the sheet closes.
        viewModel.selectBottomSheetCategory(category)
        dismiss()
    }

    /**
     * 바텀시트 닫기 버튼 클릭 이벤트 처리
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * 메인 카테고리 선택 및 하위 카테고리 표시
     */
    private fun onMainCategoryClick(category: CategoryViewState) {
        // The result comes back through the subcategories observer into onExpandableListChanged.
        viewModel.showSubcategories(category)
    }

    /**
     * 메인 카테고리 접기 애니메이션 (중분류 영역 접기)
     */
    private fun animateMainCategoryWidth() {
        // Animates from the current measured width to 160dp over 250ms, slowing toward the end.
        val endWidth = context.dpToPxRounded(160)
        val animator = ValueAnimator.ofInt(binding.mainCategory.width, endWidth).apply {
            duration = 250L
            interpolator = DecelerateInterpolator()
        }
        animator.addUpdateListener(::onWidthAnimationUpdate)
        animator.start()
    }

    /**
     * 너비 애니메이션 업데이트 처리
     */
    private fun onWidthAnimationUpdate(animator: ValueAnimator) {
        val mainCategory = binding.mainCategory
        // With no layout params the frame is skipped; otherwise the width is reapplied so the view
        // relayouts each frame.
        val layoutParams = mainCategory.layoutParams ?: return
        layoutParams.width = animator.animatedValue as Int
        mainCategory.layoutParams = layoutParams
    }

    private fun createBinding(): LayoutCategoryShortcutBottomSheetV2Binding {
        return LayoutCategoryShortcutBottomSheetV2Binding.inflate(layoutInflater)
    }

    private fun createMainAdapter(): CategoryShortcutBottomSheetMainAdapterV2 {
        return CategoryShortcutBottomSheetMainAdapterV2(
            ::onMainCategoryClick,
            ::onLeafCategoryClick
        )
    }

    /**
     * 중분류 확장 (중분류 영역을 화면 전체로 확장)
     */
    fun expandMainCategory() {
        // Hides the sub pane and gives the main list MATCH_PARENT width; a repeated call does
        // nothing.
        if (mainState == MainCategoryState.EXPENDED) return

        binding.subCategory.setGone()
        val mainCategory = binding.mainCategory
        val layoutParams = mainCategory.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mainCategory.layoutParams = layoutParams
        }

        mainState = MainCategoryState.EXPENDED
    }

    /**
     * 중분류 접기 (중분류 영역을 축소하고 하위 카테고리 표시)
     */
    fun foldMainCategory() {
        // Coming from INITIAL the width is set to 160dp at once; coming from EXPENDED it animates
        // there instead.
        if (mainState == MainCategoryState.FOLDED) return

        binding.subCategory.setVisible()
        if (mainState == MainCategoryState.INITIAL) {
            val mainCategory = binding.mainCategory
            val layoutParams = mainCategory.layoutParams
            if (layoutParams != null) {
                layoutParams.width = context.dpToPxRounded(160)
                mainCategory.layoutParams = layoutParams
            }
        } else animateMainCategoryWidth()
        mainState = MainCategoryState.FOLDED
    }

    /**
     * INITIAL is replaced by the first expand or fold and is never set again.
     */
    private enum class MainCategoryState { INITIAL, FOLDED, EXPENDED }
}
