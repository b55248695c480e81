/*
 * Shows an option table in a bottom-sheet dialog and relays replace-cart actions and snackbars
 * through a view model shared with the host activity. Callers must call bindActivity before
 * loadOptionTable, because the view model exists only after binding. When the view model emits
 * ShowPopup, the data is written into the fragment arguments and the fragment is shown. onCreate
 * then reads those arguments, and onCreateView builds the header and content views from them. The
 * add-to-cart value saved from the last ShowPopup is paired with the replace-cart value when the
 * content triggers a replacement. Snackbar states show a message whose action opens the cart.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentOptionTableBottomSheetBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.util.applyWindowInsets
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxyImpl
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableV3ContentView
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableV3HeaderView
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.ClickLogging
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ReplacedOptionTableBottomSheetViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewstate.ReplacedOptionTablePopupViewState
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.Serializable

@AndroidEntryPoint
class OptionTablePopupV2Fragment : QuickViewBottomSheetFragment<FragmentOptionTableBottomSheetBinding>() {

  /**
   * Set in bindActivity; until then every viewModelLazy?.value call does nothing, including
   * replaceCart and requestOptionTable.
   */
  private var viewModelLazy: Lazy<ReplacedOptionTableBottomSheetViewModel>? = null
  private var hostActivity: FragmentActivity? = null
  /**
   * Assigned in onContentReady, so reading it before onCreateView runs throws an
   * uninitialized-property error.
   */
  private lateinit var contentView: OptionTableV3ContentView
  /**
   * Created once by getOrCreateSnackBarContainer and then reused; the view it was first added to
   * stays its parent for later snackbars.
   */
  private var snackBarContainer: ViewGroup? = null

  /**
   * Filled by readArguments; the content fields below may stay null when the bundle lacks a key or
   * holds another type.
   */
  private var headerInfo: OptionTableHeaderInfoVO? = null
  private var titles: List<OptionTableTitleVO>? = null
  private var contents: List<OptionTableContentVO>? = null

  // ADD_TO_CART
  private var pendingAddToCart: ListAddToCartVO? = null

  // LOGGING
  private var clickLogging: ClickLogging? = null
  private var loggingInfo: LoggingVO? = null

  /**
   * The binding is inflated once per fragment instance, so its root may still be attached from an
   * earlier showing; onCreateView detaches it for that reason.
   */
  private val bindingLazy = lazy { inflateBinding() }

  override val binding: FragmentOptionTableBottomSheetBinding
    get() = bindingLazy.value

  /**
   * Only the back-key release dismisses and is consumed; every other key event returns false so
   * the dialog handles it normally.
   */
  private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
    if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
      dismiss()
      return@OnKeyListener true
    }
    false
  }

  private val closeClickListener = View.OnClickListener {
    dismiss()
  }

  override fun getTheme(): Int {
    return R.style.RoundedBottomSheetStyle
  }

  /**
   * 1) Fragment별 고유하게 만들어야 하는 것만 주입
   */
  override fun onFragmentAttached() {

    // Each factory builds a fresh default instance; the add-to-cart proxy captures this fragment,
    // so it reads pendingAddToCart and viewModelLazy when a replacement fires.
    ScopedModuleExporter.Builder()
      .forFragment(this)
      .bind(BoundController::class.java) { createBoundController() }
      .bind(ExposureController::class.java) { createExposureController() }
      .bind(OptionTableAddToCartProxy::class.java) { createAddToCartProxy() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before onCreateView, so the header and content fields hold the arguments set by the
    // latest setPopupArguments.
    readArguments()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = binding.root

    // ⭐ 이미 부모가 있으면 떼어내기
    if (root.parent != null) {
      (root.parent as ViewGroup).removeView(root)
    }

    // The header is built before the content, and each one clears its container before adding, so
    // a repeated onCreateView never duplicates views.
    onHeaderReady()
    onContentReady()

    binding.dividerBelowHeader.setVisible()

    return root
  }

  override fun onHeaderReady() {
    val headerLayoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The cart action opens the cart first and then dismisses, so the fragment context is still
    // available for the intent.
    val headerView = OptionTableV3HeaderView(requireContext()).apply {
      bindHeader(
        info = headerInfo,
        onCloseClick = closeClickListener,
        onCartClick = { _ ->
          openCart(context)
          dismiss()
        }
      )
    }
    binding.llHeaderContainer.apply {
      removeAllViews()
      addView(headerView, headerLayoutParams)
    }
  }

  override fun onContentReady() {
    val contentLayoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // No item starts selected; titles and contents may be null when the arguments were missing.
    contentView = OptionTableV3ContentView(requireContext())
      .apply {
        bindContent(
          titles = titles,
          initialSelectedItemKey = null,
          contents = contents
        )
      }
    binding.flFragmentContainer.apply {
      removeAllViews()
      addView(contentView, contentLayoutParams)
    }
    super.onContentReady()
  }

  /**
   * 3) 이벤트 바인딩(한 곳에서)
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Dragging is disabled and the sheet is forced fully expanded, so only the close button, back
    // key or an outside touch can dismiss it.
    findBottomSheetLayout()?.let { frameLayout ->
      val behavior = BottomSheetBehavior.from(frameLayout)
      behavior.isDraggable = false
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      setBottomSheetBehavior(behavior)
    }

    // Exposure logs are sent on every view creation, so each showing logs again.
    ComponentLogFacade.sendExposureLogs(loggingInfo)

    setupDismissListeners()
  }

  private fun setupDismissListeners() {
    ClickHookDispatcher.setOnClickListener(findTouchOutsideView()) { dismiss() }
    requireDialog().setOnKeyListener(keyListener)
  }

  /**
   * The owner is the activity decor view for an Activity context; for any other context it is the
   * dialog decor view only when isCartOverlay is true, and otherwise null. The owner is used only
   * when the container is first created. A new CoordinatorLayout has no layout params, so the
   * MarginLayoutParams branch applies: with a 100 px navigation bar at density 2.0, the bottom
   * margin is 100 + 48 × 2 = 196 px.
   */
  private fun getOrCreateSnackBarContainer(context: Context, isCartOverlay: Boolean): ViewGroup? {

    val containerOwner = when (context) {
      is Activity -> {
        context.window?.decorView as? ViewGroup
      }
      else -> {
        if (isCartOverlay) {
          dialog?.window?.decorView as? ViewGroup
        } else {
          null
        }
      }
    }

    if (snackBarContainer == null) {
      snackBarContainer = CoordinatorLayout(
        ContextThemeWrapper(
          context,
          R.style.Theme_AppCompat
        )
      ).apply {
        val oldLayoutParams = this.layoutParams
        val layoutParams = (oldLayoutParams ?: ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT)).also { params ->
          (params as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = StatusBarCompat.getStatusBarHeight(context)
            bottomMargin = DeviceInfoUtil.getNavigationBarHeight(context) + GNB_HEIGHT.dpToPixels(context)
          }
        }

        setLayoutParams(layoutParams)
      }.also { layout ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
          layout.applyWindowInsets()
        }

        // With a null owner the container is still cached but never attached, and later calls
        // return that detached view.
        containerOwner?.addView(layout)
      }
    }

    return snackBarContainer
  }

  @Suppress("DEPRECATION", "UNCHECKED_CAST")
  private fun readArguments() {
    // The keys match those written by setPopupArguments; an unchecked cast that fails yields null
    // rather than throwing, and titles are copied into a new list.
    arguments?.let {
      val bottomSheet = it.getSerializable("BOTTOM_SHEET") as? OptionTableBottomSheetVO
      headerInfo = bottomSheet?.header
      titles = bottomSheet?.title?.toMutableList()
      contents = it.getSerializable("CONTENT") as? List<OptionTableContentVO>
      loggingInfo = it.getSerializable("LOGGING") as? LoggingVO
    }
  }

  private fun openCart(context: Context?) {
    // Without a context nothing opens; otherwise the cart starts with FLAG_ACTIVITY_CLEAR_TOP and
    // content type "cart".
    context ?: return
    EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java)
      .cartActivityRemoteIntentBuilder
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .contentType("cart")
      .blockContribution()
      .start(context)
  }

  private fun createBoundController(): BoundController {
    return DefaultBoundController()
  }

  private fun createExposureController(): ExposureController {
    return DefaultExposureController()
  }

  private fun createAddToCartProxy(): OptionTableAddToCartProxy {
    // The replace path uses the add-to-cart value from the last ShowPopup; when none was stored,
    // it only dismisses.
    return OptionTableAddToCartProxyImpl(
      onAddToCart = { _, _ ->
      },
      onReplaceCart = { optionTableReplaceCartVO ->
        pendingAddToCart?.let { addToCartVO ->
          viewModelLazy?.value?.replaceCart(optionTableReplaceCartVO, addToCartVO)
        }
        dismiss()
      }
    )
  }

  fun bindActivity(activity: FragmentActivity) {
    hostActivity = activity

    // viewModels scopes the view model to the activity, so every instance bound to the same
    // activity shares it; clear() resets it before the new observer is added.
    viewModelLazy = activity.viewModels<ReplacedOptionTableBottomSheetViewModel>()

    viewModelLazy?.value?.clear()
    // 중복 옵저빙 방지
    viewModelLazy?.value?.viewState?.removeObservers(activity)

    observeViewState(activity)
  }

  fun loadOptionTable(
    url: String,
    productId: String?,
    vendorItemId: String?,
    eventCode: String?,
    clickLogging: ClickLogging
  ) {
    // The final false is forwarded unchanged to the view model request.
    viewModelLazy?.value?.requestOptionTable(
      url,
      productId,
      vendorItemId,
      eventCode,
      false
    )

    // The click info is logged before it is stored, and the stored copy later drives the page
    // name, domain and source type of the go-to-cart log.
    logAddToCart(clickLogging)
    this.clickLogging = clickLogging
  }

  private fun observeViewState(activity: FragmentActivity) {
    // Handling errors are printed and swallowed, so one bad state cannot break later emissions.
    viewModelLazy?.value?.viewState?.observe(activity) {
      try {
        handleViewState(activity, it)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  private fun handleViewState(activity: FragmentActivity, state: ReplacedOptionTablePopupViewState) {
    when (state) {
      is ReplacedOptionTablePopupViewState.ShowSnakeBar -> {
        // An empty server message falls back to the temporary-error string.
        val msg = state.message.ifEmpty {
          activity.getString(com.telvilia.mobile.domain.sdp.R.string.quick_view_add_cart_message_temp_error)
        }
        showSnackBar(msg)
      }

      is ReplacedOptionTablePopupViewState.ShowPopup -> {
        // Arguments are replaced before show so the next onCreate reads the new table; if the
        // fragment is already added, the views are not rebuilt from them.
        setPopupArguments(
          headerInfo = state.header,
          title = state.titleExpression,
          contents = state.entityList,
          loggingVO = state.loggingVO
        )

        // Showing is skipped while the activity is finishing or when this instance is already
        // added, which prevents a second add of the same fragment.
        if (!activity.isFinishing && !isAdded) {
          this.show(activity.supportFragmentManager, OPTION_TABLE_BOTTOM_SHEET)
        }

        // ADD_TO_CART
        pendingAddToCart = state.listAddToCartVO
      }

      is ReplacedOptionTablePopupViewState.ShowAtcSnakeBar -> {
        val msg = state.message.ifEmpty {
          // The fragment context is null when it is not attached, in which case an empty message
          // is shown.
          context?.getString(com.telvilia.mobile.domain.sdp.R.string.quick_view_add_cart_message_temp_error) ?: ""
        }
        showAtcSnackBar(msg)
      }
    }
  }

  /**
   * Logging is skipped for a null click or an empty sourceType; orderId is sent as a Double and
   * uniqueOrderId as a string, and build or send failures are printed and ignored.
   */
  private fun logAddToCart(logging: ClickLogging?) {
    logging?.let {
      if (it.sourceType.isNullOrEmpty()) {
        return
      }

      try {
        val log = SdpAddToCart.newBuilder()
          .setVendorItemId(logging.vendorItemId)
          .setProductId(logging.productId)
          .setItemId(logging.itemId)
          .setPrice(logging.price)
          .setOrderId(logging.orderId.toDouble())
          .setUniqueOrderId(logging.uniqueOrderId.toString())
          .setPdd(logging.pdd)
          .setIsRocketMart(logging.isRocketMart)
          .setSourceType(logging.sourceType)
          .setIsQuickAtc(logging.isQuickATC)
          .setFeedId(logging.feedId)
          .setPageName("mycoupang")
          .setDomain("mycoupang")
          .build()

        FluentLogger.createEventBuilder()
          .withSchema(log)
          .send()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * A null click info falls back to fixed page and domain values; the message type is always
   * "add".
   */
  private fun logGotoCartClick(sourceType: String?) {
    QuickAddToCartSnackbarGotoCartClick.newBuilder()
      .setPageName(clickLogging?.pageName ?: "mycoupang")
      .setDomain(clickLogging?.domain ?: "sdp")
      .setSourceType(sourceType)
      .setMessageType("add")
      .setCategoryId("sdp")
      .setQuickView(true)
      .build()
      .let {
        FluentLogger.createEventBuilder()
          .withSchema(it)
          .send()
      }
  }

  private fun setPopupArguments(
    headerInfo: OptionTableHeaderInfoVO?,
    title: List<OptionTableTitleVO>?,
    contents: List<OptionTableContentVO>?,
    loggingVO: LoggingVO?
  ) {
    // The bundle uses the same three keys readArguments reads, with the header and titles wrapped
    // in one OptionTableBottomSheetVO.
    arguments = Bundle().apply {
      putSerializable(
        "BOTTOM_SHEET",
        OptionTableBottomSheetVO(
          header = headerInfo,
          title = title
        )
      )
      putSerializable("CONTENT", contents as Serializable)
      putSerializable("LOGGING", loggingVO)
    }
  }

  private fun showSnackBar(message: String) {
    val activity = hostActivity ?: return

    // The activity's own snackbar host is tried first; only a result of true skips the fallback,
    // so a null or false result also shows the local snackbar.
    val uiLogic = activity as? SnackBarContainer

    val result = uiLogic?.showSnackBar2(
      snackbarVO = SnackbarVO(
        message = message,
        actionMessage = activity.getString(R.string.move)
      ),
      target = { view, _ ->
        openCart(view.context)
        logGotoCartClick(if (clickLogging?.pageName != null) clickLogging?.sourceType else "mycoupang")
        true
      }
    )

    if (result == true) return

    // The fallback attaches to the activity window with no anchor view.
    val ui = getOrCreateSnackBarContainer(activity, false)
    val actionMessage = activity.getString(R.string.move)
    ui?.let { showSnackBarWithAction(it, null, message, actionMessage) }
  }

  private fun showAtcSnackBar(message: String) {
    val context = context ?: return
    // The snackbar is shown only while a popup is registered under the tag; it anchors to that
    // popup's view so it appears above the sheet.
    val optionTablePopupV2Fragment =
      (activity?.supportFragmentManager?.findFragmentByTag(OPTION_TABLE_BOTTOM_SHEET)) as?
        OptionTablePopupV2Fragment

    optionTablePopupV2Fragment?.let {
      val ui = getOrCreateSnackBarContainer(context, true)
      val actionMessage = context.getString(R.string.move)

      ui?.let { view ->
        showSnackBarWithAction(view, optionTablePopupV2Fragment.view, message, actionMessage)
      }
    }
  }

  private fun showSnackBarWithAction(ui: ViewGroup, anchorView: View?, message: String, actionMessage: String) {
    // A fixed id, long duration and centered bottom location are used; the anchor is null for the
    // activity fallback and the popup view for the cart overlay.
    val snackBar = SnackBar.makeWithId(
      view = ui,
      anchorView = anchorView, // null or popup view
      duration = BaseTransientBottomBar.LENGTH_LONG,
      location = SnackBar.Location.BOTTOM,
      id = SNACK_BAR_ID,
      center = true
    ).setAnchorView(anchorView)
      .withText(message = message)
      .withAction(message = actionMessage) { _ ->
        openCart(ui.context)
        logGotoCartClick(if (clickLogging?.pageName != null) clickLogging?.sourceType else "mycoupang")
      }

    // When the tooltip conflicts with the snackbar, it is paused under "keySnackBar" and the
    // callback restarts it under the same key when the snackbar is dismissed, so the two keys must
    // stay equal.
    if (CommonABTestMap.isCartButtonOpened) {
      val cartTooltipWrapper = hostActivity?.let {
        EntryPointAccessors.fromApplication(it, CartEntryPoint::class.java).cartTooltipWrapper
      }

      cartTooltipWrapper?.let {
        if (it.isFixConflict) {
          snackBar.addCallback(SnackBarCallback(it))
          pauseCartTooltip(it, "keySnackBar")
        }
      }
    }
    snackBar.show()
  }

  private fun pauseCartTooltip(cartTooltipWrapper: CartTooltipWrapper, key: String) {
    // Pausing needs the host activity; before bindActivity the pause is skipped, but the restart
    // callback still runs.
    hostActivity?.let { cartTooltipWrapper.onPauseCartTooltip(key, it) }
  }


  /**
   * Restarts the paused tooltip on every dismissal, whether by timeout, action or swipe.
   */
  private class SnackBarCallback(
    cartTooltipManager: CartTooltipWrapper
  ) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
    private val cartTooltipWrapper: CartTooltipWrapper = cartTooltipManager

    override fun onDismissed(
      transientBottomBar: SnackBar,
      event: Int
    ) {
      super.onDismissed(transientBottomBar, event)

      cartTooltipWrapper.onRestartCartTooltip("keySnackBar")
    }
  }

  private fun inflateBinding(): FragmentOptionTableBottomSheetBinding {
    // Inflated without a parent so the dialog can attach the root itself; it uses the fragment
    // context at the first binding access.
    return FragmentOptionTableBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
  }

  companion object {
    /**
     * The same tag is used to show the fragment and to find it in showAtcSnackBar.
     */
    const val OPTION_TABLE_BOTTOM_SHEET = "OPTION_TABLE_BOTTOM_SHEET_V5"
    const val SNACK_BAR_ID = 1002
    /**
     * Given in dp and converted to pixels before it is added to the snackbar container's bottom
     * margin.
     */
    const val GNB_HEIGHT = 48
  }
}
