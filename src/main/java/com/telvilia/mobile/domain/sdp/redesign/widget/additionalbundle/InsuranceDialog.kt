/*
 * Shows a dialog that lets the user pick one insurance option and confirm it. The caller passes an
 * InsurancePopupInfo through setPopupInfo before the dialog is created. onCreate inflates the
 * layout and builds the header and one row per item. Each row keeps its item in its tag and marks
 * the current choice with isSelected. When an item is selected, the "url" query value of its
 * action is decoded and stored in decodedUrl. On confirm, the dialog reports the selected item,
 * logs the click, posts decodedUrl to an activity event channel and dismisses itself.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceHeaderInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.InsurancePopupItemInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import java.net.URLDecoder
import kotlin.reflect.KCallable

/**
 * Wraps the given context in an AppCompat light dialog theme, so the AlertDialog styles itself the
 * same way whatever theme the caller has.
 */
class InsuranceDialog(context: Context) : AlertDialog(
    ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat_Light_Dialog)
), View.OnClickListener, ContextEventHelper {

    interface OnItemSelectedListener {
        fun onItemSelected(option: InsurancePopupInfo, item: InsurancePopupItemInfo)
    }

    interface OnLinkClickListener

    /**
     * The view lookups are lazy and read only after onCreate has set the content view. The
     * delegate caches the first result, so an earlier read would keep a null for the life of the
     * dialog.
     */
    private val logoImageView by lazy { findViewById<ImageView>(R.id.image_logo) }
    private val helpImageView by lazy { findViewById<ImageView>(R.id.image_help) }
    private val titleTextView by lazy { findViewById<TextView>(R.id.text_title) }
    private val nameTextView by lazy { findViewById<TextView>(R.id.text_name) }
    private val subNameTextView by lazy { findViewById<TextView>(R.id.text_sub_name) }
    private val helpTextView by lazy { findViewById<TextView>(R.id.text_help) }
    private val itemLayout by lazy { findViewById<LinearLayout>(R.id.layout_item) }
    private val helpLayout by lazy { findViewById<LinearLayout>(R.id.layout_help) }

    /**
     * Read once, in initialize during onCreate, so it must be set before the dialog is first
     * shown; setting it later does not rebuild the rows.
     */
    private var popupInfo: InsurancePopupInfo? = null

    /**
     * Holds the decoded "url" parameter of the most recently selected item's action. Blank means
     * nothing is posted on confirm.
     */
    private var decodedUrl: String = ""
    private var itemSelectedListener: OnItemSelectedListener? = null

    init {
        // Gives the window a transparent background inset by 16dp on every side, which leaves a
        // margin around the dialog content.
        window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                Dp.toPx(context, 16)
            )
        )
    }

    fun setPopupInfo(popupInfo: InsurancePopupInfo) {
        this.popupInfo = popupInfo
    }

    override fun onClick(v: View) {
        // The close and cancel buttons both just dismiss the dialog; only the confirm button
        // reports a choice.
        when (v.id) {
            R.id.button_close -> dismiss()
            R.id.button_cancel -> dismiss()
            R.id.button_confirm -> onConfirmClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sdp_dialog_bundle_option)
        findViewById<View>(R.id.button_close)?.setOnClickListener(this)
        findViewById<View>(R.id.button_cancel)?.setOnClickListener(this)
        findViewById<View>(R.id.button_confirm)?.setOnClickListener(this)
        initialize()
    }

    /**
     * Does nothing when there are no items. No impression is logged and nothing is bound unless at
     * least one item is flagged selected, and the first such item becomes the initial choice.
     */
    private fun initialize() {
        val titles = popupInfo?.popupTitle
        val headerInfo = popupInfo?.header
        val itemInfo = popupInfo?.items
        if (itemInfo.isNullOrEmpty()) {
            return
        }
        ComponentLogFacade.logImpression(popupInfo?.logging)
        val selectedItem = itemInfo.find { it?.selected == true }
        if (selectedItem != null) {
            bindContent(titles, headerInfo, itemInfo, selectedItem)
        }
    }

    private fun bindContent(
        titles: List<TextAttributeVO>?,
        headerInfo: InsuranceHeaderInfo?,
        itemInfo: List<InsurancePopupItemInfo?>,
        selectedItem: InsurancePopupItemInfo
    ) {
        SdpTextUtil.setTextAttributesWithFlag(titleTextView, titles, false)

        headerInfo?.let {
            SdpTextUtil.setTextAttributesWithFlag(nameTextView, it.title, false)
            SdpTextUtil.setTextAttributesWithFlag(subNameTextView, it.subTitle, false)
            SdpTextUtil.setTextAttributesWithFlag(helpTextView, it.helpInfo?.title, false)
            logoImageView?.let { view -> ProductDetailUtil.loadImage(view, it.icon, null) }
            helpImageView?.let { view -> ProductDetailUtil.loadImage(view, it.helpInfo?.icon, null) }
            helpLayout?.setOnClickListener { _ ->
                EventRouter.route(context, it.helpInfo?.action)
            }
        }

        // Rebuilds the option list from scratch, skipping null entries. A 72dp spacer is added
        // last, so the container always has one more child than the bound items.
        itemLayout?.apply {
            removeAllViews()

            itemInfo.forEach { it1 ->
                if (it1 == null) return@forEach
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val itemView = createItemView(this, it1).apply {
                    tag = it1
                    // Uses equals, so any item equal to selectedItem also starts out selected, not
                    // just the same instance.
                    isSelected = it1 == selectedItem
                    layoutParams = lp

                    // Stores the URL of every item flagged selected, so with several flagged items
                    // the last one in the list wins.
                    if (it1.selected) {
                        storeDecodedUrl(it1.action?.event?.url)
                    }

                    setOnClickListener { v ->
                        if (v != null) {
                            // The URL is stored before selectItem runs, so tapping the row that is
                            // already selected still refreshes decodedUrl.
                            storeDecodedUrl(it1.action?.event?.url)
                            selectItem(v)
                        }
                    }

                    // Only selected rows are restyled here; unselected rows keep the text set by
                    // createItemView.
                    if (isSelected) {
                        updateItemState(this, isSelected)
                    }
                }
                addView(itemView)
            }
            // Bottom spacer below the option list
            addView(View(this@InsuranceDialog.context).apply {
                val lp1 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    72.dpToPx(context)
                )
                layoutParams = lp1
            })
        }
    }

    private fun createItemView(parent: ViewGroup, item: InsurancePopupItemInfo): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.sdp_item_additional_bundle_option, parent, false)
            .apply {
                // The foreground selector is applied only from Marshmallow on, so older devices
                // show no foreground state.
                if (VersionUtils.isMarshmallowOrLater()) {
                    foreground = ContextCompat.getDrawable(context, R.drawable.sdp_selector_bundle_option_item_fg)
                }

                SdpTextUtil.setTextAttributesWithFlag(findViewById<TextView>(R.id.text_title), item.title, false)
                SdpTextUtil.setTextAttributesWithFlag(findViewById<TextView>(R.id.text_price), item.price, false)
                SdpTextUtil.setTextAttributesWithFlag(findViewById<TextView>(R.id.text_description), item.description, false)
            }
    }

    /**
     * A null URL leaves the previous value in place. Otherwise the "url" query parameter is pulled
     * out and percent-decoded as UTF-8; for example, a value of "a%20b" becomes "a b".
     */
    private fun storeDecodedUrl(url: String?) {
        if (url != null) {
            val parsedUrl = SchemeUtil.getQueryParameter(url, "url")
            decodedUrl = URLDecoder.decode(parsedUrl, "UTF-8")
        }
    }

    /**
     * Tapping the current row is a no-op. Otherwise every child, the spacer included, is compared
     * with the tapped view, and only children whose state must change are updated. In practice
     * this means the old row is deselected and the tapped row is selected.
     */
    private fun selectItem(itemView: View) {
        if (itemView.isSelected) return

        itemLayout?.apply {
            val len = childCount
            if (len > 0) {
                for (i in 0 until len) {
                    val childView = getChildAt(i)
                    val selected = childView == itemView
                    if (childView?.isSelected != selected) {
                        updateItemState(childView, selected)
                    }
                }
            }
        }
    }

    private fun updateItemState(itemView: View?, isSelected: Boolean) {
        itemView?.isSelected = isSelected
        val titleTextView: TextView? = itemView?.findViewById(R.id.text_title)
        val priceTextView: TextView? = itemView?.findViewById(R.id.text_price)

        // Selection recolors the whole title and price in primary blue. This works only when their
        // text is already a SpannedString, which is wrapped in a new SpannableString carrying the
        // color span; any other text type is left as it is.
        if (isSelected) {
            val color = ContextCompat.getColor(context, com.telvilia.mobile.design.R.color.primary_blue_01)
            (titleTextView?.text as? SpannedString)?.also {
                titleTextView?.text =
                    SpannableString(it).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
            }
            (priceTextView?.text as? SpannedString)?.also {
                priceTextView?.text =
                    SpannableString(it).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
            }
        } else {
            // Deselection restores the styled text from the item stored in the row's tag, which
            // undoes the blue span added above.
            val item = itemView?.tag as? InsurancePopupItemInfo
            SdpTextUtil.setTextAttributes(titleTextView, item?.title)
            SdpTextUtil.setTextAttributes(priceTextView, item?.price)
        }
    }

    private fun onConfirmClick() {
        val popupInfo = popupInfo
        // Reads the choice back from the row views rather than from a field, so the result
        // reflects whatever the user last tapped.
        val selectedItem = findSelectedItem(itemLayout)
        if (popupInfo != null && selectedItem != null) {
            itemSelectedListener?.onItemSelected(popupInfo, selectedItem)
        }
        // Logged even when no item is selected, in which case null logging is passed.
        ComponentLogFacade.logClick(selectedItem?.action?.logging)
        if (decodedUrl.isNotBlank()) {
            // Posts the decoded URL to the activity's insurance request channel
            val callable: KCallable<*> = ActivityEvent::requestInsurance
            val url = decodedUrl
            var liveData: LiveDataBus.BusMutableLiveData<String>? = null
            // A zero context hash is treated as invalid: only a warning is logged and nothing is
            // posted, although the dialog is still dismissed.
            if (getContextHash() == 0) {
                L.warn("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // The channel key has the form "<ActivityEvent canonical
                // name>/requestInsurance/<instanceId>". When ActivityEvent is annotated with
                // fragment scope, "/<context info>" is appended to the key.
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                // If the channel is not a BusMutableLiveData, the cast yields null and the URL is
                // silently not posted.
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            liveData?.postValue(url)
        }
        dismiss()
    }

    /**
     * Returns the tag of the last selected row. Rows without an InsurancePopupItemInfo tag, such
     * as the spacer, can never be selected through selectItem.
     */
    private fun findSelectedItem(parent: ViewGroup?): InsurancePopupItemInfo? {
        parent?.apply {
            (0 until childCount).mapNotNull { getChildAt(it) }
                .findLast { it.isSelected }?.also {
                    return it.tag as? InsurancePopupItemInfo
                }
        }
        return null
    }

    /**
     * Supplies the dialog's own themed context to the ContextEventHelper methods used in
     * onConfirmClick.
     */
    override fun getHelperContext(): Context = context
}
