/*
 * Renders a CheckoutPayInfo list item as a vertical stack of child views, one per entry in its
 * itemList, inside a RecyclerView adapter delegate. createViewHolder records the parent and builds
 * a PayInfoTemplateViewHolder, and bindViewHolder passes each CheckoutPayInfo to that holder. The
 * holder resets the wrapper's margins and padding, hands the old children to checkoutViewCache,
 * clears the wrapper and rebuilds it. bindSubData routes each entry by its runtime type to a bind
 * helper, which reuses a cached view by key or inflates a new one, tags it with a holder and binds
 * the data. Expandable groups share the delegate-wide expendList map, which expand-button links
 * fill during the same rebuild and which decides which grouped entries are shown.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxBinding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxV2Binding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoNudgeBinding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoNudgeCheckboxBinding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoSummaryV2Binding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoSummaryV3Binding
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPayinfoEnhanceFreeShippingBinding
import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutViewItemPayinfoSummaryBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendPayInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutMessageBoxInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoBox
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoEventBtn
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoInputBoxV3
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSubGroup
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV2
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV3
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoTagsInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoText
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoCommonBtn
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoDiver
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBox
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBoxV2
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoSummary
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoTitle
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubTemplateGhostLog
import com.telvilia.mobile.domain.checkout.dto.CheckoutYellowTips
import com.telvilia.mobile.domain.checkout.dto.EnhanceFreeShippingVO
import com.telvilia.mobile.domain.checkout.dto.PayInfoFlexboxV2VO
import com.telvilia.mobile.domain.checkout.dto.PayInfoFlexboxVO
import com.telvilia.mobile.domain.checkout.dto.PayInfoNudgeCheckBoxVO
import com.telvilia.mobile.domain.checkout.dto.PayInfoNudgeVO
import com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerV2VO
import com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerVO
import com.telvilia.mobile.domain.checkout.dto.subpage.CheckoutPayInfoCommonBtnV2
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.util.VisibilityTrackableViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPayInfoGroupItemView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutTagsGroupItemView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.YellowTipsView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoBoxHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoCommonBtnViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoCommonBtnViewHolderV2
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoDividerViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoEnhanceFreeShippingVH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoEventBtnHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoExpendSummaryViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoFlexboxV2VH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoFlexboxVH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoInputBoxV3ViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoInputBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoInputBoxViewHolderV3
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoMessageBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoNudgeCheckBoxVH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoNudgeVH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoSDUIContainerV2VH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoSDUIContainerVH
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoSummaryV2ViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoSummaryV3ViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoSummaryViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoTextHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.PayInfoTitleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.RluxPayInfoInputBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.RluxPayInfoSummaryViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateGhostLogViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.cacheViewTree
import com.telvilia.mobile.domain.order.view.util.cache.getCachedView
import com.telvilia.mobile.domain.order.view.util.cache.setCacheTag
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone

class CheckoutPayInfoAdapterDelegateV2(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * Parent RecyclerView captured in createViewHolder. Most bind helpers return null while it is
     * still null, so those entries cannot be built before a holder has been created.
     */
    private var parentView: ViewGroup? = null
    /**
     * Expanded state per expand group name. It is shared by every holder of this delegate and kept
     * across binds. True means that group's entries are shown, and isSubDataVisible treats a group
     * with no entry here as collapsed.
     */
    private val expendList: HashMap<String, Boolean> by lazy {
        hashMapOf()
    }

    /**
     * Holds one CheckoutPayInfo container and rebuilds its wrapper LinearLayout on bind. It also
     * reports the wrapper's current children as tracking targets, so exposure callbacks can act on
     * flexbox V2 and ghost-log entries by their tags.
     */
    inner class PayInfoTemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), StyleViewHolder, VisibilityTrackableViewHolder {
        /**
         * Found by id in the inflated container layout on first access, then reused for every
         * later bind of this holder.
         */
        private val container: LinearLayout by lazy { findWrapperLayout(itemView) }
        /**
         * Last bound data, compared by equality in hasChanged so an unchanged item is not rebuilt.
         */
        private var lastInfo: CheckoutPayInfo? = null
        /**
         * Reaches here through the title view's expand toggle. Showing makes every child visible.
         * Hiding sets each child to GONE except views tagged with a PayInfoTitleViewHolder, so the
         * title row itself stays on screen.
         */
        private fun applyChildVisibility(visible: Boolean) {
            if (visible) {
                for (i in 0 until wrapper.childCount) {
                    wrapper.getChildAt(i).visibility = View.VISIBLE
                }
            } else {
                for (i in 0 until wrapper.childCount) {
                    wrapper.getChildAt(i).apply {
                        if (tag !is PayInfoTitleViewHolder) {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

        private fun findWrapperLayout(view: View): LinearLayout = view.findViewById(R.id.payinfo_container_wrapper)
        private val wrapper: LinearLayout
            get() = container

        /**
         * Returns true for any data not equal to lastInfo. For equal data it returns true only if
         * some entry reports isRefreshTarget. So an equal item with an empty list, or with no
         * refresh targets, keeps its current children.
         */
        private fun hasChanged(info: CheckoutPayInfo): Boolean {
            if (lastInfo == info) {
                return info.itemList.isNotEmpty() && info.itemList.any {
                    it.isRefreshTarget()
                }
            }
            return true
        }

        fun bind(data: CheckoutPayInfo, position: Int) {
            val item = data
            // When nothing changed, the previous children and layout params stay exactly as they
            // are; position plays no part in this decision.
            if (!hasChanged(item)) {
                return
            }
            // Recorded before rebuilding, so the next bind with equal data compares against this
            // instance.
            lastInfo = item
            // The wrapper must still hold its old children when it is handed to checkoutViewCache.
            // For that reason this call comes before removeAllViews, and the helpers below can
            // then fetch views by key through getCachedView before inflating.
            cacheViewTree(checkoutViewCache, wrapper)
            wrapper.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParam ->
                    layoutParam.topMargin = resolveDimension(R.dimen.checkout_payinfo_container_wrapper_maring_top, 0)
                    // Margins are reset on every bind. Top comes from the dimension resource, with
                    // 0 as fallback, and the other sides are set to zero, so a style margin from a
                    // previously bound item never carries over to one that has none.
                    layoutParam.bottomMargin = 0
                    layoutParam.leftMargin = 0
                    layoutParam.rightMargin = 0
                    // Each side from the template style is a dp value truncated to Int before
                    // conversion. For example, a top of 12.7 becomes 12 dp and is then turned into
                    // pixels by dpToPixels. Sides left null keep the reset value from above.
                    item.templateStyle?.margin?.let { margin ->
                        margin.top?.let {
                            layoutParam.topMargin = dpToPixels(it.toInt(), delegateContext)
                        }
                        margin.bottom?.let {
                            layoutParam.bottomMargin = dpToPixels(it.toInt(), delegateContext)
                        }
                        margin.left?.let {
                            layoutParam.leftMargin = dpToPixels(it.toInt(), delegateContext)
                        }
                        margin.right?.let {
                            layoutParam.rightMargin = dpToPixels(it.toInt(), delegateContext)
                        }
                    }
                    // Reassigning layoutParams makes the view request a new layout, so the changed
                    // margins take effect.
                    layoutParams = layoutParam
                }
                // Padding is applied only when the style has one, each side truncated to Int dp.
                // Without it, the wrapper keeps the padding it already had.
                item.templateStyle?.padding?.let {
                    setPaddingDp(wrapper, it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
                }
                // Every child is removed. Entries are then appended in itemList order, so the
                // wrapper's child order follows the list, minus hidden and unbuildable entries.
                removeAllViews()
                item.itemList.run {
                    forEachIndexed { index, data ->
                        (data as? CheckoutExpendPayInfo)?.run {
                            // Only a non-empty link on an expand button updates expendList. The
                            // expendGroup query value becomes the key, and the value is whether
                            // expendStatus equals exactly "true". For example, expendGroup=fee
                            // with expendStatus=false stores fee as collapsed. Because this runs
                            // inside the same loop, an expand entry affects later entries of its
                            // group in this pass, not earlier ones.
                            this.expendBtn?.clickableInfo?.link?.let {
                                if (it.isNotEmpty()) {
                                    val url = Uri.parse(this.expendBtn?.clickableInfo?.link)
                                    expendList[SchemeUtil.getQueryParameter(url.toString(), EXPEND_GROUP)] = SchemeUtil.getQueryParameter(url.toString(), EXPEND_STATUS) == "true"
                                }
                            }
                        }
                        // Entries of a collapsed group are never built. Visible ones receive the
                        // title toggle callback and are appended only when bindSubData returns a
                        // view. Unknown types and failed holder casts therefore add nothing.
                        if (isSubDataVisible(data)) {
                            bindSubData(data, index, item) {
                                applyChildVisibility(it)
                            }?.run {
                                wrapper.addView(this)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The holder's own appearance needs no action; per-child handling happens in
         * onTargetViewAppear.
         */
        override fun onAppear() {}
        override fun onDisappear() {}

        /**
         * A snapshot of the current children. Because bind replaces them, the list only describes
         * the wrapper until the next rebuild.
         */
        override fun getTrackingTargetViewList(): List<View> {
            return wrapper.children.toList()
        }

        override fun getViewHolderRootView(): View {
            return itemView
        }

        /**
         * Reacts to a child coming into view based on its holder tag. A flexbox V2 child with the
         * wow-card background posts true on the CheckoutExtBizEvent channel, keyed by the
         * activity's hash code.
         */
        override fun onTargetViewAppear(view: View) {
            (view.tag as? PayInfoFlexboxV2VH)?.let {
                if (it.isApplyWowCardBackground()) {
                    LiveDataBus.get().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context))
                            .wowCardFixedAmountExposed().postValue(true)
                }
            }
            (view.tag as? SubTemplateGhostLogViewHolder)?.run {
                this.ghostLog?.run {
                    this.logging ?: return@run
                    ComponentLogFacade.sendExposureLogs(this.logging)
                    view.setGone()
                }
            }
        }

        /**
         * Returning false means the tracker is not told to limit each view to a single counted
         * appearance.
         */
        override fun countAppearOnlyOne(): Boolean = false
        override fun onTargetViewDisappear(view: View) {}
    }

    /**
     * A null entry, or one without an expand group, is always visible. A grouped entry is visible
     * only when expendList holds true for its group, so a group never set by an expand link stays
     * hidden.
     */
    private fun isSubDataVisible(data: CheckoutSubData?): Boolean {
        if (data != null && data.expendGroup?.isNotEmpty() == true) {
            return expendList[data.expendGroup] == true
        }
        return true
    }

    /**
     * Dispatches on the entry's runtime type, and the first matching branch wins. The callback
     * goes only to titles, which use it to show or hide their sibling views.
     */
    private fun bindSubData(data: CheckoutSubData, position: Int, item: CheckoutPayInfo, function: (Boolean) -> Unit): View? {
        return when (data) {
            is CheckoutPayinfoTitle -> bindTitleView(data, function)
            is CheckoutPayinfoCommonBtn -> bindCommonButtonView(data)
            is CheckoutPayInfoCommonBtnV2 -> bindCommonButtonV2View(data)
            is CheckoutPayinfoInputBox -> {
                // Under the RLUX theme the input box uses its own layout and holder, but it looks
                // up the same cache key as the default one.
                when (theme) {
                    Theme.RLUX -> bindRluxInputBoxView(data)
                    else -> bindInputBoxView(data)
                }
            }
            is CheckoutPayInfoInputBoxV3 -> bindInputBoxV3View(data)
            is CheckoutPayinfoInputBoxV2 -> bindInputBoxV2View(data)
            is CheckoutPayinfoDiver -> bindDividerView(data)
            is CheckoutPayinfoSummary -> bindSummaryView(data, position == item.itemList.size - 1)
            is CheckoutPayInfoSummaryV2 -> {
                // Like the input box, both theme variants of summary V2 read the
                // CHECKOUT_PAYINFO_SUMMARY_V2 cache key.
                when (theme) {
                    Theme.RLUX -> {
                        bindRluxSummaryView(data)
                    }
                    else -> {
                        bindSummaryV2View(data)
                    }
                }
            }
            is CheckoutPayInfoSummaryV3 -> {
                bindSummaryV3View(data)
            }
            is CheckoutYellowTips -> YellowTipsView(delegateContext).apply {
                setData(data)
            }
            is CheckoutExpendPayInfo -> {
                // The expand summary is the only helper that also receives the container's
                // sectionId.
                bindExpendSummaryView(data, item.sectionId)
            }
            is CheckoutMessageBoxInfo -> bindMessageBoxView(data)
            is CheckoutPayInfoTagsInfo -> bindTagsView(data)
            is CheckoutPayInfoSubGroup -> bindSubGroupView(data)
            is CheckoutPayInfoEventBtn -> bindEventButtonView(data)
            is CheckoutPayInfoText -> bindTextView(data)
            is CheckoutPayInfoBox -> bindBoxView(data)
            is EnhanceFreeShippingVO -> bindEnhanceFreeShippingView(data)
            is PayInfoFlexboxVO -> bindFlexboxView(data)
            is PayInfoSDUIContainerVO -> bindSduiContainerView(data)
            is PayInfoNudgeCheckBoxVO -> bindNudgeCheckBoxView(data)
            is PayInfoNudgeVO -> bindNudgeView(data)
            is PayInfoFlexboxV2VO -> bindFlexboxV2View(data)
            is PayInfoSDUIContainerV2VO -> bindSduiContainerV2View(data)
            is CheckoutSubTemplateGhostLog -> bindGhostLogView(data)
            else -> {
                // An unknown entry type is reported as an actionable unavailability event carrying
                // the type name. The null result makes the caller skip the entry.
                CheckoutAvailabilityLogger.logWithContext(
                        CspUnavailableEvent.EventType.ACTIONABLE, "checkoutWidgets",
                        "unDefineBindType",
                        data.type.name,
                        CspUnavailableEvent.Source.NATIVE,
                        context = delegateContext
                )
                null
            }
        }
    }

    /**
     * Pattern shared by the helpers below: reuse a view cached under the key, or else inflate one
     * against parentView without attaching it and tag it with a holder. The tag is then cast back
     * and bound. If the tag is not the expected holder, for example a view cached under a key
     * another helper also uses, the helper returns null.
     */
    private fun bindInputBoxView(info: CheckoutPayinfoInputBox): View? {
        (parentView ?: return null).run {
            // The font-scale check only chooses the layout for new inflation; a cached view is
            // reused whichever layout it was built from.
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_INPUT_BOX") ?: if (FontScaleInfoProvider.isLargeFontScale(delegateContext)) {
                layoutInflater.inflate(R.layout.item_checkout_payinfo_input_box_font_scale, parentView, false)
            } else {
                layoutInflater.inflate(R.layout.item_checkout_payinfo_input_box, parentView, false)
            }.also {
                setCacheTag(PayInfoInputBoxViewHolder(it), it)
            }).run {
                (tag as? PayInfoInputBoxViewHolder)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * With no cached view and maxAutoEnabled null, this returns null and the entry is not shown.
     * The holder here is PayInfoInputBoxV3ViewHolder, a different class from the
     * PayInfoInputBoxViewHolderV3 that bindInputBoxV3View uses.
     */
    private fun bindInputBoxV2View(info: CheckoutPayinfoInputBoxV2): View? {
        (parentView ?: return null).run {
            var view = getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_INPUT_BOX_V2")
            // Only the max-auto-enabled layout is inflated for this type
            if (view == null && info.maxAutoEnabled != null) {
                view = layoutInflater.inflate(R.layout.item_checkout_payinfo_input_box_v3_max_auto_enabled, parentView, false).also {
                    setCacheTag(PayInfoInputBoxV3ViewHolder(it), it)
                }
            }
            return (view?.tag as? PayInfoInputBoxV3ViewHolder)?.let {
                it.bind(info)
                view
            }
        }
    }

    private fun bindInputBoxV3View(info: CheckoutPayInfoInputBoxV3): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_INPUT_BOX_V3") ?: layoutInflater.inflate(R.layout.item_checkout_payinfo_input_box_v3, parentView, false).also {
                setCacheTag(PayInfoInputBoxViewHolderV3(it), it)
            }).run {
                (tag as? PayInfoInputBoxViewHolderV3)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * The holder is assigned as a plain tag rather than through setCacheTag. onTargetViewAppear
     * later finds it by that tag to send the exposure log.
     */
    private fun bindGhostLogView(info: CheckoutSubTemplateGhostLog): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_SUB_TEMPLATE_GHOST_LOG") ?: layoutInflater.inflate(R.layout.checkout_view_item_ghost_log, parentView, false).also {
                it.tag = SubTemplateGhostLogViewHolder(it)
            }).run {
                (tag as? SubTemplateGhostLogViewHolder)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * Same reuse-or-inflate pattern, but the holder is bound with bindData instead of bind.
     */
    private fun bindMessageBoxView(info: CheckoutMessageBoxInfo): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_MESSAGEBOX") ?: layoutInflater.inflate(R.layout.checkout_view_messagebox, parentView, false).also {
                setCacheTag(PayInfoMessageBoxViewHolder(it), it)
            }).run {
                (tag as? PayInfoMessageBoxViewHolder)?.let {
                    it.bindData(info)
                    this
                }
            }
        }
    }

    /**
     * Shares the CHECKOUT_PAYINFO_INPUT_BOX key with bindInputBoxView. A cached default-theme view
     * therefore fails the RluxPayInfoInputBoxViewHolder cast here, and the entry yields null.
     */
    private fun bindRluxInputBoxView(info: CheckoutPayinfoInputBox): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_INPUT_BOX") ?: layoutInflater.inflate(R.layout.rlux_item_checkout_payinfo_input_box, parentView, false).also {
                setCacheTag(RluxPayInfoInputBoxViewHolder(it), it)
            }).run {
                (tag as? RluxPayInfoInputBoxViewHolder)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * Inflated through a view binding without a parent, so the root's own layout attributes are
     * not applied and the wrapper gives it LinearLayout defaults when adding it. The holder keeps
     * the binding.
     */
    private fun bindRluxSummaryView(info: CheckoutPayInfoSummaryV2): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_SUMMARY_V2") ?: RluxCheckoutViewItemPayinfoSummaryBinding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.also {
                    setCacheTag(RluxPayInfoSummaryViewHolder(binding), it)
                }
            }).run {
                (tag as? RluxPayInfoSummaryViewHolder)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * The box holder is bound through bindData; a cached view with another holder type yields
     * null.
     */
    private fun bindBoxView(info: CheckoutPayInfoBox): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_BOX") ?: layoutInflater.inflate(R.layout.checkout_view_item_payinfo_box, parentView, false).also {
                setCacheTag(PayInfoBoxHolder(it), it)
            }).run {
                (tag as? PayInfoBoxHolder)?.let {
                    it.bindData(info)
                    this
                }
            }
        }
    }

    /**
     * The holder is set directly as the tag rather than through setCacheTag, and it keeps the
     * binding for later binds.
     */
    private fun bindEnhanceFreeShippingView(info: EnhanceFreeShippingVO): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING") ?: ItemCheckoutPayinfoEnhanceFreeShippingBinding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.also { pView ->
                    pView.tag = PayInfoEnhanceFreeShippingVH(binding)
                }
            }).run {
                (tag as? PayInfoEnhanceFreeShippingVH)?.let {
                    it.bindData(info)
                    this
                }
            }
        }
    }

    /**
     * Inflated without a parent like the other binding-based helpers; the tag holds the flexbox
     * holder built from the binding.
     */
    private fun bindFlexboxView(info: PayInfoFlexboxVO): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_FLEXBOX") ?: CheckoutViewItemFlexboxBinding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.apply {
                    tag = PayInfoFlexboxVH(binding)
                }
            }).run {
                (tag as? PayInfoFlexboxVH)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * Built in code when nothing is cached, so it works even before parentView is set. Any cached
     * view under this key is cast directly to CheckoutTagsGroupItemView.
     */
    private fun bindTagsView(info: CheckoutPayInfoTagsInfo): View? {
        return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_GROUP_TEXT_TAGS") as CheckoutTagsGroupItemView? ?: CheckoutTagsGroupItemView(delegateContext)).apply {
            bindPayInfo(info)
        }
    }

    /**
     * Like the tags view, this is built in code without parentView, and a cached view under its
     * key is cast to CheckoutPayInfoGroupItemView.
     */
    private fun bindSubGroupView(info: CheckoutPayInfoSubGroup): View? {
        return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_GROUP_SUB") as CheckoutPayInfoGroupItemView? ?: CheckoutPayInfoGroupItemView(delegateContext)).apply {
            bind(info)
        }
    }

    /**
     * apply returns the holder, so the following let turns a successful cast into the view itself
     * and a failed cast into null.
     */
    private fun bindEventButtonView(info: CheckoutPayInfoEventBtn): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_EVENT_BTN") ?: layoutInflater.inflate(R.layout.checkout_view_item_payinfo_event_btn, parentView, false).also {
                setCacheTag(PayInfoEventBtnHolder(it), it)
            }).run {
                (tag as? PayInfoEventBtnHolder)?.apply {
                    bindData(info)
                }?.let { this }
            }
        }
    }

    /**
     * The expand summary holder is set directly as the tag and bound with the container's
     * sectionId.
     */
    private fun bindExpendSummaryView(info: CheckoutExpendPayInfo, sectionId: String): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY") ?: layoutInflater.inflate(R.layout.checkout_view_item_expend_price_summary, parentView, false).also {
                it.tag = PayInfoExpendSummaryViewHolder(it)
            }).run {
                (tag as? PayInfoExpendSummaryViewHolder)?.apply {
                    bind(info, sectionId)
                }?.let { this }
            }
        }
    }

    /**
     * Dividers follow the shared pattern and are bound through bindData.
     */
    private fun bindDividerView(info: CheckoutPayinfoDiver): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_DIVER") ?: layoutInflater.inflate(R.layout.checkout_view_payinfo_diver, parentView, false).also {
                setCacheTag(PayInfoDividerViewHolder(it), it)
            }).run {
                (tag as? PayInfoDividerViewHolder)?.let {
                    it.bindData(info)
                    this
                }
            }
        }
    }

    /**
     * The last-item flag is computed in bindSubData and passed straight to the summary holder.
     */
    private fun bindSummaryView(info: CheckoutPayinfoSummary, isLastItem: Boolean): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_SUMMARY") ?: layoutInflater.inflate(R.layout.checkout_view_item_payinfo_summary, parentView, false).also {
                setCacheTag(PayInfoSummaryViewHolder(it), it)
            }).run {
                (tag as? PayInfoSummaryViewHolder)?.let {
                    it.bindSummary(info, isLastItem)
                    this
                }
            }
        }
    }

    /**
     * Default-theme summary V2. It is inflated through a binding, and its holder is registered
     * with setCacheTag under the key it shares with the RLUX variant.
     */
    private fun bindSummaryV2View(info: CheckoutPayInfoSummaryV2): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_SUMMARY_V2") ?: CheckoutViewItemPayinfoSummaryV2Binding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.also {
                    setCacheTag(PayInfoSummaryV2ViewHolder(binding), it)
                }
            }).run {
                (tag as? PayInfoSummaryV2ViewHolder)?.let {
                    it.bindData(info)
                    this
                }
            }
        }
    }

    /**
     * Summary V3 has its own cache key, so it never competes with the V2 variants for a cached
     * view.
     */
    private fun bindSummaryV3View(info: CheckoutPayInfoSummaryV3): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_SUMMARY_V3") ?: CheckoutViewItemPayinfoSummaryV3Binding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.also {
                    setCacheTag(PayInfoSummaryV3ViewHolder(binding), it)
                }
            }).run {
                (tag as? PayInfoSummaryV3ViewHolder)?.let {
                    it.bindData(info)
                    this
                }
            }
        }
    }

    /**
     * The toggle callback is handed to the title holder. This is how a title later reaches
     * applyChildVisibility on its container holder.
     */
    private fun bindTitleView(item: CheckoutPayinfoTitle, expandToggleChanged: ((isExpand: Boolean) -> Unit)?): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_TITLE") ?: layoutInflater.inflate(R.layout.checkout_view_item_payinfo_title, parentView, false).also {
                it.tag = PayInfoTitleViewHolder(it)
            }).run {
                (tag as? PayInfoTitleViewHolder)?.let {
                    it.bind(item, expandToggleChanged)
                    this
                }
            }
        }
    }

    /**
     * Text-with-button rows follow the shared pattern under their own key.
     */
    private fun bindCommonButtonView(item: CheckoutPayinfoCommonBtn): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN") ?: layoutInflater.inflate(R.layout.item_checkout_payinfo_common_with_btn, parentView, false).also {
                setCacheTag(PayInfoCommonBtnViewHolder(it), it)
            }).run {
                (tag as? PayInfoCommonBtnViewHolder)?.let {
                    it.bind(item)
                    this
                }
            }
        }
    }

    /**
     * The V2 button row uses a separate layout, holder class and cache key from the first version.
     */
    private fun bindCommonButtonV2View(item: CheckoutPayInfoCommonBtnV2): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2") ?: layoutInflater.inflate(R.layout.item_checkout_payinfo_common_with_btn_v2, parentView, false).also {
                setCacheTag(PayInfoCommonBtnViewHolderV2(it), it)
            }).run {
                (tag as? PayInfoCommonBtnViewHolderV2)?.let {
                    it.bind(item)
                    this
                }
            }
        }
    }

    /**
     * Text entries follow the shared pattern and are bound through bindText.
     */
    private fun bindTextView(item: CheckoutPayInfoText): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_TEXT") ?: layoutInflater.inflate(R.layout.checkout_view_item_payinfo_text, parentView, false).also {
                setCacheTag(PayInfoTextHolder(it), it)
            }).run {
                (tag as? PayInfoTextHolder)?.let {
                    it.bindText(item)
                    this
                }
            }
        }
    }

    /**
     * Reuses the flexbox binding layout but tags it with PayInfoSDUIContainerVH under its own
     * cache key. A cached plain flexbox view is therefore not mixed in.
     */
    private fun bindSduiContainerView(info: PayInfoSDUIContainerVO): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_SDUI_CONTAINER") ?: CheckoutViewItemFlexboxBinding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.apply {
                    tag = PayInfoSDUIContainerVH(binding)
                }
            }).run {
                (tag as? PayInfoSDUIContainerVH)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * Unlike most helpers here, the nudge binding inflates against parentView with attach set to
     * false, so the layout's root params are kept.
     */
    private fun bindNudgeView(info: PayInfoNudgeVO): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_NUDGE") ?: CheckoutViewItemPayinfoNudgeBinding.inflate(layoutInflater, parentView, false).let { binding ->
                binding.root.also {
                    setCacheTag(PayInfoNudgeVH(binding), it)
                }
            }).run {
                (tag as? PayInfoNudgeVH)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * Inflated the same way as the nudge view, against parentView with attach set to false.
     */
    private fun bindNudgeCheckBoxView(info: PayInfoNudgeCheckBoxVO): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_NUDGE_CHECKBOX") ?: CheckoutViewItemPayinfoNudgeCheckboxBinding.inflate(layoutInflater, parentView, false).let { binding ->
                binding.root.also {
                    setCacheTag(PayInfoNudgeCheckBoxVH(binding), it)
                }
            }).run {
                (tag as? PayInfoNudgeCheckBoxVH)?.let {
                    it.bind(info)
                    this
                }
            }
        }
    }

    /**
     * Besides binding, this places the wow-card bubble and announces the flexbox each time it
     * attaches to a window.
     */
    private fun bindFlexboxV2View(info: PayInfoFlexboxV2VO): View? {
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_FLEXBOX_V2") ?: CheckoutViewItemFlexboxV2Binding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.apply {
                    tag = PayInfoFlexboxV2VH(binding)
                }
            }).run {
                (tag as? PayInfoFlexboxV2VH)?.apply {
                    bind(info)
                    if (info.applyWowCardBackground == true) {
                        delegateContext.resources?.run {
                            delegateContext.resources?.displayMetrics?.let { dm: DisplayMetrics ->
                                val offsetX: Float = (dm.widthPixels / 2 - Dp.toPixels(78.0f, delegateContext)).toFloat()
                                // The A/B flag chooses whether the bubble also takes the flexbox
                                // style background, which may be null.
                                if (CommonABTestMap.isBubbleBackgroundEnabled()) {
                                    binding.smartBubble.setOffsetWithBackground(-offsetX, info.flexBox?.style?.background)
                                } else {
                                    binding.smartBubble.setOffset(-offsetX)
                                }
                            }
                        }
                    }
                    // Registered at bind time. Every later attach of the flexbox to a window posts
                    // the current time in milliseconds on the activity-scoped CheckoutExtBizEvent
                    // channel.
                    binding.flexbox.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            LiveDataBus.get().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(delegateContext))
                                    .exposeIssueWowCardFixedAmountWidget().postValue(System.currentTimeMillis())
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }?.let { this }
            }
        }
    }

    /**
     * Same flow as bindFlexboxV2View, with a gradient border option and the holder's wrapper
     * background used for the bubble.
     */
    private fun bindSduiContainerV2View(info: PayInfoSDUIContainerV2VO): View? {//checkout_view_item_flexbox_v2
        (parentView ?: return null).run {
            return (getCachedView(checkoutViewCache, "CHECKOUT_PAYINFO_SDUI_CONTAINER_V2") ?: CheckoutViewItemFlexboxV2Binding.inflate(LayoutInflater.from(parentView?.context)).let { binding ->
                binding.root.apply {
                    tag = PayInfoSDUIContainerV2VH(binding)
                }
            }).run {
                (tag as? PayInfoSDUIContainerV2VH)?.apply {
                    bind(info)
                    // Read once after bind, so the bubble uses the background this data produced.
                    val wrapperBackground = wrapperBackground
                    if (info.applyWowCardBackground == true) {
                        delegateContext.resources?.run {
                            delegateContext.resources?.displayMetrics?.let { dm: DisplayMetrics ->
                                info.gradientBorder?.let {
                                    // Each gradient entry is parsed with Color.parseColor, which
                                    // throws IllegalArgumentException for an unparseable string. A
                                    // single bad entry therefore stops the whole bind.
                                    val gradientBorderColor = it.map { rgba ->
                                        Color.parseColor(rgba)
                                    }.toIntArray()
                                    binding.smartBubble.setGradientBorder(gradientBorderColor, 1.0f)
                                }
                                val offsetX: Float = (dm.widthPixels / 2 - Dp.toPixels(78.0f, delegateContext)).toFloat()
                                if (CommonABTestMap.isBubbleBackgroundEnabled()) {
                                    // With the bubble-background flag on and no wrapper
                                    // background, no offset is set at all.
                                    if (wrapperBackground != null) {
                                        binding.smartBubble.setOffsetWithBackground(-offsetX, wrapperBackground)
                                    }
                                } else {
                                    binding.smartBubble.setOffset(-offsetX)
                                }
                            }
                        }
                    }
                    binding.flexbox.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            LiveDataBus.get().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(delegateContext))
                                    .exposeIssueWowCardFixedAmountWidget().postValue(System.currentTimeMillis())
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }?.let { this }
            }
        }
    }

    /**
     * Each created holder overwrites parentView, so the bind helpers always inflate against the
     * most recently seen parent.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        return PayInfoTemplateViewHolder(layoutInflater.inflate(R.layout.item_checkout_payinfo_container, parent, false))
    }

    /**
     * Claims a position only when its item is a CheckoutPayInfo.
     */
    override fun isForPosition(items: MutableList<*>, position: Int): Boolean {
        return (items.size >= position && items[position] is CheckoutPayInfo)
    }

    override fun bindViewHolder(items: MutableList<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>) {
        (items.getOrNull(position) as? CheckoutPayInfo)?.run {
            // Null or empty item lists return before the holder is touched, so that holder keeps
            // whatever it last showed.
            if (itemList.isNullOrEmpty()) {
                return@run
            }
            (holder as? PayInfoTemplateViewHolder)?.let { templateHolder ->
                CheckoutLogInteractor.sendDataLog(this)
                // The data log is sent before bind, even when hasChanged then skips the rebuild.
                // Payloads are ignored, so every update goes through the full comparison.
                templateHolder.bind(this, position)
            }
        }
    }

    companion object {
        /**
         * Query parameter names read from expand-button links in bind: the group name and its
         * status, where only "true" counts as expanded.
         */
        const val EXPEND_GROUP = "expendGroup"
        const val EXPEND_STATUS = "expendStatus"
    }
}
