/*
 * Inflates the page layout and exposes its views as the parts a widget list container needs, so
 * callers reach the progress bar, list, pinners and floating views only through these getters.
 * Taps on the list or on its container become an OnPageClick state posted through the delegated
 * view state holder. Page styling only paints backgrounds, and which floating view is returned
 * depends on the multiple-floating config flag.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.MlpBaseFragmentBinding
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class MlpWidgetListPageContainer(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?) : MlpWidgetListContainer, ViewStateHolder by ViewStateHolderImpl() {

    /**
     * Declared above the init block so the binding exists when init reads contentList and
     * contentContainer, since Kotlin runs property initializers and init blocks in order.
     */
    private var binding = MlpBaseFragmentBinding.inflate(inflater, viewGroup, false)

    override val root: ViewGroup
        get() = binding.root

    init {
        // Both views post the same page click, and the tapped view passed to postPageClick is not
        // used.
        ClickHookDispatcher.setOnClickListener(contentList) { postPageClick(it) }
        ClickHookDispatcher.setOnClickListener(contentContainer) { postPageClick(it) }
    }

    private fun postPageClick(view: View) {
        mutableState.postValue(WidgetListContract.ViewState.OnPageClick)
    }

    override fun applyStyle(vo: StyleVO?) {
        // Does nothing when page styling is off or no style is given, so the layout keeps its own
        // backgrounds.
        if(!MlpConfig.isPageStyleEnabled() || vo == null) return

        // Clears margin on the caller's StyleVO object itself, so the page never applies it and
        // any later reader of that same object sees null.
        vo.margin = null
        contentList.setBackgroundColor(Color.TRANSPARENT)
        // The list is made transparent so the background drawn on the container shows through,
        // with white passed as the default when the style gives no color.
        contentContainer.setStyledBackground(vo, defaultBackgroundColor = Color.WHITE)

    }

    override val processBar: View?
        get() = binding.progressBar

    override val contentContainer: ViewGroup
        get() = binding.contentContainer

    override val contentList: RecyclerView
        get() = binding.contentList

    override val bottomMessageBox get() = binding.bottomMessageBox

    override val topAnchorView: View?
        get() = topPinnerContainer

    /**
     * For a given flag value only one of bottomFloating and multipleFloatingContainer is non-null:
     * with the flag on, only the multiple container is returned.
     */
    override val bottomFloating : BottomFloatingView?
        get() = if(MlpConfig.isMultipleFloatingEnabled()) null else binding.bottomFloating

    override val multipleFloatingContainer: MultipleFloatingContainerView?
        get() = if(MlpConfig.isMultipleFloatingEnabled().not()) null else binding.multipleFloatingContainer

    override val gnbContainer: ViewGroup?
        get() = binding.root

    override val snackBarContainer: ViewGroup?
        get() = binding.snackBarContainer
    override val topPinnerContainer: TopPinnableWidgetContainer
        get() = binding.topPinnerContainer
    override val hiddenTopPinnerContainerMirror: TopPinnableWidgetContainer
        get() = binding.hiddenTopPinnerContainerMirror
}
