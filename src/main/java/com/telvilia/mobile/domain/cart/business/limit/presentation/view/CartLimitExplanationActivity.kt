/*
 * Shows a full-screen explanation of cart limits, loaded through CartLimitExplanationViewModel for
 * the cart item ids, source type and url passed in the intent. onCreate registers observers on the
 * view model's loading, failure and content events before requesting data, so the first emitted
 * state is always handled. Loading and failure both show emptyView in different modes and hide
 * contentGroup, while content fills the title, the bottom button text and the list. Close actions
 * from the title bar or the bottom button send click logs tagged with which control was tapped,
 * then finish the activity.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.util.CartFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.di.factory.CartLimitViewModelFactory
import com.telvilia.mobile.domain.cart.business.limit.presentation.viewmodels.CartLimitExplanationViewModel
import com.telvilia.mobile.domain.cart.business.limit.presentation.viewstate.ShowLimitContentViewState
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.databinding.ActivityCartLimitExplanationBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartLimitExplanationActivity : Hilt_CartLimitExplanationActivity(), CartFontScaledActivity {

    @Inject
    lateinit var cartLimitViewModelFactory: CartLimitViewModelFactory

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    /**
     * Built by the injected CartLimitViewModelFactory the first time it is accessed, which happens
     * in observeViewModel during onCreate.
     */
    private val viewModel: CartLimitExplanationViewModel by viewModels { createViewModelFactory() }

    private val listAdapter: CommonListAdapter by lazy { createListAdapter() }

    private val titleBar: BaseTitleBar? by lazy { createTitleBar() }

    /**
     * Inflated on first access; setContentLayout and every view lookup share this one instance.
     */
    private val binding: ActivityCartLimitExplanationBinding by lazy { createBinding() }

    /**
     * Filled from the intent in readIntentExtras; each stays null when its extra is missing and is
     * passed to requestLimit unchanged.
     */
    private var selectedCartItemIds: ArrayList<String>? = null

    private var sourceType: String? = null

    private var url: String? = null

    /**
     * The screen's view comes from the binding in setContentLayout rather than from a layout
     * resource id.
     */
    override fun getLayoutResId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dimensions are loaded first, ahead of any view setup in the later steps.
        CartLimitExplanationValue.loadDimensions(this)
        // Observers are attached before loadExplanation so that the loading, failure and content
        // events from the request are received.
        observeViewModel()
        // Must run before loadExplanation, which reads these fields.
        readIntentExtras()
        setupTitleBar()
        // Attaches the adapter before any content can arrive and call updateList.
        initView()
        loadExplanation()
        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun setUpViews() {
    }

    override fun setContentLayout() {
        setContentView(binding.root)
    }

    override fun onPostInitialize() {
        super.onPostInitialize()
        // Registers default bound and exposure controllers for this activity's scope.
        ScopedModuleExporter.Builder().forActivity(this)
            .bindNamed(BoundController::class.java, { createBoundController() })
            .bindNamed(ExposureController::class.java, { createExposureController() })
    }

    private fun readIntentExtras() {
        selectedCartItemIds = intent.getStringArrayListExtra("selectedCartItemIds")
        sourceType = intent.getStringExtra("sourceType")
        url = intent.getStringExtra("url")
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = cartLimitViewModelFactory

    private fun createListAdapter(): CommonListAdapter = commonListAdapterFactory.create()

    private fun createBinding(): ActivityCartLimitExplanationBinding {
        return ActivityCartLimitExplanationBinding.inflate(LayoutInflater.from(this))
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, VoidEventObserver { onLoadingStateObserved() })
        viewModel.failure.observe(this, VoidEventObserver { onEmptyStateObserved() })
        viewModel.content.observe(this, EventObserver(::onContentStateObserved))
    }

    private fun onEmptyStateObserved() {
        showEmptyState()
    }

    /**
     * Items with a null textAttribute or null extraItems keep the current button text or list.
     */
    private fun onContentStateObserved(state: ShowLimitContentViewState) {
        showContentState()
        updateTitle(state.items)
        state.textAttribute?.let { attr ->
            setLeftButtonText(attr)
        }
        updateList(state.extraItems)
        setCloseClickListeners(state.logging)
    }

    private fun setupTitleBar() {
        NewGnbUtils.setWhiteStatusBar(this)
        // Default title, kept whenever updateTitle later builds null or empty text.
        titleBar?.setTitleTexts(getString(R.string.cart_limit_explanation_title), "")
    }

    private fun createTitleBar(): BaseTitleBar? {
        return titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_TITLE_CLOSE)
    }

    /**
     * Builds one listener carrying this response's logging and attaches it to the title bar close
     * button, if one exists, and to the bottom button.
     */
    private fun setCloseClickListeners(logging: LoggingVO?) {
        val onClick = View.OnClickListener { view ->
            handleCloseClick(logging, view)
        }
        titleBar?.buttonClose?.let {
            ClickHookDispatcher.setOnClickListener(it, onClick)
        }
        ClickHookDispatcher.setOnClickListener(binding.bottomBar.leftButton, onClick)
    }

    private fun handleCloseClick(logging: LoggingVO?, view: View) {
        // The same listener serves both buttons, so the view id tells them apart: a tap on the
        // bottom button records "confirm", a tap on the title bar close records "close".
        val isConfirmClick = view.id == binding.bottomBar.leftButton.id
        // The click area is written only into the first click schema's mandatory map; without
        // logging, bypass data or any schema, nothing is written, but sendClickLogs is still
        // called before finishing.
        logging?.let {
            it.loggingBypass?.clickSchemas
                ?.getOrNull(0)
                ?.mandatory
                ?.set(
                    CART_CLICK_AREA_KEY,
                    if (isConfirmClick) "confirm" else "close"
                )
        }
        ComponentLogFacade.sendClickLogs(logging)
        finish()
    }

    private fun onTitleBarCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        loadExplanation()
    }

    private fun initView() {
        binding.limitListView.apply {
            layoutManager = LinearLayoutManager(this@CartLimitExplanationActivity).apply { setOrientation(RecyclerView.VERTICAL) }
            adapter = listAdapter
        }

        // Until content arrives, the bottom button simply finishes without logging;
        // setCloseClickListeners later sets the logging listener on the same button.
        ClickHookDispatcher.setOnClickListener(binding.bottomBar.leftButton, ::onTitleBarCloseClick)
        // Retry repeats the request with the same intent values stored in readIntentExtras.
        binding.emptyView.setButtonListener(::onRetryClick)
    }

    private fun loadExplanation() {
        viewModel.requestLimit(selectedCartItemIds, sourceType, url)
    }

    private fun onLoadingStateObserved() {
        showLoading()
    }

    private fun createBoundController(): BoundController = DefaultBoundController()

    private fun createExposureController(): ExposureController = DefaultExposureController()

    private fun showContentState() {
        binding.emptyView.setGone()
        binding.contentGroup.setVisible()
    }

    private fun showEmptyState() {
        // Shows emptyView in its content mode, which carries the retry button, and hides the real
        // content.
        binding.emptyView.run {
            setVisible()
            showContent()
        }
        binding.contentGroup.setGone()
    }

    private fun updateList(items: List<*>?) {
        // A null list leaves the adapter's current items in place.
        items ?: return
        listAdapter.itemList = items
        // Refreshes the whole list, since the new list replaces the old one outright.
        listAdapter.notifyDataSetChanged()
    }

    private fun setTitleText(title: CharSequence) {
        titleBar?.textMainTitle?.run {
            text = title
            setVisible()
        }
    }

    private fun updateTitle(titleItems: List<*>?) {
        // Example: with titleItems null, or items that build to empty text, the method returns
        // early and the default title stays.
        val title = titleItems?.let { CartUtil.buildSpannableText(this, it) }
        if (title.isNullOrEmpty()) return

        setTitleText(title)
    }

    private fun setLeftButtonText(textAttribute: TextAttributeVO?) {
        textAttribute?.let {
            // Wraps the single attribute in a list so that the same spannable builder used for the
            // title can be reused.
            binding.bottomBar.leftButton.text = CartUtil.buildSpannableText(binding.bottomBar.context, listOf(it))
        }
    }

    private fun showLoading() {
        // Same emptyView as the failure state but in loading mode; contentGroup is hidden in both
        // states.
        binding.emptyView.run {
            setVisible()
            showLoading()
        }
        binding.contentGroup.setGone()
    }

    companion object {
        /**
         * Key under which handleCloseClick stores "confirm" or "close" in the click schema.
         */
        private const val CART_CLICK_AREA_KEY = "clickArea"
    }
}
