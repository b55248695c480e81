/*
 * Shows a list of bank and card payment choices, lets the user change the option or instalment for
 * a choice in popup dialogs, and returns the chosen payment to the caller. onCreate builds the
 * view model from the "simplyPayBoxData" extra and observes its view state. It then builds the
 * title bar and the snack bar host, and subscribes to LiveDataBus events keyed by this activity's
 * hash code; onDestroy removes them. The option and instalment popups are built once and then
 * reused, so later requests only refresh their adapters. Every exit runs through finishWithResult,
 * which returns RESULT_OK with the view model's update parameter.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.di.factory.CheckoutSimplifiedPaymentViewModelFactory
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentSubOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.ToastAlertVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutSimplifiedPayBoxEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox.CheckoutSimplifiedPaymentBankAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox.CheckoutSimplifiedPaymentCardAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox.CheckoutSimplyPayBoxMsgWarnAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox.SimplifiedPaymentBoxBaseAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox.SimplifiedPaymentInstalmentAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox.SimplifiedPaymentOptionAdapter
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutSimplifiedPaymentViewModel
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutSimplifiedPaymentActivityMvvm : Hilt_CheckoutSimplifiedPaymentActivityMvvm() {
    /**
     * Assigned in setupViewModel, which onCreate runs first, so every observer and click listener
     * below can use it.
     */
    private lateinit var viewModel: CheckoutSimplifiedPaymentViewModel

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Stays null until the first bindData call, which uses the null check to decide whether to
     * build the adapter and its delegates.
     */
    private var delegatingAdapter: ListDelegatingRecylerViewAdapter<Any>? = null
    private lateinit var adapterDelegatesManager: AdapterDelegatesManager<Any>

    /**
     * Set to this activity in onCreate. The popup builders use it for dialogs, layout managers and
     * adapters.
     */
    private lateinit var context: Context
    private var optionRecyclerView: RecyclerView? = null
    /**
     * A null adapter means the option popup has not been built yet. showPaymentOptionPage2 relies
     * on this to choose between building the popup and refreshing it.
     */
    private var optionAdapter: SimplifiedPaymentOptionAdapter? = null
    private var optionDialog: Dialog? = null
    private var instalmentRecyclerView: RecyclerView? = null
    /**
     * Plays the same role for the instalment popup as optionAdapter does for the option popup,
     * checked in showInstalmentOptionPage.
     */
    private var instalmentAdapter: SimplifiedPaymentInstalmentAdapter? = null
    private var instalmentDialog: Dialog? = null
    private var titleBar: BaseTitleBar? = null

    private var coordinatorLayout: CoordinatorLayout? = null

    /**
     * Looked up on first access, so each of these must first be used after the activity layout is
     * in place.
     */
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler_view) }
    private val snackBarContainer: FrameLayout by lazy { findViewById(R.id.snack_bar_container) }
    private val logoView: ImageView by lazy { findViewById(R.id.logo_img) }

    /**
     * Builds the dialog but does not show it; the caller shows it through TouchHookDispatcher. An
     * empty list builds nothing and leaves optionAdapter null, so the next request tries again.
     */
    private fun showOptionPopup(optionList: List<PaymentOptionVO>) {
        if (optionList.isNotEmpty()) {
            val view = layoutInflater.inflate(
                R.layout.checkout_simply_pay_box_payment_pop_window, null
            ) as FrameLayout
            optionDialog = CommonDialog.createViewDialog(context, view)
            optionDialog?.let {
                it.setCanceledOnTouchOutside(false)
                it.setOnCancelListener { dialog -> dialog.dismiss() }
            }
            optionRecyclerView = view.findViewById(R.id.recycler_view)
            optionRecyclerView?.setLayoutManager(LinearLayoutManager(context))
            optionAdapter = SimplifiedPaymentOptionAdapter(context, optionList)
            optionRecyclerView?.setAdapter(optionAdapter)
            // The selection is stored before the dialog closes, and applySelection runs last, so
            // the view model applies the position that was just picked.
            optionAdapter?.setItemClickListener(object : SimplifiedPaymentBoxBaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    viewModel.selectOption(position)
                    optionDialog?.dismiss()
                    viewModel.applySelection()
                }
            })
        }
    }

    /**
     * getUpdateParam is subscribed with a success and an error callback. On success the value goes
     * back under "checkoutSimplifiedPaymentCallBackModel" and the activity finishes. On error the
     * throwable is only logged and the activity stays open.
     */
    private fun finishWithResult() {
        viewModel.getUpdateParam().subscribe(
             {
                 val intent = Intent()
                 intent.putExtra(
                     "checkoutSimplifiedPaymentCallBackModel", it
                 )
                 setResult(Activity.RESULT_OK, intent)
                 finish()
            },
            { CheckoutUtils.logThrowable(it) }
        )
    }

    private fun observePayBoxEvents() {
        // Each channel is fetched with this activity's hash code, so only events published for
        // this instance arrive here. Every observer is bound to this activity's lifecycle.
        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutSimplifiedPaymentActivityMvvm)
        ).updateSelectedDataStatus().observe(this, Observer {
            viewModel.updateSelectedDataStatus()
            CheckoutUtils.logEventModel(it?.logging)
        })

        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutSimplifiedPaymentActivityMvvm)
        ).updateSelectedIndex().observe(this, Observer {
            viewModel.updateSelectedIndex(it!!)
        })

        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this)
        ).sendPaymentSelectButtonClickLog().observe(this, Observer {
            CheckoutUtils.logEventModel(it?.logging)
        })

        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this)
        ).selectPaymentMethod().observe(this, Observer {
            // The method is recorded in the view model before finishWithResult asks it for the
            // update parameter.
            viewModel.selectPaymentMethod(it!!)
            finishWithResult()
        })

        // Uses the same handler as the view model's showSimplifiedOptionPage state, so the popup
        // opens the same way from a list row or from the view model.
        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this)
        ).showPaymentOptionPage().observe(this, Observer { showPaymentOptionPage2(it!!) })

        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this)
        ).showPaymentInstalmentOptionPage().observe(this, Observer { showInstalmentOptionPage(it!!) })

        // Bank and card toast alerts are handled the same way: show the notice if there is one,
        // then log the click info.
        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutSimplifiedPaymentActivityMvvm)
        ).showBankToastAlert().observe(this, Observer {
            it.singleOptionClickNotice?.let { notice -> showToast(notice) }
            CheckoutUtils.logEventModel(it.clickableInfo?.logging)
        })

        LiveDataBus.getInstance().getEvent(
            CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutSimplifiedPaymentActivityMvvm)
        ).showCardToastAlert().observe(this, Observer {
            it.singleOptionClickNotice?.let { notice -> showToast(notice) }
            CheckoutUtils.logEventModel(it.clickableInfo?.logging)
        })
    }

    /**
     * Connects every view-state stream to its UI handler. onFinish and showToastAlert use the
     * event observer types, while the others receive plain values.
     */
    private fun registerViewState(lifecycleOwner: LifecycleOwner) {
        viewModel.getViewState().bindData.observe(lifecycleOwner, Observer { bindData(it) })

        viewModel.getViewState().initLogo.observe(lifecycleOwner, Observer { loadLogo(it) })

        viewModel.getViewState().onFinish.observe(lifecycleOwner, VoidEventObserver { finishWithResult() })

        viewModel.getViewState().showSimplifiedOptionPage.observe(lifecycleOwner, Observer { showPaymentOptionPage2(it) })

        viewModel.getViewState().showSimplifiedInstalmentOptionPage.observe(
            lifecycleOwner,
            Observer { showInstalmentOptionPage(it) }
        )

        viewModel.getViewState().showToastAlert.observe(lifecycleOwner, EventObserver { showToast(it) })
    }

    /**
     * Snack bars need a CoordinatorLayout parent, so one is created with an AppCompat theme and
     * fills snackBarContainer. Until this runs, coordinatorLayout is null and showToast does
     * nothing.
     */
    private fun setupCoordinatorLayout() {
        coordinatorLayout = CoordinatorLayout(
            ContextThemeWrapper(
                snackBarContainer.getContext(),
                com.google.android.material.R.style.Theme_AppCompat
            )
        )
        snackBarContainer.addView(
            coordinatorLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun setupViewModel() {
        // The factory receives the serialized payload from the launching intent. ViewModelProvider
        // returns the same view model for this activity while it is kept across configuration
        // changes.
        val mvvmFactory =
            CheckoutSimplifiedPaymentViewModelFactory(intent.getSerializableExtra("simplyPayBoxData"))
        viewModel = ViewModelProvider(
            this,
            mvvmFactory
        ).get(
            CheckoutSimplifiedPaymentViewModel::class.java
        )

        // Observers are attached before initData, so whatever the view model posts during
        // initialization has a subscriber.
        registerViewState(this)
        viewModel.initData()
    }

    fun showToast(toast: ToastAlertVO) {
        // Only the first text segment is shown. If there is no text, or the snack bar host does
        // not exist yet, nothing is shown.
        toast.text?.get(0)?.text?.let { toastText ->
            coordinatorLayout?.let { layout ->
                SnackBar.obtain(layout, duration = -1)
                    .withText(toastText)
                    .withIcon(R.drawable.rds_ic_attention_filled, getColorStateListSafely(R.color.checkout_simplified_paybox_toast_aleart))
                    .show()
            }
        }
    }

    /**
     * On the first call the adapter is created and attached, and then given the data. Later calls
     * replace the data and refresh the whole list.
     */
    fun bindData(dataList: List<Data>) {
        delegatingAdapter?.let {
            it.data = dataList
            it.notifyDataSetChanged()
        } ?: run {
            setupAdapterDelegates()
            delegatingAdapter?.data = dataList
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_checkout_simply_pay_box
    }

    override fun setUpViews() {

    }

    /**
     * The view model comes first, then the title bar and snack bar host, and the bus subscriptions
     * come last.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        context = this
        initTitleBar(resources.getString(R.string.checkout_simply_pay_box_title))
        setupCoordinatorLayout()
        observePayBoxEvents()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Removes every bus event stored under this activity's hash code, so they are not kept
        // after the activity is gone.
        unregisterPayBoxEvents()
    }

    private fun setupAdapterDelegates() {
        // 안내 문구, 경고 문구
        val notifyMessageWarnAdapterDelegate = CheckoutSimplyPayBoxMsgWarnAdapterDelegate(
            getLayoutInflater(), this
        )
        // 은행사 목록
        val bankAdapterDelegate = CheckoutSimplifiedPaymentBankAdapterDelegate(
            getLayoutInflater(), this
        )
        // 카드사 목록
        val cardAdapterDelegate = CheckoutSimplifiedPaymentCardAdapterDelegate(
            getLayoutInflater(), this
        )
        // The manager receives the message and warning, bank and card delegates, and picks one of
        // them for each list item.
        adapterDelegatesManager = AdapterDelegatesManager(
            notifyMessageWarnAdapterDelegate,
            bankAdapterDelegate,
            cardAdapterDelegate
        )
        // The adapter is attached here, so bindData on its first call only needs to assign the
        // data.
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        delegatingAdapter = ListDelegatingRecylerViewAdapter(
            adapterDelegatesManager
        )
        recyclerView.setAdapter(delegatingAdapter)
    }

    private fun initTitleBar(title: String) {
        // Uses the white style with a back button. The parent-screen label comes from the common
        // checkout string, and the title is passed in.
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE)
        NewGnbUtils.setWhiteStatusBar(this)
        titleBar?.let {
            NewGnbUtils.showShadowLine(it)
            it.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.checkout))
            it.setTitleTexts(title, null)
        }
    }

    /**
     * Does nothing when the URL is null. Width and height are given in dp and converted to pixels;
     * for example, a width of 60 on a screen with density 3.0 becomes 180 px. The placeholder
     * shows while the image loads.
     */
    private fun loadLogo(couapayUri: ImageVO) {
        couapayUri.url?.let {
            logoView.layoutParams.width = Dp.convertToPixels(this@CheckoutSimplifiedPaymentActivityMvvm, couapayUri.width)
            logoView.layoutParams.height = Dp.convertToPixels(this@CheckoutSimplifiedPaymentActivityMvvm, couapayUri.height)

            ImageLoader
                .newRequester()
                .load(it)
                .placeholder(R.drawable.logo_logo_couapy_paybox)
                .into(logoView)
        }
    }

    private fun unregisterPayBoxEvents() {
        LiveDataBus.getInstance().removeEvents(ActivityUtil.getActivityHashCode(this@CheckoutSimplifiedPaymentActivityMvvm))
    }

    /**
     * Same as showOptionPopup, but for the instalment list. A click stores the instalment
     * position, closes the dialog and then applies the selection. An empty list builds nothing.
     */
    private fun showInstalmentPopup(instalmentList: List<PaymentSubOptionVO>) {
        if (instalmentList.isNotEmpty()) {
            val view = layoutInflater.inflate(
                R.layout.checkout_simply_pay_box_payment_pop_window, null
            ) as FrameLayout
            instalmentDialog = CommonDialog.createViewDialog(context, view)
            instalmentDialog?.let {
                it.setCanceledOnTouchOutside(false)
                it.setOnCancelListener { dialog -> dialog.dismiss() }
            }
            instalmentRecyclerView = view.findViewById(R.id.recycler_view)
            instalmentRecyclerView?.setLayoutManager(LinearLayoutManager(context))
            instalmentAdapter = SimplifiedPaymentInstalmentAdapter(context, instalmentList)
            instalmentRecyclerView?.setAdapter(instalmentAdapter)
            instalmentAdapter?.setItemClickListener(object :
                SimplifiedPaymentBoxBaseAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    viewModel.selectInstalment(position)
                    instalmentDialog?.dismiss()
                    viewModel.applySelection()
                }
            })
        }
    }

    /**
     * Only card options have instalments; any other type is ignored. The first entry of
     * selectedIndexes picks the option and the second picks the instalment. For example, [2, 3]
     * shows options[2].subOptions with position 3 selected. A null list or a null entry falls back
     * to 0.
     */
    private fun showInstalmentOptionPage(paymentOption: CheckoutSubData?) {
        if (paymentOption is PaymentCardOptionVO) {
            CheckoutUtils.logEventModel(paymentOption.clickableInfo?.logging)
            val optionIndex = paymentOption.selectedIndexes?.get(0)?:0
            val subIndex = paymentOption.selectedIndexes?.get(1)?:0
            // If options or the chosen option's subOptions is null, nothing is built or shown.
            paymentOption.options?.get(optionIndex)?.subOptions?.let { subList ->
                if (instalmentAdapter == null) {
                    showInstalmentPopup(subList)
                } else {
                    // On later openings the existing popup is reused. The highlighted position and
                    // the list are set before the refresh, so both changes appear together.
                    instalmentAdapter?.let { adapter ->
                        adapter.setSelectedPosition(subIndex)
                        adapter.setItemList(subList)
                        adapter.notifyDataSetChanged()
                        if (subIndex >= 0) {
                            // The scroll is posted 100 ms later so the refreshed list is laid out
                            // before it moves. A negative index skips the scroll.
                            instalmentRecyclerView?.postDelayed({ instalmentRecyclerView?.smoothScrollToPosition(subIndex) }, 100)
                        }
                    }
                }
                // Runs whether the popup was just built or refreshed. It shows nothing if the
                // first build was skipped because the list was empty.
                instalmentDialog?.let { TouchHookDispatcher.showDialog(it) }
            }
        }
    }

    private fun showPaymentOptionPage2(paymentOption: CheckoutSubData?) {
        // A bank option supplies selectedIndex and a card option supplies the first entry of
        // selectedIndexes. Any other type leaves optionList null, so nothing opens.
        var indexNumber: Int? = 0
        var optionList: List<PaymentOptionVO>? = null
        when (paymentOption) {
            is PaymentBankOptionVO -> {
                indexNumber = paymentOption.selectedIndex
                optionList = paymentOption.options
                CheckoutUtils.logEventModel(paymentOption.clickableInfo?.logging)
            }
            is PaymentCardOptionVO -> {
                indexNumber = paymentOption.selectedIndexes?.get(0)
                optionList = paymentOption.options
                CheckoutUtils.logEventModel(paymentOption.clickableInfo?.logging)
            }
        }
        // A null index or a null list stops here. For example, a card option with selectedIndexes
        // [1, 0] opens its options with position 1 highlighted and scrolled into view.
        indexNumber?.let { indexNumber ->
            optionList?.let { optionList ->
                if (optionAdapter == null) {
                    showOptionPopup(optionList)
                } else {
                    optionAdapter?.let { adapter ->
                        adapter.setSelectedPosition(indexNumber)
                        adapter.setItemList(optionList)
                        adapter.notifyDataSetChanged()
                        if (indexNumber >= 0) {
                            optionRecyclerView?.postDelayed({ optionRecyclerView?.smoothScrollToPosition(indexNumber) }, 100)
                        }
                    }
                }
                // The dialog is shown only after the adapter is built or refreshed, so it opens
                // with the current list and selection.
                optionDialog?.let { TouchHookDispatcher.showDialog(it) }
            }
        }
    }
}
