/*
 * Shows one product option group as a vertical layout: a title with the group name and attribute
 * count, above a container holding one TextOptionItemView per attribute. bindOptions stores the
 * preselected OptionInfo list, clears the container and builds each child through
 * createOptionView. A child starts selected when it is enabled and its id and value match a stored
 * entry. selectedView tracks the selected child, so a click moves the selection within the group.
 * The callback gets the group id, the option, true for an initial selection reported after layout
 * or false for a click, and the child's y offset.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.domain.livestream.databinding.ItemviewProductGroupOptionBinding
import com.telvilia.mobile.domain.livestream.player.model.OptionInfo
import com.telvilia.mobile.domain.livestream.player.model.ProductOptions
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class ProductGroupOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var optionCallback: ((String, OptionInfo, Boolean, Int) -> Unit)? = null
    /**
     * Inflates the binding into this view the first time `binding` is read.
     */
    private val bindingProperty: ViewBindingProperty<ViewGroup, ItemviewProductGroupOptionBinding> =
        LazyViewBindingProperty { viewGroup: ViewGroup ->
            val binding = ItemviewProductGroupOptionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            // Lets the owning view react to the freshly inflated binding when it can take one
            val owner: ViewGroup = this
            @Suppress("UNCHECKED_CAST")
            (owner as? (ItemviewProductGroupOptionBinding) -> Unit)?.invoke(binding)
            binding
        }
    private val binding: ItemviewProductGroupOptionBinding by bindingProperty
    private var optionInfos: List<OptionInfo>? = null
    private var selectedView: TextOptionItemView? = null

    init {
        orientation = VERTICAL
    }

    /**
     * A null list gives false, so with no stored selection every child starts unselected.
     */
    private fun isOptionSelected(id: String, value: String): Boolean {
        return optionInfos?.any { it.id == id && it.value == value } == true
    }

    private fun createOptionView(rootId: String, optionInfo: OptionInfo): View {
        val optionView = TextOptionItemView(context)
        optionView.bindOption(optionInfo)
        // disabled 상태인 옵션은 선택되지 않도록 해야함
        if (!optionInfo.disable) {
            optionView.updateSelection(isOptionSelected(optionInfo.id, optionInfo.value))
        }
        // If several children match, selectedView ends up as the last one built.
        if (optionView.isSelected) {
            selectedView = optionView
            // The y offset is only valid after layout, so the initial report waits for the first
            // global layout. Removing the listener then keeps it to one report.
            optionView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    optionCallback?.invoke(rootId, optionInfo, true, optionView.y.toInt())
                    optionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Clicks on the current selection or on a disabled option do nothing. Otherwise the
        // previous selection is switched off, the clicked child is switched on and the callback
        // gets false.
        ClickHookDispatcher.setOnClickListener(optionView) { v ->
            if (v != selectedView && !optionInfo.disable) {
                selectedView?.let {
                    it.updateSelection(!it.isSelected)
                }
                (v as TextOptionItemView).let { optionView ->
                    optionView.updateSelection(!optionView.isSelected)
                    selectedView = optionView
                }
                optionCallback?.invoke(rootId, optionInfo, false, optionView.y.toInt())
            }
        }
        return optionView
    }

    fun bindOptions(options: ProductOptions, optionInfos: List<OptionInfo>?) {
        this.optionInfos = optionInfos
        // A group named Color with three attributes shows as "Color(3)".
        binding.groupTitle.text = "${options.name}(${options.itemAttributes.size})"
        // Both the horizontal and vertical gaps are 8dp.
        binding.optionContainer.setDividerDrawableHorizontal(DividerDrawable(context.dpToPxRounded(8), context.dpToPxRounded(8)))
        binding.optionContainer.setDividerDrawableVertical(DividerDrawable(context.dpToPxRounded(8), context.dpToPxRounded(8)))
        // Clearing first means rebinding replaces the children instead of adding to them.
        binding.optionContainer.removeAllViews()
        for (optionInfo in options.itemAttributes) {
            val optionView = createOptionView(options.id, optionInfo)
            binding.optionContainer.addView(optionView)
        }
    }

    fun setOptionCallback(callback: ((String, OptionInfo, Boolean, Int) -> Unit)?) {
        optionCallback = callback
    }
}
