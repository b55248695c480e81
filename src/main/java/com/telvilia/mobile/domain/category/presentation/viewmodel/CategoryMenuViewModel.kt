/*
 * Drives the category menu screen: loadContents runs the use case and publishes the mapped screen
 * model and a loading flag through LiveData. Click handlers log through CategoryLogger and then
 * emit one-shot navigation events, switching on the landing types "WEB" and "SCHEME". The login
 * flag read at construction lets onLoginStateChanged reload only when that flag has flipped.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.category.CategoryFooterDataSeeMoreButtonVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryMenuUseCase
import com.telvilia.mobile.domain.category.logger.CategoryLogger
import com.telvilia.mobile.domain.category.view.viewstate.CategoryMenuEvent
import com.telvilia.mobile.domain.category.view.viewstate.CategoryMenuScreenUi
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CategoryMenuViewModel @Inject constructor(
        private val loadCategoryMenuUseCase: LoadCategoryMenuUseCase,
        private val categoryLogger: CategoryLogger,
        private val deviceUser: DeviceUser
) : AutoDisposeViewModel() {

    private val mutableContentsLiveData = MutableLiveData<CategoryMenuScreenUi>()
    val contentsLiveData: LiveData<CategoryMenuScreenUi> get() = mutableContentsLiveData

    private val mutableLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData : LiveData<Boolean> get() = mutableLoadingLiveData

    private val mutableNavigationEvent = MutableLiveEvent<CategoryMenuEvent>()
    val navigationEvent: LiveEvent<CategoryMenuEvent> get() = mutableNavigationEvent

    /**
     * Last login state seen; onLoginStateChanged compares against it and refreshes it.
     */
    private var coupangLoggedIn = deviceUser.isCoupangLogin

    private fun emitLandingEvent(vo: CategoryVO) {
        val landing = vo.landing
        // Example: landing type "WEB" opens a web view titled with vo.name, and "SCHEME" follows
        // the landing. A null landing or any other type, such as "APP", falls back to the deal
        // list for vo.
        val event = when {
            landing != null && landing.type == "WEB" ->
                CategoryMenuEvent.MoveToWebView(landing, vo.name)

            landing != null && landing.type == "SCHEME" ->
                CategoryMenuEvent.MoveByScheme(landing)

            else -> CategoryMenuEvent.MoveToDealList(vo)
        }
        mutableNavigationEvent.setEvent(event)
    }

    // Reloads the menu when the login state differs from the last one seen.
    fun onLoginStateChanged() {
        if (coupangLoggedIn != deviceUser.isCoupangLogin) {
            // The reload starts before the cached flag is updated, so a repeated call with no
            // change does nothing.
            loadContents()
            coupangLoggedIn = deviceUser.isCoupangLogin
        }
    }

    fun loadContents() {
        // Loading is set true on subscribe. Success replaces the contents, while an error only
        // sets loading to false. AutoDispose ends the subscription with the view model's lifecycle
        // scope.
        loadCategoryMenuUseCase(LoadCategoryMenuUseCase.Params())
                .doOnSubscribe { mutableLoadingLiveData.value = true }
                .map { categoryMenu -> CategoryMenuScreenUi(categoryMenu.title, categoryMenu.categoryList) }
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                        { mutableContentsLiveData.value = it },
                        { mutableLoadingLiveData.value = false }
                )
    }

    fun onCategoryClick(vo: CategoryVO?) {
        vo ?: return
        // Each tap logs exactly once: the bypass log when the logger accepts the logging data,
        // otherwise the id-based event. A null vo returns early with no log and no navigation.
        if (categoryLogger.possibleBypassClickLog(vo.loggingVO)) {
            categoryLogger.logClickWithBypass(vo.loggingVO)
        } else {
            categoryLogger.loggingClickEvent(vo.id)
        }
        emitLandingEvent(vo)
    }

    fun onCategoryHeaderClick(category: CategoryVO) {
        // Unlike onCategoryClick, both logs can run: the header logo bypass log, then the id event
        // when an id exists.
        categoryLogger.logClickWithBypass(category.header?.plpHeaderLogo?.logging)
        category.id?.let { categoryLogger.loggingClickEvent(it) }
        emitLandingEvent(category)
    }

    fun onSeeMoreClick(vo: CategoryFooterDataSeeMoreButtonVO?) {
        categoryLogger.logClickWithBypass(vo?.logging)
        vo?.landing?.let {
            // Landing types other than "WEB" and "SCHEME" emit nothing here, with no deal-list
            // fallback. The bypass log above still runs when vo is null.
            when (it.type) {
                "WEB" ->
                    mutableNavigationEvent.setEvent(CategoryMenuEvent.MoveToWebView(it, null))

                "SCHEME" ->
                    mutableNavigationEvent.setEvent(CategoryMenuEvent.MoveByScheme(it))
            }
        }
    }

    fun onCategoryImpression(vo: CategoryVO?) {
        vo ?: return
        categoryLogger.logImpressionWithBypass(vo.loggingVO)
    }

    companion object {
    }
}
