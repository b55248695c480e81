/*
 * Holds the state of a country picker: loadCountries fetches the list from the repository on the
 * io scheduler and publishes it with one item checked, filterCountries narrows the visible list by
 * a query, and selectCountry or markSelected move the check mark. All state lives in one
 * CountrySelectUiState behind uiState, replaced through copy on each change. The private
 * selectedCountry field carries a selection made before any list has arrived, so loadCountries can
 * restore it.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRepository
import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.schema.core.MemberLoginCountryCodeFinderClick
import com.telvilia.mobile.platform.member.service.auth.DefaultAuthBridge

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

@HiltViewModel
class CountrySelectViewModel @Inject constructor(
    private val countryInfoRepository: CountryInfoRepository,
    private val schedulersProvider: SchedulersProvider,
) : ViewModel() {

    /**
     * Holds the load subscription so onCleared can dispose it; each loadCountries call adds
     * another one.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts with a default state, so the value?.copy calls below have a non-null value to copy.
     */
    private val _uiState = MutableLiveData(CountrySelectUiState())
    val uiState: LiveData<CountrySelectUiState> = _uiState

    /**
     * Set only by markSelected while no list is loaded, then read by loadCountries to pick the
     * checked item.
     */
    private var selectedCountry: CountryInfo? = null

    fun loadCountries(mappingFileName: String, defaultOverseasCountryCode: String?) {
        disposables.add(
            countryInfoRepository
                .getCountryInfo(mappingFileName, defaultOverseasCountryCode)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    { countries ->
                        // Keep the earlier selection if it is in the list, otherwise fall back to "KR"
                        val lastChecked = selectedCountry?.let { sel ->
                            countries.find { it.countryCode == sel.countryCode }
                        } ?: countries.find { it.countryCode == "KR" }
                        // Sets the flag on the item already in the list rather than on a copy, so
                        // allCountries and selectedCountry refer to the same object.
                        lastChecked?.isChecked = true
                        // Both lists are reset to the full result, so filteredCountries shows
                        // every country again while query keeps its old text.
                        _uiState.postValue(
                            _uiState.value?.copy(
                                allCountries = countries,
                                filteredCountries = countries,
                                selectedCountry = lastChecked
                            )
                        )
                    },
                    { error ->
                        _uiState.postValue(_uiState.value?.copy(error = error.message))
                    }
                )
        )
    }

    fun filterCountries(query: String) {
        val all = _uiState.value?.allCountries ?: emptyList()
        // The name match ignores case, but the code match is a prefix test on its text. For
        // example, query "8" keeps a country whose code prints as 82, and a blank query keeps
        // every country.
        val filtered = if (query.isBlank()) all else all.filter {
            it.name?.contains(query, ignoreCase = true) == true ||
                    it.code?.toString()?.startsWith(query) == true
        }
        _uiState.value = _uiState.value?.copy(filteredCountries = filtered, query = query)
    }

    fun selectCountry(country: CountryInfo) {
        markSelected(country)
        DefaultAuthBridge.logInteractor?.log(
            MemberLoginCountryCodeFinderClick.Builder(country.countryCode).build()
        )
    }

    /**
     * With no list yet, only the field is set so that a later load can check it. Otherwise the
     * list is rebuilt from copies in which only items with a matching country code are checked.
     * selectedCountry then becomes the first such copy, or null if none matches.
     */
    fun markSelected(country: CountryInfo) {
        val current = _uiState.value?.allCountries ?: emptyList()
        if (current.isEmpty()) {
            selectedCountry = country
            return
        }
        val updated = _uiState.value?.let { state ->
            state.selectedCountry?.isChecked = false
            val newList = state.allCountries.map {
                it.copy(isChecked = it.countryCode == country.countryCode)
            }
            val newSelected = newList.find { it.isChecked }
            state.copy(allCountries = newList, selectedCountry = newSelected)
        } ?: return
        _uiState.value = updated
    }

    /**
     * Clearing disposes a running load, so its callbacks no longer update the state after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
