/*
 * Builds the newer page layout and exposes its views as widget list container parts, posting
 * OnPageClick on taps and styling backgrounds in the same way as the first page container. The
 * difference is the GNB: a single GnbRootView is created up front and moved between an overlay
 * container and a flat container. setOverlapStatusBar records the mode, and each later read of
 * gnbContainer detaches the view and re-adds it to the matching container, so the mode must be set
 * before the GNB is read.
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
import com.telvilia.mobile.domain.mlp.databinding.MlpFragementBinding
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.gnb.GnbRootView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class MlpWidgetListPageContainerV2(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?) : MlpWidgetListContainer, ViewStateHolder by ViewStateHolderImpl() {

    /**
     * Must stay above the init block, which reads views from this binding.
     */
    private var binding = MlpFragementBinding.inflate(inflater, viewGroup, false)
    /**
     * Created once and reused, so reads of gnbContainer only move this same object between
     * parents.
     */
    private val gnbRootView = GnbRootView(inflater.context)

    /**
     * Starts false, so the GNB sits in the flat container until setOverlapStatusBar(true) is
     * called and gnbContainer is read again.
     */
    private var overlapStatusBar = false
    override fun setOverlapStatusBar(overlap: Boolean) {
        // The inherited behaviour still runs, and the local flag is what gnbContainer reads.
        super.setOverlapStatusBar(overlap)
        overlapStatusBar = overlap
    }

    override val root: ViewGroup
        get() = binding.root

    init {
        ClickHookDispatcher.setOnClickListener(contentList) { postPageClick(it) }
        ClickHookDispatcher.setOnClickListener(contentContainer) { postPageClick(it) }
    }

    private fun postPageClick(view: View) {
        mutableState.postValue(WidgetListContract.ViewState.OnPageClick)
    }

    override fun applyStyle(vo: StyleVO?) {
        if(!MlpConfig.isPageStyleEnabled() || vo == null) return

        // Mutates the caller's StyleVO, so the margin is dropped for this use and for every later
        // use of the same object.
        vo.margin = null
        contentList.setBackgroundColor(Color.TRANSPARENT)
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
     * The flag decides which floating view exists: when it is on, this returns null and the
     * multiple container below is returned; when it is off, the reverse.
     */
    override val bottomFloating : BottomFloatingView?
        get() = if(MlpConfig.isMultipleFloatingEnabled()) null else binding.bottomFloating

    override val multipleFloatingContainer: MultipleFloatingContainerView?
        get() = if(MlpConfig.isMultipleFloatingEnabled().not()) null else binding.multipleFloatingContainer

    // Re-attaches the GNB view to the overlay or the flat container, depending on the status bar overlap.
    override val gnbContainer: ViewGroup
        get() {
            // Both containers are emptied before adding, because Android will not add a view that
            // already has a parent; this also removes any other children either container held.
            binding.overlayGnbContainer.removeAllViews()
            binding.flatGnbContainer.removeAllViews()

            if(overlapStatusBar) {
                binding.flatGnbContainer.setGone()
                binding.overlayGnbContainer.setVisible()
                // With overlap on, the overlay container is shown, the flat one is collapsed, and
                // the view is told that it overlaps the status bar.
                binding.overlayGnbContainer.addView(gnbRootView)
                gnbRootView.overlapStatusBar = true
            } else {
                binding.overlayGnbContainer.setGone()
                binding.flatGnbContainer.setVisible()
                binding.flatGnbContainer.addView(gnbRootView)
                gnbRootView.overlapStatusBar = false
            }
            return gnbRootView
        }

    override val snackBarContainer: ViewGroup?
        get() = binding.snackBarContainer
    override val topPinnerContainer: TopPinnableWidgetContainer
        get() = binding.topPinnerContainer
    override val hiddenTopPinnerContainerMirror: TopPinnableWidgetContainer
        get() = binding.hiddenTopPinnerContainerMirror
}
