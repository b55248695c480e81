/*
 * Builds the fresh-bag section of checkout as a vertical list of rows, rebuilt from scratch on
 * each updateBoxSelections call. In flex mode each selection becomes a flexbox row. Otherwise the
 * first selection becomes a flexbox or inflated nudge row and the second becomes a checkbox.
 * Clicks, touches and check changes go to companion handlers, which log the selection's event
 * model and post a web-page URL or a checkout update. Both are posted through LiveDataBus channels
 * keyed by the hosting activity's hash code. The only state the view keeps between calls is its
 * child views.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.FreshBagBoxSelection
import com.telvilia.mobile.domain.checkout.dto.FreshBagMessageBox
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.getProvider
import com.telvilia.mobile.domain.checkout.util.loadCheckoutWebPage
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.bindMessageBox
import com.telvilia.mobile.rds.openplatform.adapter.resolveComponentState
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.rds.parts.CheckBox as RdsCheckBox

class CheckoutFreshBagBiasView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Clears every child first, so calling again with new data replaces the section instead of
     * appending. In flex mode, each selection with either flex model adds a row and then its
     * optional message box. Selections with neither model are skipped, and one divider closes the
     * list, even when no row was added.
     */
    fun updateBoxSelections(boxSelections: List<FreshBagBoxSelection>, isFreshBagFlexBox: Boolean) {
        removeAllViews()

        if (isFreshBagFlexBox) {
            for (boxSelection in boxSelections) {
                if (boxSelection.freshBagFlexBox != null || boxSelection.sduiFreshBagFlexBox != null) {
                    addView(createFreshBagFlexboxView(boxSelection))
                    boxSelection.freshBagMessageBox?.let { addMessageBox(it) }
                }
            }
            addView(createDivider())
            return
        }

        // The non-flex layout is built only for two or more selections, or for a single one whose
        // value is the dropdown box. For example, a single selection with any other value adds
        // nothing, leaving the view empty after removeAllViews.
        if (boxSelections.size >= 2 || boxSelections[0].value == "FRESH_DELIVERY_DROPDOWN_BOX") {
            val freshBagFlexboxSelection = boxSelections[0]
            // A flex model, SDUI or data-model, takes priority; without either, the first row
            // falls back to the inflated nudge layout.
            val firstRowView = if (freshBagFlexboxSelection.freshBagFlexBox != null || freshBagFlexboxSelection.sduiFreshBagFlexBox != null) {
                createFreshBagFlexboxView(freshBagFlexboxSelection)
            } else {
                createNudgeItemView(freshBagFlexboxSelection)
            }
            addView(firstRowView)
            freshBagFlexboxSelection.freshBagMessageBox?.let { addMessageBox(it) }

            // The single dropdown-box case ends here, with no checkbox and no divider.
            if (boxSelections.size < 2) {
                return
            }

            // Only index 1 is read as the material checkbox; any entries after it are not shown.
            val materialSelection = boxSelections[1]
            val checkBox = createCheckBox(materialSelection)
            addView(checkBox)
            addView(createDivider())

            // The touch handler is attached only when the material selection carries a link.
            materialSelection.clickableInfo?.link?.also { url ->
                bindTouchLink(checkBox, url)
            }

            // The listener is registered after createCheckBox has already set isChecked, so the
            // initial checked state does not post an update. Only later toggles reach
            // handleCheckedChanged.
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(
                checkBox,
                CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
                    handleCheckedChanged(
                        materialSelection = materialSelection,
                        deliveryCodeSelection = freshBagFlexboxSelection,
                        view = this@CheckoutFreshBagBiasView,
                        button = compoundButton,
                        isChecked = isChecked
                    )
                }
            )
        }
    }

    private fun createDivider(): View {
        return View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPxRounded(1))
            setBackgroundColor(getColorSafely(context, R.color.rds_gray_300))
        }
    }

    /**
     * Both the info icon and the change-packaging item share one listener, so either tap runs
     * handleActionClick for this selection. When the SDUI model is null, the older data model is
     * applied with those two layout ids mapped to the listener.
     */
    private fun createFreshBagFlexboxView(freshBagFlexboxSelection: FreshBagBoxSelection): FlexboxLayout {
        val clickListener = OnClickListener { _, actionVO ->
            handleActionClick(
                freshBagSelection = freshBagFlexboxSelection,
                view = this@CheckoutFreshBagBiasView,
                actionVO = actionVO
            )
        }
        return FlexboxLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            freshBagFlexboxSelection.sduiFreshBagFlexBox?.let {
                val dependencies = DependenciesProviderImpl.createWithService(context, getProvider())
                bindFlexLayoutSized(it, dependencies)
            } ?: applyDataModel(
                dataModel = freshBagFlexboxSelection.freshBagFlexBox,
                clickHandler = mapOf(
                    "freshBagInfoIcon" to clickListener,
                    "freshBagChangePackaging" to clickListener
                ),
                itemCreatedHandler = this@CheckoutFreshBagBiasView::onFlexBoxItemCreated
            )

        }
    }

    // 포장 변경 텍스트의 최대 너비를 56dp로 제한
    private fun onFlexBoxItemCreated(layoutId: String, itemVO: DynamicViewItemVO<*>?, view: View) {
        // Only the change-packaging item is capped, and only when it was created as a TextView;
        // other items keep their own width.
        if ("freshBagChangePackaging" == layoutId && view is TextView) {
            view.maxWidth = Dp.viewToPixels(this, 56)
        }
    }

    /**
     * Inflated with this view as parent but not attached, so it gets this LinearLayout's layout
     * params while the caller decides where to add it. Each child is found by id and cast safely,
     * so a missing or differently typed view is skipped rather than bound.
     */
    private fun createNudgeItemView(deliveryCodeSelection: FreshBagBoxSelection): View {
        // To find views, we must first inflate the layout.
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.checkout_item_fresh_bag_nudge_item, this, false)
        val freshBagImage = itemView.findViewById<View>(R.id.fresh_bag_image) as? ImageView
        val freshBagTitle = itemView.findViewById<View>(R.id.fresh_bag_title) as? TextView
        val freshBagLink = itemView.findViewById<View>(R.id.fresh_bag_link) as? TextView
        val freshBagCitationTitle = itemView.findViewById<View>(R.id.fresh_bag_citation_title) as? TextView

        freshBagImage?.let {
            bindImage(it, deliveryCodeSelection)
        }
        freshBagTitle?.let {
            bindTitle(it, deliveryCodeSelection)
        }
        freshBagLink?.let {
            bindDescriptionLink(it, deliveryCodeSelection)
        }
        freshBagCitationTitle?.let {
            bindCitationTitle(it, deliveryCodeSelection)
        }
        // The color is applied only if it passes the hex check; a value that then fails to parse
        // falls back to transparent.
        deliveryCodeSelection.backgroundColor?.let { color ->
            if (CheckoutUtils.isHexColor(color)) {
                itemView.setBackgroundColor(WidgetUtil.parseColorOrDefault(color, Color.TRANSPARENT))
            }
        }
        return itemView
    }

    private fun bindImage(imageView: ImageView, deliveryCodeSelection: FreshBagBoxSelection) {
        // itemUrl, when non-null, wins over the image's own url; image.url is used only when
        // itemUrl is null.
        val imageUrl = if (deliveryCodeSelection.itemUrl == null) {
            deliveryCodeSelection.image?.url
        } else {
            deliveryCodeSelection.itemUrl
        }
        if (!imageUrl.isNullOrEmpty()) {
            imageView.setVisible()
            val freshBagImage = deliveryCodeSelection.image
            val freshBagImageOption: ImageOption = ImageLoader.requesterFromContext(context)
                .load(imageUrl)
            if (freshBagImage != null) {
                // Sizes come in dp and a non-positive side falls back to 58dp independently. For
                // example, width 0 and height 40 give 58dp by 40dp in pixels.
                val width = if (freshBagImage.width > 0) dpToPixels(
                    freshBagImage.width, context
                ) else dpToPixels(58, context)
                val height = if (freshBagImage.height > 0) dpToPixels(
                    freshBagImage.height, context
                ) else dpToPixels(58, context)
                // The view's size is changed only when it already has layout params, which the
                // inflated nudge layout supplies.
                imageView.layoutParams?.apply {
                    this.width = width
                    this.height = height
                }
                // The load is sized to the same pixels as the view; without image metadata the
                // view keeps its layout size and the load gets no size hint.
                freshBagImageOption.size(width, height)
            }
            freshBagImageOption.into(imageView)
        } else {
            imageView.setGone()
        }
    }

    private fun bindTitle(titleView: TextView, deliveryCodeSelection: FreshBagBoxSelection) {
        titleView.text = SpannedUtil.buildSpannableList(context, deliveryCodeSelection.title)
    }

    private fun bindDescriptionLink(linkView: TextView, deliveryCodeSelection: FreshBagBoxSelection) {
        // The link row shows, and gets a click handler, only when the description text is
        // non-empty; otherwise it is gone and stays without a listener.
        val descriptionText = deliveryCodeSelection.descriptionLink?.text
        if (!descriptionText.isNullOrEmpty()) {
            linkView.setVisible()
            linkView.text = SpannedUtil.buildSpannableList(context, descriptionText)

            ClickHookDispatcher.setOnClickListener(
                linkView, View.OnClickListener {
                    handleDescriptionClick(deliveryCodeSelection, this, it)
                }
            )
        } else {
            linkView.setGone()
        }
    }

    private fun bindCitationTitle(view: TextView, deliveryCodeSelection: FreshBagBoxSelection) {
        view.let {
            // A null or empty citation list hides the view, so an empty list never renders a blank
            // line.
            val richTexts =
                deliveryCodeSelection.citationTitle
                    ?.takeIf { list -> list.isNotEmpty() }

            if (richTexts != null) {
                it.setVisible()
                it.renderRichText(richTexts)
            } else {
                it.setGone()
            }
        }
    }


    private fun bindTouchLink(checkBox: CheckBox, linkUrl: String) {
        // The handler returns true only on ACTION_UP. By Android's touch dispatch, the checkbox's
        // own handling then never sees the up event, so a tap opens the link page rather than
        // toggling the box.
        TouchHookDispatcher.setViewOnTouchListener(checkBox, View.OnTouchListener { clickedView, motionEvent ->
            handleLinkTouch(
                deliveryMaterialUrl = linkUrl,
                view = this@CheckoutFreshBagBiasView,
                clickedView = clickedView,
                motionEvent = motionEvent
            )
        })
    }

    private fun createCheckBox(deliveryMaterialSelection: FreshBagBoxSelection): CheckBox {
        // The RDS small style is used, and the checked state is copied from the selection before
        // any listener exists.
        return RdsCheckBox.create(context, RdsCheckBox.Style.SMALL).apply {
            layoutParams = generateDefaultLayoutParams()
            gravity = Gravity.CENTER_VERTICAL
            text = SpannedUtil.buildSpannableList(context, deliveryMaterialSelection.title)
            setBackgroundColor(getColorSafely(context, R.color.rds_bluegray_50))
            isChecked = deliveryMaterialSelection.isChecked
        }
    }

    companion object {
        private fun handleActionClick(
            freshBagSelection: FreshBagBoxSelection,
            view: CheckoutFreshBagBiasView,
            actionVO: ActionVO?
        ): Boolean {
            // Returns true only when the action carries data. In that case the web page is loaded
            // and the selection's own clickableInfo logging, if present, is sent.
            var isClickHandled = false
            // 처리 완료시 true

            if (actionVO?.data != null) {
                loadCheckoutWebPage(actionVO, view.context)

                val clickableInfo = freshBagSelection.clickableInfo
                clickableInfo?.let { info ->
                    CheckoutUtils.logEventModel(info.logging)
                }

                isClickHandled = true
            }
            return isClickHandled
        }

        private fun handleLinkTouch(deliveryMaterialUrl: String, view: CheckoutFreshBagBiasView, clickedView: View, motionEvent: MotionEvent): Boolean {
            var retValue = false

            // Down and move events return false and pass through to the checkbox; only the up
            // event opens the page.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The channel key is the activity hash code, so only observers registered for this
                // activity receive the URL.
                val freshBagWebviewEvent = LiveDataBus.instance().channel(
                    CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(view.context)
                ) as CheckoutWebviewEvent
                freshBagWebviewEvent.loadWebPage().postValue(deliveryMaterialUrl)
                retValue = true
            }
            return retValue
        }

        private fun handleDescriptionClick(deliveryCodeSelection: FreshBagBoxSelection, view: CheckoutFreshBagBiasView, clickedView: View) {
            // Nothing is logged or posted unless the description link has clickableInfo with a
            // non-empty link; logging happens before the page request.
            deliveryCodeSelection.descriptionLink?.clickableInfo?.let { linkClickableInfo ->
                if (!linkClickableInfo.link.isNullOrEmpty()) {
                    CheckoutUtils.logEventModel(linkClickableInfo.logging)

                    val freshBagWebviewEvent = LiveDataBus.instance()
                        .channel(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutWebviewEvent
                    freshBagWebviewEvent.loadWebPage().postValue(linkClickableInfo.link)
                }
            }
        }

        private fun handleCheckedChanged(materialSelection: FreshBagBoxSelection, deliveryCodeSelection: FreshBagBoxSelection,
                                         view: CheckoutFreshBagBiasView, button: CompoundButton, isChecked: Boolean) {
            // Logging is sent on every toggle, in both directions, before the update is posted.
            val clickableInfo = materialSelection.clickableInfo
            if (clickableInfo != null) {
                CheckoutUtils.logEventModel(clickableInfo.logging)
            }

            // Checked selects the material box and unchecked reverts to the first row's value. For
            // example, with material "A" and first row "B", checking posts "A" and unchecking
            // posts "B".
            val selectedDeliveryMaterialBox = if (isChecked) materialSelection.value!! else deliveryCodeSelection.value!!
            view.postDeliveryMaterialUpdate(selectedDeliveryMaterialBox)
        }

    }

    /**
     * Returns without adding anything when the wrapper has no inner message box model.
     */
    private fun addMessageBox(messageBox: FreshBagMessageBox) {
        val messageBoxVO = messageBox.messageBox ?: return

        MessageBoxComponentView(context).apply messageBoxView@{
            // The component state is resolved from the model and set before binding, so
            // bindMessageBox renders with that state already in place.
            val state = messageBoxVO.resolveComponentState(context)
            component.state = state
            bindMessageBox(
                messageBox = messageBoxVO,
                provider = RdsExtensionServiceProvider.defaultProvider()
            )

            layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Each side is converted from dp on its own, and a missing margin object or side
                // becomes 0. For example, left 16 with no margin for the other sides gives a 16dp
                // start margin only.
                val marginStart = context.dpToPxRounded(messageBox.margin?.left ?: 0)
                val marginTop = context.dpToPxRounded(messageBox.margin?.top ?: 0)
                val marginEnd = context.dpToPxRounded(messageBox.margin?.right ?: 0)
                val marginBottom = context.dpToPxRounded(messageBox.margin?.bottom ?: 0)
                setMargins(marginStart, marginTop, marginEnd, marginBottom)
            }

            // The margins sit on the message box inside a white FrameLayout, so the gaps they
            // leave show white rather than this view's background.
            val wrapperView = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setBackgroundColor(getColorSafely(context, R.color.rds_white))
                addView(this@messageBoxView)
            }

            // Qualified with the outer view, since inside these apply blocks a bare addView would
            // target the message box or the frame.
            this@CheckoutFreshBagBiasView.addView(wrapperView)

        }
    }


    private fun postDeliveryMaterialUpdate(selectedDeliveryMaterialBox: String) {
        // Every toggle sends the same update shape: type selectDeliveryMaterial, the chosen box
        // value, and unfold and tooltipClosed both set to true.
        val freshBagCheckoutLandingManager = CheckoutUpdateParamVO().apply {
            type = "selectDeliveryMaterial"
            data = hashMapOf<String, Any>(
                "selectedBox" to selectedDeliveryMaterialBox,
                "unfold" to true,
                "tooltipClosed" to true,
            )
        }
        // Like the web-page events, the update goes only to the business-event channel of the
        // activity that hosts this view.
        val freshBagCheckoutLandingEvent = LiveDataBus.instance().channel(
            CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)
        ) as CheckoutBizEvent

        freshBagCheckoutLandingEvent.setCheckoutLandingUpdateData().postValue(freshBagCheckoutLandingManager)

    }

}
