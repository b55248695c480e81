/*
 * Binds cart views from view objects. One helper checks whether a row of children overflows its
 * container. The rest build the top floating nudge: a LinearLayout holding an optional header, a
 * closable flexbox content and an optional divider. The nudge is built once while the container is
 * empty; on later binds, each child is compared by tag with the model's matching part and is
 * rebound only if that part changed. ExposurePresenter decides whether the nudge shows, and
 * closing it records a dismissal, logs a click and hides the container.
 */
@file:JvmName("CartViewExtentionsKt")

package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartTopFloatingNudgeVO
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.rds.extension.HeaderUtil.bindHeader
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.applyDivider
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit
import com.google.android.flexbox.FlexboxLayout

/**
 * Util methods for binding data with view.
 */

fun isContentOverflowing(children: List<View>, container: View?): Boolean {
    if (container == null || children.isEmpty()) return false

    // An unmeasured container is measured at exactly the screen width, with an UNSPECIFIED height
    // spec of 0, so the width below is usable.
    if (container.measuredWidth == 0) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidth(container.context), View.MeasureSpec.EXACTLY)
        container.measure(widthSpec, 0)
    }

    // Sums only visible children, each at its current measured width plus its start and end
    // margins. Children are not re-measured, so an unmeasured child adds only its margins.
    val totalContentWidth = children
        .filter { it.visibility == View.VISIBLE }
        .sumOf {
            val childParams = it.layoutParams as? ViewGroup.MarginLayoutParams
            val margin = childParams
                ?.run { MarginLayoutParamsCompat.getMarginStart(childParams) + MarginLayoutParamsCompat.getMarginEnd(childParams) }
                ?: 0
            it.measuredWidth + margin
        }

    val availableWidth = container.measuredWidth - container.paddingStart - container.paddingEnd
    // Equality counts as overflow: a 1000 px container with 20 px padding on each side returns
    // true once children total 960 px.
    return totalContentWidth >= availableWidth
}

// region CartTopFloatingNuggetBinder

fun bindTopFloatingNudge(
    showTopFloatingNudge: Boolean,
    containerLayout: LinearLayout?,
    dataModel: CartTopFloatingNudgeVO?,
    exposurePresenter: ExposurePresenter
) {
    // A disabled flag or missing model hides the container; a null container is just skipped.
    if (!showTopFloatingNudge || dataModel == null || containerLayout == null) {
        containerLayout?.setGone()
        return
    }

    // If the exposure strategy rejects this impression, the nudge is hidden even when it was built
    // on an earlier call.
    if (!exposurePresenter.recordImpression(dataModel.exposureStrategy)) {
        containerLayout.setGone()
        return
    }

    containerLayout.setVisible()

    val onClose: () -> Unit = { onNudgeDismissed(exposurePresenter, dataModel, containerLayout) }

    // An empty container gets its header, content and divider in that order, each only if the
    // model has it. Views are never removed, so later calls take the rebind branch.
    if (containerLayout.childCount == 0) {
        val context = containerLayout.context
        createHeaderView(context, dataModel)?.let {
            containerLayout.addView(it)
        }

        createContentView(context, dataModel, onClose)?.let {
            containerLayout.addView(it)
        }

        createDividerView(context, dataModel)?.let {
            containerLayout.addView(it)
        }
    } else {
        // Each child's tag holds the model part it was last bound to, so a child is rebound only
        // when that part no longer equals the new one.
        for (child in containerLayout.children) {
            if (child is HeaderUnit) {
                if (child.tag != dataModel.header) {
                    child.tag = dataModel.header
                    child.bindHeader(dataModel.header)
                }
            } else if (child is Divider) {
                if (child.tag != dataModel.divider?.bottom) {
                    child.tag = dataModel.divider?.bottom
                    child.applyDivider(dataModel.divider?.bottom)
                }
            } else if (child is FrameLayout) {
                if (child.tag != dataModel.content) {
                    child.tag = dataModel.content
                    (child.takeIf { it.childCount > 0 }?.getChildAt(0) as? FlexboxLayout)?.let {
                        bindCloseButton(it, dataModel.content, onClose)
                    }
                }
            }
        }
    }
}

private fun onNudgeDismissed(
    exposurePresenter: ExposurePresenter,
    dataModel: CartTopFloatingNudgeVO,
    containerLayout: LinearLayout
) {
    // Records the dismissal and sends the content's click log before hiding the container; the
    // views stay in place for later binds.
    exposurePresenter.recordDismissal(dataModel.exposureStrategy)
    ComponentLogFacade.sendClickLogAPI(dataModel.content?.logging)
    containerLayout.setGone()
}

private fun bindCloseButton(
    containerLayout: FlexboxLayout,
    dataModel: FlexBoxVO?,
    onClose: () -> Unit
) {
    // Ignores the view and action, calls onClose and returns true.
    val onCloseClick = OnClickListener { view, actionVO ->
        onClose()
        true
    }

    // The cart id is added to the logging object before the bind.
    addCartIdFromAny(dataModel?.logging)

    // bind close button to flex children
    containerLayout.bindDataModelWithOptions(
        dataModel,
        false,
        null,
        otherClickListeners = mapOf(
            "closeButton" to onCloseClick
        ),
        null,
        null,
        null,
        -1
    )
}

private fun createDividerView(context: Context, dataModel: CartTopFloatingNudgeVO): View? {
    // No bottom divider in the model means no divider view is added.
    val divider = dataModel.divider?.bottom ?: return null
    return Divider.create(context, Divider.Style.HORIZONTAL_SMALL).apply {
        applyDivider(divider)
        tag = divider
    }
}

private fun createContentView(
    context: Context,
    dataModel: CartTopFloatingNudgeVO,
    onClose: () -> Unit
) : View? {
    val content = dataModel.content ?: return null

    // The wrapper fills the width, wraps its height and takes the style's spacing. The flexbox
    // added inside becomes child 0, which the rebind path relies on.
    return FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setBackgroundColor(context.getColorSafely(R.color.rds_white))
        WidgetUtil.applyStyleSpacing(this, dataModel.style)

        FlexboxLayout(context).also {
            addView(it)
            bindCloseButton(it, content, onClose)
        }
        tag = content
    }
}

private fun createHeaderView(context: Context, dataModel: CartTopFloatingNudgeVO): View? =
    dataModel.header?.let {
        HeaderUnit.create(context, HeaderUnit.Style.LARGE).apply {
            bindHeader(it)
            addCartIdFromAny(it.logging)
            ComponentLogFacade.sendExposureLogAPI(it.logging)
            tag = it
        }
    }
// endregion
