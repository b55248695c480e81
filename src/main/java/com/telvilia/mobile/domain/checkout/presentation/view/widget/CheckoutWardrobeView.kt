/*
 * A checkout widget that inflates its layout into itself and fills a message box, a payment title
 * with an optional image and tooltip, an account card label, a non-member tip, a description and a
 * learn-more line from a CheckoutWardrobeDTO. setData is the one entry point, and each part is
 * shown or hidden by whether its nullable DTO field is present. The description and learn-more
 * texts are built with SpannableBuilder, and their text is set inside image-download callbacks, so
 * it appears only once the icon request finishes. Taps never navigate here: they post a link or a
 * WebviewStyleDTO to CheckoutWebviewEvent on LiveDataBus, keyed by the hash code of the activity
 * behind this view's context.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutInfoIcon
import com.telvilia.mobile.domain.checkout.dto.CheckoutWardrobeDTO
import com.telvilia.mobile.domain.checkout.dto.WebviewStyleDTO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TooltipV2

class CheckoutWardrobeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val messageBoxView: CheckoutMessageBoxView
    private val paymentTitleText: TextView
    private val paymentTitleImage : ImageView
    private val paymentTitleTooltip: TooltipV2
    private val cardText: TextView
    private val descText: TextView
    private val nonMemberTipText: TextView
    private val learnMoreText: TextView
    init {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout, which the findViewById calls below rely on; children are bound once,
        // so setData can be called again without re-inflating.
        LayoutInflater.from(context).inflate(R.layout.checkout_view_item_wardrobe, this, true)

        messageBoxView = findViewById(R.id.wardrobe_message_box)
        paymentTitleText = findViewById(R.id.wardrobe_payment_title_text)
        paymentTitleImage = findViewById(R.id.wardrobe_payment_title_image)
        paymentTitleTooltip = findViewById(R.id.wardrobe_payment_title_tooltip)
        cardText = findViewById(R.id.wardrobe_card_text)
        descText = findViewById(R.id.wardrobe_desc)
        nonMemberTipText = findViewById(R.id.wardrobe_nonmember_tip)
        learnMoreText = findViewById(R.id.wardrobe_learnmore)
    }

    /**
     * Wraps the agreement link in a WebviewStyleDTO with a title bar style code and posts it to
     * loadWebPageByStyle for the activity of this view's context, so that activity's observer
     * opens the page.
     */
    private fun openAgreementWebview(agreementUrlInfo: CheckoutInfoIcon, checkoutWardrobeView: CheckoutWardrobeView, view: View) {
        val webviewStyleDTO = WebviewStyleDTO(
            agreementUrlInfo.clickableInfo.link,
            true,
            true,
            "",
            "",
            TitleBarStyle.WHITE_GNB_BACK_BTN_HIDDEN_INIT_TITLE_CLOSE.code
        )
        (LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(checkoutWardrobeView.context)) as CheckoutWebviewEvent).loadWebPageByStyle().postValue(
            webviewStyleDTO)
    }

    fun setData(checkoutWardrobeDTO: CheckoutWardrobeDTO) {
        // messageBox
        if (checkoutWardrobeDTO.homeFittingMsgBox != null) {
            messageBoxView.visibility = View.VISIBLE
            messageBoxView.setData(checkoutWardrobeDTO.homeFittingMsgBox)
        } else {
            messageBoxView.visibility = View.GONE
        }

        // 결제수단 타이틀
        CheckoutUIUtils.setTextAttributes(paymentTitleText, checkoutWardrobeDTO.title)
        // Three cases hide the title image: no agreementUrlInfo, no image, or an image without
        // clickableInfo; only when all three are present does the image get a click hook that
        // opens the agreement page.
        checkoutWardrobeDTO.agreementUrlInfo?.let { agreementUrlInfo ->
            agreementUrlInfo.image?.let { image ->
                CheckoutUIUtils.loadImage(paymentTitleImage, image.url, image.width, image.height, null)
                if (agreementUrlInfo.clickableInfo != null) {
                    ClickHookDispatcher.setOnClickListener(paymentTitleImage) { view ->
                        openAgreementWebview(agreementUrlInfo, this@CheckoutWardrobeView, view)
                    }
                } else {
                    paymentTitleImage.visibility = View.GONE
                }
            } ?: run {
                paymentTitleImage.visibility = View.GONE
            }
        } ?: run {
            paymentTitleImage.visibility = View.GONE
        }

        // The tooltip shows the text of the first entry in its message list.
        checkoutWardrobeDTO.homeFittingTooltip?.let {
            paymentTitleTooltip.visibility = View.VISIBLE
            paymentTitleTooltip.setText(it.message?.get(0)?.text)
        }

        // An account box shows the card label with a fresh solid background parsed from
        // backgroundColor; without one the label is hidden.
        checkoutWardrobeDTO.accountBox?.let { accountBox ->
            cardText.visibility = View.VISIBLE
            CheckoutUIUtils.setTextAttributes(cardText, accountBox.title)
            val cardTextBg = GradientDrawable()
            cardTextBg.setColor(WidgetUtil.parseColor(accountBox.backgroundColor))
            cardText.background = cardTextBg
        } ?: run {
            cardText.visibility = View.GONE
        }

        // 비회원 tip
        CheckoutUIUtils.setTextAttributes(nonMemberTipText, checkoutWardrobeDTO.nonMemberTip)

        // 페이박스 설명
        val builder = SpannedUtil.SpannableBuilder(context)
        // The builder holds the description title pieces first; the download callback below
        // captures this same builder, so the icon is appended after the title.
        builder.appendList(checkoutWardrobeDTO.payboxDescription?.title)

        // 페이박스 설명 info icon
        if (checkoutWardrobeDTO.payboxDescription?.infoBtn?.image != null && !TextUtils.isEmpty(checkoutWardrobeDTO.payboxDescription?.infoBtn?.image?.url)) {
            ImageLoader.newRequester()
                .load(checkoutWardrobeDTO.payboxDescription?.infoBtn?.image?.url)
                .into(object : ImageDownLoadBitmapListener {
                    // With a bitmap, a space and a clickable icon follow the title; with a null
                    // bitmap only the title is shown, since the text is set after this if in both
                    // cases.
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            val drawabe: Drawable = BitmapDrawable(context.resources, bitmap)
                            // Bounds are in pixels, so the icon is 32 by 32 pixels whatever the
                            // screen density.
                            drawabe.setBounds(0, 0, 32, 32)
                            builder.appendSpace()
                            builder.appendImageWithClick(
                                descText,
                                drawabe,
                                1,
                                object : ClickableSpan() {
                                    // Tapping the icon sends the info button link to
                                    // checkoutPopup, not to a web page load.
                                    override fun onClick(view: View) {
                                        val link = checkoutWardrobeDTO.payboxDescription?.infoBtn?.clickableInfo?.link
                                        (LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutWardrobeView.context)) as CheckoutWebviewEvent).checkoutPopup()
                                            .postValue(link)
                                    }
                                })
                        }
                        // The description copies this view's own visibility at the moment the
                        // download completes.
                        descText.visibility = this@CheckoutWardrobeView.visibility
                        descText.text = builder.build()
                    }
                })
        } else {
            // Without an icon, the description is set right away from the title pieces alone.
            descText.visibility = this.visibility
            descText.text = builder.build()
        }

        // learnMore
        ImageLoader.newRequester()
            .load(checkoutWardrobeDTO.payBoxLearnMore?.infoBtn?.image?.url)
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // A separate builder, local to this callback, so the learn-more text never
                    // mixes with the description.
                    val builder = SpannedUtil.SpannableBuilder(context)
                    builder.appendList(checkoutWardrobeDTO.payBoxLearnMore?.title)

                    val drawable = BitmapDrawable(context.resources, bitmap)
                    drawable.setBounds(0, 0, 32, 32)
                    builder.appendSpace()
                    builder.appendImageWithClick(learnMoreText, drawable, 2, object : ClickableSpan() {
                        override fun onClick(view: View) {
                            val link = checkoutWardrobeDTO.payBoxLearnMore?.infoBtn?.clickableInfo?.link
                            (LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutWardrobeView.context)) as CheckoutWebviewEvent).loadWebPage().postValue(link)
                        }
                    })

                    // The whole text view is clickable too and posts the same link to loadWebPage,
                    // so taps outside the icon span open the page as well.
                    ClickHookDispatcher.setOnClickListener(learnMoreText) {
                        val link = checkoutWardrobeDTO.payBoxLearnMore?.infoBtn?.clickableInfo?.link
                        (LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutWardrobeView.context)) as CheckoutWebviewEvent).loadWebPage().postValue(link)
                    }
                    // Like the description, the learn-more line takes this view's visibility when
                    // the callback runs.
                    learnMoreText.visibility = this@CheckoutWardrobeView.visibility
                    learnMoreText.text = builder.build()
                }
            })
    }
}
