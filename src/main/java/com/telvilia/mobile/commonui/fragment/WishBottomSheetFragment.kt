/*
 * Shows a bottom sheet, in a rounded style, that hosts one modular widget bound to the entity held
 * by the activity-scoped WishViewModel. Each entity change rebinds the widget through a lazily
 * created factory. That factory's action service either closes the sheet or forwards to the
 * externally set actionHandler. Impressions go through the handler when the sheet pauses or
 * navigates to the wish list, and a carousel impression is marked on resume. On attach, the
 * fragment registers scoped factories for a bound controller, an exposure controller and the item
 * navigator.
 */
package com.telvilia.mobile.commonui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.di.ScopedModule
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.presentation.viewmodel.WishViewModel
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.rds.extension.service.ActionHandleService

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class WishBottomSheetFragment : Hilt_WishBottomSheetFragment() {
    /**
     * The view model is shared with the hosting activity, so the entity outlives this sheet and
     * other screens of that activity see the same instance.
     */
    private val wishViewModel by activityViewModels<WishViewModel>()
    /**
     * Lazy so that requireContext and the action service declared below are reached only on first
     * use, not during construction, when that field is not yet initialized.
     */
    private val widgetFactory by lazy { createWidgetFactory() }
    private val widget by lazy { createWidget() }

    /**
     * Set by the caller after creation. While it is null, every forwarded action and impression
     * call is skipped.
     */
    var actionHandler: WishBottomSheetFragmentActionHandler? = null

    private fun trackImpression() {
        actionHandler?.doImpressionTracking()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onEntityChanged(entity: CommonListEntity) {
        // Only modular widget entities can be bound. Other list entities are ignored, and the
        // widget keeps its previous content.
        if (entity !is ModularWidgetEntity) return

        widgetFactory.bindWithDefaults(widget, entity)
    }

    private fun createBoundController(): ScopedModule.BoundController {
        return DefaultBoundController()
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    private fun createWidgetFactory(): ModularWidgetFactory {
        val entryPoint = EntryPointAccessors.fromApplication(requireContext(), CommonUiModuleEntryPoint::class.java)
        val dependenciesProvider = DependenciesProviderImpl(
            entryPoint.commonGsonProvider,
            actionHandleService = bottomSheetActionHandlerService
        )

        return ModularWidgetFactory(dependenciesProvider, this)
    }

    private val listItemEntityNavigator = object : ListItemEntityNavigator {
        override fun landing(entity: ListItemEntity?, view: View) {
            actionHandler?.goToSDP(entity, view)
        }
    }

    private val bottomSheetActionHandlerService = object : ActionHandleService {
        override fun handleAction(context: Context?, actionVO: ActionVO) {
            // Action types are matched as exact strings, and any other type is ignored.
            if (actionVO.type == "CLOSE_BOTTOM_SHEET") {
                dismiss()
            } else if(actionVO.type == "GO_TO_WISHLIST") {
                actionHandler?.goToWishList()
                // Navigating to the wish list also reports an impression, the same call that
                // onPause makes.
                trackImpression()
            }
        }
    }

    private fun createWidget(): ModularWidget {
        return ModularWidgetFactory.createWidget(requireContext())
    }

    override fun initViews() {
        binding.contentContainer.addView(widget)
    }

    override fun onBeforeBind() {
        ClickHookDispatcher.setOnClickListener(binding.header.closeButton, this::dismissOnClick)
    }

    override fun bindContent() {
        wishViewModel.entity.observe(this) {
            onEntityChanged(it)
        }
    }

    override fun onAttached() {
        // Each bind registers a factory. The controller lambdas build a new object each time they
        // are invoked, while the navigator lambda returns the one shared field.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ScopedModule.BoundController::class.java, { createBoundController() })
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(ListItemEntityNavigator::class.java, { listItemEntityNavigator })
    }

    override fun onViewInflated() {
        // bottom sheet 의 draggable 옵션을 setting 하는 부분
        bottomSheetDialog?.behavior.setDraggable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnusedChecking.logCheckingUnused("MPA-9820", "WishBottomSheetFragment")
        // The style is set in onCreate, before the dialog is created, so the rounded theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetStyle)
    }

    override fun onDestroy() {
        wishViewModel.entity.removeObservers(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        trackImpression()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is marked while the view model has no current entity.
        wishViewModel.currentEntity?.let {
            actionHandler?.markCarouselImpression(it)
        }
    }

    companion object {
        /**
         * Takes no arguments, because content comes from the shared view model and callbacks come
         * from actionHandler.
         */
        fun createInstance(): WishBottomSheetFragment {
            return WishBottomSheetFragment()
        }
    }
}
