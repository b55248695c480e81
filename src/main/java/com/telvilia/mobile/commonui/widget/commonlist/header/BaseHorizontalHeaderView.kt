/*
 * Abstract LinearLayout base that fills a list section header from a HeaderVO: a title, an
 * optional "more" link button, an icon or sized image, a subtitle, and tap-to-open explanatory
 * popups. Subclasses supply the title view and the optional more button. Every method that touches
 * the button does nothing when it is null. bindHeader is the main entry point. The other bind
 * methods take their target views as arguments, so subclasses pass in their own views. A view with
 * no content is set to GONE rather than left blank.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

abstract class BaseHorizontalHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    protected abstract val titleTextView: TextView
    /**
     * Null when a subclass layout has no more link.
     */
    protected abstract val moreLinkButton: Button?

    open fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        setTitleContent(header.name, SpannedUtil.buildSpannableList(context, header.nameAttr))
        val styledTitle = header.moreLink?.styledTitle?.text
        // An empty styled title falls back to the plain title. If that is null too,
        // setMoreButtonText keeps whatever text the button already had.
        if (styledTitle.isNullOrEmpty()) {
            setMoreButtonText(header.moreLink?.title)
        } else {
            moreLinkButton?.text = SpannedUtil.toSpannableFromAttribute(context, header.moreLink?.styledTitle)
        }
        if (null != listener) {
            showMoreButton()
            setMoreButtonClick(listener)
        } else {
            hideMoreButton()
        }
    }

    fun hideMoreButton() {
        moreLinkButton?.visibility = View.GONE
    }

    /**
     * An empty or null URL hides the icon and starts no load.
     */
    fun bindIcon(header: HeaderVO, icon: ImageView) {
        val url = header.iconUrl
        if (StringUtil.isEmpty(url)) {
            icon.visibility = View.GONE
            return
        }
        icon.visibility = View.VISIBLE
        ImageLoader.newRequester().load(url).into(icon)
    }

    fun bindImage(header: HeaderVO, image: ImageView) {
        // Hidden first, so either early return below leaves the image hidden.
        image.visibility = View.GONE
        val imageAttribute = header.image?:return
        val width = imageAttribute.width
        val height = imageAttribute.height
        val imageUrl = imageAttribute.url?:return
        image.visibility = View.VISIBLE
        val layoutParams = image.layoutParams
        // Width and height are treated as dp and converted to pixels for this view, and the size
        // is applied before loading starts.
        layoutParams.width = Dp.viewToPixels(this, width)
        layoutParams.height = Dp.viewToPixels(this, height)
        image.layoutParams = layoutParams
        ImageLoader.newRequester().load(imageUrl).into(image)
    }

    fun bindImageUrl(iconUrl: String?, image: ImageView) {
        if (iconUrl.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            ImageLoader.newRequester().load(iconUrl).into(image)
        }
    }

    /**
     * Listeners go only on views that are VISIBLE at call time, so this should run after bindIcon
     * or bindImage. Without a description nothing is attached and existing listeners stay in
     * place.
     */
    fun setPopupClickListeners(header: HeaderVO, images: Array<View>) {
        val popupDescription = header.popupDescription
        if (popupDescription.isNullOrEmpty()) {
            return
        }
        val listener = View.OnClickListener {
            showPopupDescription(this@BaseHorizontalHeaderView, header, it)
        }
        for (view in images) {
            if (view.visibility != View.VISIBLE) {
                continue
            }
            ClickHookDispatcher.setOnClickListener(view, listener)
        }
    }

    /**
     * Shows the header's popup description with a single button that only dismisses the dialog.
     */
    private fun showPopupDescription(view: BaseHorizontalHeaderView, vo: HeaderVO, clickedView: View) {
        view.context.let {
            TouchHookDispatcher.showDialog(Popup.newInstance(it)
                .setMessage(vo.popupDescription)
                .setRightButton(DialogButtonInfo.createButton(resources.getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }))
                .create())
        }
    }

    fun bindSubTitle(header: HeaderVO, subTitleTextView: TextView) {
        val subNameAttr = header.subNameAttr
        // When subNameAttr is present it replaces subName, even if the styled result turns out
        // empty.
        subTitleTextView.text = if (subNameAttr != null) {
            SpannedUtil.buildSpannableList(context, subNameAttr)
        } else {
            header.subName
        }
        // Visibility follows the text actually set. Null, empty or whitespace-only text hides the
        // subtitle.
        if (subTitleTextView.text.isNullOrBlank()) {
            subTitleTextView.visibility = View.GONE
        } else {
            subTitleTextView.visibility = View.VISIBLE
        }
    }

    fun setTitleText(title: String? = null) {
        setTitleContent(title)
    }

    /**
     * A non-null spannable always takes precedence, and the plain title is used only when the
     * spannable is null. Calling with no arguments clears the title.
     */
    fun setTitleContent(title: String? = null, spannableStringBuilder: SpannableString? = null) {
        spannableStringBuilder?.let { titleTextView.text = spannableStringBuilder } ?: kotlin.run { titleTextView.text = title }
    }

    fun showMoreButton() {
        moreLinkButton?.visibility = View.VISIBLE
    }

    fun setMoreButtonClick(listener: OnClickListener?) {
        moreLinkButton?.let { ClickHookDispatcher.setOnClickListener(it, listener) }
    }

    fun setMoreButtonText(title: String?) {
        if (title == null) {
            return
        }
        moreLinkButton?.text = title
    }

    fun setRecommendKeywordInfoDialog(view: View) {
        // The popup is built once when this is called and reused on every tap. It is cancelable,
        // unlike the header description popup.
        val popup = Popup.newInstance(context)
            .setMessageResId(R.string.recommended_keyword_dialog_message)
            .setRightButton(
                DialogButtonInfo.createButton(
                    context.getString(R.string.recommended_keyword_dialog_confirm),
                    DialogButtonStyle.TEXT_PRIMARY, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            )
            .setCancelable(true).create()
        ClickHookDispatcher.setOnClickListener(view, View.OnClickListener {
            TouchHookDispatcher.showDialog(popup)
        })
    }
}
