/*
 * An option card in the trade-in option list. bindData fills up to four text lines and an optional
 * change-model button from a TradeInOptionItemVO, sets the selected state and background, and
 * limits the width of the text columns. The widths come from a complete width size range in the
 * item style, where a negative maximum is measured from the screen width. Without such a range,
 * fixed defaults are used, chosen by which optional fields are present. A tap goes to onItemClick,
 * which either routes a navigation action or posts a recall popup onto a LiveDataBus channel keyed
 * by event, product-detail instance and possibly fragment context, then sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tradeininfo

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.isComplete
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemTradeInOptionItemBinding
import com.telvilia.mobile.domain.sdp.dto.RecallPopupVO
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionItemVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.TextViewUtil.bindTextView
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TradeInOptionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ContextEventHelper {

    private val binding = ProductDetailViewItemTradeInOptionItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 16dp in pixels, first read in init; it pads all four sides and is subtracted twice from
     * every width limit in bindData.
     */
    val horizontalPadding: Int by lazy { defaultHorizontalPadding(context) }

    init {
        // The card's width wraps its content and its height matches the parent.
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Default background; bindData replaces it depending on the selectable flag.
        background = context.getDrawableSafely(R.drawable.sdp_selector_trade_in_option_item_bg)
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)
    }

    /**
     * Start alignment is applied even when the text view is hidden; a null VO hides the view,
     * otherwise the VO goes to the RDS text binder.
     */
    private fun bindTextView(textView: TextView, textVO: RdsTextViewVO?) {
        textView.apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.START
            when (textVO) {
                null -> setGone()
                else -> {
                    setVisible()
                    textView.bindTextView(textVO)
                }
            }
        }
    }

    fun bindData(itemVO: TradeInOptionItemVO?, selectable: Boolean) {
        when (itemVO) {
            // A null item hides the whole card.
            null -> setGone()
            else -> {
                setVisible()

                // Set before the background is swapped; ViewGroup passes the selected state on to
                // its child views.
                isSelected = itemVO.isSelected
                background = context.getDrawableSafely(
                    when {
                        // Selectable lists use the r8 background variant; otherwise the plain
                        // selector is used.
                        selectable -> {
                            R.drawable.sdp_selector_trade_in_option_item_bg_r8
                        }
                        else -> {
                            R.drawable.sdp_selector_trade_in_option_item_bg
                        }

                    }
                )

                itemVO.apply {
                    bindTextView(binding.textTitle, title)
                    bindTextView(binding.textSubTitle, subTitle)
                    bindTextView(binding.textModelMaxPrice, modelMaxPrice)
                    bindTextView(binding.textModelFullName, modelFullName)
                    // The button is shown and configured only when a config exists; otherwise it
                    // is hidden.
                    changeModelButton?.let {
                        binding.buttonChangeModel.setVisible()
                        binding.buttonChangeModel.applyButtonConfig(it)
                    } ?: run {
                        binding.buttonChangeModel.setGone()
                    }


                    val widthSizeRange = style?.widthSizeRange
                    // The style range is used only when isComplete returns true; otherwise the
                    // card falls back to defaults based on which fields are present.
                    if (widthSizeRange?.isComplete() == true) {
                        widthSizeRange.minSize?.let {
                            // The minimum excludes the padding on both sides, e.g. minSize 200 at
                            // 2x density gives 400 − 2×32 = 336px.
                            val minWidth = it.toInt().dpToPixels(context) - horizontalPadding * 2
                            binding.textTitle.minWidth = minWidth
                            binding.textSubTitle.minWidth = minWidth
                            binding.textModelMaxPrice.minWidth = minWidth
                            binding.textModelFullName.minWidth = minWidth
                        }
                        widthSizeRange.maxSize?.let {
                            val size = it.toInt()
                            val maxWidth = when {
                                // A negative size means the screen width minus that many dp, e.g.
                                // a 1080px screen with -40 at 3x gives 1080 − 120 − 96 = 864px.
                                size < 0 -> {
                                    val deviceWidth = DeviceInfoUtil.getScreenWidth(context)
                                    deviceWidth + size.dpToPixels(context) - horizontalPadding * 2
                                }
                                else -> {
                                    // A positive size is absolute, e.g. 160dp at 3x gives 480 − 96
                                    // = 384px.
                                    size.dpToPixels(context) - horizontalPadding * 2
                                }
                            }
                            binding.textTitle.maxWidth = maxWidth
                            binding.textSubTitle.maxWidth = maxWidth
                            binding.textModelMaxPrice.maxWidth = maxWidth
                            binding.textModelFullName.maxWidth = maxWidth
                        }
                    } else {
                        // With only a title and subtitle, the title has no width cap, the content
                        // is centred, and the card itself is at least 120dp wide.
                        if (
                            modelMaxPrice == null
                            && modelFullName == null
                            && changeModelButton == null
                        ) {
                            binding.textTitle.maxWidth = Integer.MAX_VALUE
                            binding.layoutContent.gravity = Gravity.CENTER
                            minWidth = 120.dpToPixels(context)
                        } else {
                            // When model details or a button are present, the title is capped at
                            // 140dp and the content is start-aligned.
                            binding.textTitle.maxWidth = 140.dpToPixels(context)
                            binding.layoutContent.gravity = Gravity.START
                        }
                    }


                    // The listener is replaced on each bind, so it always acts on the most
                    // recently bound item.
                    ClickHookDispatcher.setOnClickListener(this@TradeInOptionItemView) { view ->
                        onItemClick(itemVO, this@TradeInOptionItemView, view)
                    }
                }
            }
        }
    }


    private companion object {
        fun defaultHorizontalPadding(context: Context): Int {
            return 16.dpToPixels(context)
        }

        private fun onItemClick(
                itemVO: TradeInOptionItemVO,
                view: TradeInOptionItemView,
                v: View
        ) {
            // Without a clickAction a tap does nothing.
            val clickAction = itemVO.clickAction ?: return

            // A navigation action takes precedence over a recall popup; when both are null,
            // nothing happens and no log is sent.
            if (clickAction.action != null) {
                EventRouter.routeAction(view.context, clickAction.action)
                clickAction.logging.apply {
                    ComponentLogFacade.sendClickLogs(this)
                }
            } else if (clickAction.recallPopup != null) {
                val event = BodyEvent::showRecallPopup
                val recallPopup = clickAction.recallPopup
                // Looks up the body event channel scoped to this product detail instance
                val liveData = if (view.contextHash == 0) {
                    L.warn("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
                    // e.g. "<BodyEvent canonical name>/showRecallPopup/7" for instance 7, with
                    // "/<contextInfo>" appended when BodyEvent is fragment-scoped.
                    var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + view.contextInfo
                    }
                    L.debug(
                            "EventHelper",
                            view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                    event.name + " [" + key + "]"
                    )
                    // The safe cast only checks the bus class because of generic type erasure; a
                    // mismatch yields null and no event.
                    LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<RecallPopupVO>
                }
                // On the main thread, setValue delivers at once; elsewhere postValue hands the
                // value to the main thread and a non-main-thread exception is reported. A null
                // liveData posts nothing, but the click logs below are still sent.
                when (Looper.getMainLooper() == Looper.myLooper()) {
                    true -> liveData?.setValue(recallPopup)
                    else -> {
                        liveData?.postValue(recallPopup)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                                Exception("EventHelper.postEvent() not in main Thread!")
                        )
                    }
                }
                clickAction.logging.apply {
                    ComponentLogFacade.sendClickLogs(this)
                }
            }
        }
    }

}
