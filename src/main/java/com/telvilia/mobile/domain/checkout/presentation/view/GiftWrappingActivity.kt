/*
 * Shows a gift-wrapping choice screen during checkout and then hands off to the checkout screen.
 * onCreate reads the intent extras into one GiftWrappingIntentDTO and asks GiftWrappingViewModel
 * to load the landing data. The observed landing result fills the product list and binds the
 * purchase button. Gift selections arrive through LiveDataBus and go to the view model together
 * with the current purchaseButton. A purchase click with postData, a view-model error and a
 * missing landing DTO all lead to openCheckoutRemote, which starts the checkout screen with
 * CLEAR_TOP and finishes this activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingIntentDTO
import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO
import com.telvilia.mobile.domain.checkout.databinding.ActivityCheckoutGiftWrappingBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping.GiftWrappingPageEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.registerCheckoutDelegates
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.GiftWrappingViewModel
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
class GiftWrappingActivity : Hilt_GiftWrappingActivity(), CheckoutFontScaledActivity {

    /**
     * Inflated on first access, so setContentLayout and setupViews work on the same view tree.
     */
    private val binding: ActivityCheckoutGiftWrappingBinding by lazy {
        ActivityCheckoutGiftWrappingBinding.inflate(LayoutInflater.from(this))
    }

    private val viewModel: GiftWrappingViewModel by viewModels()

    private var titleBar : BaseTitleBar? = null
    /**
     * Created in setupViews; the landing observer uses safe calls, so nothing is drawn while this
     * is null.
     */
    private var adapter: GiftProductListDelegatingRecylerViewAdapter? = null
    private var intentDTO: GiftWrappingIntentDTO? = null
    /**
     * Purchase button from the latest landing result. It is null until the first result arrives
     * and is passed along with every gift selection.
     */
    private var purchaseButton: ContainerButtonVO? = null

    @Inject
    lateinit var titleBarBuilder : TitleBarBuilder

    override fun getLayoutResId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here. setupViews creates the adapter before observeViewModel can deliver
        // data into it. readIntentExtras must run before loadGiftWrappingLanding, because both the
        // load and its fallback read intentDTO.
        setupViews()
        observeViewModel()
        observeGiftSelection()
        readIntentExtras()
        loadGiftWrappingLanding()
        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun setContentLayout() {
        setContentView(binding.root)
    }

    override fun setUpViews() {
    }

    private fun setupViews() {
        initTitleBar(getString(R.string.gift_wrapping_page_title))
        with(binding.productList) {
            layoutManager = LinearLayoutManager(this@GiftWrappingActivity, RecyclerView.VERTICAL, false)
            this@GiftWrappingActivity.adapter = GiftProductListDelegatingRecylerViewAdapter(CheckoutDelegatesManager().registerCheckoutDelegates(this@GiftWrappingActivity))
            this.adapter = this@GiftWrappingActivity.adapter
        }
        ClickHookDispatcher.setOnClickListener(binding.checkoutButton, onPurchaseClickListener)
    }

    /**
     * Initialized when the activity is constructed, so it already exists when setupViews attaches
     * it in onCreate. It is reused by the button bound in observeViewModel.
     */
    private val onPurchaseClickListener = View.OnClickListener {
        val checkoutLandingDTO = intentDTO?.checkoutLandingDTO
        // The post data is handed to the view model before checkout opens. Without it the error is
        // reported and the screen closes without opening checkout.
        if (checkoutLandingDTO?.postData != null) {
            viewModel.applyPostData(checkoutLandingDTO.postData!!)
            openCheckoutRemote()
        } else {
            val throwable = Throwable("no postData passed by intent")
            AmpReporter.reportError("GiftWrappingActivity Error", throwable)
            finish()
        }
    }

    /**
     * 결제 화면 진행
     */
    private fun openCheckoutRemote() {
        // Each builder setter is called only for a non-null field, so absent extras are left unset
        // rather than written as null. CLEAR_TOP is added before the extras.
        intentDTO?.let {
            EntryPointAccessors.fromActivity(this, CheckOutEntryPoint::class.java).checkoutRemoteIntentBuilder
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .apply {
                    it.isWebUrl?.let {
                            isWebUrl -> setIsWebUrl(isWebUrl)
                    }
                    it.webUrl?.let {
                            webUrl -> setWebUrl(webUrl)
                    }
                    it.title?.let {
                            title -> setAtTitle(title)
                    }
                    it.checkoutLandingDTO?.let {
                            checkoutLandingDTO -> setCheckoutLandingDTO(checkoutLandingDTO)
                    }
                    it.postParams?.let {
                            postParams -> setPostParams(postParams)
                    }
                }
                .start(this)

        } ?: run {
            AmpReporter.reportError("GiftWrappingActivity Error", Throwable("no intentDTO passed by intent"))
        }

        // Runs in both branches, so with no intentDTO the activity closes without starting
        // checkout.
        finish()
    }

    private fun observeViewModel() {
        // Each result replaces the adapter's data with a copy of the list and redraws every row.
        // It rebinds the purchase button to the shared click listener and then hides the loading
        // layout.
        viewModel.giftWrappingLanding().observe(this) { value ->
            adapter?.setData(value.list.toMutableList())
            adapter?.notifyDataSetChanged()
            purchaseButton = value?.purchaseButton
            binding.checkoutButton.bindContainerButton(
                purchaseButton,
                listener = { view, _ ->
                    onPurchaseClickListener.onClick(view)
                    true
                }
            )
            showProgress(false)
        }

        // Errors are reported and then the flow continues to checkout instead of staying on this
        // screen.
        viewModel.errorEvent().observe(this, EventObserver {
            AmpReporter.reportError("GiftWrappingActivity Error", it)
            openCheckoutRemote()
        })

        // The view model drives the loading layout through this event. The landing observer also
        // hides the layout when data arrives.
        viewModel.progressEvent().observe(this, EventObserver {
            showProgress(it)
        })
    }
    private fun readIntentExtras() {
        // is_web_url defaults to false. The serializable extras use a safe cast, so a missing or
        // wrongly typed extra becomes null, and a null landing DTO sends loadGiftWrappingLanding
        // to its fallback.
        intentDTO = GiftWrappingIntentDTO(
            intent.getStringExtra("at_title"),
            intent.getStringExtra("web_url"),
            intent.getBooleanExtra("is_web_url", false),
            intent.getStringExtra("post_params"),
            intent.getSerializableExtra("checkoutLandingDTO") as? CheckoutLandingDTO?,
            intent.getSerializableExtra("giftWrappingLandingDTO") as? GiftWrappingLandingDTO?
        )
    }

    private fun observeGiftSelection() {
        // The bus channel is keyed by this activity's hash code, so only selection events aimed at
        // this instance are received.
        LiveDataBus.getInstance().of(GiftWrappingPageEvent::class.java, ActivityUtil.getActivityHashCode(this)).selectGiftWrappingItem().observe(this) {
            viewModel.selectGiftWrapping(it!!, purchaseButton)
        }
    }

    /**
     * 사은품 데이터 조회 및 결과 처리
     */
    private fun loadGiftWrappingLanding() {
        // With a landing DTO the view model loads the data. Without one the screen is skipped: the
        // error is reported and checkout opens directly.
        intentDTO?.giftWrappingLandingDTO?.let { dto ->
            viewModel.loadGiftWrapping(dto)
        } ?: run {
            val throwable = Throwable("no gift wrapping landing DTO passed by intent")
            AmpReporter.reportError("GiftWrappingActivity Error", throwable)
            openCheckoutRemote()
        }

    }

    /**
     * 로딩 프로그래스 처리
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding.loadingLayout.setVisible()
        } else {
            binding.loadingLayout.setGone()
        }
    }

    /**
     * If the builder returns null, titleBar stays null and no title or parent screen is set. The
     * status bar is styled either way.
     */
    fun initTitleBar(title: String?) {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE)?.apply {
            setParentScreen(resources.getString(R.string.cart))
            setTitleTexts(title, null)
        }
        NewGnbUtils.setWhiteStatusBar(this)
    }

    /**
     * Adapter over List<Data> whose row types come from the checkout delegates registered in
     * setupViews.
     */
    class GiftProductListDelegatingRecylerViewAdapter(
        delegatesManager: AdapterDelegatesManager
    ) : ListDelegatingRecylerViewAdapter<List<Data>>(delegatesManager)

    companion object {
        const val ERROR_TAG = "GiftWrappingActivity Error"
    }

}
