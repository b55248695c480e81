/*
 * Loads the theme category menu for a screen and exposes it as observable state. loadContents runs
 * the load use case, raises loading when the subscription starts, wraps each result in a screen UI
 * value and posts it to contents. The subscription is tied to the view model's lifecycle scope
 * provider, so it is disposed along with the view model.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.domain.category.domain.themecategorymenu.LoadThemeCategoryMenuUseCase
import com.telvilia.mobile.domain.category.view.viewstate.ThemeCategoryMenuScreenUi
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ThemeCategoryMenuViewModel @Inject constructor(
    private val loadUseCase: LoadThemeCategoryMenuUseCase
) : AutoDisposeViewModel() {

    val loading: LiveData<Boolean> get() = _loading
    private val _loading = MutableLiveData<Boolean>()

    val contents: LiveData<ThemeCategoryMenuScreenUi> get() = _contents
    private val _contents = MutableLiveData<ThemeCategoryMenuScreenUi>()

    fun loadContents() {
        loadUseCase.invoke(LoadThemeCategoryMenuUseCase.Params())
            .doOnSubscribe { _loading.value = true }
            .map {
                // Only the menu field of the use case result is carried into the screen state.
                ThemeCategoryMenuScreenUi(
                    items = it.menu
                )
            }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { _contents.value = it },
                { _loading.value = false }
            )
    }
}
