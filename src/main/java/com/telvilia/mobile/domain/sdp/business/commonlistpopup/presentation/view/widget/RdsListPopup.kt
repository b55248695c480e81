/*
 * Shows a list of product and widget entities in a bottom-sheet dialog that works as the view half
 * of an MVP pair with CommonListPopupPresenter. The constructor stores its arguments and then runs
 * initialize(), which inflates the layout, sets the sheet heights, gives the deal to the presenter
 * and wires scroll, state, lifecycle and cart-result listeners. The presenter calls back into
 * displayContent, which sorts entities by sectionGroup into a full-screen sticky strip, a fixed
 * bottom strip and the main RecyclerView list. Snack bars for cart results share one overlay
 * CoordinatorLayout (snackBarLayout), which some methods replace and others re-add. dismiss()
 * logs, refreshes PAC widgets once, notifies the presenter and detaches the listeners added
 * earlier.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionViewability
import com.telvilia.mobile.common.dto.sdp.progress.JsonProgressVO
import com.telvilia.mobile.common.dto.uwidget.refreshWidget
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.logger.HorizontalImpressionViewabilityHandler
import com.telvilia.mobile.commonui.logger.HorizontalImpressionViewabilityHandlerImpl
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartSingletonEntryPoint
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import com.telvilia.mobile.commonui.widget.util.getVisibleEntityInfoList
import com.telvilia.mobile.design.snackbar.SnackBarFactory
import com.telvilia.mobile.domain.advertising.AdvertisingActivityEntryPoint
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.plp.common.PlpActivityModuleEntryPoint
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListPopupInteractorImpl
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListPopupLogInteractorImpl
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListVFPInteractorImpl
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.util.ICommonListPopupEventHandler
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.viewmodels.presenter.CommonListPopupPresenter
import com.telvilia.mobile.domain.sdp.databinding.ItemPlbCheckboxItemBinding
import com.telvilia.mobile.domain.sdp.databinding.RdsListPopupBinding
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.dto.FreshThresholdProgressEntity
import com.telvilia.mobile.domain.sdp.dto.PACUWidgetEntity
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.scopedmodule.CommonListPopupListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.sdp.interfaces.scopedmodule.CommonListPopupProductVitaminProxyImpl
import com.telvilia.mobile.domain.sdp.interfaces.scopedmodule.CommonListPopupVfpProxy
import com.telvilia.mobile.domain.sdp.interfaces.scopedmodule.CommonListPopupVfpProxyImpl
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.CommonListPopupSirProxy
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.CommonListPopupSirProxyImpl
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.KeepAddingProxy
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyPadding
import com.telvilia.mobile.domain.sdp.presentation.view.widget.MvpRDSBottomSheetDialog
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2Impl
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipLayer
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logActionClickWithExtra
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.renderFlexBox
import com.telvilia.mobile.rds.extension.renderSnackBar
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.carousel.Carousel
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.reflect.KCallable

/**
 * Acts as the presenter's view (CommonListPopupInterface), as the host for tooltips through
 * getRootView and getLayerParameter (TooltipLayer), and as a ContextEventHelper, which supplies
 * the context hash and lifecycle owner used for event-bus observation.
 */
