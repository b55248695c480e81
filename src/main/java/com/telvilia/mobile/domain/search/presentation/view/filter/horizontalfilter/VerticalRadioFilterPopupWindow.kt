/*
 * Shows a full-width white drop-down popup with a vertical list of a shortcut's child filters and
 * a reset button. show builds a new adapter each time it is called. Picking an item or pressing
 * reset calls the matching listener and then dismisses the popup, while a clear request only calls
 * its listener. Every dismissal reaches the dismiss lambda through the platform listener set in
 * init. A fade gradient is shown only while a tall list still has unseen items at its bottom.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.databinding.LayoutVerticalRadioFilterPopupWindowBinding
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters.VerticalRadioFilterAdapter
import com.telvilia.mobile.foundation.util.view.toPixels
import com.google.android.flexbox.FlexboxLayout

class VerticalRadioFilterPopupWindow(private val context: Context) : PopupWindow(context) {
	private val binding = LayoutVerticalRadioFilterPopupWindowBinding.inflate(LayoutInflater.from(context))
	private var adapter: VerticalRadioFilterAdapter? = null
	private var dismissListener: (() -> Unit)? = null
	private var itemSelectedListener: OnItemSelectedListener? = null
	private var resetListener: (() -> Unit)? = null
	private var clearListener: (() -> Unit)? = null

	init {
		contentView = binding.root
		width = ViewGroup.LayoutParams.MATCH_PARENT
		height = ViewGroup.LayoutParams.WRAP_CONTENT
		setBackgroundDrawable(ColorDrawable(Color.WHITE))
		isFocusable = true
		// Together with the background drawable, these settings let a touch outside the popup
		// dismiss it.
		isOutsideTouchable = true
		elevation = 4f
		binding.apply {
			resetButton.setTextSize(12f)
			resetButton.viewTreeObserver.addOnGlobalLayoutListener(object :
				ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					// The listener removes itself first, so the width is widened only once. For
					// example, a measured width of 80 px plus 12 px from the converted 4 gives 92
					// px.
					resetButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
					(resetButton.layoutParams as? FlexboxLayout.LayoutParams)?.let { params ->
						params.width = resetButton.width + 4.toPixels(context)
						resetButton.layoutParams = params
					}
				}
			})
		}
		setupViews()
		// Routes the platform dismiss callback to whichever lambda setDismissListener stored last,
		// so that listener can be set or replaced after construction.
		super.setOnDismissListener { dismissListener?.invoke() }
	}

	fun setDismissListener(listener: () -> Unit) {
		dismissListener = listener
	}

	fun setClearListener(listener: () -> Unit) {
		clearListener = listener
	}

	fun setItemSelectedListener(listener: OnItemSelectedListener) {
		itemSelectedListener = listener
	}

	fun setResetListener(listener: () -> Unit) {
		resetListener = listener
	}

	private fun setupViews() {
		binding.radioListRecyclerView.layoutManager = LinearLayoutManager(context)

		binding.radioListRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
			ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				val recyclerViewLayoutHeight = binding.radioListRecyclerView.measuredHeight
				// Runs once after the first layout to set the starting gradient visibility, before
				// any scrolling has happened.
				binding.layoutGradient.visibility = if (recyclerViewLayoutHeight >= 252.toPixels(context)) {
					View.VISIBLE
				} else {
					View.GONE
				}
				binding.radioListRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			}
		})

		binding.radioListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				updateGradientVisibility()
			}
		})
	}

	// Hides the fade gradient once the last item of a tall list has scrolled into view.
	private fun updateGradientVisibility() {
		val recyclerViewLayoutHeight = binding.radioListRecyclerView.measuredHeight
		// Shorter lists are skipped here, so their gradient keeps the state set after the first
		// layout.
		if (recyclerViewLayoutHeight >= 252.toPixels(context)) {
			val layoutManager = binding.radioListRecyclerView.layoutManager as? LinearLayoutManager ?: return
			val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
			val itemCount = (binding.radioListRecyclerView.adapter?.itemCount ?: 0) - 1
			// With 10 items the last index is 9. If lastVisiblePosition is 9, it falls in 0..9 and
			// the gradient is hidden. If it is 6, the gradient stays visible. An empty adapter
			// gives -1, and a NO_POSITION of -1 gives an empty range, so in both cases the
			// gradient is shown.
			val hasNotVisibleItem = itemCount in 0..lastVisiblePosition
			binding.layoutGradient.visibility = if (hasNotVisibleItem) {
				View.GONE
			} else {
				View.VISIBLE
			}
		}
	}

	fun show(anchorView: View, shortcut: FilterShortcut) {
		// A null or empty children list returns before anything is shown, leaving any earlier
		// adapter in place.
		val children = shortcut.children ?: return

		if (children.isEmpty()) return

		adapter = VerticalRadioFilterAdapter(
			children, { selectedShortcut, position ->
				notifyItemSelected(selectedShortcut, position)
			}, ::notifyClearRequested
		)

		binding.radioListRecyclerView.adapter = adapter
		// The reset click handler is set again on every show call.
		ClickHookDispatcher.setOnClickListener(binding.resetButton) { notifyResetClicked(it) }

		// Passes this popup, the anchor, zero offsets and START|TOP gravity to TouchHookDispatcher
		// to display it.
		TouchHookDispatcher.showPopupWindowAsDropDown3(this, anchorView, 0, 0, Gravity.START or Gravity.TOP)
	}

	private fun notifyItemSelected(selectedShortcut: FilterShortcut, position: Int) {
		this.itemSelectedListener?.onItemSelected(selectedShortcut, position)
		dismiss()
	}

	private fun notifyClearRequested() {
		clearListener?.invoke()
	}

	private fun notifyResetClicked(view: View) {
		resetListener?.invoke()
		dismiss()
	}

	interface OnItemSelectedListener {
		fun onItemSelected(shortcut: FilterShortcut, position: Int)
	}

	companion object
}
