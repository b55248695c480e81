/*
 * Renders the body of a summary card, apart from feedback: bindSummary fills a caller-owned
 * collapsed flexbox and the card's own expanded flexbox. Each is filled from the server-driven
 * sduiFlexBox when present and from the plain flexBox model otherwise. The view's visibility
 * follows whether expanded content exists, and the toggle appears only when collapsed content
 * exists. updateToggle then swaps the toggle between two prebuilt button states, sets the scrim
 * and replaces the label with a title from the summary entity, or hides the toggle when no title
 * exists. bindSummary resets the toggle to the see-more state, so it should run before
 * updateToggle.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewAiSummaryCardBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.google.android.flexbox.FlexboxLayout

/**
 * Feedback 제외한 Summary 본문 영역, FlexBox, 스크롤, 토글 기능
 */
internal class ProductDetailSummaryContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the card layout becomes a child of this
     * ConstraintLayout during construction.
     */
    private val binding = ViewAiSummaryCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Builds a large blue text button with a trailing icon, then copyWithStyles adds 12dp top
     * padding and 16dp start and end padding.
     */
    private fun createToggleState(@StringRes textRes: Int, @DrawableRes iconRes: Int): ButtonState {
        val styles = listOf(
            ComponentStyle.PaddingTop(Dp(12f)),
            ComponentStyle.PaddingStart(Dp(16f)),
            ComponentStyle.PaddingEnd(Dp(16f))
        )
        val base = ButtonAnatomy.buildButton2(
            context = context,
            appearance = ButtonAnatomy.Appearance.TEXT,
            size = Size.LARGE,
            color = ButtonAnatomy.Color.BLUE,
            label = context.getString(textRes),
            trailingIcon = LocalImage(iconRes)
        )
        return base.copyWithStyles(styles = styles)
    }

    /**
     * Both states are built once per view, so updateToggle switches between the same two
     * instances; their resource labels stay until updateToggle overrides the text.
     */
    private val seeMoreState = createToggleState(
        R.string.product_detail_summary_see_more,
        R.drawable.rds_ic_arrow_down_outline
    )
    private val collapseState = createToggleState(
        R.string.product_detail_summary_collapse,
        R.drawable.rds_ic_arrow_up_outline
    )

    fun bindSummary(uiModel: CoupangGPTResponse, dummyFlexBox: FlexboxLayout) {
        val hasContent =
            uiModel.expandedResultData?.flexBox != null ||
                    uiModel.expandedResultData?.sduiFlexBox != null

        // With neither expanded flexBox nor sduiFlexBox the whole view is GONE, but the binding
        // steps below still run.
        setVisibility(if (hasContent) VISIBLE else GONE)

        val collapsed = uiModel.collapsedResultData
        // sduiFlexBox takes precedence over flexBox; when both are null, bindDataModel receives
        // null.
        when {
            collapsed?.sduiFlexBox != null ->
                dummyFlexBox.bindFlexLayoutSized(
                    collapsed.sduiFlexBox!!,
                    DependenciesProviderImpl.createCommonProvider(context),
                    -1,
                    null,
                    true
                )
            else ->
                dummyFlexBox.bindDataModel(uiModel.collapsedResultData?.flexBox)
        }

        val contentFlex = uiModel.expandedResultData?.flexBox
        val contentSdu = uiModel.expandedResultData?.sduiFlexBox

        // Expanded content uses the same precedence as the collapsed content above.
        when {
            contentSdu != null ->
                binding.summaryContentFlexbox.bindFlexLayoutSized(
                    contentSdu,
                    DependenciesProviderImpl.createCommonProvider(context),
                    -1,
                    null,
                    true
                )
            else ->
                binding.summaryContentFlexbox.bindDataModel(contentFlex)
        }

        // shouldShowToggleButton: collapsedResultData.flexBox 또는 collapsedResultData.sduiFlexBox 있을 경우에만 true
        val shouldShowToggleButton = uiModel.collapsedResultData?.flexBox != null ||
                uiModel.collapsedResultData?.sduiFlexBox != null

        binding.summaryContentScrollContainer.apply {
            setVisibility(VISIBLE)
        }
        binding.scrollContentFlexbox.setNestedScrollingEnabled(false)
        // Invisible rather than gone, so the caller's flexbox still takes layout space; when no
        // toggle is shown its visibility is left unchanged.
        if (shouldShowToggleButton) dummyFlexBox.setInvisible()
        binding.toggle.apply {
            setVisibility(if (shouldShowToggleButton) VISIBLE else GONE)
            // Every bind resets the toggle to the see-more (collapsed) state, discarding any title
            // set earlier by updateToggle.
            component.state = seeMoreState
        }
    }


    fun updateToggle(isExpanded: Boolean, data: ProductDetailsSummaryEntity?) {
        val state = if (isExpanded) collapseState else seeMoreState
        binding.toggle.component.state = state
        // Expanded always hides the scrim; collapsed hides it only when hideScrimWhenCollapse is
        // true, and shows it when the flag is false or any part of the chain is null.
        binding.scrimView.visibility =
            if (isExpanded) GONE else data?.entity?.data?.hideScrimWhenCollapse?.let { if (it) GONE else VISIBLE } ?: VISIBLE
        // If data, entity or its data is null, the method returns here with the resource label
        // kept and the toggle still visible.
        data.takeUnless {
            it == null
        } ?: return
        val intergratedItem = data?.entity ?: return
        val dataModel = intergratedItem.data ?: return
        // Expanded prefers seeLessTitle, then the expanded buttonTitle; collapsed prefers
        // seeMoreTitle, then the collapsed buttonTitle. A null or empty result hides the toggle
        // and returns, after the state and scrim were already set.
        val title = (
            if (isExpanded) dataModel.seeMore?.seeLessTitle ?: dataModel.expandedResultData?.buttonTitle
            else dataModel.seeMore?.seeMoreTitle ?: dataModel.collapsedResultData?.buttonTitle ).takeUnless { it.isNullOrEmpty() }
            ?: run {
                binding.toggle.setGone()
                return
            }
        // Only the label text is replaced, so padding, colour and icon from the chosen state carry
        // over; a null labelState stays null.
        val currentState = binding.toggle.component.state as ButtonState?
        binding.toggle.component.state =
            currentState?.copy(
                labelState = currentState.labelState?.copy(text = title)
            )
    }

    fun getScrollContentFlexbox(): View = binding.scrollContentFlexbox

    fun getToggleButton() = binding.toggle

    fun setScrollContentHeight(heightPx: Int) {
        // Reassigning layoutParams, not just mutating height, makes the view request a new layout
        // with the new height.
        binding.scrollContentFlexbox.layoutParams =
            binding.scrollContentFlexbox.layoutParams.apply {
                height = heightPx
            }
    }
}
