/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two category lists. Tapping
 * a row in the main list asks the activity-scoped view model for that row's subcategories. Tapping
 * a leaf in the expandable sub list records the choice and closes the sheet. In onStart the window
 * is sized, the adapters are attached and LiveData observation begins, so the title, the main
 * selection and the sub list follow the view model. After each sub list update, the selected group
 * or leaf is centered: the list jumps to the group, waits for that row to attach and lay out, then
 * scrolls by the distance from the center line.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.plp.databinding.LayoutCategoryShortcutBottomSheetBinding
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryShortcutBottomSheet : Hilt_CategoryShortcutBottomSheet() {
    companion object {
        fun newInstance() = CategoryShortcutBottomSheet()
    }

    /**
     * Lazy, so onCreateDialog and every later call share the same inflated view tree for the whole
     * fragment instance.
     */
    private val binding: LayoutCategoryShortcutBottomSheetBinding by lazy {
        LayoutCategoryShortcutBottomSheetBinding.inflate(layoutInflater)
    }

    private val mainAdapter: CategoryShortcutBottomSheetMainAdapter by lazy {
        CategoryShortcutBottomSheetMainAdapter { position ->
            viewModel.showSubcategories(position)
        }
    }

    private val subAdapter: CategoryShortcutBottomSheetExpandableAdapter by lazy {
        // The leaf is handed to the view model before dismiss, so the selection is recorded even
        // though the sheet closes right away.
        CategoryShortcutBottomSheetExpandableAdapter { leaf ->
            viewModel.selectBottomSheetLeaf(leaf)
            dismiss()
        }
    }

    /**
     * Scoped to the hosting activity, so the state and selections here are the same ones the
     * opening page sees.
     */
    private val viewModel: CategoryShortcutWithBottomSheetViewModel by activityViewModels()

    /**
     * Screen height minus 88dp. For example, a 2000px screen at density 3 gives 2000 - 264 =
     * 1736px. It sets the window height and feeds the centering math.
     */
    private val maxSheetHeight: Int by lazy {
        DeviceInfoUtil.getScreenHeight(requireContext()) - context.dpToPxRounded(88)
    }

    private fun observeViewModel() {
        // Observers use the fragment itself as lifecycle owner and are registered from onStart.
        viewModel.categoryName.observe(this) {
            binding.title.text = it
        }

        viewModel.childStates.observe(this) { categoryStates ->
            val index = categoryStates.indexOfFirst { it.isSelected }
            mainAdapter.setSelectedPosition(index)
            mainAdapter.submitList(categoryStates)
            binding.mainCategory.smoothScrollToPosition(index)
        }

        viewModel.subcategories.observe(this) {
            subAdapter.submitList(it)
            updateSubCategoryScroll(it)
        }
    }

    // Scrolls the sub category list so that the selected group, or its selected leaf, ends up centered.
    private fun updateSubCategoryScroll(categoryStates: List<CategoryViewState>) {
        val groupIndex = categoryStates.indexOfFirst { it.isSelected }
        // getOrNull yields null for a group index of -1, so the leaf index falls back to -1 too.
        val selectedLeafIndex = categoryStates.getOrNull(groupIndex)?.children?.indexOfFirst { it.isSelected } ?: -1

        if (groupIndex <= -1) return

        // For example, with maxSheetHeight 1736 and 60dp = 180px, the offset is (1736 - 180) / 2 =
        // 778. A target center of 1000 then scrolls by 222, and a center of 500 scrolls back by
        // 278.
        val centerOffset = (maxSheetHeight - context.dpToPxRounded(60)) / 2

        // scrollToPosition only requests a layout, so the group row attaches after the listener
        // below is registered.
        binding.subCategory.scrollToPosition(groupIndex)

        if (selectedLeafIndex == -1) {
            subscribeGroupAttach(groupIndex) { target ->
                binding.subCategory.scrollBy(0, (target - centerOffset))
            }
        } else {
            subscribeSelectedChildAttach(groupIndex, selectedLeafIndex) { target ->
                binding.subCategory.scrollBy(0, (target - centerOffset))
            }
        }
    }

    /**
     * One-shot: the listener removes itself once the matching group holder attaches, then waits
     * for one global layout so top and bottom are final. If that row never attaches, the listener
     * stays registered.
     */
    private fun subscribeGroupAttach(position: Int, onScroll: (Int) -> Unit) {
        binding.subCategory.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val listener = this
                with(binding.subCategory.getChildViewHolder(view)) {
                    if ((this is CategoryShortcutBottomSheetExpandableAdapter.ViewHolder) && this.bindingAdapterPosition == position) {
                        binding.subCategory.removeOnChildAttachStateChangeListener(listener)

                        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // The center is measured in sub list coordinates; for example, top
                                // 400 and bottom 600 give 500.
                                val groupViewCenter = view.top + (view.bottom - view.top) / 2
                                onScroll(groupViewCenter)
                            }
                        })
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * Same flow as the group case, but it measures a leaf inside the group row's nested
     * childListView once that list has laid out.
     */
    private fun subscribeSelectedChildAttach(groupPosition: Int, childPosition: Int, onScroll: (Int) -> Unit) {
        binding.subCategory.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val listener = this
                with(binding.subCategory.getChildViewHolder(view)) {
                    if ((this is CategoryShortcutBottomSheetExpandableAdapter.ViewHolder) && this.bindingAdapterPosition == groupPosition) {
                        binding.subCategory.removeOnChildAttachStateChangeListener(listener)
                        val listView = this.childListView

                        listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val layoutManager = listView.layoutManager as? LinearLayoutManager
                                // findViewByPosition returns null when the leaf isn't laid out,
                                // and then no scroll happens.
                                val target = layoutManager?.findViewByPosition(childPosition)
                                target?.let {
                                    // The leaf's top is relative to the nested list, so the group
                                    // row's top is added. For example, a row top of 300 and a leaf
                                    // spanning 120–200 give 300 + 120 + 40 = 460.
                                    val childViewCenter = view.top + it.top + (it.bottom - it.top) / 2
                                    onScroll(childViewCenter)
                                }
                            }
                        })
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog's content is the lazily inflated binding, so later binding access targets
            // these views.
            setContentView(binding.root)
        }
    }

    override fun onStart() {
        super.onStart()

        // By onStart the dialog window exists. Padding is cleared so the rounded background spans
        // the full width at maxSheetHeight.
        with(dialog?.window) {
            this?.setLayout(MATCH_PARENT, maxSheetHeight)
            this?.setGravity(Gravity.BOTTOM)
            this?.setBackgroundDrawableResource(R.drawable.bottom_sheet_dialog_rounded)
            this?.decorView?.setPadding(0, 0, 0, 0)
        }

        // Adapters are attached before observing, so the first LiveData emission has lists to
        // fill.
        binding.mainCategory.adapter = mainAdapter
        binding.subCategory.adapter = subAdapter

        ClickHookDispatcher.setOnClickListener(binding.closeButtonClickArea) {
            dismiss()
        }

        observeViewModel()
        // An impression is logged every time onStart runs, not only on first display.
        viewModel.logBottomSheetImpression()
    }
}
