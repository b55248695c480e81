/*
 * Displays a detail page for a live-stream widget: a paged list of widget entries, a title bar and
 * an optional recommended cart product card. The widget type from the host activity's intent goes
 * to the presenter, which then drives this view through the contract methods: loading dialog,
 * title, list data, error tip and cart product. A refresh clears grid section decorations before
 * the adapter is reloaded. After the next layout pass it notifies the scroller-owner detector.
 * Subscription results arrive from a shared-preference push store and from the presenter, and each
 * updates only the matching row. Scoped modules bound at attach time let list items request the
 * next page and toggle live-start pushes through the presenter.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentWidgetDetailBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.commonlist.GridListItemDecoration
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The presenter is built by createPresenter with an interactor over the injected network client.
 */
@AndroidEntryPoint
class WidgetDetailFragment : Hilt_WidgetDetailFragment<WidgetDetailContract.View, WidgetDetailPresenter>(),
        WidgetDetailContract.View {

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * The binding wraps the view inflated in onCreateView, so it, and the lazy adapter built from
     * it, may only be used while that view exists.
     */
    private val binding: FragmentWidgetDetailBinding by viewBindingFragment(FragmentWidgetDetailBinding::bind)
    /**
     * The adapter is created on first access, which also sets up widgetDetailList through
     * CommonListHelper. The first access may come from setListData, from a push update or from the
     * BoundController supplier.
     */
    private val listAdapter: CommonListAdapter by lazy { CommonListHelper.initAndGetAdapter(binding.widgetDetailList) }
    /**
     * The trailing Unit makes this lambda return Unit whatever requestNextPage returns. It is
     * handed to LiveBoundController as the paging callback.
     */
    private val nextPageRequester = {
        presenter.requestNextPage()
        Unit
    }

    /**
     * Holds the dialog created by showLoadingProgress until hideLoadingProgress cancels it and
     * sets it back to null.
     */
    private var progressDialog: ProgressBarDialog? = null
    private var titleBar: BaseTitleBar? = null
    /**
     * True from onPause until the next onResume; subscribeLiveStreamPushes reads it to decide
     * whether store events are applied.
     */
    private var paused = false

    private val disposables = CompositeDisposable()
    /**
     * Built on the default shared preferences when the fragment is constructed, before any view
     * exists.
     */
    private val pushDataStore = RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_widget_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cart card stays hidden until loadCartProduct shows it.
        binding.cartRecommend.setVisible(false)

        subscribeLiveStreamPushes()
        setupTitleBar()

        // A missing activity, intent or extra all give -1, which is passed to the presenter
        // unchanged.
        val widgetType = activity?.intent?.getIntExtra("widget_type", -1) ?: -1
        presenter.keepWidgetType(widgetType)
        presenter.updateView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false

        // Runs on every resume, so returning from the product page is tracked again.
        StreamTracker.trackPageView("widgetDetailPageName")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.a()
    }

    /**
     * 타이틀 바 설정
     */
    private fun setupTitleBar() {
        // Only the close text button is hidden after building; setTitle on a null title bar does
        // nothing.
        titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE, view)

        titleBar?.buttonCloseText?.setVisible(false)
    }

    /**
     * GridList Decoration
     */
    private fun releaseGridDecorations(view: RecyclerView) {
        // Only GridListItemDecoration instances have their sections cleared; other decorations are
        // left as they are.
        for (i in 0 until view.itemDecorationCount) {
            (view.getItemDecorationAt(i) as? GridListItemDecoration)?.clearSections()
        }
    }

    /**
     * Layout 변경 감지
     */
    private fun observeLayoutChanges(view: RecyclerView) {
        // The listener removes itself on the first global layout, so the detector is told once per
        // refresh, after the new items are laid out. If the observer is no longer alive, nothing
        // is removed or notified.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // findDetector may return null, in which case no notification is sent.
                    val detector = ScrollerOwnerDetectorFactory.findDetector(view)
                    detector?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * 상품 상세 이동
     */
    private fun openProductLink(entity: LiveProductEntity) {
        // A non-blank deep link takes precedence. Otherwise the product page is opened from the
        // product and vendor item ids, with source type and banner id taken from SpLiveStore.
        if (!entity.deepLink.isNullOrBlank()) {
            ModuleManager.requireModule<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                .handleUrl(context, entity.deepLink)
        } else {
            // With no context, for example when detached, nothing is opened.
            context?.let {
                EntryPointAccessors.fromApplication(it, SdpEntryPoint::class.java).sdpRemoteIntentBuilder
                    .from(entity.productId.toString(), entity.vendorItemId.toString())
                    .setSourceType(SpLiveStore.getSourceType2())
                    .setCanShareData(false)
                    .setBannerId(SpLiveStore.getBannerId2())
                    .start(it)
            }
        }
    }

    /**
     * 부분 업데이트
     */
    private fun subscribeLiveStreamPushes() {
        // Each event pairs a batch id with the switch state. It is applied only while paused, that
        // is after onPause and before onResume; events during the resumed state are ignored here.
        disposables.add(pushDataStore.observeLiveBatchSubscribe().subscribe { t ->
            if (paused) {
                onSubscribeLiveStreamSuccess(t.first, t.second)
            }
        })
    }


    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, result: Boolean) {
        // Linear scan that updates only the first LiveWidgetEntity with a matching batch id. For
        // example, a match at position 3 sets its switch, calls notifyItemChanged(3) and stops, so
        // later duplicates keep their old state.
        for (i in 0 until listAdapter.itemCount) {
            val entity = listAdapter.getEntity(i)
            if (entity is LiveWidgetEntity) {
                if (liveRoomBatchId == entity.liveRoomBatchId) {
                    entity.liveStartPushSwitchOpen = result
                    listAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun initOnAttach() {
        // BoundController receives the adapter through a supplier, so the lazy adapter is created
        // only when asked for. LiveStreamProxy forwards subscribe requests to the presenter and
        // ignores the first callback argument.
        ScopedModuleExporter.Builder()
                .forFragment(this)
                .bind(BoundController::class.java) { LiveBoundController({ listAdapter }, nextPageRequester) }
                .bind(ExposureController::class.java) { DefaultExposureController() }
                .bind(LiveStreamProxy::class.java) {
                    LiveStreamProxyImpl({ _, liveRoomBatchId, result ->
                        presenter.subscribeLiveStream(liveRoomBatchId, result)
                    })
                }
    }

    override fun createPresenter(): WidgetDetailPresenter =
            WidgetDetailPresenter(WidgetDetailInteractor(coupangNetwork))

    /**
     * === contract ===
     */
    override fun hideLoadingProgress() {
        progressDialog?.cancel()
        progressDialog = null
    }

    override fun showLoadingProgress() {
        // A dialog that is already showing is reused rather than stacked.
        if (progressDialog?.isShowing == true) {
            return
        }

        // If the context is null or not alive, the return happens before assignment, so
        // progressDialog keeps its previous value.
        progressDialog = context?.takeIf { isContextAlive(it) }?.run {
            ProgressBarDialog(this).apply {
                setCanceledOnTouchOutside(false)
                TouchHookDispatcher.showDialog(this)
            }
        } ?: return
    }

    override fun landingErrorTip(e: Throwable?) {
        // Without a context, or without an activity found from it, no error tip is posted.
        val active = context?.let { ActivityUtil.findActivity(it) } ?: return
        // A timeout, or an HTTP error with status -1, maps to NO_NETWORK; any other error,
        // including null, maps to SERVER (an HTTP 500 gives SERVER). Retry shows the progress
        // dialog, asks the presenter to update the view again and returns true.
        val errorModel = ErrorTipModel(
                if (e is TimeoutError ||
                        (e is HttpNetworkError && e.statusCode == -1)) {
                    ErrorTipType.NO_NETWORK
                } else {
                    ErrorTipType.SERVER
                },
                doRetry = {
                    showLoadingProgress()
                    presenter.updateView()
                    true
                }
        )

        // postValue lets this run off the main thread; the tip goes through the repository tied to
        // the activity.
        BlockRepository.getRepository(active).errorTipLiveData.postValue(errorModel)
    }

    override fun setTitle(title: String) {
        titleBar?.setTitle(title)
    }

    /**
     * A null message shows nothing; the snack bar is anchored on the list.
     */
    override fun showToastMessage(message: String?) {
        message?.let {
            SnackBar.obtain(binding.widgetDetailList)
                    .withText(it)
                    .show()
        }
    }

    override fun setListData(list: List<Any?>?, refresh: Boolean) {
        // A null list leaves the current items in place, while an empty list clears them.
        list ?: return

        // Decorations are cleared before new items are set, and the layout listener is added after
        // the notify, so the detector runs on the new layout.
        if (refresh) {
            releaseGridDecorations(binding.widgetDetailList)
        }

        listAdapter.setItemList(list)
        // The whole list is redrawn even when refresh is false.
        listAdapter.notifyDataSetChanged()

        if (refresh) {
            observeLayoutChanges(binding.widgetDetailList)
        }
    }

    override fun loadCartProduct(product: LiveProductEntity) {
        binding.cartRecommend.setVisible()
        // Each call replaces the click listener, so a click opens the most recently loaded
        // product.
        ClickHookDispatcher.setOnClickListener(binding.cartRecommend) {
            openProductLink(product)
        }

        binding.ivProductImage.loadImageWithOptions(product.imageUrl, R.drawable.svg_product_holder)
        val productName = product.title.joinTexts()
        binding.productName.text = productName

        // The label needs both flags: a sold-out product with no description still shows the
        // normal prices and delivery icon.
        val showSoldOutLabel = product.isSoldOut && !product.soldOutDescription.isNullOrEmpty()
        if (showSoldOutLabel) {
            binding.tvSalePrice.bindAttributedText(product.soldOutDescription)
            binding.tvUnitPrice.setGone()
            binding.ivDeliver.setGone()
        } else {
            binding.tvSalePrice.bindAttributedText(product.salePrice)
            binding.tvUnitPrice.bindAttributedText(product.unitPrice)
            binding.ivDeliver.bindImageVoWithSize(product.deliveryIcon)
        }

        // Missing rating info counts as zero, which hides the stars, and a missing average becomes
        // 0.0.
        val ratingCount = product.ratingInfo?.ratingCount ?: 0
        binding.starRatingView.setVisible(ratingCount > 0)
        binding.starRatingView.rating = product.ratingInfo?.ratingAverage?.toDouble() ?: 0.0
        binding.starRatingView.setEndTextWithBracket(NumberFormatter.formatGrouped(ratingCount.toLong()))
        // The name gets two lines only when the star row is hidden.
        binding.productName.maxLines = if (binding.starRatingView.isVisible) 1 else 2
        // Only when both are visible: just before the next draw, if the price row wraps onto more
        // than one flex line, the delivery icon is removed. This runs once per call.
        if (binding.ivDeliver.isVisible && binding.tvUnitPrice.isVisible) {
            OneShotPreDrawListener.add(binding.flPriceUnitDeliver) {
                if (binding.flPriceUnitDeliver.flexLines.size > 1) {
                    binding.ivDeliver.setGone()
                }
            }
        }
    }
    /**
     * === contract ===
     */
}
