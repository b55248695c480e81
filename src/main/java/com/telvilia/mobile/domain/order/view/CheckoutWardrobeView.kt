/*
 * Binds a CheckoutWardrobeDTO onto an inflated layout with a message box, payment title, agreement
 * icon, tooltip, card badge, description and learn-more text. setData walks the DTO section by
 * section, hiding a view when its section is null and filling it otherwise. The description and
 * learn-more texts may be set from ImageLoader download callbacks, so their contents can arrive
 * after setData returns. Each tap goes through LiveDataBus to the activity found from this view's
 * context and posts to one of three CheckoutWebviewEvent streams: a styled webview for the
 * agreement icon, a URL for the description icon and a text link for learn-more.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil.SpannableBuilder
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.dto.CheckoutImageInfo
import com.telvilia.mobile.domain.order.dto.CheckoutInfoIcon
import com.telvilia.mobile.domain.order.dto.CheckoutRDSToolTips
import com.telvilia.mobile.domain.order.dto.CheckoutTextVO
import com.telvilia.mobile.domain.order.dto.CheckoutWardrobeDTO
import com.telvilia.mobile.domain.order.dto.WebviewStyleDTO
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TooltipV2

class CheckoutWardrobeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val messageBox: CheckoutMessageBoxView
    private val paymentTitleText: TextView
    private val paymentTitleImage: ImageView
    private val paymentTitleTooltip: TooltipV2
    private val cardText: TextView
    private val descText: TextView
    private val nonMemberTip: TextView
    private val learnMoreText: TextView

    init {
        // Inflating with attachToRoot true makes the layout's children direct children of this
        // ConstraintLayout, so the findViewById calls below find them right away.
        LayoutInflater.from(context).inflate(R.layout.checkout_view_item_wardrobe, this, true)
        messageBox = findViewById(R.id.wardrobe_message_box)
        paymentTitleText = findViewById(R.id.wardrobe_payment_title_text)
        paymentTitleImage = findViewById(R.id.wardrobe_payment_title_image)
        paymentTitleTooltip = findViewById(R.id.wardrobe_payment_title_tooltip)
        cardText = findViewById(R.id.wardrobe_card_text)
        descText = findViewById(R.id.wardrobe_desc)
        nonMemberTip = findViewById(R.id.wardrobe_nonmember_tip)
        learnMoreText = findViewById(R.id.wardrobe_learnmore)
    }

    /**
     * Each section is filled straight from the DTO on every call. The tooltip branch only acts
     * when a tooltip is present, so without one the tooltip view keeps whatever visibility it
     * already had.
     */
    fun setData(checkoutWardrobeDTO: CheckoutWardrobeDTO) {
        val homeFittingMsgBox = checkoutWardrobeDTO.homeFittingMsgBox
        if (homeFittingMsgBox == null) {
            messageBox.setVisibility(View.GONE);
        } else {
            messageBox.setVisibility(View.VISIBLE);
            messageBox.setData(homeFittingMsgBox);
        }
        CheckoutUIUtils.setTextList(paymentTitleText, checkoutWardrobeDTO.title);
        val agreementUrlInfo: CheckoutInfoIcon? = checkoutWardrobeDTO.agreementUrlInfo
        if (agreementUrlInfo == null) {
            paymentTitleImage.setVisibility(View.GONE);
        } else {
            val image = agreementUrlInfo.image
            if (image != null) {
                // The icon is loaded at the DTO's width and height before the link check, so an
                // icon without clickableInfo is still loaded and then hidden below.
                CheckoutUIUtils.loadImage(paymentTitleImage, image.url, image.width, image.height, null)
                if (agreementUrlInfo.clickableInfo != null) {
                    paymentTitleImage.setOnClickListener(object : View.OnClickListener {
                        public override fun onClick(v: View?) {
                            // Builds a fresh style object on each tap from the agreement link and
                            // a fixed title bar style, then posts it on the style-event stream of
                            // the activity behind this view.
                            val webviewStyleDTO: WebviewStyleDTO = WebviewStyleDTO(agreementUrlInfo.clickableInfo.link,
                                    true, true, "", "", TitleBarStyle.WHITE_GNB_BACK_BTN_HIDDEN_INIT_TITLE_CLOSE.getValue())
                            LiveDataBus.getInstance().with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(getContext())).webviewStyleEvents().postValue(webviewStyleDTO)
                        }
                    })
                } else {
                    // The agreement icon is only shown when it links somewhere
                    paymentTitleImage.setVisibility(View.GONE);
                }
            } else {
                paymentTitleImage.setVisibility(View.GONE);
            }
        }
        val tooltip: CheckoutRDSToolTips? = checkoutWardrobeDTO.homeFittingTooltip
        if (tooltip != null) {
            paymentTitleTooltip.setVisibility(View.VISIBLE);
            // Only the text of the first message entry is used, and a null message list hands null
            // to the tooltip.
            paymentTitleTooltip.setText(tooltip.message?.get(0)?.text);
        }
        val cardInfo: CheckoutWardrobeDTO.AccountBox? = checkoutWardrobeDTO.accountBox
        if (cardInfo == null) {
            cardText.setVisibility(View.GONE);
        } else {
            cardText.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextList(cardText, cardInfo.title);
            // A new GradientDrawable on each bind carries only the parsed background color, which
            // gives the card text a solid filled background.
            val gradientDrawable: GradientDrawable = GradientDrawable()
            gradientDrawable.setColor(WidgetUtil.parseColor(cardInfo.backgroundColor))
            cardText.setBackground(gradientDrawable)
        }
        CheckoutUIUtils.setTextList(nonMemberTip, checkoutWardrobeDTO.nonMemberTip);
        val description: CheckoutTextVO? = checkoutWardrobeDTO.payboxDescription
        // The builder gets the description title first and is shared with the download callback
        // below, which appends a space and the info icon after it, so the icon always follows the
        // title. If the description is null, a null title is appended.
        val builder: SpannableBuilder = SpannableBuilder()
        builder.appendText(description?.title)
        val image: CheckoutImageInfo? = description?.infoBtn?.image
        val url: String? = description?.infoBtn?.image?.url
        // Both the image object and a non-empty URL are needed for the icon path; otherwise the
        // text is set at once, with no icon.
        if (image != null && !TextUtils.isEmpty(url)) {
            // The description text is shown once its info icon has been downloaded
            ImageLoader.start().fromUrl(checkoutWardrobeDTO.payboxDescription?.infoBtn?.image?.url).downloadBitmap(object : ImageDownLoadBitmapListener {
                public override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        val drawable: BitmapDrawable = BitmapDrawable(getContext().getResources(), bitmap)
                        // The bounds fix the icon at 32 by 32 pixels whatever the bitmap's own
                        // size, so a 96 by 96 download is drawn scaled down to 32 by 32.
                        drawable.setBounds(0, 0, 32, 32)
                        builder.appendSpace()
                        builder.appendClickableImage(descText, drawable, 1, object : ClickableSpan() {
                            public override fun onClick(widget: View) {
                                val link: String? = checkoutWardrobeDTO.payboxDescription?.infoBtn?.clickableInfo?.link
                                // The description icon posts its raw link, which may be null, on
                                // the URL event stream.
                                LiveDataBus.getInstance().with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(getContext())).webviewUrlEvents().postValue(link)
                            }
                        })
                    }
                    // When the download returns no bitmap, the title is still shown without the
                    // icon. The text view takes the same visibility as this whole view.
                    descText.setVisibility(getVisibility())
                    descText.setText(builder.build())
                }
            })
        } else {
            descText.setVisibility(visibility)
            descText.setText(builder.build())
        }
        // Both the learn-more icon and the text itself open the learn-more link
        ImageLoader.start().fromUrl(checkoutWardrobeDTO.payBoxLearnMore?.infoBtn?.image?.url).downloadBitmap(object : ImageDownLoadBitmapListener {
            public override fun onDownloadCompleted(bitmap: Bitmap?) {
                // Unlike the description, the learn-more text is built entirely inside the
                // callback, so learnMoreText receives no text from this call until the download
                // callback runs.
                val builder: SpannableBuilder = SpannableBuilder()
                builder.appendText(checkoutWardrobeDTO.payBoxLearnMore?.title)
                val drawable: BitmapDrawable = BitmapDrawable(getContext().getResources(), bitmap)
                drawable.setBounds(0, 0, 32, 32)
                builder.appendSpace()
                builder.appendClickableImage(learnMoreText, drawable, 2, object : ClickableSpan() {
                    public override fun onClick(widget: View) {
                        val link: String? = checkoutWardrobeDTO.payBoxLearnMore?.infoBtn?.clickableInfo?.link
                        LiveDataBus.getInstance().with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(getContext())).webviewTextEvents().postValue(link)
                    }
                })
                // The whole-view listener repeats the span's action, so a tap anywhere on the
                // text, not only on the icon, posts the same link on the text event stream.
                learnMoreText.setOnClickListener(object : View.OnClickListener {
                    public override fun onClick(v: View?) {
                        val link: String? = checkoutWardrobeDTO.payBoxLearnMore?.infoBtn?.clickableInfo?.link
                        LiveDataBus.getInstance().with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(getContext())).webviewTextEvents().postValue(link)
                    }
                })
                learnMoreText.setVisibility(getVisibility())
                learnMoreText.setText(builder.build())
            }
        })
    }
}
