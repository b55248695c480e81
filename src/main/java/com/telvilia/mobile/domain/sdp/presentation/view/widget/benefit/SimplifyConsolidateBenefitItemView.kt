/*
 * Renders one benefit row from a BenefitItemInfo: a description (plain text or a flex layout), an
 * optional trailing button, and a nested sub-benefit list that an icon can expand or collapse.
 * setData drives everything in a fixed order: description, expand icon, right button, then
 * sub-items. The expand step replays the stored expanded flag through updateExpandState. The
 * expanded flag and the implicit-log indexes are shared state read later by click handlers and
 * sub-item binding, so setExpanded and setImplicitLogInfo must be called before setData for their
 * values to apply. Sub-item views are pooled and reused across setData calls, and exposure logs
 * are sent on every call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.openplatform.adapter.TextAttributeVOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemConsolidateBenefitSimplifyBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleFlag
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * 간소화 통합 혜택 아이템 뷰
 * 펼침/접힘 기능
 */
class SimplifyConsolidateBenefitItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val edgeToEdge: Boolean = false,
    private val theme: Theme? = null
) : ConstraintLayout(context, attrs, defStyleAttr), IBenefitItemView, ContextEventHelper {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewItemConsolidateBenefitSimplifyBinding =
        ProductDetailViewItemConsolidateBenefitSimplifyBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shared 8dp spacing, used as the vertical padding of the row, the right button margins and
     * the default bottom padding of sub-items.
     */
    private val itemSpacing: Int = dpToPixels(8, context)
    /**
     * Pool of former sub-item views. bindSubBenefitItems fills it and obtainSubItemView drains it
     * through pollRecycledView.
     */
    private val recycledViews: MutableList<View> = ArrayList()

    /**
     * Only read when an expand button is bound and toggled by its click area. Changing it through
     * setExpanded has no visible effect until the next setData.
     */
    private var expanded: Boolean = false
    /**
     * These three stay at -1 and "" until setImplicitLogInfo runs, and those defaults would go
     * into click logs and sub-item log keys.
     */
    private var index: Int = -1
    private var sectionIndex: Int = -1
    private var sectionName: String = ""

    init {
        // Fills the parent's width and wraps its content height regardless of what the caller
        // passes in attrs.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // initPadding
        binding.content.setPadding(binding.content.paddingLeft, itemSpacing,
            binding.content.paddingRight, if (edgeToEdge) 0 else itemSpacing)
        // In edge-to-edge mode the bottom padding is 0 instead of 8dp. updateExpandState overrides
        // this while expanded and restores it on collapse.
        binding.endIcon.setPadding(binding.endIcon.paddingLeft, itemSpacing,
            binding.endIcon.paddingRight, if (edgeToEdge) 0 else itemSpacing)

        // initRightButtonMargin
        binding.rightButton.layoutParams?.let { lp ->
            if (lp is ViewGroup.MarginLayoutParams) {
                // Margins are applied only when the button's layout params support margins;
                // otherwise the button keeps its XML spacing.
                lp.topMargin = itemSpacing
                lp.bottomMargin = if (edgeToEdge) 0 else itemSpacing
                binding.rightButton.layoutParams = lp
            }
        }

        // initTheme
        when (theme) {
            // Only the RLUX theme changes the description text view; every other theme, including
            // null, leaves it as inflated.
            Theme.RLUX -> TextViewUtil.disableFontPadding(binding.description)
            else -> { /* no-op */ }
        }
    }

    override fun setData(data: BenefitItemInfo?) {
        // A null item leaves the previous content, listeners and sub-items in place.
        if (data == null) return
        // When an expand button exists, the description is bound here as collapsed and then bound
        // again by bindExpandButton with the real expanded state, so the second binding is the one
        // that stays.
        bindDescription(data)
        bindExpandButton(data)
        bindRightButton(data)
        bindSubBenefitItems(data.subBenefitItems)

        // Sent on each call, so rebinding the same item logs its exposure again.
        ComponentLogFacade.sendExposureLogs(data.action?.logging)
    }

    /**
     * Stores the positions used in implicit click logs and in sub-item log keys. Sub-items copy
     * them when bound, so they must be set before setData.
     */
    override fun setImplicitLogInfo(index: Int, sectionIndex: Int, sectionName: String) {
        this.index = index
        this.sectionIndex = sectionIndex
        this.sectionName = sectionName
    }

    /**
     * Only stores the flag. It is applied when the next setData reaches bindExpandButton.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Picks the flex layout when either flexbox model is present, otherwise the text view.
     * bindRdsDescription runs last, so when an RDS description exists it takes over the
     * description slot.
     */
    private fun bindDescription(data: BenefitItemInfo, expanded: Boolean = false) {
        if (data.sduiFlexbox != null || data.flexbox != null) {
            binding.descriptionFlexbox.setVisible()
            binding.description.setGone()
            bindFlexbox(data)
        } else {
            binding.descriptionFlexbox.setGone()
            binding.description.setVisible()
            bindDescriptionText(data, expanded)
        }
        bindRdsDescription(data)
    }

    /**
     * sduiFlexbox wins when both models are set. The early return keeps the plain flexbox model
     * from also being applied to the same container.
     */
    private fun bindFlexbox(data: BenefitItemInfo) {
        data.sduiFlexbox?.let { sdui ->
            binding.descriptionFlexbox.bindFlexLayoutSized(
                sdui,
                DependenciesProviderImpl.createCommonProvider(context),
                ViewGroup.LayoutParams.MATCH_PARENT,
                null,
                true
            )
            return
        }

        val flexbox = data.flexbox ?: return
        binding.descriptionFlexbox.applyDataModel(flexbox)
    }

    private fun bindDescriptionText(data: BenefitItemInfo, expanded: Boolean) {
        // With no description model, the text view keeps whatever text and listener it had before.
        val description = data.description ?: return

        val textView = binding.description
        // The text is clamped to a single ellipsized line only while collapsed and only when the
        // model gives an ellipsize mode. Expanding, or having no mode, lifts the line limit
        // entirely.
        if (!expanded && description.ellipsize != null) {
            textView.ellipsize = description.ellipsize
            textView.isSingleLine = true
            textView.maxLines = 1
        } else {
            textView.ellipsize = null
            textView.isSingleLine = false
            textView.maxLines = Integer.MAX_VALUE
        }

        textView.renderRichTextWithFlag(
            TextAttributeVOUtil.toRichTextItems(description.description?.toList())
        )

        // The listener reads sectionName, sectionIndex and index when the click happens, not when
        // it is bound.
        WidgetUtil.setThrottledClickListener(textView) {
            EventRouter.routeAction(textView.context, data.action)
            ImplicitLoggingUtil.logImplicitClick(
                textView,
                arrayOf(
                    "sectionName" to sectionName,
                    "sectionIndex" to sectionIndex,
                    "index" to index,
                ),
                "benefitItem"
            )
        }
    }

    /**
     * The expand icon and the right button never appear together: bindRightButton hides the button
     * whenever expandImageButton is set.
     */
    private fun bindExpandButton(data: BenefitItemInfo) {
        val expandImageButton = data.expandImageButton
        if (expandImageButton != null) {
            binding.endIcon.setVisible()
            binding.endIconClickArea.setVisible()
            loadIconImage(binding.endIcon, expandImageButton.image)
            // The container is hidden first. updateExpandState then shows it again if the stored
            // flag is true.
            binding.cashbackInfoContainer.setGone()

            // logClick is false so that replaying the saved state during binding sends no click
            // logs.
            updateExpandState(expanded, data, logClick = false)

            WidgetUtil.setThrottledClickListener(binding.endIconClickArea) {
                // The flag is flipped before the update, so the new state chooses the icon, the
                // padding and which button's logging is sent.
                expanded = !expanded
                updateExpandState(expanded, data, logClick = true)
            }
        } else {
            // With no expand button, the sub-item container's visibility is left unchanged.
            binding.endIcon.setGone()
            binding.endIconClickArea.setGone()
        }
    }

    /**
     * sduiRdsDescription takes priority over rdsDescription. Either one forces the flex container
     * visible and hides the text view.
     */
    private fun bindRdsDescription(data: BenefitItemInfo) {
        if (data.sduiRdsDescription != null) {
            binding.descriptionFlexbox.setVisible()
            binding.description.setGone()

            data.sduiRdsDescription?.let { layout ->
                val currentTemplate = layout.currentTemplate ?: "default"
                val pieceVO = layout.template?.get(currentTemplate)
                    ?.let { extractLegoPieceVO(it) }

                // Determine target width from layout parameters
                var width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Only a flexbox piece whose horizontal arrangement is "fill" stretches to full
                // width. For example, type "flexbox" with horizontal "fill" gives MATCH_PARENT,
                // and any other piece is bound as WRAP_CONTENT.
                if (pieceVO != null && pieceVO.type == "flexbox" &&
                    pieceVO.layoutParams?.viewArrangement?.horizontal == "fill"
                ) {
                    // The container's own layout params are widened here but are not set back to
                    // WRAP_CONTENT for later items.
                    binding.descriptionFlexbox.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                binding.descriptionFlexbox.bindFlexLayoutSized(
                    layout,
                    DependenciesProviderImpl.createCommonProvider(context),
                    width,
                    null,
                    true
                )
            }
        } else if (data.rdsDescription != null) {
            binding.descriptionFlexbox.setVisible()
            binding.description.setGone()
            binding.descriptionFlexbox.applyDataModel(data.rdsDescription)
        } else {
            binding.descriptionFlexbox.setGone()
            binding.description.setVisible()
        }
    }

    private fun bindRightButton(data: BenefitItemInfo) {
        // A text-type ButtonVO is built from the RDS fields, with the second and seventh
        // constructor slots fixed to "TEXT" and null.
        if (data.expandImageButton == null && data.rightButtonRDS != null) {
            val rightButtonRDS = data.rightButtonRDS
            val buttonVO = ButtonVO(
                rightButtonRDS!!.component,
                "TEXT",
                null,
                rightButtonRDS.textExpression,
                rightButtonRDS.startImage,
                rightButtonRDS.endImage,
                null,
                rightButtonRDS.disabled,
                rightButtonRDS.backgroundColor,
                rightButtonRDS.borderColor,
                rightButtonRDS.action,
                rightButtonRDS.logging,
                rightButtonRDS.theme
            )

            ButtonUtil.applyButtonConfig(
                binding.rightButton,
                buttonVO
            )
        } else {
            binding.rightButton.setGone()
        }
    }

    /**
     * A null list keeps the current sub-items. A non-null list, even an empty one, rebuilds the
     * container from scratch.
     */
    private fun bindSubBenefitItems(data: List<BenefitItemInfo?>?) {
        if (data == null) return
        // Existing children go to the pool before removal. Once removed they have no parent, which
        // is the condition pollRecycledView checks.
        recycleChildViews()
        clearSubItemViews()
        for (i in data.indices) {
            val item = data[i]
            val type = item?.type
            // Marks the final entry so it gets no bottom padding in edge-to-edge mode. For a
            // three-item list, only i == 2 is last.
            val isLast = (i == data.size - 1)

            // Null entries still get a view added, left unbound.
            val child = obtainSubItemView(type, isLast)
            bindSubItem(child, item, i)

            binding.cashbackInfoContainer.addView(child)
            ComponentLogFacade.sendExposureLogs(item?.action?.logging)
        }
    }

    /**
     * Toggles the sub-item container and the line limit of the description.
     */
    private fun updateExpandState(
        expanded: Boolean,
        data: BenefitItemInfo,
        logClick: Boolean
    ) {
        // The container is visible exactly when the row is expanded.
        binding.cashbackInfoContainer.setVisibleFlag(expanded)
        bindDescription(data, expanded)

        if (expanded) {
            // While expanded, the bottom padding is always 8dp, even edge-to-edge, to separate the
            // row from its revealed sub-items.
            binding.content.setPadding(binding.content.paddingLeft, binding.content.paddingTop,
                binding.content.paddingRight, itemSpacing)
            binding.endIcon.setPadding(binding.endIcon.paddingLeft, binding.endIcon.paddingTop,
                binding.endIcon.paddingRight, itemSpacing)

            // The icon switches to the collapse image. If that image or its URL is missing,
            // loadIconImage hides the icon, but the click area stays visible.
            loadIconImage(binding.endIcon, data.collapseImageButton?.image)
            if (logClick) {
                // On expanding, the expand button's logging is sent, paired with "expand" to true
                // in the implicit log.
                val logging: LoggingVO? =
                    data.expandImageButton?.action?.logging
                ComponentLogFacade.sendClickLogs(logging)
                ImplicitLoggingUtil.logImplicitClick(
                    this,
                    arrayOf(
                        "sectionName" to sectionName,
                        "sectionIndex" to sectionIndex,
                        "index" to index,
                        "expand" to true
                    ),
                    "rightButton"
                )
            }
            return
        }

        // The collapsed padding matches the initial padding from init.
        binding.content.setPadding(binding.content.paddingLeft, binding.content.paddingTop,
            binding.content.paddingRight, if (edgeToEdge) 0 else itemSpacing)
        binding.endIcon.setPadding(binding.endIcon.paddingLeft, binding.endIcon.paddingTop,
            binding.endIcon.paddingRight, if (edgeToEdge) 0 else itemSpacing)

        loadIconImage(binding.endIcon, data.expandImageButton?.image)
        if (logClick) {
            // On collapsing, the collapse button's logging is sent, with "expand" to false.
            val logging: LoggingVO? =
                data.collapseImageButton?.action?.logging
            ComponentLogFacade.sendClickLogs(logging)
            ImplicitLoggingUtil.logImplicitClick(
                this,
                arrayOf(
                    "sectionName" to sectionName,
                    "sectionIndex" to sectionIndex,
                    "index" to index,
                    "expand" to false
                ),
                "rightButton"
            )
        }
    }

    /**
     * A pooled view is returned as it is, whatever its class, without redoing the padding. type
     * and isLast only affect newly created views.
     */
    private fun obtainSubItemView(type: String?, isLast: Boolean): View {
        var view = pollRecycledView(recycledViews)
        if (view != null) {
            return view
        }

        // Only the exact string "FLEXBOX" creates a FlexboxLayout; any other type, including null,
        // creates a normal benefit item view.
        view = if ("FLEXBOX" == type) {
            FlexboxLayout(context)
        } else {
            // FLEXBOX 아닌 경우: SimplifyNormalBenefitItemView
            SimplifyNormalBenefitItemView(context, theme = theme)
        }

        val verticalSpacing = dpToPixels(2, view.context)
        // For example, the last item edge-to-edge gets 2dp top and 0 bottom padding, and every
        // other item gets 2dp top and 8dp bottom.
        val bottomSpacing = if (isLast && edgeToEdge) 0 else itemSpacing

        view.setPadding(view.paddingLeft, verticalSpacing, view.paddingRight, bottomSpacing)
        return view
    }

    private fun recycleChildViews() {
        for (i in 0 until binding.cashbackInfoContainer.childCount) {
            recycledViews.add(binding.cashbackInfoContainer.getChildAt(i))
        }
    }

    private fun clearSubItemViews() {
        binding.cashbackInfoContainer.removeAllViews()
    }

    private fun bindSubItem(view: View, data: BenefitItemInfo?, index: Int?) {
        // The view stays in the container with no data applied.
        if (data == null) return

        if (view is FlexboxLayout) {
            val sdui = data.sduiFlexbox
            if (sdui != null) {
                view.bindFlexLayoutSized(
                    sdui,
                    DependenciesProviderImpl.createCommonProvider(context)
                )
            } else {
                // Builds the log key from this row's positions and the sub-item index. For
                // example, section "benefit", section 2, row 0, sub-item 1 gives
                // "benefit.2.0.1.subBenefitItem".
                val tag = String.format(
                    "%s.%d.%d.%d.%s",
                    sectionName, sectionIndex, this.index, index, "subBenefitItem"
                )

                view.applyDataModel(data.flexbox, logKey = tag)
            }
            // Adds 16dp right padding to every flex sub-item each time it is bound.
            val horizontalSpacing = dpToPixels(16, context)
            view.setPadding(view.paddingLeft, view.paddingTop, horizontalSpacing, view.paddingBottom)
        } else if (view is SimplifyNormalBenefitItemView) {
            // The child receives this row's positions before setData, so its logs carry them, plus
            // its own subIndex.
            view.setImplicitLogInfo(this.index, sectionIndex, sectionName)
            view.subIndex = index
            view.setData(data)
        }
    }

    private fun loadIconImage(view: ImageView, data: ProductDetailImage?) {
        // A missing image or URL hides the icon instead of leaving the previous image showing.
        if (data == null || data.url == null) {
            view.setGone()
            return
        }

        view.setVisible()
        view.alpha = data.alpha
        val imageLoader = ImageLoader.requesterFromContext(view.context)
        // Width and height are treated as dp and converted to pixels before the request, so the
        // loaded bitmap matches the view's size on screen.
        imageLoader.load(data.url)
            .size(
                dpToPixels(data.width, view.context),
                dpToPixels(data.height, view.context)
            )
            .into(view)
    }

    companion object {
        /**
         * Each view examined is removed from the pool. Views that still have a parent are dropped,
         * and the first detached view is returned. An empty pool returns null.
         */
        private fun pollRecycledView(views: MutableList<View>): View? {
            val iterator = views.listIterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                iterator.remove()
                if (view.parent == null) {
                    return view
                }
            }
            return null
        }
    }
}