class RdsListPopup : MvpRDSBottomSheetDialog<CommonListPopupInterface, CommonListPopupPresenter>,
    CommonListPopupInterface, ContextEventHelper, TooltipLayer {

    /**
     * Deal whose entity list decides the initial mode: exactly one entity makes the sheet full
     * screen with zero peek height and turns off the positive-button toggling on state changes.
     */
    private val dealList: DealListVO?
    private val extras: Bundle?
    private val eventHandler: ICommonListPopupEventHandler?
    private val progressUrl: String?
    private val requestUrl: String?

    private var contentLayout: LinearLayout? = null
    /**
     * Bottom-gravity strip for FIXED_BOTTOM entities, created once by obtainStickyLayout and then
     * reused; contentLayout is its top counterpart for FULL_SCREEN_STICKY entities.
     */
    private var stickyLayout: LinearLayout? = null
    /**
     * The sticky-visibility listener added by registerScrollListener. It is kept so a second
     * displayContent pass can remove the old one first, and so dismiss can detach it.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Keeps refreshPacWidgets to a single run per dialog, because both the onStop observer and
     * dismiss() call it.
     */
    private var hasRefreshedWidgets = false
    private lateinit var binding: RdsListPopupBinding
    private var removeFullScreenDim = false
    /**
     * Set in createPresenter, which passes it to the presenter; the TrackingLogger factory in
     * registerScopedModules reads it, so that factory must not run before createPresenter.
     */
    private lateinit var logInteractor: CommonListPopupLogInteractorImpl
    /**
     * Only one of this and ueLogger is set by setupImpressionLogging, depending on the UE timer
     * A/B flag.
     */
    private var viewableLogManager: ViewableImpressionLogManager? = null
    private var ueLogger: AdUELogger? = null

    private var pacContainer: CoordinatorLayout? = null
    /**
     * Full-size overlay inside R.id.container that hosts snack bars drawn above the sheet.
     * showSnackBarAboveSheet and the string overload of showCartMessageAboveDialog replace it with
     * a new instance. The PAC and add-to-cart paths create it only when it is null, then remove it
     * and re-add it so it sits last in the container.
     */
    private var snackBarLayout: CoordinatorLayout? = null
    /**
     * Subscription to the add-to-cart result channel; it is disposed before resubscribing and
     * again in dismiss().
     */
    private var addToCartDisposable: Disposable? = null
    /**
     * Cache for getMvvmProvider, so createPresenter and the RdsMVVMProvider scoped factory get the
     * same instance.
     */
    private var mvvmProvider: RdsMVVMProvider? = null
    /**
     * Height and screen top of a measured TOP snack bar; a height of 0 means not yet measured, so
     * selectSnackBarPosition measures only on its first call.
     */
    private var snackBarHeight: Int = 0
    private var snackBarTop: Int = 0

    /**
     * Lazily created and attached to this dialog in initView; the same instance is exported
     * through the ToolTipManagerV2 scoped factory.
     */
    private val toolTipManager: ToolTipManagerV2Impl by lazy {
        ToolTipManagerV2Impl()
    }

    /**
     * Shared with horizontal sections through the scoped factory and cleared in dismiss() by
     * releaseScrollController.
     */
    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController(true)

    /**
     * Arrow in the sheet's drag bar, looked up on first use so the bottom-sheet layout exists by
     * then.
     */
    private val arrowImage: ImageView? by lazy {
        getBottomSheetLayout().findViewById<ImageView>(R.id.dialogBarIv)
    }

    /**
     * Created in a property initializer. In Kotlin these run after the super constructor call and
     * before the constructor body, so context is already usable and the adapter exists when
     * initialize() sets it on the RecyclerView.
     */
    private val listAdapter: CommonListAdapter =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .getCommonListAdapterFactory().create()

    /**
     * Maps a commonViewType to a view holder factory; populateGroup uses it to inflate sticky
     * entities outside the RecyclerView.
     */
    private val viewTypeStore: CommonViewTypeStore by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonViewTypeStore()
    }

    /**
     * Material's coordinator view of the dialog, used by showCartMessage and showCartErrorMessage.
     * Several other methods declare a local with the same name that points at R.id.container
     * instead.
     */
    private val containerGroup: ViewGroup? by lazy {
        findViewById<ViewGroup>(com.google.android.material.R.id.coordinator)
    }

    /**
     * Resolves schemes for footer links and redirectToScheme.
     */
    private val schemeHandler: SchemeHandler by lazy {
        ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    }

    /**
     * Added to the context in onAttachedToWindow and removed in onDetachedFromWindow. When the
     * host stops, it refreshes PAC widgets if the A/B flag allows and logs the current sheet state
     * through the presenter.
     */
    private val onStopObserver = object : OnStopObserver() {
        override fun onStopped() {
            if (SdpABTestMap.isPacWidgetRefreshEnabled()) {
                refreshPacWidgets()
            }
            val bottomSheetBehavior = getBottomSheetBehavior()
            if (bottomSheetBehavior != null) {
                presenter.logLifecycle(bottomSheetBehavior.state)
            }
        }
    }

    /**
     * On each ON_RESUME of the lifecycle owner, re-runs the impression check, since the rows may
     * have become visible again without any scroll.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            checkImpressions(binding.recyclerView)
        }
    }

    /**
     * Takes a supplier instead of a fixed owner, so getLifecycleOwner is evaluated when the
     * handler needs it.
     */
    private val impressionHandler: HorizontalImpressionViewabilityHandler by lazy {
        HorizontalImpressionViewabilityHandlerImpl { getLifecycleOwner() }
    }

    /**
     * Adapter position of the FULL_SCREEN_STICKY_ANCHOR row in the main list. The value -1 means
     * there is no anchor, and then the sticky scroll listener is not registered.
     */
    private var fullScreenStickyIndex: Int = -1

    /**
     * Checks impressions only when scrolling settles to idle, not on every scrolled pixel; it is
     * added by registerScrollPositionListener and removed by unregisterImpressionScroll.
     */
    private val impressionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkImpressions(recyclerView)
            }
        }
    }

    /**
     * Every argument except context is optional; companion create() passes only requestUrl.
     */
    constructor(
        context: Context,
        dealList: DealListVO? = null,
        extras: Bundle? = null,
        eventHandler: ICommonListPopupEventHandler? = null,
        progressUrl: String? = null,
        requestUrl: String? = null
    ) : super(context, 0, context.hashCode()) {
        this.dealList = dealList
        this.extras = extras
        this.eventHandler = eventHandler
        this.progressUrl = progressUrl
        this.requestUrl = requestUrl
        // Runs last because initialize() reads dealList, requestUrl and eventHandler, which must
        // already be assigned.
        initialize()
    }

    /**
     * Swaps the drag-bar drawable between up and down arrows; if the arrow view is absent, nothing
     * happens.
     */
    private fun updateArrowIcon(isExpanded: Boolean) {
        val resId = if (isExpanded) {
            com.telvilia.mobile.rds.units.R.drawable.ic_rds_dialog_arrow_up
        } else {
            com.telvilia.mobile.rds.units.R.drawable.ic_rds_dialog_arrow_down
        }
        arrowImage?.setImageDrawable(context.getDrawableCompat(resId))
    }

    /**
     * Shows a cart snack bar floating over the whole sheet. It drops the previous overlay, adds a
     * fresh full-size CoordinatorLayout to R.id.container and anchors the bar to the bottom-sheet
     * layout. An impression is logged once per show, and a click is logged when the action opens
     * the cart.
     */
    private fun showSnackBarAboveSheet(msg: String?, duration: Int, buttonMsg: String?, logging: LoggingVO?, isMulti: Boolean) {
        // Text choice: a non-empty msg wins; otherwise isMulti picks the wording. For example, msg
        // "" with isMulti true gives the additional-added string, and msg null with isMulti false
        // gives the single add-to-cart string.
        val fixedMsg = when {
            msg != null && msg.isNotEmpty() -> msg
            !isMulti -> this.context.getString(R.string.coupang_detail_text_add_cart_popup)
            else -> this.context.getString(R.string.add_to_cart_snack_bar_message_additional_added)
        }

        // A null or blank button label, including "  ", falls back to the move string.
        val fixedButtonMsg = when {
            buttonMsg.isNullOrBlank() -> this.context.getString(R.string.move)
            else -> buttonMsg
        }

        val containerGroup = findViewById<ViewGroup>(R.id.container)
        containerGroup?.removeView(this.snackBarLayout)

        // Wraps the context in the AppCompat theme for the views the snack bar inflates into this
        // layout.
        val newLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        this.snackBarLayout = newLayout
        containerGroup?.addView(newLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // snackBarLayout was assigned just above, so this block always runs.
        snackBarLayout?.let {
            val snackBar = SnackBar.make(it, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM)
            snackBar.message(fixedMsg)
            snackBar.actionText(buildActionText(fixedButtonMsg)) {
                moveToCart()
                ComponentLogFacade.logClick(logging)
            }
            snackBar.duration(duration, null)
            snackBar.show()
        }
        ComponentLogFacade.logImpression(logging)
    }

    /**
     * Shows the cart snack bar inside the sheet's messageLayout rather than over it. The layout is
     * cleared first so only one bar is hosted there. Only the message falls back to the single
     * add-to-cart string; there is no multi wording on this path.
     */
    private fun showBottomSnackBar(msg: String?, duration: Int, buttonMsg: String?, logging: LoggingVO?) {
        val fixedMsg = when {
            msg != null && msg.isNotEmpty() -> msg
            else -> this.context.getString(R.string.coupang_detail_text_add_cart_popup)
        }

        val fixedButtonMsg = when {
            buttonMsg.isNullOrBlank() -> this.context.getString(R.string.move)
            else -> buttonMsg
        }

        val behavior = getBottomSheetBehavior()
        val isCollapsed = behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED

        val snackBarLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        binding.messageLayout.removeAllViews()
        binding.messageLayout.addView(snackBarLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // While collapsed, the bar anchors to the positive button so it sits above the footer
        // button; in every other state it anchors to emptyLayout.
        val anchor: View? = if (isCollapsed) getPositiveButton() else binding.emptyLayout

        val snackBar = SnackBar.make(snackBarLayout, anchor, 0, SnackBar.Location.BOTTOM)
        snackBar.message(fixedMsg).actionText(buildActionText(fixedButtonMsg)) {
            moveToCart()
            ComponentLogFacade.logClick(logging)
        }
        snackBar.duration(duration, null)
        snackBar.show()
        ComponentLogFacade.logImpression(logging)
    }

    /**
     * Makes the whole label bold and blue; both spans cover index 0 to text length, so an empty
     * label gets zero-length spans.
     */
    private fun buildActionText(text: String): CharSequence {
        val builder = SpannableStringBuilder(text)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(context.getColorCompat(com.telvilia.mobile.rds.elements.R.color.rds_blue_400)),
            0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Returns the fixed-bottom strip, building it on the first call. Its bottom margin is the
     * footer height at that moment, or 0 when there is no footer container, so the strip sits just
     * above the footer. It starts GONE until populateGroup finds a renderable entity.
     */
    private fun obtainStickyLayout(): LinearLayout {
        stickyLayout?.let { return it }
        val offset = getFooterContainer()?.height ?: 0
        val newLayout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).apply { bottomMargin = offset }
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
        }

        val container = findViewById<ViewGroup>(R.id.container)
        container?.addView(newLayout)

        // Keeps a placeholder in the list as tall as the sticky bottom area so the last items stay reachable
        newLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val height = bottom - top
            val placeholder = binding.bottomStickyPlaceholder
            // For example, a visible strip laid out 120 px tall sets the placeholder to 120 px. A
            // hidden strip, or one with zero height, removes the placeholder so no blank gap is
            // left at the list end.
            if (newLayout.visibility == View.VISIBLE && height > 0) {
                placeholder.layoutParams.height = height
                placeholder.visibility = View.VISIBLE
                placeholder.requestLayout()
            } else {
                placeholder.visibility = View.GONE
            }
        }

        stickyLayout = newLayout
        return newLayout
    }

    /**
     * Returns the full-screen sticky strip, adding it once to the bottom-sheet layout with
     * match-parent width and wrap-content height. Its visibility is then driven by the sticky
     * scroll listener and the collapsed or half-expanded branches of the state listener.
     */
    private fun obtainContentLayout(): LinearLayout {
        contentLayout?.let { return it }
        val newLayout = LinearLayout(this.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
        }
        (getBottomSheetLayout() as? ViewGroup)?.addView(newLayout)
        contentLayout = newLayout
        return newLayout
    }

    /**
     * Renders the FULL_SCREEN_STICKY entities into contentLayout, then finds the anchor row in
     * originEntityList. That list is what the adapter shows, so the index found is an adapter
     * position. For example, a list [A, B(anchor), C] gives index 1.
     */
    private fun showFullScreenSticky(entityList: List<CommonListEntity>?, originEntityList: List<CommonListEntity>?) {
        // The local shadows the field until it is copied across below. A run without an anchor
        // therefore resets the field to -1 instead of keeping an older index.
        var fullScreenStickyIndex = -1
        val containerViewGroup: ViewGroup = obtainContentLayout()

        populateGroup(containerViewGroup, entityList)

        // When nothing was rendered, the method returns before touching the field or the listener;
        // populateGroup has already hidden the strip.
        if (entityList.isNullOrEmpty() || containerViewGroup.childCount == 0) return

        // populateGroup made the strip visible, but it has to stay hidden until the scroll
        // listener sees the anchor leave the screen.
        containerViewGroup.visibility = View.GONE

        originEntityList?.let { originList ->
            for ((index, item) in originList.withIndex()) {
                if (item is BaseItemDTO && item.sectionGroup == FULL_SCREEN_STICKY_ANCHOR_SECTION_NAME) {
                    fullScreenStickyIndex = index
                    break
                }
            }
        }
        this.fullScreenStickyIndex = fullScreenStickyIndex
        if (fullScreenStickyIndex != -1) {
            registerScrollListener()
        }
    }

    /**
     * Replaces any earlier sticky listener so repeated displayContent calls keep only one active
     * on the RecyclerView.
     */
    private fun registerScrollListener() {
        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
        }
        val listener = object : RecyclerView.OnScrollListener() {
            // Works only while the footer is visible. When expanded, the strip shows once the
            // anchor row is no longer visible at the top: a null view or a bottom of 0 or less
            // counts as gone. For example, anchor bottom -5 shows it and bottom 40 hides it. In
            // every other state the strip is hidden.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isFooterVisible()) return
                val stickyView = contentLayout ?: return
                val behavior = getBottomSheetBehavior()
                if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val stickyAnchorView = layoutManager.findViewByPosition(fullScreenStickyIndex)
                    val isHide = stickyAnchorView != null && stickyAnchorView.bottom > 0
                    if (!isHide && stickyView.visibility != View.VISIBLE) {
                        stickyView.visibility = View.VISIBLE
                    } else if (isHide && stickyView.visibility == View.VISIBLE) {
                        stickyView.visibility = View.GONE
                    }
                    return
                }
                if (stickyView.visibility == View.VISIBLE) {
                    stickyView.visibility = View.GONE
                }
            }
        }
        binding.recyclerView.addOnScrollListener(listener)
        scrollListener = listener
    }

    /**
     * Decides whether the given bottom snack bar fits below the top of the sheet. A hidden TOP bar
     * is measured once to learn its screen top and height. If the sheet starts above that bar's
     * bottom edge, a new unanchored TOP bar is returned instead and the argument is discarded. For
     * example, with top 100 and height 150, a sheet at y 200 gets a TOP bar and a sheet at y 800
     * keeps the bottom bar.
     */
    private fun selectSnackBarPosition(snackBar: SnackBar, view: CoordinatorLayout): SnackBar {
        val location = IntArray(2)
        findViewById<FrameLayout>(com.telvilia.mobile.rds.units.R.id.design_bottom_sheet)?.getLocationOnScreen(location)
        // location stays {0, 0} if the design_bottom_sheet view is not found, which makes the
        // sheet look as if it starts at the top edge.
        val yBottomSheet = location[1]
        if (snackBarHeight == 0) {
            // Measures a hidden snack bar once to learn where a top snack bar would be placed
            val dummy = SnackBar.make(view, getBottomSheetLayout(), -1, SnackBar.Location.TOP)
            dummy.view.gone()
            view.addView(dummy.view)
            dummy.show()
            // Measures with UNSPECIFIED specs, so the hidden bar reports its natural size whatever
            // the container's current bounds.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, dummy.view.measuredWidth, dummy.view.measuredHeight)
            snackBarHeight = dummy.view.measuredHeight
            dummy.view.getLocationOnScreen(location)
            snackBarTop = location[1]
        }

        return if (yBottomSheet < snackBarTop + snackBarHeight) {
            SnackBar.make(view, null, 0, SnackBar.Location.TOP)
        } else {
            snackBar
        }
    }

    /**
     * Fills the fixed-bottom strip with FIXED_BOTTOM entities. When the strip ends up hidden, it
     * also hides the placeholder directly, so the placeholder does not keep a height from an
     * earlier non-empty fill.
     */
    private fun showSirBottomEntities(bottomEntityList: List<CommonListEntity>?) {
        val bottomViewGroup = obtainStickyLayout()
        populateGroup(bottomViewGroup, bottomEntityList)

        if (bottomViewGroup.visibility == View.GONE) {
            binding.bottomStickyPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Builds the dialog once in a set order: the content view first, because everything after it
     * uses binding; then heights; then presenter inputs; then the list, logging, event bus and
     * state listeners; then scoped modules and the cart-result subscription.
     */
    private fun initialize() {
        binding = RdsListPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFooterLayout(R.layout.rds_bottom_sheet_footer_origin)
        setTitleText(null)
        setNegativeText(null)
        setShowTitle(false)

        // The peek height is the smaller of screen minus 88dp and 563dp. For example, on a 2000 px
        // screen at 2.75 density, 88dp is 242 px, giving 1758 px, and 563dp is about 1548 px, so
        // 1548 px is used.
        setPeekHeight(
            minOf(DeviceInfoUtil.getScreenHeight(context) - context.dpToPx(88), context.dpToPx(563))
        )

        if (dealList?.entityList?.size == 1) {
            setFullScreen(true)
            setPeekHeight(0)
        }
        presenter.setRequestUrl(requestUrl)
        presenter.setDeal(dealList)
        presenter.setEventHandler(eventHandler)

        setupRecyclerView()
        setupImpressionLogging()
        registerEventObserving()
        // setStateChangeListener holds one replaceable listener, which bindFooter clears when the
        // footer is fixed in PAC; the addOnStateChangeListener calls below append listeners that
        // stay.
        setStateChangeListener(object : BaseBottomSheetDialog.OnStateChangeListener() {
            override fun onStateChanged(newState: Int) {
                // A single-entity deal was already made full screen, so the positive button is
                // left as it is in every state.
                if (dealList?.entityList?.size == 1) {
                    return
                }

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        getPositiveButton()?.visibility = View.GONE
                        presenter.onExpandedState()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        getPositiveButton()?.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
        // Always-on listener: every state is published to the presenter as a body event. Collapsed
        // and half-expanded states hide the full-screen sticky strip, and the three named states
        // are logged as TOP_BAR actions.
        addOnStateChangeListener(object : BaseBottomSheetDialog.OnStateChangeListener() {
            override fun onStateChanged(newState: Int) {
                presenter.publishBodyEvent(newState)

                val topBarAction = when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> "EXPAND"
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        contentLayout?.visibility = View.GONE
                        "COLLAPSED"
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        contentLayout?.visibility = View.GONE
                        "HALF_EXPAND"
                    }
                    else -> null
                }
                if (!topBarAction.isNullOrBlank()) {
                    binding.popupContainer.logActionClickWithExtra(
                        section = "TOP_BAR",
                        actionName = topBarAction
                    )
                }
            }
        })
        getFooterContainer()?.setBackgroundColor(context.getColorCompat(R.color.rds_white))
        ComponentLogFacade.logImpression(dealList?.loggingVO)
        registerScopedModules()
        subscribeAddToCartResult()
        // Attaches the deal to the container under the implicit-logging tag, so implicit logging
        // can read it from the view.
        binding.popupContainer.setTag(R.id.implicit_logging_tag, this.dealList)
        ImplicitManager.getInstance().log(context, this.dealList)
        // Lets the presenter react to every dismissal, including ones that do not go through the
        // dismiss() override.
        setOnDismissListener { presenter.onDismissDialog() }
    }

    /**
     * Listens for add-to-cart results from the shared use case and shows a snack bar for each one.
     * It returns without subscribing when no activity can be found. Results are moved to the main
     * thread because the handler creates views.
     */
    private fun subscribeAddToCartResult() {
        val activity = ActivityUtil.getActivity(context) ?: return
        val addToCartEntryPoint = EntryPointAccessors.fromApplication(context, AddToCartSingletonEntryPoint::class.java)
        val updateItemCartStateUseCase = EntryPointAccessors.fromActivity(activity, UWidgetActivityEntryPoint::class.java)
            .getUpdateItemCartStateUseCase()

        addToCartDisposable?.dispose()
        addToCartDisposable = addToCartEntryPoint.getAddToCartUseCase().getResultChannel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> showAddToCartSnackBar(result) },
                { }
            )
    }

    /**
     * Builds a ScopedModuleExporter that maps each handler interface the list view holders use to
     * an implementation routed back to this dialog or its presenter. It stops early unless the
     * activity is both a FragmentActivity and a HasScopedModuleContainer.
     */
    private fun registerScopedModules() {
        val activity = ActivityUtil.getActivity(this.context)
        if (activity !is FragmentActivity || activity !is HasScopedModuleContainer) return

        val builder = ScopedModuleExporter.Builder()
            .addProvider(activity)
            .forClass(BoundController::class.java, {
                object : BoundController {
                    /**
                     * Only acts when an override scheme is given, forwarding it as a header-link
                     * click with no log; the view, text and extra are not read.
                     */
                    override fun bindOverrideUrlScheme(view: TextView, text: String, overrideScheme: String?, extra: Map<*, *>?) {
                        if (overrideScheme != null) {
                            presenter.onHeaderLinkClicked(overrideScheme, null)
                        }
                    }
                }
            })
            .forClass(CarouselLayoutManagerRetainer::class.java, { NoOpCarouselLayoutManagerRetainer })
            .forClass(ExposureController::class.java, { buildExposureController() })
            .forClass(ListItemEntityNavigator::class.java, {
                CommonListPopupListItemEntityNavigatorImpl { entity, view ->
                    moveToProductDetail(entity, view)
                }
            })
            .forClass(ProductVitaminProxy::class.java, {
                CommonListPopupProductVitaminProxyImpl { entity ->
                    presenter.onClickVitaminItem(entity)
                }
            })
            .forClass(TrackingLogger::class.java, { TrackingLoggerImpl(this.logInteractor) })
            .forClass(CommonListPopupVfpProxy::class.java, {
                CommonListPopupVfpProxyImpl(
                    { entity -> presenter.onClickVfpItem(entity) },
                    { entity -> presenter.onToggleVfp(entity) }
                )
            })
            .forClass(CommonListPopupSirProxy::class.java, {
                CommonListPopupSirProxyImpl { entity, listener -> presenter.onClickSirItem(entity, listener) }
            })

        // Returns the cached provider, so view holders and the presenter share it.
        builder.forClass(RdsMVVMProvider::class.java, { getMvvmProvider() })
            .forClass(RDSDynamicViewHolderCache::class.java, { RDSDynamicViewHolderCacheImpl() })

        builder.forClass(KeepAddingProxy::class.java, {
            object : KeepAddingProxy {
                override fun moveToCart() {
                    this@RdsListPopup.moveToCart()
                }
            }
        })
            .forClass(InjectedImageLoadRequesterProxy::class.java, { InjectedImageLoadRequesterProxyImpl.create() })
            .forClass(WidgetImpressionStrategy::class.java, {
                // Dispatches an impression event to each visible widget view that implements
                // HorizontalImpressionViewability; a null handler skips the whole check.
                object : WidgetImpressionStrategy {
                    override fun impressionHandler(
                        widgets: List<VisibleEntityInfo>?,
                        decor: RecyclerView.ItemDecoration?,
                        impressionHandler: HorizontalImpressionViewabilityHandler?
                    ) {
                        impressionHandler?.checkImpressions(widgets.orEmpty()) { items ->
                            items.forEach { info ->
                                (info.view as? HorizontalImpressionViewability)?.dispatchEvent()
                            }
                        }
                    }
                }
            })
            .forClass(RdsExtensionServiceProviderProxy::class.java, { object : RdsExtensionServiceProviderProxy {} })
            .forClass(ToolTipManagerV2::class.java, { toolTipManager })
            .forClass(HorizontalSectionViewScrollPositionUIController::class.java, { scrollPositionController })
    }

    /**
     * Public hook that turns on idle-scroll impression checks; dismiss() removes the listener
     * through unregisterImpressionScroll.
     */
    fun registerScrollPositionListener() {
        binding.recyclerView.addOnScrollListener(impressionScrollListener)
    }

    /**
     * Recomputes the header progress on every scroll change in the view tree, not only
     * RecyclerView scrolls.
     */
    fun observeFreshThresholdScroll() {
        binding.recyclerView.viewTreeObserver?.addOnScrollChangedListener {
            updateFreshThresholdFraction()
        }
    }

    /**
     * Root view used by TooltipLayer to host tooltips, with layer parameters that fill it in both
     * directions.
     */
    override fun getRootView(): ViewGroup = binding.root

    override fun getLayerParameter(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Logs a CLOSE action only while the dialog is showing and its activity is alive. PAC widgets
     * are refreshed before the base dismiss. The sheet state handed to the presenter is read after
     * the base dismiss. After that, the subscription, saved scroll positions and scroll listeners
     * are released.
     */
    override fun dismiss() {
        if (isShowing && ActivityUtil.isActivityAlive(this.context)) {
            binding.popupContainer.logActionClickWithExtra(
                section = "TOP_BAR",
                actionName = "CLOSE"
            )
        }

        if (SdpABTestMap.isPacWidgetRefreshEnabled()) {
            refreshPacWidgets()
        }
        super.dismiss()
        val bottomSheetBehavior = getBottomSheetBehavior()
        if (bottomSheetBehavior != null) {
            presenter.onDismiss(bottomSheetBehavior.state)
            viewableLogManager?.onDestroy()
        }
        addToCartDisposable?.dispose()

        releaseScrollController()
        unregisterImpressionScroll()
        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
        }
    }

    /**
     * Asks the header to re-evaluate its back button.
     */
    fun refreshHeader() {
        binding.header.updateHeaderBackButton()
    }

    /**
     * Prefers the owner that ContextEventHelper supplies; otherwise it walks the context chain for
     * a FragmentActivity.
     */
    override fun getLifecycleOwner(): LifecycleOwner? {
        return super<ContextEventHelper>.getLifecycleOwner() ?: findActivityLifecycleOwner()
    }

    /**
     * Pairs with onDetachedFromWindow, so the stop and resume observers exist only while the
     * dialog is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.onStopObserver.addObserverToContext(context)
        getLifecycleOwner()?.lifecycle?.addObserver(this.lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.onStopObserver.removeObserverFromContext(context)
        getLifecycleOwner()?.lifecycle?.removeObserver(this.lifecycleObserver)
    }

    /**
     * Header links go to the presenter, and the footer button dismisses the dialog until
     * bindFooter may swap in a scheme redirect. The tooltip manager is attached to this dialog as
     * its layer.
     */
    override fun initView() {
        this.binding.header.setOnLinkClicked { scheme, log ->
            presenter.onHeaderLinkClicked(scheme, log)
        }
        setFooterClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
            override fun onClick(v: View, dialog: BaseBottomSheetDialog<*>) {
                dismiss()
            }
        })
        toolTipManager.attach(this)
    }

    /**
     * Rebuilds a strip from scratch: it clears old views, creates a view holder for each entity
     * whose type has a factory, and binds it with its list position. Types without a factory are
     * skipped. For example, three entities where only one has a factory leave one child and a
     * VISIBLE strip. A null or empty list, or no factory matches at all, leaves the strip GONE.
     */
    private fun populateGroup(viewGroup: ViewGroup, entityList: List<CommonListEntity>?) {
        viewGroup.removeAllViews()

        if (entityList.isNullOrEmpty()) {
            viewGroup.visibility = View.GONE
            return
        }

        var hasItem = false
        entityList.forEachIndexed { position, entity ->
            val viewHolder = viewTypeStore.getViewHolderFactory(entity.commonViewType)?.createViewHolder(viewGroup)
            if (viewHolder != null) {
                viewHolder.update(entity, { viewGroup }, position)
                viewGroup.addView(viewHolder.itemView)
                hasItem = true
            }
        }
        viewGroup.visibility = if (hasItem) View.VISIBLE else View.GONE
    }

    /**
     * Switches between the list and emptyLayout, keeping exactly one of them visible.
     */
    private fun showEmptyDeal(show: Boolean) {
        binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows child 0 of the switcher while loading and child 1 otherwise.
     */
    override fun showLoading(show: Boolean) {
        binding.pvProgress.displayedChild = if (show) 0 else 1
    }

    /**
     * Replaces in place the first adapter item with the same commonViewType and refreshes just
     * that row. An entity whose type is missing is dropped. Two entities of one type both write to
     * the same first slot, so the later one wins.
     */
    override fun updateEntityList(entityList: List<CommonListEntity>?) {
        if (entityList == null) return
        for (entity in entityList) {
            val index = listAdapter.itemList.indexOfFirst { item ->
                item.commonViewType == entity.commonViewType
            }
            if (index != -1) {
                listAdapter.itemList.set(index, entity)
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun updateView() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Walks the RecyclerView's attached children from index down to 0 and passes the entity to
     * every carousel or horizontal section adapter met on the way. The index is a child index
     * among attached views, not an adapter position. For example, index 2 visits children 2, 1 and
     * 0; a negative index visits none.
     */
    override fun updateCarouselSingleItemView(
        index: Int,
        entity: CommonListEntity
    ) {
        var selectedIndex = index
        while (selectedIndex >= 0) {
            val view = binding.recyclerView.getChildAt(selectedIndex)

            if (view is Carousel) {
                val adapter = view.adapter as? CommonListAdapter
                adapter?.notifyOnly(entity)
            } else if (view is BaseHorizontalSectionView) {
                val adapter = view.recyclerView.adapter as? CommonListAdapter
                adapter?.notifyOnly(entity)
            }
            selectedIndex--
        }
    }

    /**
     * Opens the cart with CLEAR_TOP, so an existing cart activity in the task is brought forward
     * instead of stacked again.
     */
    override fun moveToCart() {
        EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java)
            .getCartActivityRemoteIntentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()
            .start(context)
    }

    /**
     * Shows the same generic network-error snack bar for every failure; the error argument is not
     * read.
     */
    override fun showRequestError(error: HttpNetworkError?) {
        val builder = SnackBarFactory.alert(binding.recyclerView, 0)
        builder.text(com.telvilia.mobile.commonui.R.string.msg_network_status_error)
        builder.get().show()
    }

    /**
     * Scrolling requests put the message at the top, and other requests at the bottom. The 30dp
     * elevation lifts it above sheet content. If there is no coordinator view, nothing is shown.
     */
    override fun showCartMessage(message: String?, scroll: Boolean) {
        val location = if (scroll) {
            SnackBar.Location.TOP
        } else {
            SnackBar.Location.BOTTOM
        }
        val group = containerGroup ?: return
        val snackBar = SnackBar.make(group, null, -1, location).message(message)
        snackBar.view.elevation = Dp.toPx(30, snackBar.context).toFloat()
        snackBar.show()
    }

    /**
     * Uses containerCl both as parent and as anchor, and renders text and action from the VO.
     */
    override fun showCartMessageAboveDialog(snackbarVO: SnackbarVO?) {
        val group = findViewById<ViewGroup>(R.id.containerCl) ?: return
        val snackBar = SnackBar.make(group, group, 0, SnackBar.Location.BOTTOM)
        snackBar.renderSnackBar(snackbarVO)
        snackBar.show()
    }

    /**
     * Same overlay handling as showSnackBarAboveSheet, but with no action button and no logging.
     */
    override fun showCartMessageAboveDialog(message: String?, duration: Int) {
        val containerGroup = findViewById<ViewGroup>(R.id.container)
        containerGroup?.removeView(this.snackBarLayout)

        val newLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        this.snackBarLayout = newLayout
        containerGroup?.addView(newLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )

        snackBarLayout?.let {
            val snackBar = SnackBar.make(it, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM)
            snackBar.message(message)
            snackBar.duration(duration, null)
            snackBar.show()
        }
    }

    /**
     * Only the exact anchor "ABOVE_BOTTOM_SHEET" uses the overlay over the sheet; any other value,
     * null included, shows the bar inside the sheet.
     */
    override fun showCartMessageWithAction(message: String?, duration: Int, buttonMsg: String?, logging: LoggingVO?, isMulti: Boolean, anchor: String?) {
        if ("ABOVE_BOTTOM_SHEET" == anchor) {
            showSnackBarAboveSheet(message, duration, buttonMsg, logging, isMulti)
        } else {
            showBottomSnackBar(message, duration, buttonMsg, logging)
        }
    }

    /**
     * A scrolling request shows a confirm dialog whose text is the message or, when it is null,
     * the duplicate-product title. Otherwise a fixed error snack bar with white text is shown, and
     * the message argument is not used on that path.
     */
    override fun showCartErrorMessage(message: String?, scroll: Boolean) {
        if (scroll) {
            val msg = message
                ?: context.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
            val dialogView = layoutInflater
                .inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false) as ViewGroup
            val messageView: TextView = dialogView.findViewById(com.telvilia.mobile.commonui.R.id.text_message)
            val confirmButton: View = dialogView.findViewById(com.telvilia.mobile.commonui.R.id.button_confirm)
            val dialog = CommonDialog.alert(context, dialogView)
            // If CommonDialog.alert returns null, no dialog is shown and nothing else happens.
            if (dialog != null) {
                TouchHookDispatcher.showDialog(dialog)
                messageView.text = msg
                ClickHookDispatcher.setOnClickListener(confirmButton) { dialog.dismiss() }
            }
        } else {
            val group = containerGroup ?: return
            val snackBar = SnackBarFactory.alert(group, 0)
                .text(context.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                .get()
            snackBar.view.elevation = Dp.toPx(30, snackBar.context).toFloat()
            snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .setTextColor(Color.WHITE)
            snackBar.show()
        }
    }

    /**
     * Shows a PAC snack bar whose own children are replaced by a rendered FlexboxLayout. The
     * overlay is reused, and only created when null. Unless PAC is always expanded, a
     * non-collapsed sheet puts the bar at the top above the footer. A collapsed or always-expanded
     * sheet puts it at the bottom, anchored to the sheet.
     */
    override fun showPACFlexboxSnackbar(data: FlexBoxVO?, pacBehaviorVO: PacBehaviorVO?) {
        val containerGroup = findViewById<ViewGroup>(R.id.container)
        containerGroup?.removeView(this.snackBarLayout)
        if (this.snackBarLayout == null) {
            this.snackBarLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        }
        containerGroup?.addView(this.snackBarLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // A null payload still leaves the overlay re-added, but shows nothing.
        if (data == null) return
        val flexboxView = FlexboxLayout(context)
        flexboxView.renderFlexBox(data)

        val layout = this.snackBarLayout ?: return
        val baseSnackBar: SnackBar =
            if (pacBehaviorVO?.isPacAlwaysExpanded != true) {
                val bottomSheetBehavior = getBottomSheetBehavior()
                if (!(bottomSheetBehavior != null && bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)) {
                    SnackBar.make(layout, getFooterContainer(), 0, SnackBar.Location.TOP)
                } else {
                    SnackBar.make(layout, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM)
                }
            } else {
                SnackBar.make(layout, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM)
            }
        (baseSnackBar.view as? ViewGroup)?.run {
            this.removeAllViews()
            // Pads the bar with MarginVO(8, 0, 8, 8) around the inserted flexbox.
            this.applyPadding(MarginVO(8, 0, 8, 8))
            this.addView(flexboxView, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Shows the bar 500 ms later through the overlay's message queue.
        layout.postDelayed({ baseSnackBar.show() }, 500L)
    }

    /**
     * Applies a presenter response: header, divider, footer, the three entity groups and optional
     * behaviors. The full-screen sticky strip gets contentList as its origin, so the anchor index
     * lines up with adapter positions. The PLB checkbox and the height limit apply only when their
     * extras flags are true.
     */
    override fun displayContent(headerImagePath: BannerInfo?, footerLinkVO: LinkVO?, entityList: List<CommonListEntity>?,
                                headerControlEntityList: List<CommonListEntity>?, headerTitle: String?, closeDialogTime: Double?,
                                isOrganicSwitcherOn: Boolean, pacBehaviorVO: PacBehaviorVO?,
                                shouldShowDivider: Boolean?, isPlbEnable: Boolean) {
        binding.header.change(headerImagePath)
        binding.header.bindHeaderControls(headerControlEntityList)

        // The divider is shown only when shouldShowDivider is false. A non-null control list then
        // overrides that, showing the divider only for more than one control. For example, true
        // with three controls ends visible.
        shouldShowDivider?.let {
            binding.header.setHeaderDividerVisibility(!it)
        }

        if (headerControlEntityList != null) {
            binding.header.setHeaderDividerVisibility(headerControlEntityList.size > 1)
        }

        bindFooter(footerLinkVO)

        val fullScreenStickyList = ArrayList<CommonListEntity>()
        val bottomContentsList = ArrayList<CommonListEntity>()
        val contentList = ArrayList<CommonListEntity>()

        // Entities that are not BaseItemDTO, or that have any other sectionGroup, go to the main
        // list in their original order.
        entityList?.forEach { entity ->
            if (entity is BaseItemDTO && entity.sectionGroup == FULL_SCREEN_STICKY_SECTION_NAME) {
                fullScreenStickyList.add(entity)
            } else if (entity is BaseItemDTO && entity.sectionGroup == STICKY_BOTTOM_SECTION_NAME) {
                bottomContentsList.add(entity)
            } else {
                contentList.add(entity)
            }
        }

        showFullScreenSticky(fullScreenStickyList, contentList)
        showSirBottomEntities(bottomContentsList)

        // Decides from contentList only, so a response made only of sticky entities still shows
        // emptyLayout.
        showEmptyDeal(contentList.isEmpty())
        val progressBar = binding.pacProgressbar
        progressBar.layoutParams?.let {
            // Fixes the PAC progress bar at 300dp tall whenever it has layout params.
            it.height = 300.dpToPixels(context)
            progressBar.layoutParams = it
        }
        // An empty result gets a new empty list instead of contentList.
        if (contentList.isEmpty()) {
            listAdapter.itemList = ArrayList()
        } else {
            listAdapter.itemList = contentList
        }

        pacBehaviorVO?.let {
            applyPacBehavior(it)
        }

        if (extras?.getBoolean(FLAG_IS_CONSTRAIN_MAX_HEIGHT, false) == true) {
            constrainMaxHeight()
        }

        if (extras?.getBoolean(FLAG_IS_SHOW_PLB, false) == true) {
            bindPlbCheckbox(binding.plbCheckboxItem, isPlbEnable)
        }
    }

    /**
     * Returns the context itself if it is a FragmentActivity; otherwise it unwraps ContextWrapper
     * layers until it finds one. For example, a ContextThemeWrapper around a FragmentActivity
     * returns that activity after one step. A context that is not a wrapper, or a chain without an
     * activity, gives null.
     */
    private fun findActivityLifecycleOwner(): LifecycleOwner? {
        var baseContext = context

        if (baseContext is FragmentActivity) {
            return baseContext
        } else if (baseContext is ContextWrapper) {
            baseContext = baseContext.baseContext

            while (baseContext is ContextWrapper) {
                if (baseContext is FragmentActivity) return baseContext
                baseContext = baseContext.baseContext
            }
        }

        return null
    }

    /**
     * Collects the RecyclerView's visible entities and lets the handler decide which ones count as
     * seen; each chosen view implementing HorizontalImpressionViewability dispatches its event.
     */
    private fun checkImpressions(recyclerView: RecyclerView) {
        val visibleEntities = recyclerView.getVisibleEntityInfoList()
        impressionHandler.checkImpressions(visibleEntities) { items ->
            items.forEach { info ->
                (info.view as? HorizontalImpressionViewability)?.dispatchEvent()
            }
        }
    }

    /**
     * Public, and also called from dismiss(); removing a listener that was never added is harmless
     * for RecyclerView.
     */
    fun unregisterImpressionScroll() {
        binding.recyclerView.removeOnScrollListener(impressionScrollListener)
    }

    /**
     * Locks the sheet open whether or not PLB is enabled: not hideable, not collapsible, title
     * shown, full screen. Only an enabled PLB makes the row visible and clickable. The ids come
     * from extras with Bundle defaults, so a missing key gives 0 and null extras give null.
     */
    private fun bindPlbCheckbox(checkboxBinding: ItemPlbCheckboxItemBinding, isEnable: Boolean) {
        setHideable(false)
        setCollapsible(false)
        setShowTitle(true)
        setFullScreen(true)

        if (isEnable) {
            checkboxBinding.root.visibility = View.VISIBLE
            val listener: (View) -> Unit = {
                val productId = extras?.getLong("productId")
                val itemId = extras?.getLong("itemId")
                val vendorItemId = extras?.getLong("vendorItemId")
                val sdpVisitKey = extras?.getString("sdpVisitKey")

                presenter.onPlbCheckBoxClick(checkboxBinding.cbPlb.isChecked,
                    productId, itemId, vendorItemId, sdpVisitKey)
            }
            // A tap on the row flips the checkbox itself before reporting. A tap on the checkbox
            // reports the state the widget has already toggled, so both paths send the new value.
            ClickHookDispatcher.setOnClickListener(checkboxBinding.root) { view ->
                checkboxBinding.cbPlb.isChecked = !checkboxBinding.cbPlb.isChecked
                listener(view)
            }
            ClickHookDispatcher.setOnClickListener(checkboxBinding.cbPlb) { view -> listener(view) }
            checkboxBinding.description.adjustDescriptionTextSize()
        }
    }

    /**
     * Limits the effective font scale to 1.3. At scale 2.0 the size becomes 14 × 1.3 / 2.0 = 9.1
     * sp, which renders like 18.2 sp, the same as at 1.3. At 1.3 or below it stays 14 sp.
     * setTextSize(float) takes sp.
     */
    private fun TextView.adjustDescriptionTextSize() {
        val originSize = 14.0f
        val currentScale = context.resources.configuration.fontScale
        val textSize = if (currentScale > 1.3f) {
            (originSize * 1.3f) / currentScale
        } else {
            originSize
        }
        this.setTextSize(textSize)
    }

    /**
     * Subscribes to the dismissCommonListPopup body event on the shared LiveDataBus and dismisses
     * this dialog when it fires. It requires a lifecycle owner and a non-zero context hash;
     * otherwise it does not observe.
     */
    private fun registerEventObserving() {
        val event: KCallable<*> = BodyEvent::dismissCommonListPopup
        val lifecycleOwner = getLifecycleOwner() ?: return
        var liveData: LiveDataBus.BusMutableLiveData<Unit>? = null

        if (getContextHash() == 0) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            val instanceKey = ProductDetailInstanceManager.canonicalKey(getContextHash())
            // The key joins the event class's canonical name, the event name and the canonical
            // instance key with slashes, and a fragment-scoped event adds the context info as a
            // fourth part. Publishers must build the same string to reach this dialog.
            var liveDataKey = "${BodyEvent::class.java.canonicalName}/${event.name}/$instanceKey"

            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                liveDataKey = "$liveDataKey/${getContextInfo()}"
            }
            L.info("EventHelper", "${this::class.java.simpleName} observe ${BodyEvent::class.java.simpleName}::${event.name} [$liveDataKey]")
            // If the channel is not a Unit bus, the safe cast gives null and nothing is observed.
            @Suppress("UNCHECKED_CAST")
            liveData = LiveDataBus.getInstance().getChannel(liveDataKey) as? LiveDataBus.BusMutableLiveData<Unit>
        }
        liveData?.observe(lifecycleOwner) {
            this.dismiss()
        }
    }

    /**
     * Shows each add-to-cart result in the shared overlay, with the result's message and a move
     * action that opens the cart. The overlay is reused and re-added last so it draws on top.
     * selectSnackBarPosition may turn the bar into a TOP bar when the sheet is tall.
     */
    private fun showAddToCartSnackBar(result: AddToCartResult) {
        val containerGroup = findViewById<ViewGroup>(R.id.container)
        containerGroup?.removeView(this.snackBarLayout)

        if (this.snackBarLayout == null) {
            this.snackBarLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        }
        containerGroup?.addView(this.snackBarLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )

        snackBarLayout?.let {
            val msgVo = SnackbarVO(
                snackBar = result.snackBar.message,
                actionButton = context.getString(com.telvilia.mobile.commonui.R.string.move)
            )

            val snackBar = selectSnackBarPosition(
                SnackBar.make(it, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM), it
            )
            snackBar.renderSnackBar(msgVo, { _, _ ->
                moveToCart()
                // Returns true from the action callback after opening the cart.
                true
            })
            snackBar.show()
        }
    }

    /**
     * When the A/B flag is on, it delegates everything to DefaultExposureController but returns no
     * horizontal impression handler. When the flag is off, it uses the default as it is.
     */
    private fun buildExposureController(): ExposureController {
        return if (CommonABTestMap.isExposureControllerEnabled()) {
            object : ExposureController by DefaultExposureController() {
                override fun getHorizontalImpressionViewabilityHandler(): HorizontalImpressionViewabilityHandler? = null
            }
        } else {
            DefaultExposureController()
        }
    }

    /**
     * Sets corner radii on the sheet background whether it is a GradientDrawable or a
     * StateListDrawable whose current state is one. In the second case, that gradient becomes the
     * background so the change stays. Radii follow GradientDrawable's order: top-left, top-right,
     * bottom-right, bottom-left, each as an x,y pair.
     */
    private fun applyCornerRadii(radii: FloatArray) {
        val background = getBottomSheetLayout().background
        val isGradient = background is GradientDrawable
        val drawable = background as? GradientDrawable
            ?: (background as? StateListDrawable)?.current as? GradientDrawable
        if (drawable != null) {
            drawable.setCornerRadii(radii)
            if (!isGradient) {
                getBottomSheetLayout().background = drawable
            }
            getBottomSheetLayout().invalidate()
        }
    }

    /**
     * Applies PAC sizing in a fixed order. pacHeight and then pacCollapseMarginTop both set the
     * peek height, so the latter wins when both are present. For example, a 2400 px screen with a
     * 100dp collapse margin at 3.0 density peeks 2400 - 300 = 2100 px, with the sheet at least as
     * tall as the screen.
     */
    private fun applyPacBehavior(behaviorVO: PacBehaviorVO) {
        if (behaviorVO.isPacAlwaysExpanded == true) {
            setFullScreen(true)
        }

        behaviorVO.pacMarginTop?.let {
            setContentHeight(DeviceInfoUtil.getScreenHeight(context) - context.dpToPx(it.toInt()))
        }

        behaviorVO.pacHeight?.let {
            setPeekHeight(context.dpToPx(it.toInt()))
        }

        behaviorVO.pacCollapseMarginTop?.let {
            setPeekHeight(DeviceInfoUtil.getScreenHeight(context) - context.dpToPx(it.toInt()))
            setDraggable(true)
            setDimWindow(true)
            getBottomSheetLayout().minimumHeight = DeviceInfoUtil.getScreenHeight(context)
        }

        // Collapsed and half-expanded states dim to 0.5 with rounded top corners of 16dp. The
        // expanded state with a visible footer removes the dim and squares every corner.
        if (behaviorVO.removeFullScreenDim) {
            removeFullScreenDim = true
            val radius = context.dpToPx(16).toFloat()
            val flatRadii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
            val roundedRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
            addOnStateChangeListener(object : BaseBottomSheetDialog.OnStateChangeListener() {
                override fun onStateChanged(newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            window?.setDimAmount(0.5f)
                            applyCornerRadii(roundedRadii)
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (isFooterVisible()) {
                                window?.setDimAmount(0f)
                                applyCornerRadii(flatRadii)
                            }
                        }
                    }
                }
            })
        }

        // Sets the arrow to its down form after the first layout pass and again on every settled
        // state.
        if (behaviorVO.changeArrow) {
            getBottomSheetLayout().post { updateArrowIcon(false) }
            addOnStateChangeListener(object : BaseBottomSheetDialog.OnStateChangeListener() {
                override fun onStateChanged(newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED ->
                            updateArrowIcon(false)
                    }
                }
            })
        }
    }

    /**
     * Forgets horizontal scroll positions saved by sections during this dialog.
     */
    private fun releaseScrollController() {
        scrollPositionController.clearPositions()
    }

    /**
     * Builds the provider once. The page view name comes from the context when it is a
     * PageViewName, and from its class simple name otherwise. The lifecycle owner is the context
     * only when the context itself is one, so it can be null.
     */
    private fun getMvvmProvider(): RdsMVVMProvider {
        mvvmProvider?.let { return it }
        val network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork()
        val pageViewName = (context as? PageViewName)?.getPageViewName() ?: context.javaClass.simpleName
        val pageView = PageViewName { pageViewName }
        val lifecycleOwner = context as? LifecycleOwner
        val productUnitCartDataSource = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .getProductUnitCartDataSource()
        val provider = DefaultRdsMVVMProvider(pageView, lifecycleOwner, network, productUnitCartDataSource)
        mvvmProvider = provider
        return provider
    }

    /**
     * The presenter resolves the item and calls back with display data. Ad tracking fields are
     * read from the ad log's click URI query (korePlacement, koreSubPlacement, templateId). The
     * search keyword comes from extras. Any missing value is passed on as null.
     */
    private fun moveToProductDetail(item: CommonListEntity, v: View) {
        presenter.requestMoveToProductDetail(item, object : IMoveToProductDetailActivity {
            override fun moveToProductDetailActivity(
                sourceType: String?, contribution: ContributionVO?, displayItem: Map<*, *>
            ) {
                val adVo = DisplayItemData(displayItem).getRecoItemVO().adLog

                var eventId: String? = null
                var templateId: String? = null
                var koreSubPlacement: String? = null
                var korePlacement: String? = null
                if (adVo != null) {
                    eventId = adVo.eventId
                    val clickLogUri = adVo.clickLogUri
                    if (!clickLogUri.isNullOrEmpty()) {
                        val uri = Uri.parse(adVo.clickLogUri)
                        korePlacement = uri.getQueryParameter("korePlacement")
                        koreSubPlacement = uri.getQueryParameter("koreSubPlacement")
                        templateId = uri.getQueryParameter("templateId")
                    }
                }
                val keyword = extras?.getString("keyword")
                EntryPointAccessors.fromApplication(v.context, SdpEntryPoint::class.java)
                    .getSdpRemoteIntentBuilder()
                    .from(displayItem)
                    .setSourceType(sourceType)
                    .setSearchKeyword(keyword)
                    .setClickedView(v)
                    .setClickEventId(eventId)
                    .setKorePlacement(korePlacement)
                    .setKoreSubPlacement(koreSubPlacement)
                    .setTemplateId(templateId)
                    .setContribution(contribution)
                    .start(context)
            }
        })
    }

    /**
     * Caps the content at screen height minus 88dp, the same margin used for the initial peek
     * limit.
     */
    private fun constrainMaxHeight() {
        setContentHeight(DeviceInfoUtil.getScreenHeight(context) - context.dpToPx(88))
    }

    override fun updateTheme(theme: Theme?) {
        applyTheme(theme)
    }

    /**
     * Hands any scheme to the shared SchemeHandler with this dialog's context.
     */
    override fun redirectToScheme(scheme: String) {
        schemeHandler.handleUrl(context, scheme)
    }

    fun setHeaderDividerVisible(visible: Boolean) {
        binding.header.setHeaderDividerVisibility(visible)
    }

    /**
     * Shows no footer text when the link or its name is null or empty, and leaves footer
     * visibility as it was. Otherwise the name becomes clickable text whose span switches the
     * footer click to a scheme redirect. A fixed-in-PAC link clears the single state listener set
     * in initialize(). A sub-name adds a negative button that dismisses.
     */
    private fun bindFooter(footerLinkVO: LinkVO?) {
        if (footerLinkVO == null ||
            footerLinkVO.nameAttr.isNullOrEmpty()
        ) {
            setFooterText(null)
            return
        }

        setFooterText(
            SdpTextUtil.getClickableSpannableText(context, footerLinkVO.nameAttr, object : ClickableSpanListener {
                override fun showClickableSpan(scheme: String) {
                    setFooterClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
                        override fun onClick(v: View, dialog: BaseBottomSheetDialog<*>) {
                            redirectToScheme(scheme)
                        }
                    })
                }

                override fun clickClickableSpan(scheme: String) {}
            }, null))

        if (footerLinkVO.isFixedInPAC) {
            setStateChangeListener(null)
        }

        if (!footerLinkVO.subNameAttr.isNullOrEmpty()) {
            setNegativeText(SdpTextUtil.getSpannableText(context, footerLinkVO.subNameAttr))
            setNegativeClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
                override fun onClick(v: View, dialog: BaseBottomSheetDialog<*>) {
                    dismiss()
                }
            })
        }
        getFooterContainer()?.visibility = View.VISIBLE
    }

    /**
     * Assembles the presenter's collaborators. logInteractor is assigned first because both the
     * presenter and the TrackingLogger factory use it. The horizontal impression handler is null
     * when no activity is found. getMvvmProvider is first built here, so the scoped
     * RdsMVVMProvider factory later reuses it.
     */
    override fun createPresenter(hashCode: Int): CommonListPopupPresenter {
        val referrerStore = ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE)
        logInteractor = CommonListPopupLogInteractorImpl(referrerStore)

        val addCartInteractor = EntryPointAccessors.fromApplication(context, PlpSingletonModuleEntryPoint::class.java)
            .getPlpModelProvider().newAddCartInteractor()
        val badgeSharedPref = EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java)
            .getBadgeSharedPref()
        val network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork()
        val cartModelProvider = EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java)
            .getCaratModelProvider()

        val activity = ActivityUtil.getActivity(context)
        val horizontalWidgetImpressionHandler = activity?.let {
            EntryPointAccessors.fromActivity(it, PlpActivityModuleEntryPoint::class.java)
                .getHorizontalWidgetImpressionHandler()
        }

        val interactorImpl = CommonListPopupInteractorImpl(network)
        val loggerInteractor = logInteractor

        val vfpInteractor = CommonListVFPInteractorImpl(network)
        val resourceWrapper = ModuleManager.get<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER)
        val crashlyticsWrapper = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getCrashlytics()
        val cartService = EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java).getCartService()
        val cartDeleteService = EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java).getCartDeleteService()
        val keepAddingUseCase = EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java).getKeepAddingUseCase()
        val adSharedPref = EntryPointAccessors.fromApplication(context, AdvertisingSingletonEntryPoint::class.java)
            .getAdSharedPref()

        val getCartOperationResultUseCase = getMvvmProvider().getUseCasesModule().getCartUseCases()
            .getGetCartOperationResultUseCase()
        return CommonListPopupPresenter(
            interactorImpl,
            horizontalWidgetImpressionHandler,
            loggerInteractor,
            addCartInteractor,
            vfpInteractor,
            resourceWrapper,
            cartModelProvider,
            crashlyticsWrapper,
            badgeSharedPref,
            cartService,
            cartDeleteService,
            keepAddingUseCase,
            adSharedPref,
            getCartOperationResultUseCase
        )
    }

    /**
     * Zero fading edge length, so no fade is drawn at the list's scroll edges.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.setFadingEdgeLength(0)
    }

    /**
     * Chooses one impression logger from the UE timer A/B flag. The UE logger observes the
     * activity lifecycle, while the viewable log manager gets the activity as owner and watches
     * the RecyclerView. Without an activity, neither is set up. A lifecycle-capable activity is
     * needed before either logger attaches.
     */
    private fun setupImpressionLogging() {
        val activity = ActivityUtil.getActivity(context) ?: return
        val isUETimerLogEnable = EntryPointAccessors.fromApplication(activity, AdvertisingSingletonEntryPoint::class.java)
            .getAdvertisingABTest().isUETimerLogEnable()
        if (isUETimerLogEnable) {
            val ueLoggerInstance = EntryPointAccessors.fromActivity(activity, AdvertisingActivityEntryPoint::class.java)
                .getAdUELogger()
            ueLogger = ueLoggerInstance
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(ueLoggerInstance)
        } else {
            val logManager = EntryPointAccessors.fromActivity(activity, AdvertisingActivityEntryPoint::class.java)
                .getViewableImpressionLogManager()
            viewableLogManager = logManager
            (activity as? LifecycleOwner)?.let {
                logManager?.initLifecycleOwner(it)
                viewableLogManager?.startWatching(binding.recyclerView)
            }
        }
    }

    override fun provideContext(): Context {
        return context
    }

    // Maps how far the first visible progress item has scrolled out of view onto the header's progress
    private fun updateFreshThresholdFraction() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())

        if (firstView is CommonListFreshThresholdProgress) {
            val height = firstView.measuredHeight
            if (height > 0) {
                val y = 0.coerceAtMost(firstView.top)
                val range = height.toFloat()
                // The top is clamped to 0 or below, then the fraction is capped at 1. For example,
                // height 200 and top -50 give 1 - 150/200 = 0.25. A top of 30 gives y 0 and a
                // fraction of 0. The header updates only for values in 0..1.
                val fraction = 1.0f.coerceAtMost(1 - (y + range) / range)

                L.log("fraction = $fraction, y = $y, range = $height")
                if (fraction.toDouble() in 0.0..1.0) {
                    binding.header.setProgress(fraction)
                }
            }
        }
    }

    /**
     * Refreshes every PAC widget entity in the current list at most once per dialog; later calls
     * return at once.
     */
    private fun refreshPacWidgets() {
        if (hasRefreshedWidgets) {
            return
        }
        hasRefreshedWidgets = true

        listAdapter.itemList
            .filterIsInstance<PACUWidgetEntity>()
            .forEach { it.widget.refreshWidget() }
    }

    /**
     * Re-adds the overlay and renders the VO into a PAC snack bar. A non-collapsed sheet that is
     * not always expanded gets a TOP bar anchored to the footer. Collapsed or always-expanded
     * sheets try a bottom bar, which selectSnackBarPosition may turn into a TOP bar when the sheet
     * is tall.
     */
    override fun showPACSnackBar(snackbarVO: SnackbarVO?, pacBehaviorVO: PacBehaviorVO?) {
        val containerGroup = findViewById<ViewGroup>(R.id.container)
        containerGroup?.removeView(pacContainer)
        containerGroup?.removeView(this.snackBarLayout)

        if (this.snackBarLayout == null) {
            this.snackBarLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        }
        containerGroup?.addView(this.snackBarLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )

        val layout = this.snackBarLayout ?: return
        val baseSnackBar: SnackBar =
            if (pacBehaviorVO?.isPacAlwaysExpanded != true) {
                val bottomSheetBehavior = getBottomSheetBehavior()
                if (!(bottomSheetBehavior != null && bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)) {
                    SnackBar.make(layout, getFooterContainer(), 0, SnackBar.Location.TOP)
                } else {
                    selectSnackBarPosition(SnackBar.make(layout, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM), layout)
                }
            } else {
                selectSnackBarPosition(SnackBar.make(layout, getBottomSheetLayout(), 0, SnackBar.Location.BOTTOM), layout)
            }
        baseSnackBar.renderSnackBar(snackbarVO)
        baseSnackBar.show()
    }

    /**
     * Fetches threshold progress and applies it only when the response has data with isDisplay
     * true. A list row of the progress type is replaced in place. Otherwise the first progress
     * view in the header's extra container is updated, if one exists. Errors are ignored.
     */
    override fun updateFreshThresholdProgress() {
        CommonListPopup.requestFreshThresholdProgress(
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork(),
            this.progressUrl,
            object : HttpResponseCallback<JsonProgressVO> {
                override fun onResponse(response: JsonProgressVO?) {
                    val progressDTO = response?.rData ?: return
                    if (progressDTO.isDisplay != true) return

                    val entity = FreshThresholdProgressEntity(CommonViewType.PAC_FRESH_THRESHOLD_PROGRESS.value(), response.rData)
                    val index = listAdapter.itemList.indexOfFirst { item ->
                        item.commonViewType == entity.commonViewType
                    }

                    if (index != -1) {
                        listAdapter.itemList.set(index, entity)
                        listAdapter.notifyItemChanged(index)
                        return
                    }
                    binding.header.extraHeaderContainer.children
                        .filterIsInstance<CommonListFreshThresholdProgress>()
                        .firstOrNull()
                        ?.updateView(response.rData)
                }

                override fun onError(error: HttpNetworkError?) {}
            })
    }

    /**
     * Extras keys read in displayContent and sectionGroup values that displayContent and
     * showFullScreenSticky match exactly.
     */
    companion object {

        const val FLAG_IS_CONSTRAIN_MAX_HEIGHT = "isConstrainMaxHeight"

        const val FLAG_IS_SHOW_PLB = "isPlb"

        const val FULL_SCREEN_STICKY_ANCHOR_SECTION_NAME = "FULL_SCREEN_STICKY_ANCHOR"

        const val FULL_SCREEN_STICKY_SECTION_NAME = "FULL_SCREEN_STICKY"

        const val STICKY_BOTTOM_SECTION_NAME = "FIXED_BOTTOM"

        /**
         * Builds a dialog with only a request URL; deal, extras, event handler and progress URL
         * stay null.
         */
        fun create(context: Context, requestUrl: String?): RdsListPopup {
            return RdsListPopup(
                context = context,
                requestUrl = requestUrl
            )
        }
    }
}
