/*
 * Renders a product page's bottom action bar: a row of equal-width buttons, a wish (heart) icon,
 * an optional message box, and per-button tooltips. The presenter drives it through
 * showBottomButton, showWishInfo and showWishState. Button taps go to EventRouter; wish taps and
 * tooltip closes go back to the presenter. After each showBottomButton call the view posts its
 * height, or zero when hidden, on a LiveDataBus channel keyed by event and product detail
 * instance. Tooltip show and close events post toolbar updates the same way.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.bindData
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.RdsButton
import com.telvilia.mobile.domain.sdp.common.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBottomBtnBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.WishInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.domain.sdp.redesign.utility.RdsComponentTransformer
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.ToolTipManager
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.setTintedImageResource
import com.telvilia.mobile.rds.units.MessageBox
import kotlin.reflect.KFunction1

/**
 * MVP view for the bottom bar; its presenter is created in createPresenter and reached through the
 * inherited presenter property.
 */
class BottomButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MvpLinearLayout<BottomButtonInterface, BottomButtonPresenter>(context, attrs), BottomButtonInterface, ContextEventHelper {

    /**
     * Inflated in init with this view as parent, so the bound children live directly inside this
     * LinearLayout.
     */
    private val binding: ProductDetailViewBottomBtnBinding
    private val likedIconRes: Int = R.drawable.rds_ic_heart_fill
    private val unLikedIconRes: Int = R.drawable.rds_ic_heart_outline
    /**
     * Both colors are resolved from the context on first use, which happens the first time
     * showWishInfo renders the icon.
     */
    private val likedButtonColor by lazy { getColorCompat(context, R.color.rds_red_600) }
    private val unLikedButtonColor by lazy { getColorCompat(context, R.color.rds_bluegray_600) }

    /**
     * Kept so that showWishState can cancel a still-visible toast before showing the next one.
     */
    private var toast: Toast? = null
    /**
     * Called once per message box render, with the created MessageBox or with null when the DTO
     * carries none.
     */
    var messageBoxListener: (MessageBox?) -> Unit = {}

    /**
     * Holds the listener added for the free-return tooltip so that onDetachedFromWindow can
     * unregister it.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    init {
        binding = ProductDetailViewBottomBtnBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // Wiring the wish click once here means re-rendering buttons never stacks extra listeners
        // on the icon.
        setupWishClick()

    }

    override fun createPresenter(): BottomButtonPresenter {
        // The presenter is keyed by the hosting activity's hash.
        return BottomButtonPresenter(getActivityHash(context), BottomButtonInteractorImpl())
    }

    override fun showBottomButton(bottomButton: BottomButtonItemDTO?) {
        if (bottomButton != null) {
            val list = bottomButton.bottomButtonList
            visibility = View.VISIBLE
            renderButtons(list)
            // Only an explicit false shows the box; null and true both skip it.
            if (bottomButton.messageBoxClosed == false) {
                showMessageBoxInternal(bottomButton.messageBox)
            }
            showWishInfo(bottomButton.wishButton)
            ComponentLogFacade.sendLog(bottomButton.logging)
        } else {
            visibility = View.GONE
        }
        // Deferred with post so the height is read after the new buttons have been laid out, not
        // the stale pre-render value.
        post {
            postMeasuredHeight()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calling remove on a dead ViewTreeObserver throws IllegalStateException, so the observer
        // is checked first.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }

    fun setOnMessageBoxListener(listener: (MessageBox?) -> Unit) {
        this.messageBoxListener = listener
    }

    /**
     * A null list leaves the current buttons and tooltips as they are. A non-null list clears both
     * before rebuilding. Null entries are skipped but still count toward size, so [A, null, B]
     * gives a count of 3 and centered tooltips.
     */
    private fun renderButtons(buttonList: List<RdsButtonWrapper?>?) {
        if (buttonList != null) {

            // Tooltips are cleared for the whole context as well, so no tooltip from a previous
            // render stays anchored to a removed button.
            binding.containerLayout.removeAllViews()
            ToolTipManager.removeAllTooltips(context)
            for ((index, btn) in buttonList.withIndex()) {
                if (btn != null) {
                    addButton(btn, index, buttonList.size)
                }
            }
        }
    }

    private fun postMeasuredHeight() {
        var measureHeight = measuredHeight
        // A hidden bar reports zero height
        if (visibility == View.GONE) {
            measureHeight = 0;
        }
        postEvent(PageEvent::onBottomButtonMeasured, measureHeight)
    }

