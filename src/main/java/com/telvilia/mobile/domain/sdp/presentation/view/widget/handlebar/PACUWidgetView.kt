/*
 * Renders a server-driven widget from a PACUWidgetEntity into a full-width flexbox, with action
 * handling and cart-state lookups wired in. Each bind clears the old children first. When a host
 * FragmentActivity is found, it builds an action handler tied to that activity's lifecycle. It
 * then packs that handler, a Gson provider and a cart-state observer into a
 * DependenciesProviderImpl and passes it to bindWidgetView. The handler is held in a field until
 * the view leaves the window.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetView
import com.telvilia.mobile.domain.sdp.di.module.SdpModuleEntryPoint
import com.telvilia.mobile.domain.sdp.dto.PACUWidgetEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpUActionHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.actionServiceProvider
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class PACUWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Set on each bind when a FragmentActivity hosts this view, and cleared on detach so the view
     * stops referencing it.
     */
    private var actionHandler: SdpUActionHandler? = null

    init {
        // Defaults to full parent width and wrapped height; a parent that adds the view with its
        // own params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Maps a vendor item id to a lazy source of that item's cart state.
    private fun cartStateObserver(useCase: UpdateItemCartStateUseCase?) =
        if (useCase == null) null else { vendorItemId: String -> { useCase.observeSingleItem(vendorItemId) } }

    /**
     * Existing children are removed first, so repeated binds do not stack widgets;
     * onInflatedIfNeed is passed to the dependencies provider unchanged.
     */
    fun bind(entity: PACUWidgetEntity, onInflatedIfNeed: (() -> Unit)?) {
        removeAllViews()
        entity.implicitLog
        // Null when the context does not unwrap to a FragmentActivity; then no handler, lifecycle
        // scope or cart use case is built.
        val hostActivity = ActivityUtil.findActivity(context) as? FragmentActivity
        // Both lambdas are evaluated lazily, so the provider sees the entity's widget and this
        // view at the moment an action fires.
        val dataProvider = UWidgetActionDataProviderImpl(
            widget = { entity.widget },
            view = { this },
        )
        hostActivity?.let { fragmentActivity ->
            actionHandler = EntryPointAccessors.fromApplication(
                context,
                SdpModuleEntryPoint::class.java
            ).sdpUActionHandlerFactory.create(
                uWidgetActionDataProvider = dataProvider,
                lifecycleScopeProvider = AndroidLifecycleScopeProvider.from(fragmentActivity)
            )
        }
        // With a host activity, the handler created just above is registered as the action
        // service, so the non-null assertion holds; otherwise the shared actionServiceProvider is
        // used.
        val serviceProvider = hostActivity?.let {
            RdsCustomExtensionServiceProvider().apply {
                putService(RDS_SERVICE_ACTION_HANDLE, actionHandler!!)
            }
        } ?: actionServiceProvider
        // Stays null without a host activity, which makes cartStateObserver return null as well.
        val updateItemCartStateUseCase = hostActivity?.let {
            EntryPointAccessors.fromActivity(
                it,
                UWidgetActivityEntryPoint::class.java
            ).updateItemCartStateUseCase
        }
        val dependenciesProvider = DependenciesProviderImpl(
            gsonProvider = EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider,
            serviceProvider = serviceProvider,
            cartStateObserver = cartStateObserver(updateItemCartStateUseCase),
            protocol = Protocol.UNIFIED_PROTOCOL,
            onInflatedIfNeed = onInflatedIfNeed
        )
        // Builds the widget's child views inside this layout from the assembled dependencies.
        bindWidgetView(
            entity.widget,
            dependenciesProvider,
            -1
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        actionHandler = null
    }
}
