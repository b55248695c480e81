/*
 * Sends each widget entity to a matching handler, chosen first by its view type and, only when
 * that type has no handler, by its runtime class. Every handler is registered with one shared
 * view-state group at construction, and the manager exposes that group's state through delegated
 * properties. Back presses are offered only to the view-type handlers.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SnackBarEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroup
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroupImpl
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider

class SpecialWidgetHandlerManager(
    context: Context,
    network: CoupangNetwork,
    deviceUser: DeviceUser,
    entityNavigator: CommonListEntityNavigator,
    chronometer: Chronometer
) : SpecialWidgetHandler, ViewStateGroup {

    private val stateGroup = ViewStateGroupImpl()

    /**
     * Each entry builds its own handler, so two view types that use the same handler class still
     * get separate instances.
     */
    private val handlersByViewType = mapOf(
        CommonViewType.MLP_BOTTOM_SHEET_WIDGET to BottomSheetWidgetHandler(context, network, deviceUser)
        , CommonViewType.MLP_EXIT_BOTTOM_SHEET_WIDGET to BottomSheetWidgetHandler(context, network, deviceUser)
        , CommonViewType.MLP_LOAD_SCHEME_ON_BACK to LoadSchemeOnBackWidgetHandler()
        , CommonViewType.MLP_LOAD_SCHEME to LoadSchemeWidgetHandler()
        , CommonViewType.MLP_REDIRECT_WIDGET to RedirectSchemeWidgetHandler()
        , CommonViewType.POPUP_ROULETTE to SpecialWidgetHandlerImp(context, network, deviceUser, entityNavigator, chronometer)
        , CommonViewType.EXIT_POPUP_ROULETTE to SpecialWidgetHandlerImp(context, network, deviceUser, entityNavigator, chronometer)
    )

    private val handlersByClass = mapOf(
        SnackBarEntity::class.java to SnackBarWidgetHandler()
    )

    init {
        // Registering here ties every handler's state to the shared group before any widget
        // arrives, including the class-keyed handlers.
        addStates(handlersByViewType.map { it.value })
        addStates(handlersByClass.map { it.value })
    }

    override fun handleWidget(widget: CommonListEntity) {
        // A widget whose view type and class both miss is ignored. For example, a snack bar entity
        // whose view type is not in the first map reaches the snack bar handler.
        handlersByViewType[widget.commonViewType]?.handleWidget(widget)
            ?: handlersByClass[widget::class.java]?.handleWidget(widget)
    }

    /**
     * The search stops at the first handler that returns true. The snack bar handler is never
     * asked.
     */
    override fun onBackPressed() = handlersByViewType.any { it.value.onBackPressed() }

    override fun addState(provider: ViewStateProvider) = stateGroup.addState(provider)
    override fun addStates(list: List<ViewStateProvider>) = stateGroup.addStates(list)
    /**
     * Reads and writes pass straight through to the shared group.
     */
    override var mutableState: MutableLiveData<*> by stateGroup::mutableState
    override val state: LiveData<*> by stateGroup::state
}