    private fun addButton(btn: RdsButtonWrapper, buttonIndex: Int, buttonCount: Int) {
        val rdsButton = btn.button
        if (rdsButton != null) {

            val buttonView = createButton(rdsButton)
            // Width 0 with weight 1 makes N buttons split the row evenly; for example, 3 buttons
            // each get one third.
            val weightParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
            weightParams.weight = 1F

            buttonView.layoutParams = weightParams
            buttonView.setOnClickListener {
                onButtonClicked(btn)
            }

            bindButtonTooltip(btn, buttonView, buttonIndex, buttonCount)
            val action = btn.action
            // The action's log is sent on every render of the button, not on click.
            ComponentLogFacade.sendLog(if (action == null) null else action.logging)
            binding.containerLayout.addView(buttonView)
        }
    }

    /**
     * The tooltip view is built and anchored before the presenter is asked whether to show it, so
     * a declined tooltip is simply never attached.
     */
    private fun bindButtonTooltip(btn: RdsButtonWrapper, buttonView: ContainerButton, index: Int, totalCount: Int) {
        val toolTipVO = btn.tooltip
        if (toolTipVO != null) {
            val tooltip = RdsComponentTransformer.createTooltip(context, toolTipVO)
            tooltip.text = SdpTextUtil.buildText(toolTipVO.title)
            tooltip.arrowPosition = TooltipV2.ArrowPosition.BOTTOM
            tooltip.setAnchorView(buttonView)
            tooltip.setVisibility(View.VISIBLE)
            val horizontalAlignment = getHorizontalAlignment(index, totalCount)
            val verticalAlignment = Align.Vertical.ABOVE
            if (presenter.shouldShowTooltip(toolTipVO)) {
                if ("FASHION_FREE_RETURN" != toolTipVO.type) {
                    showTooltip(tooltip, toolTipVO, buttonView, horizontalAlignment, verticalAlignment)
                } else {
                    // The free return tooltip is shown once, after the page scrolls past 10px
                    var flag = false
                    // The scroller is looked up through the parent; if it is absent, y stays 0 and
                    // the tooltip never appears.
                    val scroller = (this.parent as? View)?.findViewById<View>(R.id.scroller_layout)

                    // flag is captured by this listener, so each listener shows its tooltip at
                    // most once. The check is strictly greater than 10: a scrollY of 11 shows it,
                    // 10 does not.
                    scrollListener = ViewTreeObserver.OnScrollChangedListener {

                        val y = scroller?.scrollY ?: 0
                        L.log("scroll triggered $y")
                        if (!flag && y > 10) {
                            showTooltip(tooltip, toolTipVO, buttonView, horizontalAlignment, verticalAlignment)
                            flag = true
                        }
                    }
                    viewTreeObserver.addOnScrollChangedListener(scrollListener)
                }
            }
        }
    }

    private fun getHorizontalAlignment(index: Int, totalCount: Int): Align.Horizontal {
        // Two buttons: index 0 aligns left and index 1 aligns right, keeping each tooltip over its
        // own half. Any other count, including 1 or 3, centers it.
        return if (totalCount == 2) {
            if (index % 2 == 0) {
                Align.Horizontal.ALIGN_LEFT
            } else {
                Align.Horizontal.ALIGN_RIGHT
            }
        } else {
            Align.Horizontal.CENTER
        }
    }

    private fun createButton(button: RdsButton): ContainerButton {
        val buttonView = RdsComponentTransformer.createContainerButton(context, button)
        // Any non-null tips value adds a 38dp arrow start icon to the button.
        if (button.tips != null) {
            buttonView.setStartIconSize(dpToPx(38, context))
            buttonView.setStartIconResource(R.drawable.rds_ic_sns_arrow)
        }
        return buttonView
    }

    private fun onButtonClicked(btn: RdsButtonWrapper) {
        EventRouter.route(context, btn.action)
    }

