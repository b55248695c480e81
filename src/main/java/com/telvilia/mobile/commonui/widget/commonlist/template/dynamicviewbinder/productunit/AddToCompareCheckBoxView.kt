/*
 * Check-box row whose state follows a stream of product compare states. Each emitted state sets
 * the checked flag, enabled flag, label text and visibility. The stream comes from a stored
 * supplier: attaching to a window calls it again and subscribes, and detaching disposes the
 * subscription. Comparable, enabledText and disabledText are only read when a state arrives, so
 * changes to them show on the next emission.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.comparison.ProductCompareState
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupAddToCompareCheckboxBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class AddToCompareCheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProductUnitGroupAddToCompareCheckboxBinding =
        ProductUnitGroupAddToCompareCheckboxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Gates visibility: if false, the row stays GONE even when the state says visible.
     */
    private var comparable: Boolean = false
    /**
     * Label shown while the state is not disabled; assigning it does not re-render the label.
     */
    var enabledText: RdsTextViewVO? = null
        set(value) {
            field = value
        }
    var disabledText: RdsTextViewVO? = null
        set(value) {
            field = value
        }
    /**
     * Kept so onAttachedToWindow can get a fresh Flowable after a detach.
     */
    private var compareStateSource: (() -> Flowable<ProductCompareState>?)? = null

    private var compareDisposable: Disposable? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.common_bg_box_bluegray_150_round_corner_white_fill)
        setPadding(
                Dp.toPixels(8, context),
                Dp.toPixels(6, context),
                Dp.toPixels(8, context),
                Dp.toPixels(6, context)
        )
        // The tap toggles the box by hand and then calls performClick, so listeners set on this
        // view also run.
        ClickHookDispatcher.setOnClickListener(binding.compareCheckbox) {
            binding.compareCheckbox.isChecked = binding.compareCheckbox.isChecked.not()
            performClick()
        }
    }

    private fun observeCompareState(source: (() -> Flowable<ProductCompareState>?)?) {
        // Dropping the old subscription first leaves only one stream updating the view.
        compareDisposable?.dispose()
        // A null supplier or null Flowable leaves no subscription, and the view keeps its current
        // state; a stream error re-enables the view.
        compareDisposable = source?.invoke()?.subscribe({ state ->
            setChecked(state.selected)
            updateEnabledState(isEnabled = state.disabled.not())
            if(state.disabled) {
                binding.labelText.renderRichTextWithFlag(disabledText?.textExpression)
            } else {
                binding.labelText.renderRichTextWithFlag(enabledText?.textExpression)
            }
            // For example, comparable true and visible false gives GONE.
            visibility = if (comparable && state.visible) VISIBLE else GONE
        }, { updateEnabledState(isEnabled = true) })
    }

    fun setCompareStateSource(source: (() -> Flowable<ProductCompareState>?)?) {
        compareStateSource = source
        observeCompareState(source)
    }

    fun setChecked(isChecked: Boolean) {
        binding.compareCheckbox.isChecked = isChecked
    }

    fun updateEnabledState(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        binding.compareCheckbox.isEnabled = isEnabled
    }

    fun setComparable(comparable: Boolean) {
        this.comparable = comparable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setCompareStateSource(compareStateSource)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The field is not cleared; the next attach replaces it.
        compareDisposable?.dispose()
    }
}
