/*
 * Renders a collapsible payment-info summary row: title, sub-info, margins, an optional leading
 * image, an expand/fold button and, once its bitmap loads, an inline icon after the title. bind
 * first resets the button container (listener cleared, not clickable, gone), then bindExpendButton
 * shows and wires it again only when the data allows, so a recycled row keeps none of that earlier
 * state. The current state comes from the "expendStatus" query parameter of the button link. A
 * click posts a CheckoutExpendEvent through LiveDataBus, keyed by the activity hash, carrying that
 * link with the status flipped.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendPayInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PayInfoExpendSummaryViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView,
        "CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY") {
    /**
     * These are nullable because findViewById can return null, but bind force-unwraps preIcon,
     * expendBtnContainer, btnTitle and btnImg, so the layout must contain those ids.
     */
    private val expendContainer: RelativeLayout? = itemView.findViewById(R.id.expend_container)
    private val title: TextView? = itemView.findViewById(R.id.tv_checkout_title)
    private val preIcon: ImageView? = itemView.findViewById(R.id.pre_icon)
    private val expendBtnContainer: LinearLayout? = itemView.findViewById(R.id.expend_btn_container)
    private val btnTitle: TextView? = itemView.findViewById(R.id.tv_checkout_btn)
    private val btnImg: ImageView? = itemView.findViewById(R.id.arrow_icon)
    private val subInfo: TextView? = itemView.findViewById(R.id.tv_checkout_btn_template_info)

    /**
     * The attribute text is appended first and the drawable after it, so the image and its span
     * end up after the title text.
     */
    private fun buildSpannable(textView: TextView, drawable: BitmapDrawable,
                               attributes: List<TextAttributeVO>,
                               span: ClickableSpan): SpannableString {
        return SpannedUtil.SpannableBuilder(getItemContext())
            .appendList(attributes)
            .appendRdsImage(textView, drawable, span)
            .build()
    }

    /**
     * A null expendBtn returns at once and leaves the container gone and not clickable, as bind
     * set it.
     */
    private fun bindExpendButton(
        info: CheckoutExpendPayInfo,
        sectionId: String,
        itemView: View,
        expendBtnContainer: LinearLayout,
        btnTitle: TextView,
        btnImg: ImageView
    ) {
        if (info.expendBtn == null) return
        // The container is shown only when the title list is non-empty and also resolves to a
        // non-empty string. Otherwise it stays gone, though the text, image and listener below are
        // still applied.
        if (info.expendBtn.title.isNotEmpty() && CheckoutUtils.getStringFromVO(
                info.expendBtn.title,
                false
            ).isNotEmpty()
        ) {
            setVisible(expendBtnContainer)
            setVisible(btnImg)
        }

        CheckoutUIUtils.setTextAttributes(btnTitle, info.expendBtn.title)

        // Without clickableInfo the arrow image is not chosen and no listener is set.
        info.expendBtn.clickableInfo?.let { clickableInfo ->
            val link = Uri.parse(clickableInfo.link)

            // For example, a link ending in "?expendStatus=true" selects the upper (fold) image.
            // Any other value, including a missing parameter, selects the down image.
            var expendState = SchemeUtil.getQueryParameter(link.toString(), "expendStatus")
            if ("true" == expendState) {
                // 현재 확장 상태 이므로 닫히도록 상위 버튼(expendUpperButtonImage)
                CheckoutUIUtils.setImageFromInfo(btnImg, info.expendUpperButtonImage, R.drawable.checkout_ic_button_upper)
                CheckoutUIUtils.removeCenterVerticalRule(expendBtnContainer, info.expendUpperButtonImage)

                info.getExpendUpperButtonImage()?.let {
                    // A tint is set only for a non-empty tintColor string.
                    if (it.tintColor != null && it.tintColor.isNotEmpty()) {
                        val upperButtonTint = info.expendUpperButtonImage?.tintColor
                        btnImg.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(upperButtonTint))
                    }
                }
            } else {
                // 현재 미 확장 상태 이므로 열리도록 하단 버튼(expendDownButtonImage)
                CheckoutUIUtils.setImageFromInfo(btnImg, info.expendDownButtonImage, R.drawable.checkout_ic_button_down)
                CheckoutUIUtils.removeCenterVerticalRule(expendBtnContainer, info.expendDownButtonImage)

                info.expendDownButtonImage?.let {
                    if (it.tintColor != null && it.tintColor.isNotEmpty()) {
                        val downButtonTint = info.expendDownButtonImage?.tintColor
                        btnImg.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(downButtonTint))
                    }
                }
            }

            // The bind method cleared clickability, so it is switched back on only here, where a
            // listener exists.
            expendBtnContainer.isClickable = true
            // The container and, when full-area clicks are on, the whole item share this listener
            // and the captured expendState. Successive clicks therefore alternate between fold and
            // expand until the row is bound again.
            val listener = View.OnClickListener{
                val eventName: String

                if ("true" == expendState) {
                    // 현재 확장된 상태이므로 닫는다.
                    expendState = "false"
                    // When expendBtnEventInfo is missing, the logged eventName is an empty string.
                    eventName = info.expendBtn.expendBtnEventInfo?.foldEvent ?: ""
                } else {
                    expendState = "true"
                    eventName = info.expendBtn.expendBtnEventInfo?.expendEvent ?: ""
                }

                clickableInfo.logging?.let {
                    val mandatory = it.mandatory
                    // The mandatory map is changed in place to add eventName, then assigned back
                    // before logging.
                    mandatory["eventName"] = eventName
                    it.mandatory = mandatory
                    CheckoutUtils.logEventModel(it)
                }

                // Worked case: a link with expendStatus=true is clicked, so secondaryValue holds
                // the same link with expendStatus=false and eventName is foldEvent.
                var event = CheckoutExpendEvent().apply {
                    primaryValue = info.contentId
                    secondaryValue = CheckoutUtils.replaceQueryParam(clickableInfo.link, "expendStatus", expendState)
                    tertiaryValue = sectionId
                }

                (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                    .updateExpendStatus().postValue(event)
            }

            ClickHookDispatcher.setOnClickListener(expendBtnContainer, listener)
            // With isClickEventFullArea, a tap anywhere on the row toggles just like a tap on the
            // button.
            if (info.isClickEventFullArea) {
                ClickHookDispatcher.setOnClickListener(itemView, listener)
            }
        }
    }

    /**
     * Appends the icon to the title only once its bitmap arrives. With no icon, nothing changes.
     */
    private fun setInfoIcon(info: CheckoutExpendPayInfo) {
        if (info.icon == null) return
        // The icon size is given in dp and converted to pixels for the image request and the
        // drawable bounds.
        val iconWidth = Dp.convertToPixels(getItemContext(), info.icon!!.width)
        val iconHeight = Dp.convertToPixels(getItemContext(), info.icon!!.height)

        val requester = ImageLoader.newRequester()
        val imgOption = requester.load(info.icon!!.url)
            .asBitmap()

        // The image is requested only when both pixel sizes are positive. Otherwise the title
        // keeps the plain text that bind set.
        if (iconWidth > 0 && iconHeight > 0) {
            imgOption.size(iconWidth, iconHeight)
            // This callback runs after the load finishes. A null bitmap leaves the title
            // untouched.
            imgOption.into { result: Bitmap? ->
                if (result == null) return@into
                val bitmapDrawable = BitmapDrawable(getItemContext().resources, result)
                if (iconWidth > 0 && iconHeight > 0) {
                    bitmapDrawable.setBounds(0, 0, iconWidth, iconHeight)
                }

                // This replaces the title text set in bind with the same attributes plus the icon.
                title!!.text = buildSpannable(title, bitmapDrawable, info.title, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the icon always logs, and posts wowDiscountBottomSheet to
                        // showInfoBottomSheet only when it is present.
                        CheckoutUtils.logEventModel(info.getIconClickLogging())

                        info.wowDiscountBottomSheet?.let {
                            (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java,
                            ActivityUtil.getActivityHashCode(getItemContext())) as CheckoutBizEvent)
                                .showInfoBottomSheet().postValue(it)
                        }
                    }
                })
            }
        }
    }

    /**
     * The order matters: views are reset before bindExpendButton re-enables them, and setInfoIcon
     * runs last so its title overwrites the plain text set here.
     */
    fun bind(data: CheckoutExpendPayInfo, sectionId: String) {
        CheckoutUIUtils.setTextAttributes(title, data.title)
        CheckoutUIUtils.setTextAttributes(subInfo, data.subInfo)
        CheckoutUIUtils.setDpMargins(expendContainer, data.topPadding, data.bottomPadding,
            data.leftPadding, data.rightPadding)

        if (data.preImage != null) {
            CheckoutUIUtils.loadImage(preIcon, data.preImage.url, data.preImage.width,
                data.preImage.height,null)

            CheckoutUIUtils.removeCenterVerticalRule(preIcon, data.preImage)
        } else {
            // With no preImage the leading image is hidden, so a reused row does not keep an
            // earlier image.
            setGone(preIcon!!)
        }

        // This clears any listener left from a previous binding before bindExpendButton decides
        // whether to set one.
        ClickHookDispatcher.setOnClickListener(expendBtnContainer, null)
        expendBtnContainer?.isClickable = false
        setGone(expendBtnContainer!!)
        // btnImg is made visible here, but it stays unseen whenever its container remains gone.
        setVisible(btnImg!!)

        bindExpendButton(
            data,
            sectionId,
            itemView,
            expendBtnContainer!!,
            btnTitle!!,
            btnImg!!
        )

        setInfoIcon(data)
    }
}
