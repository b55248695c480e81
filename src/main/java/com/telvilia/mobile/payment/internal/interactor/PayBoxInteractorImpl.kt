/*
 * Loads the saved payment methods, turns them into PayBoxItem rows and hands them to a
 * PayBoxAdapter, in either selectable or deletable mode. setUpView must run first to supply the
 * views, adapter and listener; before that, the null-safe calls skip every UI step. Each request
 * shows the loading view and handles its result on the main thread. Changing the default or
 * deleting a method reloads the list on success, and convertPayBoxList fills both the list and the
 * shared message field that the list builder reads.
 */
package com.telvilia.mobile.payment.internal.interactor

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.common.PaymentSharedPreference
import com.telvilia.mobile.payment.configuration.ILogInteractor
import com.telvilia.mobile.payment.internal.network.CustomResponseWrapper
import com.telvilia.mobile.payment.internal.network.NullableResponseWrapper
import com.telvilia.mobile.payment.internal.network.PayboxApi
import com.telvilia.mobile.payment.internal.schema.RegisterPaymentImpression
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.widget.PayBoxAdapter
import com.telvilia.mobile.payment.internal.widget.PayBoxAdapter.Action
import com.telvilia.mobile.payment.internal.widget.PayBoxItem
import com.telvilia.mobile.payment.internal.widget.PayBoxItem.Type
import com.telvilia.mobile.payment.vo.PayboxRequestModel
import com.telvilia.mobile.payment.vo.PaymentMethodListVO
import com.telvilia.mobile.payment.vo.PaymentMethodVO
import com.telvilia.mobile.rds.units.MessageBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Any constructor value may be null. Missing request fields fall back to -1, 0, false or an empty
 * pay type, and a null memberCheck counts as not a member.
 */
