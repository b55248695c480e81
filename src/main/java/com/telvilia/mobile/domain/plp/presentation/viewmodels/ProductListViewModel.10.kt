/*
 * Declares the view model for the product list screen. It holds four use cases, one each for
 * loading the list, changing the view type, dispatching intents and showing a bottom floating
 * nudge. It also receives filter callbacks and category tab events. Nested types describe the
 * screen's launch parameters and whether a message box is shown.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * One object is both the filter callback and the category tab listener, so events from both
 * sources arrive at this view model.
 */
class ProductListViewModel : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {
    /**
     * The lateinit use cases have no initial value, and reading any of them before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadProductListUseCase: LoadProductListUseCase
    private lateinit var changeViewTypeUseCase: ChangeViewTypeUseCase
    private lateinit var dispatchIntentUseCase: DispatchIntentUseCase
    private lateinit var showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase

    // Launch parameters of the product list screen.
    data class InitializeData(
        val sectionVO: SectionVO? = null,
        val categoryVO: CategoryVO? = null,
        val plpType: PlpType = PlpType.CATEGORY,
        val filters: String? = null,
        val pvId: String,
        val webEventId: IWebEventId,
        val isOrganicLaunch: Boolean = true,
        val backKeyEvent: BackKeyEvent? = null
    ): VO

    // Whether the message box is hidden or shown with the given content.
    sealed class MessageboxState {
        /**
         * Hide carries no data, so a single shared object is enough.
         */
        object Hide : MessageboxState()
        /**
         * Because Show is a data class, two Show states with equal messageBoxVO values compare
         * equal.
         */
        data class Show(val messageBoxVO: MessageBoxVO) : MessageboxState()
    }

}
