/*
 * Drives a payment-choice screen with a title bar, a logo and a list of payment rows drawn by
 * three adapter delegates. The presenter is built from the "simplyPayBoxData" intent extra and
 * pushes content back through showLogo and setDataList. updateSubData and selectCardOption take
 * clicked sub data and open a list dialog. For options or instalments, the first call builds the
 * dialog and its adapter, and later calls refill that same dialog. Picking an entry updates the
 * presenter and asks it to show the list again. onFinish returns the presenter's callback model,
 * and the live data bus registration in onCreate is undone in onDestroy.
 */
package com.telvilia.mobile.domain.order.view.simplypaybox

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.adapter.AdapterDelegatesManager
import com.telvilia.mobile.domain.order.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.order.adapter.simplypaybox.CheckoutSimplifiedPaymentBankAdapterDelegate
import com.telvilia.mobile.domain.order.adapter.simplypaybox.CheckoutSimplifiedPaymentCardAdapterDelegate
import com.telvilia.mobile.domain.order.adapter.simplypaybox.CheckoutSimplyPayBoxMsgWarnAdapterDelegate
import com.telvilia.mobile.domain.order.adapter.simplypaybox.SimplifiedPaymentBoxBaseAdapter
import com.telvilia.mobile.domain.order.adapter.simplypaybox.SimplifiedPaymentInstalmentAdapter
import com.telvilia.mobile.domain.order.adapter.simplypaybox.SimplifiedPaymentOptionAdapter
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentSubOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.ToastAlertVO
import com.telvilia.mobile.domain.order.presenter.CheckoutSimplifiedPaymentPresenter
import com.telvilia.mobile.domain.order.presenter.logClickableOption
import com.telvilia.mobile.domain.order.presenter.registerLiveDataBusEvent
import com.telvilia.mobile.domain.order.presenter.unregisterLiveDataBusEvent
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.SnackBar

