/*
 * Implements ListStatusController by forwarding empty mode, empty background, bottom space and
 * footer calls to the RecyclerSectionViewCreateHandler, while the full-screen loading bar is
 * toggled directly through the container's processBar visibility. The enableLoading flag gates
 * showLoading: once it is false, showLoading hides the bar instead of showing it, so callers can
 * request loading freely.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.refactor

import android.view.View
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.mlp.main.view.handler.RecyclerSectionViewCreateHandler

open class MainListStatusController(
    private val handler: RecyclerSectionViewCreateHandler,
    private val viewContainer: MlpWidgetListContainer
) : ListStatusController {

    override var enableLoading: Boolean = true
        set(value) {
            field = value
            // Turning the flag off also hides a bar that is already visible, so an earlier spinner
            // does not stay on screen.
            if (!enableLoading) {
                hideLoading()
            }
        }

    override fun updateEmptyMode(mode: SectionListEmptyView.EmptyMode) {
        handler.setEmptyMode(mode)
    }

    override fun setBackgroundColor(color: Int) {
        handler.setEmptyBackgroundColor(color)
    }

    override fun setBottomSpace(px: Int) {
        handler.setFooterProgress(px)
    }

    override fun showLoading() {
        if (!enableLoading) {
            hideLoading()
            return
        }

        // processBar is nullable; when the container has none, showing and hiding do nothing.
        viewContainer.processBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        viewContainer.processBar?.visibility = View.GONE
    }

    override fun showFooterLoading() {
        handler.showFooter()
    }

    override fun hideFooterLoading() {
        handler.resetFooter()
    }
}
