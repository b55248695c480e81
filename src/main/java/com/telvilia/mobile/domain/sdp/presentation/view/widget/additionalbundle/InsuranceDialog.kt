/*
 * Shows a dialog of insurance options, lets the user pick one, and on confirm reports the choice
 * and posts a stored URL on an event bus. setPopupInfo must be called before the dialog is
 * created, because onCreate inflates the layout and then initialize binds the title, header and
 * option rows from popupInfo. Each option row keeps its InsurancePopupItemInfo in its tag, and its
 * selected flag marks the current choice. Tapping a row stores that item's decoded URL in
 * pendingUrl and moves the selection. The confirm button reads the selected row back, notifies the
 * listener, sends click logs and posts pendingUrl before dismissing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Looper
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
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.InsuranceHeaderInfo
import com.telvilia.mobile.domain.sdp.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.dto.InsurancePopupItemInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TextInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import java.net.URLDecoder

/**
 * Wraps the caller's context in the AppCompat light dialog theme, so the dialog's styling does not
 * depend on the host theme.
 */
class InsuranceDialog(context: Context) : AlertDialog(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat_Light_Dialog)), View.OnClickListener,
    ContextEventHelper {

    private var itemSelectedListener: OnItemSelectedListener? = null
    private var popupInfo: InsurancePopupInfo? = null

    /**
     * Each view below is looked up once and then cached by lazy. The first read must happen after
     * setContentView in onCreate, or a null result is cached for good.
     */
    private val logoImage: ImageView? by lazy { findViewById(R.id.image_logo) }
    private val helpImage: ImageView? by lazy { findViewById(R.id.image_help) }
    private val titleView: TextView? by lazy { findViewById(R.id.text_title) }
    private val nameView: TextView? by lazy { findViewById(R.id.text_name) }
    private val subNameView: TextView? by lazy { findViewById(R.id.text_sub_name) }
    private val helpText: TextView? by lazy { findViewById(R.id.text_help) }
    private val itemLayout: LinearLayout? by lazy { findViewById(R.id.layout_item) }
    private val helpLayout: LinearLayout? by lazy { findViewById(R.id.layout_help) }

    /**
     * Read once at construction, so a font scale change after that does not switch the layout
     * chosen in onCreate.
     */
    private val useNewLayout: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    init {
        // Makes the window background transparent with a 16dp inset on every side, so the layout's
        // own background shows with a margin.
        window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), Dp.convertToPixels(context, 16)))
    }

    interface OnLinkClickListener {
        fun onLinkClicked(popupInfo: InsurancePopupInfo, url: String)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(popupInfo: InsurancePopupInfo, item: InsurancePopupItemInfo)

        fun onItemClicked(url: String)
    }

    /**
     * Decoded target URL to post on confirm. It stays empty, and nothing is posted, until storeUrl
     * receives a non-null URL.
     */
    private var pendingUrl: String = ""


    /**
     * Only stores the info. It is bound in onCreate, so a call after the dialog has been created
     * does not refresh the views.
     */
    fun setPopupInfo(popupInfo: InsurancePopupInfo) {
        this.popupInfo = popupInfo
    }

    private fun createItemView(viewGroup: ViewGroup, itemInfo: InsurancePopupItemInfo): View {
        // The parent is passed so the inflated root gets layout params, and attachToRoot is false
        // because bindItems adds the view itself.
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.sdp_item_additional_bundle_option, viewGroup, false)

        view.foreground = ContextCompat.getDrawable(view.context, R.drawable.sdp_selector_bundle_option_item_fg)
        SdpTextUtil.setTextAttributes(view.findViewById(R.id.text_title), itemInfo.title, false)
        SdpTextUtil.setTextAttributes(view.findViewById(R.id.text_price), itemInfo.price, false)
        SdpTextUtil.setTextAttributes(view.findViewById(R.id.text_description), itemInfo.description, false)

        return view
    }

    private fun createSpacerView(): View {
        return View(getContext()).apply {
            // Trailing 72dp blank view at the end of the list. It has no tag, so findSelectedItem
            // and setItemSelected ignore it.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPixels(72, getContext()))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Close and cancel both dismiss without notifying the listener or posting pendingUrl.
            R.id.button_close -> {
                dismiss()
            }
            R.id.button_cancel -> {
                dismiss()
            }
            R.id.button_confirm -> {
                confirmSelection()
            }
        }
    }


    private fun confirmSelection() {
        val popupInfo = popupInfo
        // The selection is read from the views, not from popupInfo, so it reflects the user's
        // taps.
        val selectedItemInfo = findSelectedItem(itemLayout)

        if (popupInfo != null && selectedItemInfo != null) {
            itemSelectedListener?.onItemSelected(popupInfo, selectedItemInfo)
        }


        // Sent even when nothing is selected, in which case the logging argument is null.
        ComponentLogFacade.sendClickLogs(selectedItemInfo?.action?.logging)


        if (pendingUrl.isNotBlank()) {
            // Post the decoded URL to the activity's requestInsurance event
            val event = ActivityEvent::requestInsurance
            val url = pendingUrl
            val liveData: LiveDataBus.BusMutableLiveData<String>?
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The bus key is the event class's canonical name, the event name and the product
                // detail instance id joined by slashes. A fragment-scoped event also gets
                // contextInfo appended, so each screen instance has its own channel.
                var key = "${ActivityEvent::class.java.canonicalName}/${event.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.trace("EventHelper", "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${event.name} [$key]")
                liveData = LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            // On the main thread the value is set at once. Otherwise it is posted asynchronously
            // and the off-thread call is reported as a collected exception.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = url
            } else {
                liveData?.postValue(url)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
        // Runs in every case, even when nothing was notified or posted.
        dismiss()
    }

    private fun updateSelection(seleltedView: View) {
        // A tap on the already selected row changes nothing.
        if (seleltedView.isSelected) {
            return
        }

        val layout = itemLayout
        if (layout != null) {
            val childCount = layout.childCount
            // Visits every child, the spacer included, and updates only those whose state differs.
            // For example, with rows A (selected), B and C, tapping B deselects A and selects B,
            // while C and the spacer are left alone.
            for (i in 0 until childCount) {
                val child = layout.getChildAt(i)
                val isSelected = (child == seleltedView)
                if (child == null || child.isSelected != isSelected) {
                    setItemSelected(child, isSelected)
                }
            }
        }
    }

    private fun bindHeader(header: InsuranceHeaderInfo) {
        SdpTextUtil.setTextAttributes(nameView, header.title, false)
        SdpTextUtil.setTextAttributes(subNameView, header.subTitle, false)

        val help = header.helpInfo
        SdpTextUtil.setTextAttributes(helpText, help?.title, false)

        logoImage?.let { ProductDetailUtil.loadImage(it, header.icon, null) }
        helpImage?.let { ProductDetailUtil.loadImage(it, help?.icon, null) }

        helpLayout?.let {
            // The help row routes the help action, which may be null when the header has no
            // helpInfo.
            ClickHookDispatcher.setOnClickListener(it) { v ->
                EventRouter.routeAction(context, help?.action)
            }
        }

    }

    private fun bindItems(viewGroup: ViewGroup, itemInfos: List<InsurancePopupItemInfo?>, selectedItemInfo: InsurancePopupItemInfo?) {
        // Clears earlier rows so that binding again does not add duplicates.
        viewGroup.removeAllViews()

        for (itemInfo in itemInfos) {
            // Null entries in the list are skipped and get no row.
            itemInfo ?: continue

            val itemLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val itemView: View = createItemView(viewGroup, itemInfo)

            // The tag is how findSelectedItem and setItemSelected get this row's data back later.
            itemView.tag = itemInfo
            // Uses equals against the item chosen by initialize, which is the first item whose
            // selected flag is set.
            itemView.isSelected = (itemInfo == selectedItemInfo)

            itemView.layoutParams = itemLp

            // Each pre-flagged item stores its URL as it is bound, so when several are flagged,
            // the last one in the list sets pendingUrl.
            if (itemInfo.selected) {
                storeUrl(itemInfo.action?.event?.url)
            }

            ClickHookDispatcher.setOnClickListener(itemView) { v ->
                v?.let {
                    // The URL is stored before the selection moves, so confirm posts the URL of
                    // the row that was tapped last.
                    storeUrl(itemInfo.action?.event?.url)
                    updateSelection(it)
                }
            }

            // Applies the highlight colour to the preselected row before it is added.
            if (itemView.isSelected) {
                setItemSelected(itemView, itemView.isSelected)
            }
            viewGroup.addView(itemView)
        }

        // Added after all option rows, so the spacer is always the last child.
        viewGroup.addView(createSpacerView())
    }

    private fun bindContent(
        popupTitle: List<TextInfo?>?,
        header: InsuranceHeaderInfo?,
        items: List<InsurancePopupItemInfo?>,
        selectedItemInfo: InsurancePopupItemInfo
    ) {
        SdpTextUtil.setTextAttributes(titleView, popupTitle, false)
        if (header != null) {
            bindHeader(header)
        }

        val layout = itemLayout
        if (layout != null) {
            bindItems(layout, items, selectedItemInfo)
        }
    }

    /**
     * Selecting recolours the current text. Deselecting rebuilds the text from the tag's item
     * info, which removes the highlight span.
     */
    private fun setItemSelected(itemView: View?, isSelected: Boolean) {
        itemView?.isSelected = isSelected

        val titleView = itemView?.findViewById<TextView>(R.id.text_title)
        val priceView = itemView?.findViewById<TextView>(R.id.text_price)

        if (isSelected) {
            val primaryBlue = ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_blue_01)

            val titleTxt = titleView?.text
            (titleTxt as? SpannedString)?.let { sp ->
                val s = SpannableString(sp)
                // Covers the whole text, from 0 to its length, with the primary blue colour on top
                // of any existing spans.
                s.setSpan(ForegroundColorSpan(primaryBlue), 0, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                titleView?.text = s
            }

            val priceTxt = priceView?.text
            (priceTxt as? SpannedString)?.let { sp ->
                val s = SpannableString(sp)
                s.setSpan(ForegroundColorSpan(primaryBlue), 0, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                priceView?.text = s
            }
        } else {
            // A view without an InsurancePopupItemInfo tag, such as the spacer, gives null info to
            // setPlainText.
            val itemInfo = itemView?.tag as? InsurancePopupItemInfo
            SdpTextUtil.setPlainText(titleView, itemInfo?.title)
            SdpTextUtil.setPlainText(priceView, itemInfo?.price)
        }
    }

    private fun findSelectedItem(viewGroup: ViewGroup?): InsurancePopupItemInfo? {
        var selectedView: View? = null

        if (viewGroup != null) {
            val childCount = viewGroup.childCount
            // Does not stop at the first match, so if several children are selected, the last one
            // wins. Returns null when no row is selected or the group is null.
            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)
                if (child != null && child.isSelected) {
                    selectedView = child
                }
            }
        }

        return selectedView?.tag as? InsurancePopupItemInfo
    }

    private fun storeUrl(url: String?) {
        url ?: return
        // Keeps only the "url" query parameter of the action URL, decoded from percent-encoded
        // UTF-8.
        this.pendingUrl = URLDecoder.decode(SchemeUtil.getQueryParameter(url, "url"), "UTF-8")
    }

    private fun initialize() {
        val info = this.popupInfo

        val popupTitle: List<TextInfo?>? = info?.popupTitle
        val header: InsuranceHeaderInfo? = info?.header
        val items: List<InsurancePopupItemInfo?> = info?.items ?: listOf()

        // With no items, nothing is bound and no exposure log is sent, so the title and header
        // also stay empty.
        if (items.isNotEmpty() == true) {
            ComponentLogFacade.sendExposureLogs(this.popupInfo?.logging)

            // Content is bound only if some item has its selected flag set. Otherwise the dialog
            // shows its layout with no data.
            items.find { it != null && it.selected }?.let { bindContent(popupTitle, header, items, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A large font scale switches to an alternative layout. Both layouts are expected to use
        // the same view ids.
        if (useNewLayout) {
            setContentView(R.layout.sdp_dialog_bundle_option_new)
        } else {
            setContentView(R.layout.sdp_dialog_bundle_option)
        }

        // All three buttons go through onClick, which tells them apart by id. A button missing
        // from the chosen layout is simply skipped.
        findViewById<View>(R.id.button_close)?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        findViewById<View>(R.id.button_cancel)?.let { ClickHookDispatcher.setOnClickListener(it, this) }
        findViewById<View>(R.id.button_confirm)?.let { ClickHookDispatcher.setOnClickListener(it, this) }

        // Must come after setContentView, since the lazy view fields look up views in the inflated
        // layout.
        initialize()
    }

    /**
     * Supplies the dialog's themed context to ContextEventHelper.
     */
    override fun provideContext(): Context = context
}
