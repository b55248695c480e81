/*
 * Shows a list of entities in a rounded bottom sheet that opens fully expanded and can add
 * products to the cart from the list. A caller builds it with newInstance, which stores the list
 * and styling metadata in fields. In onAttach it registers scoped modules: list controllers, an
 * action-handling service, a navigator and a product proxy that sends add-to-cart through the view
 * model. In onViewCreated it observes the view model, builds the list adapter and applies the
 * background. View-model events then drive snackbars, adapter refreshes and intent dispatch, and
 * list actions can dismiss the sheet.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.NudgingMetaVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl.AddToCartAction
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.home.databinding.BottomsheetFragmentCommonEntityListBinding
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.viewmodels.CommonListBottomSheetViewModel
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState.Block
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState.Overwrite
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState.Success
import com.telvilia.mobile.domain.home.presentation.viewstate.DispatchActionState
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectShapeDrawable
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CommonListEntityBottomSheetFragment : Hilt_CommonListEntityBottomSheetFragment(), HasScopedModuleContainer {

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var homeIntentDispatcher: HomeIntentDispatcher

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    private var entityList: List<ListItemEntity> = emptyList()
    private var nudgingMeta: NudgingMetaVO? = null
    private lateinit var binding: BottomsheetFragmentCommonEntityListBinding

    private lateinit var commonListAdapter: CommonListAdapter
    /**
     * Created when the fragment is constructed, so getModuleContainer returns the same container
     * for the fragment's whole life.
     */
    private val moduleContainer = ScopedModuleContainer(this)
    private val viewModel by viewModels<CommonListBottomSheetViewModel>()

    override fun getModuleContainer(): ScopedModuleContainer = moduleContainer
    /**
     * Returns null when the fragment is not attached to an activity.
     */
    override fun getParentContainer(): HasScopedModuleContainer? =
        activity?.requireModuleContainer()

    override fun getTheme(): Int = com.telvilia.mobile.commonui.R.style.RoundedBottomSheetStyle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, which runs before onCreateView and onViewCreated, so the modules
        // are bound before the list adapter and its views are created.
        registerScopedModules()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // The listener runs each time the dialog is shown, so every showing expands the sheet
            // again.
            bottomSheetDialog.setOnShowListener { dialogInterface ->
                expandBottomSheet(dialogInterface)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with an inflater built from the fragment's context instead of the one passed
        // in. attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val layoutInflater = LayoutInflater.from(context)
        binding = BottomsheetFragmentCommonEntityListBinding.inflate(
            layoutInflater,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentScopeModuleUtil.setFragmentTag(this, view)
        // Observers are registered with viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated.
        observeViewModel()
        // If entityList is empty, this dismisses the sheet and leaves commonListAdapter
        // unassigned.
        setUpRecyclerView()
        applyBackground()
        // The exposure log for the sheet container is sent once each time the view is created.
        ComponentLogFacade.sendExposureLogsForObject(
            nudgingMeta?.bottomSheetContainer?.logging
        )
    }

    private fun observeViewModel() {
        viewModel.messages.observe(
            viewLifecycleOwner,
            EventObserver { messageState -> onAddToCartState(messageState) },
        )

        viewModel.entityList.observe(
            viewLifecycleOwner,
            EventObserver { list -> onEntityListChanged(list) },
        )

        viewModel.dispatchActions.observe(
            viewLifecycleOwner,
            EventObserver { dispatchActionState -> onDispatchAction(dispatchActionState) },
        )
    }

    private fun onAddToCartState(state: AddToCartMessageViewState) {
        // Success passes the fixed value -1 as the icon id. Block uses the state's own action flag
        // and icon. Fail never offers the go-to-cart action. Overwrite shows nothing.
        when (state) {
            is Success -> showAddToCartMessage(
                resolveSuccessMessage(state),
                state.showGoToCartAction,
                -1,
            )

            is Block -> showAddToCartMessage(
                state.message,
                state.showGoToCartAction,
                state.startIcon,
            )

            is AddToCartMessageViewState.Fail -> showAddToCartMessage(
                state.message,
                false,
                state.startIcon,
            )

            is Overwrite -> Unit
        }
    }

    private fun resolveSuccessMessage(state: Success): String =
        state.message.orDefault { defaultAddToCartMessage() }

    private fun defaultAddToCartMessage(): String =
        getString(R.string.coupang_detail_text_add_cart_popup)

    /**
     * A null or empty string gives the fallback, and the getter runs only then. For example, ""
     * gives the default cart text, while "Added" stays "Added".
     */
    private fun String?.orDefault(defaultValueGetter: () -> String): String =
        takeUnless { it.isNullOrEmpty() } ?: defaultValueGetter()

    private fun onEntityListChanged(list: List<ListItemEntity>) {
        // The new list is not passed on; the adapter is only told to redraw its current items.
        // This needs commonListAdapter to have been assigned by setUpRecyclerView.
        commonListAdapter.notifyOnly()
    }

    private fun onDispatchAction(dispatchActionState: DispatchActionState) {
        // Only entries of type EntityType.EntityAction are dispatched; any other entry ends the
        // handler without doing anything.
        val entityAction = dispatchActionState.listItemEntity as? EntityType.EntityAction
            ?: return

        homeIntentDispatcher.dispatch(
            entityAction = entityAction,
            extraDTO = dispatchActionState.extraDTO,
        )
    }

    private fun registerScopedModules() {
        // Each binding is given as a lambda, so the controllers, providers and proxies are created
        // by the create* methods below.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(BoundController::class.java) { createBoundController() }
            .bindNamed(ExposureController::class.java) { createExposureController() }
            .bindNamed(
                RdsExtensionServiceProviderProxy::class.java,
            ) { createRdsExtensionProvider() }
            .bindNamed(ListItemEntityNavigator::class.java) { createListItemNavigator() }
            .bindNamed(ProductVitaminProxy::class.java) { createProductVitaminProxy() }
    }

    private fun createBoundController() = DefaultBoundController()

    private fun createExposureController() = DefaultExposureController()

    private fun createRdsExtensionProvider() = object : RdsExtensionServiceProviderProxy {
        // Each call builds a new provider, and every one of them registers the same sheet action
        // handler under RDS_SERVICE_ACTION_HANDLE.
        override fun provideRdsExtensionService(): RdsExtensionServiceProvider =
            RdsCustomExtensionServiceProvider().apply {
                putService(RDS_SERVICE_ACTION_HANDLE, entityListBottomSheetActionHandler)
            }
    }

    /**
     * The context is passed as a lambda, so it is read each time the navigator uses it and is null
     * once the fragment is detached.
     */
    private fun createListItemNavigator() = HomeListItemEntityNavigatorImpl(
        { context },
        viewModel,
        schemeHandler,
    )

    private fun createProductVitaminProxy() = ProductVitaminProxyImpl(
        { activity },
        object : AddToCartAction {
            override fun addToCart(
                entity: ProductVitaminEntity,
                contribution: ContributionVO?,
            ) {
                // Reads commonListAdapter when the callback runs, so the adapter must have been
                // assigned by setUpRecyclerView first. The contribution argument is ignored; the
                // view model gets the adapter's whole item list plus the chosen product.
                viewModel.addToCart(commonListAdapter.itemList, entity)
            }
        },
        null,
        null,
        null,
    )

    private fun showSnackBar(
        @DrawableRes startIconResId: Int,
        tintList: ColorStateList?,
        message: String?,
        actionText: String?,
        action: ((View) -> Unit)?,
    ) = SnackBar.obtain(binding.snackbarContainer)
        .withText(message)
        .withIcon(startIconResId, tintList)
        .apply {
            // An action is attached only for non-null text. When the action is clicked, the
            // callback gets the clicked view, and a null callback makes the click do nothing.
            if (actionText != null) {
                withAction(actionText) {
                    action?.invoke(it)
                }
            }
        }
        .takeIf { ActivityUtil.isContextActivityAlive(activity) }
        ?.show()

    private fun showAddToCartMessage(
        message: String?,
        withAction: Boolean,
        @DrawableRes startIconResId: Int,
    ) = showSnackBar(
        startIconResId,
        null,
        message,
        if (withAction) getString(com.telvilia.mobile.commonui.R.string.move) else "",
    ) { moveToCart() }

    private fun moveToCart() {
        // Provider.get() is called on each navigation, so each one gets its own builder.
        // FLAG_ACTIVITY_CLEAR_TOP is added, the content type is "cart", and contribution is
        // blocked before launching from the current activity.
        val cartDeeplink = cartActivityRemoteIntentBuilder.get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the action runs.
        cartDeeplink.start(requireActivity())
    }

    /**
     * Initialized when the fragment is constructed. createRdsExtensionProvider reads it only when
     * a provider is requested, which happens after construction.
     */
    private val entityListBottomSheetActionHandler = object : ActionHandleService {
        override fun handleAction(context: Context?, actionVO: ActionVO) {
            when (actionVO) {
                is CoupangSchemeActionVO -> {
                    // A scheme action is dispatched first and the sheet is dismissed afterward. A
                    // close action only dismisses, and any other action is ignored.
                    CommonActionHandler.dispatchAction(context, actionVO)
                    dismiss()
                }

                is CloseBottomSheetActionVO -> dismiss()
                else -> Unit
            }
        }
    }

    private fun setUpRecyclerView() {
        // entityList is set only by newInstance and is not saved in the arguments Bundle. A
        // fragment recreated through its no-argument constructor therefore has the empty default
        // here and closes itself.
        if (entityList.isEmpty()) {
            L.d("CommonListBottomSheet", "entityList is null or empty")
            dismiss()
            return
        }

        val commonListAdapterCreated = commonListAdapterFactory.create().apply {
            // The item decoration is added to the RecyclerView, not to the adapter. It is added
            // inside apply only because this block runs while the adapter is being configured.
            binding.entityListRecyclerView.addItemDecoration(
                ProductListItemDecoration(requireContext()),
            )

            setLocalViewTypeStore(SubViewTypeManager())
            // The chronometer is tied to this fragment's lifecycle, not to the view's.
            setChronometer(LifeCycleChronometer(this@CommonListEntityBottomSheetFragment))
            updateItemList(entityList)
        }

        // The field is assigned before the adapter is set on the RecyclerView, so
        // onEntityListChanged and the add-to-cart proxy can use it once items are shown.
        commonListAdapter = commonListAdapterCreated
        binding.entityListRecyclerView.adapter = commonListAdapterCreated
    }

    private fun applyBackground() {
        // The background is replaced only when the metadata has a color code; otherwise the
        // layout's own background stays.
        nudgingMeta?.background?.color?.let { colorCode ->
            val newBackgroundColor = WidgetUtil.parseColor(colorCode)
            binding.root.run {
                background = RectShapeDrawable().apply {
                    // The same pixel radius is used for both top corners and the bottom corners
                    // are left square. For example, 18dp at a density of 2.0 gives a 36px radius.
                    Dp.toFloatPixels(18, this@CommonListEntityBottomSheetFragment.context).let { radius ->
                        topLeftRadius = radius
                        topRightRadius = radius
                    }
                    fillColor = newBackgroundColor
                }
            }
        }
    }

    companion object {
        fun newInstance(
            entityList: List<ListItemEntity>?,
            nudgingMeta: NudgingMetaVO?,
        ): CommonListEntityBottomSheetFragment {
            return CommonListEntityBottomSheetFragment().apply {
                // A null list becomes empty, which makes the sheet dismiss itself once its view is
                // created.
                this.entityList = entityList.orEmpty()
                this.nudgingMeta = nudgingMeta
            }
        }

        // Opens the sheet fully as soon as the dialog is shown.
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            // If the design_bottom_sheet frame is not found, the function returns without changing
            // the sheet's state.
            BottomSheetBehavior.from(
                (dialogInterface as BottomSheetDialog)
                    .findViewById<FrameLayout?>(
                        com.google.android.material.R.id.design_bottom_sheet
                    ) ?: return
            ).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