    private fun showTooltip(tooltip: TooltipV2, toolTipVO: ToolTip, buttonView: View, horizontalAlignment: Align.Horizontal, verticalAlignment: Align.Vertical) {
        // The wrapper is full width when widthMode mentions MATCH_PARENT and content-sized
        // otherwise. The tooltip content itself always fills the wrapper's width.
        val tooltipWrapper = if (toolTipVO.widthMode.contains("MATCH_PARENT")) {
            ToolTipManager.createTooltipWithParams(context, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        } else {
            ToolTipManager.createTooltipWithParams(context, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        val attachedWrapper = tooltipWrapper.setContent(tooltip, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                .align(horizontalAlignment, verticalAlignment)
                .setHighLevelTooltip(true)
                .attachTarget(buttonView)
        ComponentLogFacade.sendLog(toolTipVO.logging)

        // Showing a closable tooltip posts 0 to updateBtfToolBarPusher; closing it later posts
        // View.GONE to the same event.
        if (toolTipVO.closable) {
            postEvent(BodyEvent::updateBtfToolBarPusher, 0)
        }
        // Non-closable tooltips also get this click listener, but onTooltipClosed returns
        // immediately for them.
        tooltip.setOnClickListener {
            onTooltipClosed(toolTipVO, attachedWrapper)
        }
    }

    private fun onTooltipClosed(toolTipVO: ToolTip, tooltipWrapper: TooltipWrapper) {
        // Guards against removing a non-closable tooltip when it is tapped.
        if (!toolTipVO.closable) {
            return
        }
        ToolTipManager.removeTooltip(context, tooltipWrapper)
        postEvent(BodyEvent::updateBtfToolBarPusher, View.GONE)
        // Tells the presenter about the close, which it can use in later shouldShowTooltip
        // decisions.
        presenter.onTooltipClosed(toolTipVO)
    }

    private fun showMessageBoxInternal(messageBoxVO: MessageBoxVO?) {
        if (messageBoxVO != null) {
            val messageBox = MessageBox(context)
            messageBox.applyStyle(MessageBox.Style.FILL_YELLOW_SMALL)
            messageBox.bindData(messageBoxVO)
            // The box is attached above the whole bar, centered, rather than above a single
            // button.
            ToolTipManager.createTooltipWithParams(context, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                    .setContent(messageBox, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                    .align(Align.Horizontal.CENTER, Align.Vertical.ABOVE)
                    .attachTarget(this)
            messageBoxListener.invoke(messageBox)
        } else {
            messageBoxListener.invoke(null)
        }
    }

    override fun showWishInfo(wishInfo: WishInfo?) {
        if (wishInfo != null) {
            binding.wishIcon.visibility = View.VISIBLE
            // A null favorite value is treated as not favorited, giving the grey outline heart.
            val favorite = wishInfo.favorite == true
            val buttonColor = if (favorite) {
                getLikedButtonColor()
            } else {
                getUnLikedButtonColor()
            }
            val iconRes = if (favorite) {
                likedIconRes
            } else {
                unLikedIconRes
            }
            setTintedImageResource(binding.wishIcon, iconRes, ColorStateList.valueOf(buttonColor))
        } else {
            // A null WishInfo hides the icon entirely instead of showing an unliked state.
            binding.wishIcon.visibility = View.GONE
        }
    }

    private fun setupWishClick() {
        binding.wishIcon.setOnClickListener { onWishButtonClicked() }
    }

    private fun onWishButtonClicked() {
        presenter.onWishClicked()
    }


    private fun getLikedButtonColor(): Int = likedButtonColor
    private fun getUnLikedButtonColor(): Int = unLikedButtonColor
    override fun showWishState(isWish: Boolean) {
        if (context == null) {
            return
        }

        toast?.cancel()
        // The text is empty because the custom view below replaces the default toast layout; the
        // saved or cancelled background carries the message.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)

        val toastLayout = LinearLayout(context)
        toastLayout.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        toastLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        toastLayout.setBackgroundResource(if (isWish) R.drawable.detail_favorite_popup_saved_hc else R.drawable.detail_favorite_popup_cancel_hc)
        toast?.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast?.setView(toastLayout)
        toast?.show()
    }

    /**
     * Posts [value] to the bus channel keyed by the event class, the event function name
     * and the current product detail instance.
     */
    private inline fun <reified T : Any> postEvent(event: KFunction1<T, *>, value: Int) {
        var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
        // A zero hash means no instance can be resolved, so the value is dropped after a warning.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // Example key: the canonical class name of PageEvent, then "/onBottomButtonMeasured/",
            // then the instance id.
            var key = "${T::class.java.canonicalName}/${event.name}/$instanceId"
            val annotation = T::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped event classes add contextInfo to the key, so separate fragments of
            // one product instance get separate channels.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.debug("EventHelper", "${javaClass.simpleName} post ${T::class.java.simpleName}::${event.name} [$key]")
            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
        }
        // postValue delivers on the main thread later, and liveData is null when the hash was
        // invalid or the channel had a different type.
        liveData?.postValue(value)
    }
}
