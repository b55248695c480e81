/*
 * Shows the CRMM list screen as the view half of an MVP pair. createPresenter builds a
 * CRMMPresenter with list, log and add-to-cart interactors, and the presenter drives the screen
 * back through the CRMMView methods. onViewCreated binds every view, connects header promotion
 * picks, scroll position and add-to-cart taps to the presenter, and only then starts loading with
 * requestList. List rows flow through one shared CommonListAdapter, while the header, title bar,
 * tab badge, dialog and snackbars show promotions, title, cart count and result messages.
 */
package com.telvilia.mobile.domain.sdp.crmm

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ServerDrivenViewTagActionEventHandler
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.fbi.common.module.FbiModule
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.crmm.model.CRMMCategoryDTO
import com.telvilia.mobile.domain.sdp.crmm.widget.CRMMHeaderView
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.units.SnackBar

class CRMMFragment : MvpFragment<CRMMView, CRMMPresenter>(), CRMMView {

    /**
     * These lateinit views are assigned only in onViewCreated, so a view method called before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleBar: BaseTitleBar
    private lateinit var headerView: CRMMHeaderView
    private lateinit var progressBar: View
    private lateinit var errorView: View
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var tabMenu: TabMenu

    /**
     * One lazily created adapter is shared by the RecyclerView, the exposure tracker and the view
     * event receiver, so list updates reach all three.
     */
    private val adapter: CommonListAdapter by lazy { CommonListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false because the fragment manager attaches it to
        // the container itself.
        return inflater.inflate(com.telvilia.mobile.domain.sdp.R.layout.fragment_crmm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(com.telvilia.mobile.domain.sdp.R.id.crmmHeaderView)
        // Promotion picks in the header are not handled here; they are forwarded to the presenter
        // as the promotion id.
        headerView.listener = object : CRMMHeaderView.Listener {
            override fun onSelectPromotion(promotionId: String) {
                presenter.onSelectPromotion(promotionId)
            }
        }
        progressBar = view.findViewById(com.telvilia.mobile.domain.sdp.R.id.progressBar)
        recyclerView = view.findViewById(com.telvilia.mobile.domain.sdp.R.id.recyclerView)
        // The layout manager is kept in a local value so the scroll listener can read positions
        // without casting.
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Each scroll event reports the first visible row so the presenter can keep the header's
        // promotion in step with the list. findFirstVisibleItemPosition gives
        // RecyclerView.NO_POSITION (-1) when no row is shown.
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                presenter.showPromotionAt(layoutManager.findFirstVisibleItemPosition())
            }
        })
        titleBar = createTitleBar(view)
        coordinatorLayout = view.findViewById(com.telvilia.mobile.domain.sdp.R.id.coordinator_layout)
        errorView = view.findViewById(com.telvilia.mobile.domain.sdp.R.id.error_view)
        tabMenu = view.findViewById(com.telvilia.mobile.domain.sdp.R.id.tab_menu)
        tabMenu.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.sdp))
        TabHelper.selectTab(tabMenu, null)

        // Only the entity and its contribution reach the presenter; srcView and isNeedLog are not
        // used.
        val addToCartAction = object : ServerDrivenViewTagActionEventHandler.AddToCartAction {
            override fun addToCart(
                entity: ProductVitaminEntity,
                contribution: ContributionVO?,
                srcView: View,
                isNeedLog: Boolean
            ) {
                presenter.addToCart(entity, contribution)
            }
        }
        // Both handlers are registered below with the view event manager, which ties events from
        // the adapter's rows to this fragment.
        val addToCartActionEventHandler = ServerDrivenViewTagActionEventHandler(this, addToCartAction)
        val exposuredLogEventHandler = ExposureTrackingEventHandler(this, adapter)
        view.findViewById<View>(com.telvilia.mobile.domain.sdp.R.id.button_retry)
            .setOnClickListener { onRetryClick(it) }

        ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
            .initReceiver(this, adapter, addToCartActionEventHandler, exposuredLogEventHandler)

        // Loading starts last because presenter callbacks write into the lateinit views bound
        // above.
        presenter.requestList()
    }

    /**
     * Retry goes through refresh rather than requestList.
     */
    private fun onRetryClick(view: View) {
        presenter.refresh()
    }

    /**
     * The activity passed to the builder is nullable and is null while the fragment is detached.
     */
    private fun createTitleBar(parent: View): BaseTitleBar {
        return ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(activity,
            TitleBarStyle.WHITE_GNB_BACK_TITLE, parent)
    }

    override fun showTitle(title: List<TextAttributeVO>) {
        // The title arrives as a list of attributed text runs, which are merged into one spanned
        // string.
        titleBar.setSpannableTitle(SpannedUtil.createSpannedText(title))
    }

    override fun showVitaminEntity(entity: ProductVitaminEntity) {
        // Only the matching entity is updated here, whereas showEntities replaces the whole list.
        adapter.updateItem(entity)
    }

    override fun showEntities(entities: List<CommonListEntity>) {
        // After a full replacement, notifyDataSetChanged makes every visible row rebind.
        adapter.setItems(entities)
        adapter.notifyDataSetChanged()
    }

    override fun updateCartCount(cartCount: Long) {
        tabMenu.setCartBadge(cartCount)
    }

    override fun showEmptyView() {
        errorView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    /**
     * isOverwriteError selects the output: true shows a modal confirm dialog with the message, and
     * false shows a snackbar with a fixed add-to-cart error text.
     */
    override fun showErrorMessage(errorMessage: String?, isOverwriteError: Boolean) {
        if (isOverwriteError) {
            // A null or empty message falls back to the duplicate-product title. For example, ""
            // shows that string, while "Sold out" is shown unchanged.
            val errorMessage = if (!StringUtil.isNotEmpty(errorMessage)) {
                resources.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
            } else {
                errorMessage
            }
            // The layout is inflated without a parent because the dialog takes ownership of it.
            val layout = layoutInflater.inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false)
                    as ViewGroup
            layout.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message).text = errorMessage
            // createDialog can return null, for example when the activity is gone, and then
            // nothing is shown.
            val dialog = CommonDialog.createDialog(activity, layout)
            dialog?.let {
                dialog.show()
                // The confirm button only dismisses the dialog, and its listener is attached after
                // show.
                layout.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)
                        .setOnClickListener { onDialogConfirmClick(dialog, it) }
            }
        } else {
            SnackBar.make(coordinatorLayout, null)
                    .setMessage(resources.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                    .show()
        }
    }

    override fun dismissSnackBar() {
        errorView.visibility = View.VISIBLE
    }

    override fun showAddToCartSuccessMessage() {
        SnackBar.make(coordinatorLayout, null)
                .setMessage(resources.getString(com.telvilia.mobile.domain.sdp.R.string.crmm_atc_success_snackbar_text))
                .show()
    }

    override fun refreshList() {
        // This snackbar carries a styled "move" action that opens the cart.
        SnackBar.make(coordinatorLayout, null)
                .setMessage(resources.getString(com.telvilia.mobile.domain.sdp.R.string.crmm_complete_select_meals_success_snackbar_text))
                .setAction(createActionText(resources.getString(com.telvilia.mobile.commonui.R.string.move)), this::onMoveToCartClick)
                .show()
    }

    private fun onMoveToCartClick(v: View) {
        openCart()
    }

    private fun onDialogConfirmClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Builds bold blue action text across the whole string; for "Move", both spans cover 0 to 4.
     * INCLUSIVE_EXCLUSIVE means that text inserted at the start takes the style and text appended
     * at the end does not.
     */
    private fun createActionText(text: String): CharSequence {
        val length = text.length
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.rds_blue_400)),
                0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Opens the cart with a URL from the registered cart URL builder. If the provider has no such
     * builder, the method does nothing.
     */
    private fun openCart() {
        val urlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
        val cartUrlParamsBuilder = (urlParamsBuilderProvider as UrlParamsBuilderProvider).getBuilder(CartUrlParamsBuilder::class.java)
        if (cartUrlParamsBuilder != null) {
            // FLAG_ACTIVITY_CLEAR_TOP reuses a cart activity already in the task and finishes any
            // activities above it, instead of pushing another copy.
            CartActivityRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .url(cartUrlParamsBuilder.buildUrl())
                    .build()
                    .start(context)
        }
    }

    override fun selectStamp(promotionId: String, vendorItemId: String, thumbnailUrl: String) {
        headerView.updateVendorItem(promotionId, vendorItemId, thumbnailUrl)
    }

    override fun moveToPromotion(promotionId: String) {
        headerView.selectPromotion(promotionId)
    }

    override fun scrollToPosition(position: Int) {
        // The cast relies on the LinearLayoutManager set in onViewCreated. An offset of 0 puts the
        // row's top edge at the list's top edge.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    override fun showCategories(categories: MutableList<CRMMCategoryDTO>, threshold: Long) {
        // The categories and threshold go to the header unchanged; this fragment does not use the
        // threshold itself.
        headerView.setCategories(categories, threshold)
    }

    /**
     * Builds every dependency of the presenter from module lookups and the hosting activity's
     * intent.
     */
    override fun createPresenter(): CRMMPresenter {
        val modelProvider = ModuleManager.get(FbiModule.FBI_MODEL_PROVIDER)
        val interactor: AddCartInteractor = modelProvider.createAddCartInteractor(SdpNetworkHelper())
        // The landing URL comes from the "KEY_URL" extra. It becomes an empty string when the
        // extra is absent or the fragment has no activity.
        val landingParameter = CRMMView.LandingParameter(activity?.intent?.getStringExtra("KEY_URL") ?: "")
        val crmmListInteractor = CRMMListInteractor()
        val referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
        val crmmLogInteractor = CRMMLogInteractor(referrerStore)
        return CRMMPresenter(landingParameter, crmmListInteractor, crmmLogInteractor, interactor)
    }

    companion object {
        /**
         * Takes no arguments, because the landing URL is read from the activity's intent instead.
         */
        fun createInstance(): CRMMFragment {
            return CRMMFragment()
        }
    }
}
