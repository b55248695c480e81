/*
 * Builds the popup variant of the widget-list container from an inflated binding and exposes its
 * child views through the MlpWidgetListContainer properties. applyStyle maps an optional StyleVO
 * onto the views: padding, divider visibility, root margins and root background, falling back to
 * defaults when the style or its fields are null. Clicks on the list or the content container post
 * OnPageClick into LiveData that lives in a ViewStateHolderImpl delegate. useAltCloseView, fixed
 * at construction, decides which of two buttons is returned as the close view.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.WidgetlistPopupV2Binding
import com.telvilia.mobile.domain.mlp.extension.toBackgroundDrawable
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.view.dpToPixels

/**
 * Popup WidgetList의 Root 레이아웃을 정의한다.
 */
class MlpWidgetListPopupContainerV2(
    inflater: LayoutInflater,
    private val useAltCloseView: Boolean
) : MlpWidgetListContainer, ViewStateHolder {
    companion object {
        /**
         * Left and right margin used when the style has no margin object; top and bottom are then
         * always 0.
         */
        const val DEFAULT_HORIZONTAL_MARGIN = 0
    }

    private val viewStateHolder = ViewStateHolderImpl()

    /**
     * Inflated without a parent, so root has no layout params until it is attached; until then
     * applyStyle skips the margin step.
     */
    private val binding: WidgetlistPopupV2Binding = WidgetlistPopupV2Binding.inflate(inflater)

    override fun applyStyle(vo: StyleVO?) {

        // Runs on every call, so the list background is transparent whatever an earlier style did.
        resetContentListBackground()

        // Style Start
        contentContainer.setPadding(
            vo?.leftSpace?.dpToPixels(root.context) ?: 0,
            vo?.topSpace?.dpToPixels(root.context) ?: 0,
            vo?.rightSpace?.dpToPixels(root.context) ?: 0,
            vo?.bottomSpace?.dpToPixels(root.context) ?: 0
        )
        // The divider shows only for a positive width: a width of 2 gives VISIBLE, while 0, a
        // negative width or null gives GONE.
        topDivider?.visibility = vo?.dividerWidth?.let {
            if (it > 0) View.VISIBLE else View.GONE
        } ?: View.GONE

        // Padding 예외처리
        if (vo == null) {
            contentContainer.setPadding(0, 0, 0, 0)
            topDivider?.visibility = View.GONE
        }

        // Margin 처리
        root.layoutParams?.let {
            (it as? ViewGroup.MarginLayoutParams)?.let { params ->
                val context = root.context
                val margin = vo?.margin
                if (margin != null) {
                    // Each null side becomes 0 dp. For example, left = 16 with the other sides
                    // null gives a 16 dp left margin only.
                    params.setMargins(
                        (margin.left ?: 0).dpToPixels(context),
                        (margin.top ?: 0).dpToPixels(context),
                        (margin.right ?: 0).dpToPixels(context),
                        (margin.bottom ?: 0).dpToPixels(context)
                    )
                } else {
                    params.setMargins(
                        DEFAULT_HORIZONTAL_MARGIN.dpToPixels(context),
                        0,
                        DEFAULT_HORIZONTAL_MARGIN.dpToPixels(context),
                        0
                    )
                }
            }
        }

        // background 처리
        when (vo?.background.isNullOrEmpty()) {

            // A non-empty background string is converted to a drawable. If the conversion returns
            // null, the default popup background is used instead.
            false -> {
                vo?.toBackgroundDrawable(root.context)?.let {
                    root.background = it
                } ?: root.setBackgroundResource(R.drawable.rds_popup_background)
            }

            true -> {
                root.setBackgroundResource(R.drawable.rds_popup_background)
            }
        }
    }

    val viewStub: ViewStub
        get() = binding.snoozeContainerStub

    /**
     * This block must stay below the binding declaration, because contentList and contentContainer
     * read binding, which would still be null if accessed earlier.
     */
    init {
        ClickHookDispatcher.setOnClickListener(contentList) {
            emitPageClick()
        }
        ClickHookDispatcher.setOnClickListener(contentContainer) {
            emitPageClick()
        }
    }

    private fun emitPageClick() {
        // postValue hands the value to the main thread. Several posts made before it is dispatched
        // collapse into the last one.
        mutableState.postValue(WidgetListContract.ViewState.OnPageClick)
    }

    /**
     * Both reads and writes go to the delegate, so this class keeps no LiveData of its own.
     */
    override var mutableState: MutableLiveData<WidgetListContract.ViewState>
        get() = viewStateHolder.mutableState
        set(value) {
            viewStateHolder.mutableState = value
        }

    override val state: LiveData<WidgetListContract.ViewState>
        get() = viewStateHolder.state

    override val contentContainer: ViewGroup
        get() = binding.contentContainer

    override val contentList: RecyclerView
        get() = binding.contentList

    override val miniHeightPlaceHolder: View
        get() = binding.miniHeightPlaceholder

    override val titleView: TextView
        get() = binding.title

    /**
     * Chosen on every read from the constructor flag: true gives overlapCloseButton, false gives
     * closeButton.
     */
    override val closeView: View
        get() = if (useAltCloseView) binding.overlapCloseButton else binding.closeButton

    override val hiddenTopPinnerContainerMirror: TopPinnableWidgetContainer
        get() = binding.hiddenTopPinnerContainerMirror

    override val topPinnerContainer: TopPinnableWidgetContainer
        get() = binding.topPinnerContainer

    /**
     * The same view instance as topPinnerContainer.
     */
    override val topAnchorView: View
        get() = topPinnerContainer

    override val topDivider: View?
        get() = binding.topDivider

    override val processBar: View
        get() = binding.progressBar

    override val root: ViewGroup
        get() = binding.root

    override val snackBarContainer: ViewGroup
        get() = binding.snackBarContainer

    private fun resetContentListBackground() {
        contentList.setBackgroundResource(R.color.rds_transparent)
    }
}