class CheckoutSimplifiedPaymentActivity : CommonActivity<SimplifiedPaymentPresenterContract.ViewContract, CheckoutSimplifiedPaymentPresenter>(),
        SimplifiedPaymentPresenterContract.ViewContract {
    private lateinit var context: Context
    private lateinit var titleBar: BaseTitleBar
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * The lazy delegate defers findViewById until first access, so the container must not be
     * touched before the content layout exists.
     */
    private val snackBarContainerLazy = lazy { findViewById<FrameLayout>(R.id.snack_bar_container) }
    private val snackBarContainer: FrameLayout by snackBarContainerLazy
    private val logoViewLazy = lazy { findViewById<ImageView>(R.id.logo_img) }
    private val logoView: ImageView by logoViewLazy


    private val recyclerViewLazy = lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val recyclerView: RecyclerView by recyclerViewLazy

    /**
     * This stays null until the first setDataList call, which builds the delegates and the
     * adapter.
     */
    private var listAdapter: ListDelegatingRecylerViewAdapter<List<Data>>? = null
    private lateinit var adapterDelegatesManager: AdapterDelegatesManager<List<Data>>

    private var optionRecyclerView: RecyclerView? = null
    private var optionAdapter: SimplifiedPaymentOptionAdapter? = null
    private var optionDialog: Dialog? = null
    private var instalmentRecyclerView: RecyclerView? = null
    /**
     * A non-null value means the instalment dialog has already been built, and selectCardOption
     * then reuses it instead of creating another.
     */
    var instalmentAdapter: SimplifiedPaymentInstalmentAdapter? = null
        private set
    private var instalmentDialog: Dialog? = null

    override fun createPresenter(): CheckoutSimplifiedPaymentPresenter {
        // The serializable extra goes to the presenter as-is, even when it is absent.
        val data = intent.getSerializableExtra("simplyPayBoxData")
        val tracker = ActivityUtil.getTracker(this)
        return CheckoutSimplifiedPaymentPresenter(data, tracker)
    }

    override fun initView() {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_checkout_simply_pay_box
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        val title = resources.getString(R.string.checkout_simply_pay_box_title)
        val titleBarBuilder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) as TitleBarBuilder
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE)
        NewGnbUtils.setupActivity(this)
        NewGnbUtils.setupTitleBar(titleBar)
        titleBar.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.checkout))
        titleBar.setTitleText(title, null)
        // showToast posts into this layout, so while it is null toasts are skipped silently.
        addCoordinatorLayout()
        registerLiveDataBusEvent(this)
    }

    private fun addCoordinatorLayout() {
        coordinatorLayout = CoordinatorLayout(ContextThemeWrapper(
                snackBarContainer.context, com.google.android.material.R.style.Theme_AppCompat)).also {
            snackBarContainer.addView(it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterLiveDataBusEvent(this)
    }

    /**
     * On later calls, also returns the existing adapter, so the elvis branch runs only on the
     * first call. That branch builds the adapter and then sets the items.
     */
    override fun setDataList(dataList: List<Data>) {
        listAdapter?.also {
            it.setItems(dataList)
            it.notifyDataSetChanged()
        } ?: initAdapterDelegates().also {
            listAdapter?.setItems(dataList);
        }
    }

    fun onFinish() {
        val intent = Intent()
        intent.putExtra("checkoutSimplifiedPaymentCallBackModel", presenter.getCallBackModel())
        setResult(RESULT_OK, intent)
        finish()
    }


    fun selectCardOption(data: CheckoutSubData) {
        if (data is PaymentCardOptionVO) {
            logClickableOption(presenter, data.clickableInfo)
            // index 0 selects the card option, index 1 the instalment within it
            val selectedPosition = data.selectedIndexes?.get(0) ?: 0
            // When selectedIndexes is present, it must hold at least two entries for this lookup.
            // Each index falls back to 0 only when the whole list is null.
            val selectedPosition2 = data.selectedIndexes?.get(1) ?: 0
            // A card option without sub-options returns here and shows nothing.
            val dataList = data.options?.get(selectedPosition)?.subOptions ?: return
            // The first call only builds the dialog and adapter, and show() is reached only on
            // later calls.
            if (instalmentAdapter == null) {
                showInstalmentPopup(dataList)
            } else {
                // The selection is set before the items and the notify, so the rebind highlights
                // the right row.
                instalmentAdapter?.setSelectedPosition(selectedPosition2)
                instalmentAdapter?.setItems(dataList)
                instalmentAdapter?.notifyDataSetChanged()
                if (selectedPosition2 >= 0) {
                    // The 100 ms delay lets the refreshed rows bind before the scroll starts, and
                    // a negative index skips scrolling.
                    instalmentRecyclerView?.postDelayed({
                        instalmentRecyclerView?.smoothScrollToPosition(selectedPosition2)
                    }, 100)
                }
                instalmentDialog?.show()
            }
        }
    }


    override fun showLogo(logo: ImageVO) {
        // A logo without a URL leaves the view's size and image unchanged.
        logo.url?.also {
            // The width and height come from the logo data in dp and are converted to pixels for
            // this screen.
            logoView.layoutParams.width = Dp.toPx(this, logo.width)
            logoView.layoutParams.height = Dp.toPx(this, logo.height)
            ImageLoader.get()
                    .load(it)
                    .placeholder(R.drawable.logo_logo_couapy_paybox)
                    .into(logoView)

        }
    }


    @SuppressLint("ResourceType")
    fun showToast(toast: ToastAlertVO) {
        // Only the first text entry is shown, and a missing list or text means no snack bar.
        val text = toast.text?.get(0)?.text ?: return
        coordinatorLayout?.also {
            SnackBar.make(it, duration = -1)
                    .setText(text)
                    .setIcon(
                            R.drawable.rds_ic_attention_filled,
                            getColorCompat(R.color.checkout_simplified_paybox_toast_aleart))
                    .show()
        }
    }


    private fun showInstalmentPopup(data: List<PaymentSubOptionVO>?) {
        // For a null or empty list, nothing is built and instalmentAdapter stays null, so the next
        // selectCardOption call tries again.
        if (data.isNullOrEmpty()) return

        val content = layoutInflater.inflate(R.layout.checkout_simply_pay_box_payment_pop_window, null) as FrameLayout
        // When create returns null, the dialog stays null and later show and dismiss calls do
        // nothing.
        instalmentDialog = CommonDialog.create(context, content)?.apply {
            setCanceledOnTouchOutside(false)
            setOnCancelListener { it.dismiss() }
        }

        instalmentRecyclerView = content.findViewById(R.id.recycler_view)
        instalmentRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CheckoutSimplifiedPaymentActivity.context)
        }
        instalmentAdapter = SimplifiedPaymentInstalmentAdapter(context, data)
        instalmentRecyclerView?.adapter = instalmentAdapter
        // A tap passes the row position to the presenter, closes the dialog and asks the presenter
        // to show the data list again.
        instalmentAdapter?.setOnItemClickListener(object : SimplifiedPaymentBoxBaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                presenter.updateInstalmentOption(position)
                instalmentDialog?.dismiss()
                presenter.showDataList()
            }
        })
    }


    /**
     * This mirrors showInstalmentPopup for the top-level bank or card options, filling
     * optionDialog, optionRecyclerView and optionAdapter instead.
     */
    private fun showOptionPopup(data: List<PaymentOptionVO>?) {
        if (data.isNullOrEmpty()) return

        val content = layoutInflater.inflate(R.layout.checkout_simply_pay_box_payment_pop_window, null) as FrameLayout
        optionDialog = CommonDialog.create(context, content)?.apply {
            setCanceledOnTouchOutside(false)
            setOnCancelListener { it.dismiss() }
        }

        optionRecyclerView = content.findViewById(R.id.recycler_view)
        optionRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CheckoutSimplifiedPaymentActivity.context)
        }
        optionAdapter = SimplifiedPaymentOptionAdapter(context, data)
        optionRecyclerView?.adapter = optionAdapter
        // A tap reports the chosen option position to the presenter, closes the dialog and asks
        // for the list again.
        optionAdapter?.setOnItemClickListener(object : SimplifiedPaymentBoxBaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                presenter.updateOption(position)
                optionDialog?.dismiss()
                presenter.showDataList()
            }
        })
    }

    fun updateSubData(data: CheckoutSubData) {
        // Bank data supplies selectedIndex and card data supplies the first entry of
        // selectedIndexes. For example, card indexes [2, 0] give position 2.
        var list: List<PaymentOptionVO>? = null
        // It is typed Any? so both sources fit, and the casts below require an Int.
        var position: Any? = null
        if (data is PaymentBankOptionVO) {
            list = data.options
            position = data.selectedIndex
            logClickableOption(presenter, data.clickableInfo)
        } else if (data is PaymentCardOptionVO) {
            list = data.options
            position = data.selectedIndexes?.get(0)
            logClickableOption(presenter, data.clickableInfo)
        }
        // Other CheckoutSubData types, or a missing list or index, do nothing.
        if (position != null && list != null) {
            // Unlike selectCardOption, show() runs after both branches, so the first call also
            // opens the newly built dialog.
            if (optionAdapter == null) {
                showOptionPopup(list)
            } else {
                (position as Int).also {
                    optionAdapter?.setSelectedPosition(it)
                }
                optionAdapter?.setItems(list)
                optionAdapter?.notifyDataSetChanged()
                // A negative index updates the selection but skips scrolling.
                if ((position as Int) >= 0) {
                    optionRecyclerView?.postDelayed({
                        optionRecyclerView?.smoothScrollToPosition((position as Int))
                    }, 100)
                }
            }
            optionDialog?.show()
        }
    }


    private fun initAdapterDelegates() {
        // Each of the three delegates gets this activity along with the inflater.
        val adapterDelegates = arrayOfNulls<AdapterDelegate<List<Data>>>(3)
        adapterDelegates[0] = CheckoutSimplyPayBoxMsgWarnAdapterDelegate(layoutInflater, this)
        adapterDelegates[1] = CheckoutSimplifiedPaymentBankAdapterDelegate(layoutInflater, this)
        adapterDelegates[2] = CheckoutSimplifiedPaymentCardAdapterDelegate(layoutInflater, this)
        adapterDelegatesManager = AdapterDelegatesManager(*adapterDelegates)
        // The layout manager and adapter are attached here once, on the first setDataList call.
        recyclerView.layoutManager = LinearLayoutManager(this)
        listAdapter = ListDelegatingRecylerViewAdapter<List<Data>>(adapterDelegatesManager)
        recyclerView.adapter = listAdapter

    }
}
