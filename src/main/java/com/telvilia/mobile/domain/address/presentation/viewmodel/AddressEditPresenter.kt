/*
 * Drives the address search and edit screen: it keeps the typed keyword, the address being edited
 * and the search session in its model, and runs a search whenever the search view opens or the
 * keyword changes. Each search result is mapped into list rows whose click handler calls back into
 * onClickSearchItem. Picking a row or "use current location" returns an address that keeps the
 * edited address's customerAddressId to the view, and logs a click event. The session id returned
 * by one search is sent with the next, until a result is picked.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.domain.SearchAddressUseCase
import com.telvilia.mobile.domain.address.monitoring.LogInteractor
import com.telvilia.mobile.domain.address.monitoring.scheme.AddressesClick
import com.telvilia.mobile.domain.address.monitoring.scheme.LocationSearchPageView
import com.telvilia.mobile.domain.address.presentation.mapper.IAddressHomeViewDataSearchMapper
import com.telvilia.mobile.domain.address.presentation.mapper.IAddressHomeViewDataSearchMapper.ExtraData
import com.telvilia.mobile.domain.address.presentation.mapper.IAddressHomeViewDataSearchMapper.From
import com.telvilia.mobile.domain.address.presentation.model.AddressEditModel
import com.telvilia.mobile.domain.address.presentation.view.AddressEditView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AddressEditPresenter (
    private val searchAddress: SearchAddressUseCase, private val searchMapper: IAddressHomeViewDataSearchMapper,
    private val logInteractor: LogInteractor
) : MvpBasePresenterModel<AddressEditView, AddressEditModel>() {

    private val disposables = CompositeDisposable()

    override fun createModel(): AddressEditModel {
        return AddressEditModel()
    }

    /**
     * The view receives both the keyword stored in the model and the keyword passed in, which can
     * differ or be null.
     */
    private fun deliverResult(address: Address, keyword: String?) {
        getView().setResult(address, getModel().keyword, keyword)
    }

    fun onClickSearchOpen() {
        openSearch()
    }

    fun onClickUseCurrentLocation() {
        // With no address being edited, the id falls back to an empty string.
        val customerAddressId = getModel().editingAddress?.customerAddressId ?: ""
        // Only the id is set; every location field stays at its default, and the keyword sent is
        // null.
        val address = Address(customerAddressId = customerAddressId)
        deliverResult(address, null)
        getView().hideSoftInputMethod()
        logInteractor.log(
            AddressesClick.Builder()
                .setDomain("location_search")
                .setPageName("location_search")
                .setEventName("click_use_my_current_location")
                .build()
        )
    }

    fun onLocationSearchStart(address: Address, keyword: String?) {
        // The model must be updated before openSearch, because performSearch reads the keyword and
        // session from it.
        setModel(
            getModel().copy(keyword = keyword, editingAddress = address)
        )
        openSearch()
        logInteractor.log(
            LocationSearchPageView.Builder()
                .setPageName("location_search")
                .build()
        )
    }

    fun onClickSearchItem(address: Address, keyword: String?) {
        getView().hideSoftInputMethod()

        val customerAddressId = getModel().editingAddress?.customerAddressId ?: ""
        // Location fields come from the picked result, but the id comes from the edited address,
        // so the result replaces that address.
        deliverResult(
            Address(
                customerAddressId = customerAddressId,
                addressName = address.addressName,
                legacyAddressName = address.legacyAddressName,
                placeName = address.placeName,
                distance = address.distance,
                latitude = address.latitude,
                longitude = address.longitude,
                placeId = address.placeId,
                zipCode = address.zipCode,
            ), keyword
        )

        // Clearing the session id makes the next search start without one.
        setModel(
            getModel().copy(
                sessionId = null
            )
        )

        logInteractor.log(
            AddressesClick.Builder()
                .setDomain("location_search")
                .setPageName("location_search")
                .setEventName("click_address_search_result")
                .build()
        )
    }

    private fun openSearch() {
        getView().showSearchView(true)
        performSearch()
    }

    fun onSearchKeywordChanged(keyword: String?) {
        // The search button is dismissed only for a non-empty keyword; it is not shown again here
        // when the text is cleared.
        if (!keyword.isNullOrEmpty()) getView().dismissSearchButton()
        setModel(getModel().copy(keyword = keyword))
        performSearch()
    }

    private fun performSearch() {
        // The keyword is read once, before the request, so the success branch records the keyword
        // that was actually searched even if the model changes meanwhile.
        val keyword = getModel().keyword
        getView().showSearchProgress()
        disposables.add(
            searchAddress.executeOnSchedulers(SearchAddressUseCase.Param(keyword, getModel().sessionId))
                .subscribeWith(object : SingleUseCase.Observer<SearchAddressUseCase.Result>() {
                    override fun onSuccess(result: SearchAddressUseCase.Result) {
                        super.onSuccess(result)
                        getView().hideSearchProgress()

                        when (result) {
                            is SearchAddressUseCase.Result.Success -> {
                                // Only a Success result stores the returned session id, which the
                                // next performSearch sends back; KeywordIsEmpty leaves the model
                                // unchanged.
                                setModel(
                                    getModel().copy(
                                        searchResult = getModel().searchResult,
                                        sessionId = result.sessionId,
                                        latestSearchedKeyword = keyword
                                    )
                                )
                                val viewDataList = searchMapper.mapToViewData(
                                    From(result.list, result.sessionId, keyword), ExtraData(::onClickSearchItem)
                                )
                                // The mapper may return null; it is shown as an empty list.
                                getView().showAddressList(viewDataList.orEmpty())
                            }
                            is SearchAddressUseCase.Result.KeywordIsEmpty -> {
                                // An empty keyword still goes through the mapper, with no items
                                // and no session.
                                val viewDataList = searchMapper.mapToViewData(
                                    From(emptyList(), null, keyword), ExtraData(::onClickSearchItem)
                                )
                                getView().showAddressList(viewDataList.orEmpty())
                            }
                        }
                    }

                    // On failure only the progress indicator is hidden; the list on screen stays
                    // as it was.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView().hideSearchProgress()
                    }
                })
        )
    }

    override fun unbindView() {
        super.unbindView()
        // dispose, unlike clear, leaves the container disposed, so any search added after this is
        // disposed at once.
        disposables.dispose()
    }
}
