/*
 * Hosts a carousel together with an overlay that shows either a progress bar or an empty message.
 * bindSection and rebindSection first pass the section to the inner carousel, then show or hide
 * the overlay depending on whether the section has any entities. The EmptyViewBinder methods
 * toggle the overlay's child views directly. create builds an instance whose margins come from an
 * optional layout description.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.databinding.ViewModularUwidgetEmptyViewCaruselBinding
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widgetplatform.sectionbinder.EmptyViewBinder
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModularUWidgetEmptyViewCarusel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_ModularUWidgetEmptyViewCarusel(context, attrs, defStyleAttr), EmptyViewBinder {

    /**
     * Inflated into this view while it is being constructed, so the child views exist before
     * recyclerView is first read.
     */
    private val binding: ViewModularUwidgetEmptyViewCaruselBinding =
        ViewModularUwidgetEmptyViewCaruselBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved once, on first access, from the binding's carousel view, and cached after that.
     */
    val recyclerView: ModularWidgetUWidgetCarousel by lazy { findRecyclerView(this) }

    fun bindSection(
        carouselDataModel: ModularSectionVO.ModularUWidgetCarouselBaseSectionVO,
        widgetEntity: ModularWidgetEntity,
        replaceContent: Boolean = false
    ) {
        // The data goes to the carousel before the overlay is chosen, so the carousel is already
        // filled when the overlay hides.
        recyclerView.bindSection(carouselDataModel, widgetEntity, replaceContent)
        showCarouselState(carouselDataModel)
    }

    fun rebindSection(
        carouselDataModel: ModularSectionVO.ModularUWidgetCarouselBaseSectionVO,
        widgetEntity: ModularWidgetEntity,
        replaceContent: Boolean = false
    ) {
        // Same order as bindSection, but it uses the carousel's update path instead of a fresh
        // bind.
        recyclerView.updateSection(carouselDataModel, widgetEntity, replaceContent)
        showCarouselState(carouselDataModel)
    }

    // Shows the carousel when it has entities, otherwise the empty message.
    private fun showCarouselState(vo: ModularSectionVO.ModularUWidgetCarouselBaseSectionVO) {
        // Null data, a null entityList and an empty list all count as empty. For example, data
        // with three entities shows the content, while data == null shows the empty message.
        if (vo.data?.entityList?.isNotEmpty() == true) {
            showContent()
        } else {
            showErrorMessage(vo.data?.emptyMessage)
        }
    }

    private fun findRecyclerView(carusel: ModularUWidgetEmptyViewCarusel) : ModularWidgetUWidgetCarousel {
        return carusel.binding.recyclerView
    }

    override fun showContent() {
        // This hides only the overlay and leaves the visibility of the progress bar and message
        // unchanged. showErrorMessage and showProgress set both children again when they run.
        binding.emptyLayout.setGone()
    }

    override fun showErrorMessage(message: String?) {
        binding.emptyLayout.setVisible()
        binding.progressBar.setGone()
        binding.errorMessage.setVisible()
        // A null message keeps whatever text the view already had.
        if (message != null) {
            binding.errorMessage.text = message
        }
    }

    override fun showProgress() {
        binding.emptyLayout.setVisible()
        binding.progressBar.setVisible()
        binding.errorMessage.setGone()
    }

    companion object {

        fun create(context: Context, layoutVO: LayoutParamsVO?): ModularUWidgetEmptyViewCarusel {
            val that = ModularUWidgetEmptyViewCarusel(context)
            val margins = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each side is converted on its own. A missing layoutVO or margin gives 0 px for that
            // side, so create(context, null) yields zero margins.
            val start = layoutVO?.margin?.startToPx(context) ?: 0
            val top = layoutVO?.margin?.topToPx(context) ?: 0
            val end = layoutVO?.margin?.endToPx(context) ?: 0
            val bottom = layoutVO?.margin?.bottomToPx(context) ?: 0
            margins.setMargins(start, top, end, bottom)
            that.layoutParams = margins
            return that
        }
    }
}