class PayBoxInteractorImpl(
    private val requestModel: PayboxRequestModel?,
    private val logInteractor: ILogInteractor?,
    private val memberCheck: (() -> Boolean)?
) : PayBoxInteractor {
    private val tag = PayBoxInteractorImpl::class.java.simpleName

    private val items = mutableListOf<PayBoxItem>()
    private var recyclerView: RecyclerView? = null
    private var adapter: PayBoxAdapter? = null
    private var action: Action? = null
    /**
     * Method count from the previous successful load, used to decide whether to log an impression;
     * starts at 0.
     */
    private var lastListSize = 0
    /**
     * Holds the row marked checked in the latest successful load. It is cleared when each load
     * starts, so it stays null while a request is pending or after an error.
     */
    private var checkedItem: PayBoxItem? = null
    private var loadingView: View? = null
    private var deletable = false
    private var messageBox: MessageBox? = null
    /**
     * Set only on the member response path and never cleared, so once set it also shapes later
     * loads.
     */
    private var message: String? = null

    override fun requestPayBoxList(isLoggable: Boolean) {
        setLoadingVisible(true)
        checkedItem = null

        // Deletable mode sends only the service id; selectable mode sends the whole checkout
        // context.
        val api = if (deletable) {
            PayboxApi.instance.getPaymentMethodListForMyCoupang(requestModel?.payServiceId)
        } else {
            PayboxApi.instance.getPaymentMethodList(
                requestModel?.payServiceId,
                requestModel?.checkoutId ?: -1L,
                requestModel?.payAmount ?: 0,
                requestModel?.agreeSavePaymentOption ?: false,
                requestModel?.payType ?: "",
                requestModel?.isWowMember ?: false,
                requestModel?.paymentMethodId ?: -1L)
        }
        api.subscribeOn(Schedulers.d())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                CustomResponseWrapper(
                    successAction = { data ->
                        setLoadingVisible(false)

                        items.clear()
                        val isMember = memberCheck?.invoke() ?: false
                        val payItemType = if (isMember && message != null) {
                            // Card rows are used only for a member whose response carried a
                            // message. For example, a member with a message in deletable mode gets
                            // ITEM_DELETABLE_CARD, and a non-member in selectable mode gets
                            // ITEM_SELECTABLE.
                            if (deletable) {
                                Type.ITEM_DELETABLE_CARD
                            } else {
                                Type.ITEM_SELECTABLE_CARD
                            }
                        } else {
                            if (deletable) {
                                Type.ITEM_DELETABLE
                            } else {
                                Type.ITEM_SELECTABLE
                            }
                        }
                        if (isMember && message != null) {
                            messageBox?.text = message
                        } else {
                            messageBox?.text = messageBox?.context?.getString(R.string.lib_coupay_paybox_info_msg)
                        }
                        for (model in sortLinePayLast(data)) {
                            // If the server marks several rows checked, the last one wins.
                            val item = PayBoxItem(payItemType, model)
                            items.add(item)
                            if (item.checked) {
                                checkedItem = item
                            }
                        }
                        if (items.isEmpty()) {
                            // An empty result still gets one EMPTY row, with the list and
                            // message-box heights passed to the adapter first. The adding button
                            // is appended either way, so it is always the last row.
                            adapter?.viewportHeight = recyclerView?.height ?: 0
                            adapter?.extraOffset = messageBox?.height ?: 0
                            items.add(PayBoxItem(Type.EMPTY))
                        }
                        val addPayBoxItem = PayBoxItem(Type.ADDING_BUTTON)
                        addPayBoxItem.openUrl = PayboxApi.instance.addPaymentUrl
                        items.add(addPayBoxItem)

                        adapter?.updateItems(items, action)

                        if (isLoggable || lastListSize != data.size) {
                            // An impression is logged when requested or when the count changed.
                            // For example, going from 3 to 2 logs even if isLoggable is false, and
                            // since lastListSize starts at 0, the first non-empty load always
                            // logs.
                            logInteractor?.logWithAddress(RegisterPaymentImpression.Builder()
                                .withDomain("payment")
                                .withPageName("payment")
                                .withAddedPaymentNum(data.size.toLong())
                                .build())
                        }
                        lastListSize = data.size
                    },
                    getValueAction = { result ->
                        convertPayBoxList(result)
                    },
                    errorAction = { _ ->
                        setLoadingVisible(false)
                        items.clear()
                        adapter?.viewportHeight = recyclerView?.height ?: 0
                        adapter?.extraOffset = messageBox?.height ?: 0
                        items.add(PayBoxItem(Type.EMPTY))
                        adapter?.updateItems(items, action)
                        action?.onShowingListError()
                        if (isLoggable) {
                            // On failure the list shows only the EMPTY row with no adding button,
                            // and the impression is logged without a method count.
                            logInteractor?.logWithAddress(RegisterPaymentImpression.Builder()
                                .withDomain("payment")
                                .withPageName("payment")
                                .build())
                        }
                    }
                )
            )
    }

    /**
     * A missing id is sent as 0. On success, the listener gets onSelected(item, false) and then a
     * reload, which hides the loading view; on failure, only the loading view is hidden.
     */
    override fun requestUpdateDefault(item: PayBoxItem) {
        setLoadingVisible(true)
        PayboxApi.instance.changePaymentMethod(item.paymentMethod?.paymentMethodId ?: 0L, requestModel?.payServiceId)
            .subscribeOn(Schedulers.d())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                NullableResponseWrapper(
                    successAction = { result ->
                        action?.onSelected(item, false)
                        requestPayBoxList()
                    },
                    errorAction = { error ->
                        setLoadingVisible(false)
                    }
                )
            )
    }

    /**
     * On success, onDeletedSuccess comes first, then a reload with logging forced on.
     */
    override fun requestDeleteItem(item: PayBoxItem) {
        setLoadingVisible(true)
        PayboxApi.instance.deletePaymentMethod(item.paymentMethod?.paymentMethodId ?: 0L, requestModel?.payServiceId)
            .subscribeOn(Schedulers.d())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                NullableResponseWrapper(
                    successAction = { result ->
                        action?.onDeletedSuccess(item)
                        requestPayBoxList(true)
                    },
                    errorAction = { error ->
                        setLoadingVisible(false)
                    }
                )
            )
    }

    /**
     * Deletable mode never reports a row; otherwise this is the latest checked row, or null.
     */
    override fun getBackRefreshablePayBoxItem(): PayBoxItem? {
        return if (deletable) null else checkedItem
    }

    /**
     * Binds a vertical LinearLayoutManager and the adapter, then fills the adapter with the
     * current rows, which may be empty.
     */
    override fun setUpView(deletable: Boolean, recyclerView: RecyclerView, payBoxAdapter: PayBoxAdapter,
                           action: Action, loadingView: View?, messageBox: MessageBox?) {
        this.deletable = deletable
        adapter = payBoxAdapter
        this.action = action
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = payBoxAdapter
        this.recyclerView = recyclerView
        payBoxAdapter.updateItems(items, action)
        this.loadingView = loadingView
        this.messageBox = messageBox
    }

    /**
     * Parse errors are logged and swallowed, so the result is an empty list when no form yields
     * methods.
     */
    private fun convertPayBoxList(result: Any?): List<PaymentMethodVO> {
        var list = emptyList<PaymentMethodVO>()
        // List<PaymentMethodVO>형태로 response가 올때와 PaymentMethodListVO 형태로 response가 올 때가 있다.
        // List<PaymentMethodVO>로 변환되지 않으면 아래에서 PaymentMethodListVO.paymentMethodList를 잡아서 쓰도록 한다.
        try {
            // Parses the result's string form as a JSON array; an object-shaped response throws
            // here and falls through to the second attempt.
            list = Gson().fromJson<List<PaymentMethodVO>>(
                result.toString(),
                object : TypeToken<List<PaymentMethodVO>>() {}.type
            )
        } catch (e: Exception) {
            L.error(tag, "requestPayBoxList $e")
        }
        // Gson can return null for blank input; an empty array also falls through.
        if (list == null || list.isEmpty()) {
            try {
                // memberCheck가 true일 때는 PaymentMethodListVO로 convert하여 message와 abInfo도 사용한다.
                if (memberCheck?.invoke() == true) {
                    // Converts the result object itself to a JSON tree; asJsonObject throws if the
                    // tree is not an object.
                    val json = Gson().toJsonTree(result).asJsonObject
                    val paymentMethodListVO: PaymentMethodListVO? =
                        Gson().fromJson<PaymentMethodListVO>(
                            json,
                            object :
                                TypeToken<PaymentMethodListVO>() {}.type)

                    list = paymentMethodListVO?.paymentMethodList ?: emptyList()
                    message = paymentMethodListVO?.message
                    savePayBoxAbInfo(paymentMethodListVO?.abInfo ?: null)
                } else {
                    // For non-members, message is left as it was, and the list stays empty if the
                    // field is null.
                    Gson().fromJson(result.toString(), PaymentMethodListVO::class.java)
                        ?.paymentMethodList?.let {
                            list = it
                        }
                }
            } catch (e: Exception) {
                L.error(tag, "requestPayBoxList $e")
            }
        }
        return list
    }

    private fun setLoadingVisible(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each group keeps its order, so [LINEPAY A, card B, card C] becomes [B, C, A].
     */
    fun sortLinePayLast(methods: List<PaymentMethodVO>): List<PaymentMethodVO> {
        // 라인페이를 목록 최하단에 보내기 위해 순서 재정렬
        return methods.filter {
            it.payType != "LINEPAY"
        } + methods.filter { it.payType == "LINEPAY" }
    }

    /**
     * Stores each entry's value via toString under its key, and a null map applies an empty edit.
     * A non-String key throws ClassCastException, which is caught and logged before apply runs.
     */
    fun savePayBoxAbInfo(abInfo: HashMap<*, *>?) {
        try {
            val prefs = PaymentSharedPreference(CoupangPayment.getInstance().context)
            val editor = prefs.getPreferences().edit()
            abInfo?.map {
                editor.putString(it.key as String?, it.value.toString())
            }
            editor.apply()
        } catch (e: Exception) {
            L.error(tag, "savePayBoxAbInfo: $e")
        }
    }
}
