/*
 * A LinearLayout that inflates a status layout and, on demand, inflates one ViewStub per
 * LoadStatus, showing only the requested one. Stubs inflate late, so bindViews runs again after
 * each inflation to point the view fields and click hooks at the newly created views. Message
 * texts are cached and re-applied to whichever text views exist after each status switch. Clicks
 * on the error views' buttons and on the reset-filter button go to three optional listeners, which
 * the nested adapter implements together.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.commonui.widget.CommonErrorView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus

@Suppress("unused")
class SellerListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnListEmptyViewRequestListener {
        fun onRequestButtonClick(view: View?)
    }

    interface OnListEmptyViewMobileWebVisibleListener {
        fun onMobileWebVisibleClick(view: View)
    }

    interface OnListEmptyViewFilterResetListener {
        fun onFilterResetClick(view: View?)
    }

    /**
     * Holds the root of each inflated stub, keyed by status. A key's presence means its ViewStub
     * has already replaced itself in the hierarchy, so looking it up again would return null and
     * fail the cast in inflateStatusView.
     */
    private val statusViews: MutableMap<LoadStatus, View> = HashMap()
    private var messageText: TextView? = null
    private var subMessageText: TextView? = null
    private var noResultMessageText: TextView? = null
    private var resetFilterButton: Button? = null
    private var emptyView: View? = null
    /**
     * These three keep the last message texts so refreshMessages can apply them to text views that
     * only appear once a later stub inflates.
     */
    private var messageCharSequence: CharSequence? = null
    private var subMessageCharSequence: CharSequence? = null
    private var noResultMessage: CharSequence? = null
    private var requestListener: OnListEmptyViewRequestListener? = null
    private var mobileWebVisibleListener: OnListEmptyViewMobileWebVisibleListener? = null
    private var filterResetListener: OnListEmptyViewFilterResetListener? = null
    private var resetFilterVisible: Boolean = true

    init {
        inflateLayout()
    }

    /**
     * Inflates each status stub at most once, then rebinds. If more than one inflated layout
     * carries the same id, the fields point to whichever view findViewById finds first.
     */
    private fun inflateStatusView(status: LoadStatus) {
        if (statusViews[status] == null) {
            val stub = findViewById<View>(status.viewStubResId) as ViewStub
            statusViews[status] = stub.inflate()
            bindViews()
        }
    }

    /**
     * Runs after the base layout inflates and after every stub inflation. An id that is not in the
     * hierarchy yet leaves its field null, and every later use of these fields is null-checked.
     */
    private fun bindViews() {
        emptyView = findViewById(R.id.empty_view)
        messageText = findViewById(R.id.nolist_message)
        subMessageText = findViewById(R.id.nolist_sub_message)
        noResultMessageText = findViewById(com.telvilia.mobile.commonui.R.id.no_list_msg_text)
        resetFilterButton = findViewById(com.telvilia.mobile.commonui.R.id.reset_filter_btn)
        resetFilterButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { v ->
                notifyFilterReset(v)
            }
        }
        // On the general error view, the first button maps to the request callback and the second
        // to the mobile-web callback.
        val errorView = findViewById<CommonErrorView?>(R.id.error_view)
        errorView?.setOnClickFirstButton { v ->
            notifyRequestButton(v)
        }
        errorView?.setOnClickSecondButton { v ->
            notifyMobileWebVisible(v)
        }
        // This error variant wires only the request callback.
        val onlyRequestErrorView = findViewById<CommonErrorView?>(R.id.only_request_error_view)
        onlyRequestErrorView?.setOnClickFirstButton { v ->
            notifyRequestButton(v)
        }
    }

    private fun inflateLayout() {
        inflate(context, R.layout.seller_list_status_layout, this)
        bindViews()
    }

    private fun notifyFilterReset(view: View) {
        filterResetListener?.onFilterResetClick(view)
    }

    private fun notifyMobileWebVisible(view: View) {
        mobileWebVisibleListener?.onMobileWebVisibleClick(view)
    }

    private fun notifyRequestButton(view: View) {
        requestListener?.onRequestButtonClick(view)
    }

    /**
     * Runs after each status switch so newly visible text views get the cached texts and the reset
     * button gets its visibility.
     */
    private fun refreshMessages() {
        setMessageIfPresent(messageText, messageCharSequence)
        setMessageIfPresent(subMessageText, subMessageCharSequence)
        setMessageIfPresent(noResultMessageText, noResultMessage)
        updateResetFilterVisibility()
    }

    private fun updateResetFilterVisibility() {
        resetFilterButton?.visibility = if (resetFilterVisible) VISIBLE else GONE
    }

    /**
     * A null or blank message leaves the view's current text in place, so setMessages("", null)
     * does not clear existing text.
     */
    private fun setMessageIfPresent(view: TextView?, message: CharSequence?) {
        if (!message.isNullOrBlank() && view != null) {
            view.text = message
        }
    }

    private fun setOnListEmptyViewFilterResetListener(listener: OnListEmptyViewFilterResetListener) {
        filterResetListener = listener
    }

    private fun setOnListEmptyViewMobileWebVisibleListener(listener: OnListEmptyViewMobileWebVisibleListener) {
        mobileWebVisibleListener = listener
    }

    /**
     * The texts are stored before they are applied, so a text view that is not yet inflated still
     * receives them in a later setEmptyView.
     */
    fun setMessages(string: String?, string2: String?) {
        messageCharSequence = string
        subMessageCharSequence = string2
        setMessageIfPresent(messageText, string)
        setMessageIfPresent(subMessageText, subMessageCharSequence)
    }

    /**
     * These spannable lists are not cached, so refreshMessages will not re-apply them to views
     * that a later status inflates.
     */
    fun setMessageLists(message: MutableList<*>, subMessage: MutableList<*>) {
        messageText?.let {
            WidgetUtil.setSpannableText(it, message)
        }
        subMessageText?.let {
            WidgetUtil.setSpannableText(it, subMessage)
        }
    }

    /**
     * Only the view for loadStatus is shown, and every other inflated status view is set to GONE.
     * For example, after showing A and then B, A is GONE and B is VISIBLE.
     */
    fun setEmptyView(loadStatus: LoadStatus) {
        inflateStatusView(loadStatus)
        for ((status, view) in statusViews) {
            view.visibility = if (loadStatus == status) VISIBLE else GONE
        }
        refreshMessages()
    }

    /**
     * Changes only the height in empty_view's existing layout params, and does nothing if the view
     * or its params are absent.
     */
    fun setEmptyViewTopPadding(height: Int) {
        emptyView?.layoutParams?.height = height
    }

    fun setNoResultMassage(charSequence: CharSequence?) {
        noResultMessage = charSequence
        setMessageIfPresent(noResultMessageText, charSequence)
    }

    /**
     * The two private setters are reached only through this method, so a single adapter object
     * receives all three callbacks.
     */
    fun setOnListEmptyViewListenerAdapter(onEmptyViewListenerAdapter: OnListEmptyViewListenerAdapter) {
        setOnListEmptyViewRequestListener(onEmptyViewListenerAdapter)
        setOnListEmptyViewMobileWebVisibleListener(onEmptyViewListenerAdapter)
        setOnListEmptyViewFilterResetListener(onEmptyViewListenerAdapter)
    }

    fun setOnListEmptyViewRequestListener(listener: OnListEmptyViewRequestListener) {
        requestListener = listener
    }

    /**
     * Request and filter-reset clicks do nothing here. The mobile-web click opens the server
     * string from NetworkSharedPref in an ACTION_VIEW intent, started from the clicked view's
     * context.
     */
    class OnListEmptyViewListenerAdapter :
        OnListEmptyViewRequestListener,
        OnListEmptyViewMobileWebVisibleListener,
        OnListEmptyViewFilterResetListener {
        override fun onRequestButtonClick(view: View?) {}

        override fun onMobileWebVisibleClick(view: View) {
            val uri: Uri = Uri.parse(NetworkSharedPref.getMobileWebServer())
            view.context.startActivity(
                Intent(Intent.ACTION_VIEW, uri)
            )
        }

        override fun onFilterResetClick(view: View?) {}
    }
}
