/*
 * Shows the cart's purchase-quantity limit rules as a scrolling list for the cart items whose ids
 * arrive in the intent. onCreate sets the layout and sets up the shared dimensions. It then copies
 * the intent extras into the view model, builds the title bar and list, and asks the presenter to
 * load. The presenter, created here with a new requester, reports back through the View methods.
 * These switch between a loading empty view, the content group, and an error empty view whose
 * button repeats the same load. Provider hands the presenter this activity as lifecycle owner and
 * the view model that holds the request arguments.
 */
package com.telvilia.mobile.domain.cart.business.limit.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.activity.BaseMvpActivity
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitExplanationModel
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitExplanationRequester
import com.telvilia.mobile.domain.cart.business.limit.presenter.CartLimitExplanationPresenter
import com.telvilia.mobile.domain.cart.business.limit.util.viewModels
import com.telvilia.mobile.domain.cart.databinding.ActivityCartLimitExplanationBinding
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * 장바구니 구매 수량 제한 정책 팝업
 */
class CartLimitExplanationActivity : BaseMvpActivity<CartLimitExplanationContract.View, CartLimitExplanationContract.Presenter<CartLimitExplanationContract.View>>(), CartLimitExplanationContract.View, CartLimitExplanationContract.Provider {
    /**
     * Inflated with no parent on first access, which happens in onCreate's setContentView.
     */
    private val binding: ActivityCartLimitExplanationBinding by lazy {
        ActivityCartLimitExplanationBinding.inflate(LayoutInflater.from(this))
    }

    private val adapter: CommonListAdapter by lazy {
        CommonListAdapter()
    }

    /**
     * Built on first use from the shared module registry; the cast throws ClassCastException if
     * that entry is not a TitleBarBuilder.
     */
    private val baseTitleBar: BaseTitleBar by lazy(baseTitleBar@{
        return@baseTitleBar (ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) as TitleBarBuilder).build(this, TitleBarStyle.WHITE_GNB_TITLE_CLOSE)
    })

    /**
     * Holds the selected item ids and source type, so the empty view's retry button reuses exactly
     * the arguments of the first request.
     */
    private val viewModel: CartLimitExplanationModel by viewModels<CartLimitExplanationModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before any row binds, because text rows read the vertical spacing that this
        // sets up.
        CartLimitExplanationValue.initDimensions(this)
        // Must precede requestLimitExplanation, which reads the values stored here.
        readIntentExtras()
        setupTitleBar()
        setupViews()
        requestLimitExplanation()
    }

    private fun requestLimitExplanation() {
        presenter.loadExplanation(viewModel.selectedCartItemIds, viewModel.sourceType)
    }

    private fun readIntentExtras() {
        // Either extra is null when the intent lacks it, and that null is passed on to the
        // presenter unchanged.
        viewModel.selectedCartItemIds = intent.getStringArrayListExtra("selectedCartItemIds")
        viewModel.sourceType = intent.getStringExtra("sourceType")
    }

    private fun setupTitleBar() {
        NewGnbUtils.setupGnb(this)
        // The title set here can later be replaced by setTitleText.
        baseTitleBar.setTitle(getString(R.string.cart_limit_explanation_title), "")
    }

    private fun setupViews() {
        with(LinearLayoutManager(this)) {
            orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = this
        }

        binding.recyclerView.adapter = adapter

        // The left button only closes the popup.
        binding.buttonLayout.leftButton.setOnClickListener { finish() }
        // Retry repeats the load with the arguments already stored in the view model.
        binding.emptyView.setButtonListener { requestLimitExplanation() }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val explanationModel: CartLimitExplanationModel
        get() = viewModel

    override fun setTitleText(title: CharSequence) {
        baseTitleBar.textMainTitle.text = title
        baseTitleBar.textMainTitle.visible()
    }

    override fun setLeftButtonText(textAttributeVO: TextAttributeVO) {
        binding.buttonLayout.leftButton.text = CartUtil.toSpannableText(listOf(textAttributeVO))
    }

    /**
     * A null list leaves the rows already shown in place; otherwise every row is replaced and
     * rebound.
     */
    override fun showExplanationList(data: List<CommonListEntity>?) {
        if (data == null) return
        adapter.setItems(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * 데이터가 없어 로딩바를 표시할 때
     */
    override fun showEmptyState() {
        val emptyView = binding.emptyView
        emptyView.visible()
        emptyView.showLoading()

        // The list is hidden while loading so the loading indicator is the only thing shown.
        binding.contentGroup.gone()
    }

    /**
     * 로딩바 숨기고 실제 데이터를 표시할 때
     */
    override fun showContent() {
        val emptyView = binding.emptyView
        emptyView.gone()

        binding.contentGroup.visible()
    }

    /**
     * 네트워크 에러가 발생했을 때
     */
    override fun showErrorState() {
        val emptyView = binding.emptyView
        emptyView.visible()
        // This is the empty view's own showContent, not this activity's; it shows the empty view's
        // content while the list stays hidden.
        emptyView.showContent()

        binding.contentGroup.gone()
    }

    /**
     * Passes this activity as the view and a fresh requester on each creation.
     */
    override fun createPresenter(): CartLimitExplanationContract.Presenter<CartLimitExplanationContract.View> {
        return CartLimitExplanationPresenter(this, CartLimitExplanationRequester())
    }
}
