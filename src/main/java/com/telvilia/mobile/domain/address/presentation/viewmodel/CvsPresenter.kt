/*
 * Drives a map-and-list screen for choosing a store pickup address, keeping all screen state in an
 * immutable CvsModel that each step replaces with copy(). onViewStarted either searches around the
 * injected initial address or loads the full result map; later searches at the map centre or the
 * device location merge new entries into model.cvsListMap, keyed by SearchOptionType. updateView
 * turns the entry for the current option into list rows, a camera move, a base marker and a title,
 * and callers then redraw the store markers. A failed request stores a lambda in
 * lastRequestForRetry that onRetryClick runs again. Applying a store sends it to cvsApplyUseCase
 * and hands the returned ids back to the view.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel

import android.location.Location
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsSearchOption
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem
import com.telvilia.mobile.domain.address.domain.CvsApplyUseCase
import com.telvilia.mobile.domain.address.domain.CvsListUseCase
import com.telvilia.mobile.domain.address.domain.CvsOtherListUseCase
import com.telvilia.mobile.domain.address.domain.CvsUseMyLocationUseCase
import com.telvilia.mobile.domain.address.monitoring.LogInteractor
import com.telvilia.mobile.domain.address.monitoring.scheme.ConvenienceSearchHereImpression
import com.telvilia.mobile.domain.address.monitoring.scheme.ConvenienceStoresBottomSheetClick
import com.telvilia.mobile.domain.address.monitoring.scheme.ConvenienceStoresBottomSheetImpression
import com.telvilia.mobile.domain.address.monitoring.scheme.ConvenienceStoresClick
import com.telvilia.mobile.domain.address.monitoring.scheme.ConvenienceStoresImpression
import com.telvilia.mobile.domain.address.monitoring.scheme.ConvenienceStoresPageView
import com.telvilia.mobile.domain.address.presentation.mapper.ICvsViewDataMapper
import com.telvilia.mobile.domain.address.presentation.model.CvsModel
import com.telvilia.mobile.domain.address.presentation.view.CvsView
import com.telvilia.mobile.domain.address.util.LocationUpdaterObject
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Assisted parameters come from Factory.create; createModel stores initialAddress as initAddress
 * and entryPoint as sessionId, so the first search reuses entryPoint as its session id.
 */
internal class CvsPresenter @AssistedInject constructor(
    @Assisted private val initialAddress: Address?,
    @Assisted private val entryPoint: String?,
    private val cvsListUseCase: CvsListUseCase,
    private val cvsApplyUseCase: CvsApplyUseCase,
    private val cvsOtherListUseCase: CvsOtherListUseCase,
    private val cvsUseMyLocationUseCase: CvsUseMyLocationUseCase,
    private val listMapper: ICvsViewDataMapper,
    private val logInteractor: LogInteractor,
) : MvpLocationPresenter<CvsView, CvsModel>() {

    /**
     * Each request's subscription is added to this single container.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only one retry is kept: each failure overwrites the lambda that the previous failure stored.
     */
    private fun showErrorWithRetry(retryFunc: () -> Unit) {
        view.showErrorMessage(true)
        model = model.copy(lastRequestForRetry = retryFunc)
    }

    /**
     * Replaces the whole result map instead of merging it, then redraws only once the map is
     * ready. If isReadyMap is false, drawing waits for onRetrySearch, but the impression is still
     * logged.
     */
    private fun applySearchResults(
        searchOptionType: SearchOptionType,
        cvsMap: Map<SearchOptionType, UserCvsItem>?,
    ) {
        model = model.copy(searchOptionType = searchOptionType, cvsListMap = cvsMap)

        if (model.isReadyMap) {
            model.searchOption?.let { updateView(it) }
            view.clearMarkers()
            view.drawCvsMarkers(model.cvsList.orEmpty())
        }
        logSearchImpression(searchOptionType)
    }

    /**
     * Copies the current map and overwrites the entry for this item's option, so other options
     * keep their results. For example, a NEAR_OTHER result replaces only NEAR_OTHER and leaves
     * NEAR_HOME untouched. An item with no searchOption is dropped without touching the model.
     */
    private fun addSearchResult(searchAddress: Address?, item: UserCvsItem) {
        val searchOption = item.searchOption ?: return
        val newCvsMap = mutableMapOf<SearchOptionType, UserCvsItem>().apply {
            model.cvsListMap?.let { putAll(it) }
            put(searchOption.id, item)
        }
        model = model.copy(searchAddress = searchAddress, cvsListMap = newCvsMap)

        updateView(searchOption)
        view.clearMarkers()
        view.drawCvsMarkers(model.cvsList.orEmpty())
    }

    /**
     * With the snapshot A/B flag on, the view is called when either id is non-empty, so an empty
     * customerAddressId plus a snapshot id still applies. With the flag off, only a non-empty
     * customerAddressId applies, and other cases do nothing.
     */
    private fun applyCvsAddressResult(
        customerAddressId: String?,
        receiver: String?,
        phone: String?,
        addressSnapshotId: String?,
    ) {
        if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
            if (!customerAddressId.isNullOrEmpty() || !addressSnapshotId.isNullOrEmpty()) {
                view.applyCvsAddressWithAddressSnapshotId(
                    customerAddressId,
                    receiver,
                    phone,
                    addressSnapshotId,
                )
            }
        } else {
            customerAddressId?.takeIf { it.isNotEmpty() }?.let {
                view.applyCvsAddress(it, receiver, phone)
            }
        }
    }

    /**
     * searchFromMap is read from the model when the request is built, so callers must set it
     * before calling.
     */
    private fun requestSearchCvs(address: Address?, sessionId: String?) {
        val disposable = cvsOtherListUseCase.executeOnSchedulers(
            CvsOtherListUseCase.Param(
                address = address,
                sessionId = sessionId,
                searchFromMap = model.searchFromMap,
            ),
        ).subscribeWith(object : SingleUseCase.Observer<CvsOtherListUseCase.Result>() {
            override fun onSuccess(result: CvsOtherListUseCase.Result) {
                super.onSuccess(result)
                when (result) {
                    is CvsOtherListUseCase.Result.Success -> {
                        addSearchResult(result.searchAddress2, result.item)
                    }

                    is CvsOtherListUseCase.Result.ListIsEmpty -> {
                        // An empty result leaves the map unchanged and just redraws the current
                        // option, so earlier results stay visible.
                        model.searchOption?.let { updateView(it) }
                        view.clearMarkers()
                        view.drawCvsMarkers(model.cvsList.orEmpty())
                    }

                    is CvsOtherListUseCase.Result.AddressEmpty -> {
                        openAddressEdit()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The retry captures the same address and sessionId, so it repeats this exact
                // request.
                showErrorWithRetry { requestSearchCvs(address, sessionId) }
            }
        })
        disposables.add(disposable)
    }

    /**
     * Mirrors requestSearchCvs but goes through the use-my-location use case, and its retry
     * repeats the same address.
     */
    private fun requestSearchUseMyLocation(address: Address?) {
        val disposable = cvsUseMyLocationUseCase.executeOnSchedulers(
            CvsUseMyLocationUseCase.Param(address),
        ).subscribeWith(object : SingleUseCase.Observer<CvsUseMyLocationUseCase.Result>() {
            override fun onSuccess(result: CvsUseMyLocationUseCase.Result) {
                super.onSuccess(result)
                when (result) {
                    is CvsUseMyLocationUseCase.Result.Success -> {
                        addSearchResult(result.searchAddress3, result.item)
                    }

                    is CvsUseMyLocationUseCase.Result.ListIsEmpty -> {
                        model.searchOption?.let { updateView(it) }
                        view.clearMarkers()
                        view.drawCvsMarkers(model.cvsList.orEmpty())
                    }

                    is CvsUseMyLocationUseCase.Result.AddressEmpty -> {
                        openAddressEdit()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showErrorWithRetry { requestSearchUseMyLocation(address) }
            }
        })
        disposables.add(disposable)
    }

    private fun requestUpsertCvsAddress(address: CvsAddress) {
        val disposable = cvsApplyUseCase.executeOnSchedulers(
            CvsApplyUseCase.Param(address = address),
        ).subscribeWith(object : SingleUseCase.Observer<CvsApplyUseCase.Result>() {
            override fun onSuccess(result: CvsApplyUseCase.Result) {
                when (result) {
                    is CvsApplyUseCase.Result.Success -> {
                        applyCvsAddressResult(
                            result.customerAddressId,
                            result.receiver,
                            result.phone,
                            result.addressSnapshotId,
                        )
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Retries through onApplyClick, so each retry also logs click_apply again.
                showErrorWithRetry { onApplyClick(address) }
            }
        })
        disposables.add(disposable)
    }

    /**
     * Uses the centre that onMapCenterChanged last recorded. Setting searchFromMap stops
     * updateView from sending the user to the address editor, and turning off
     * searchUsingMyLocation stops a pending device-location search from running as well.
     */
    private fun searchAtMapCenter() {
        val latitude = model.latitude
        val longitude = model.longitude

        model = model.copy(
            searchAddress = Address(
                latitude = latitude,
                longitude = longitude,
            ),
            searchFromMap = true,
            searchUsingMyLocation = false,
        )
        requestSearchCvs(model.searchAddress, sessionId = null)
    }

    /**
     * Clearing searchUsingMyLocation makes this run once per onAddressSelected or request, not on
     * every later camera move; searchFromMap is left as it was.
     */
    private fun searchAtMyLocation() {
        val latitude = model.latitude
        val longitude = model.longitude
        model = model.copy(
            searchAddress = Address(
                latitude = latitude,
                longitude = longitude,
            ),
            searchUsingMyLocation = false,
        )
        requestSearchUseMyLocation(model.searchAddress)
    }

    /**
     * The result count comes from the current model, so call this only after the model holds the
     * new results.
     */
    private fun logSearchImpression(searchOptionType: SearchOptionType) {
        logInteractor.log(
            ConvenienceStoresImpression.Builder()
                .setSearchType(searchOptionType.logValue)
                .setResultNum((model.cvsList?.size ?: 0).toLong())
                .build(),
        )
    }

    /**
     * Builds the option list and a comma-joined log string from the same loop, so both keep the
     * map's order. For example, two options with log values x and y log as 'x','y'. When no option
     * type is set yet, the sheet preselects NEAR_OTHER.
     */
    private fun showSearchOptionBottomSheet() {
        val loggingSearchTypes = StringBuilder()
        val searchOptions = mutableListOf<CvsSearchOption>()
        model.cvsListMap?.values?.forEach { item ->
            item.searchOption?.let { searchOption ->
                searchOptions += searchOption
                if (loggingSearchTypes.isNotEmpty()) {
                    loggingSearchTypes.append(",")
                }
                loggingSearchTypes.append("'%s'".format(searchOption.id.logValue))
            }
        }
        view.showChangeSearchOptionBottomSheet(
            model.searchOptionType ?: SearchOptionType.NEAR_OTHER,
            searchOptions,
        )

        logInteractor.log(
            ConvenienceStoresBottomSheetImpression.Builder()
                .setSearchTypes(loggingSearchTypes.toString())
                .build(),
        )
    }

    private fun openAddressEdit() {
        // Without a resolved address, the editor opens at the last recorded map centre.
        val address = model.address ?: Address(
            latitude = model.latitude,
            longitude = model.longitude,
        )
        view.startEditActivity(address, additionalFlags = null)
    }

    /**
     * A null base address only clears the base marker; the camera stays where it is.
     */
    private fun showBaseAddress(baseAddress: Address?, searchOptionType: SearchOptionType, distance: Double?) {
        if (baseAddress == null) {
            view.clearBaseAddressMarker()
            return
        }
        view.moveToLocation(baseAddress.latitude, baseAddress.longitude, animated = false, distance = distance)
        view.drawBaseAddressMarker(
            baseAddress.latitude,
            baseAddress.longitude,
            searchOptionType,
        )

        // A missing stored coordinate becomes 0.0, so with no known location the user marker is
        // drawn at 0,0.
        val currentLatitude = LocationUpdaterObject.latitudeString?.toDouble() ?: 0.0
        val currentLongitude = LocationUpdaterObject.longitudeString?.toDouble() ?: 0.0
        view.drawUserMarker(
            latitude = currentLatitude,
            longitude = currentLongitude,
        )
    }

    /**
     * Pin, radio button and camera are updated together so map and list show the same store.
     */
    private fun selectCvsPosition(position: Int) {
        view.updatePinSelection(position)
        view.applyRadioButton(position)
        view.moveToLocation(position, animated = true)
    }

    private fun updatePageTitle() {
        view.setPageTitle()
    }

    /**
     * Central render step for one option. The list rows' click callback routes back into
     * onClickRadioButton. At the end the model records the option and its resolved address, which
     * openAddressEdit, moveToSelectedAddress and finishIfNoAddress read later.
     */
    private fun updateView(searchOption: CvsSearchOption) {
        val searchOptionType = searchOption.id

        val searchAddress = findSearchOptionAddress(searchOption)

        // A NEAR_OTHER option with no address and no map search can't be shown, so the editor
        // opens instead and nothing is redrawn.
        if ((searchAddress == null) &&
            (searchOptionType == SearchOptionType.NEAR_OTHER) && !model.searchFromMap
        ) {
            openAddressEdit()
            return
        }

        val listData = model.cvsListMap?.let {
            listMapper.mapToViewData(
                from = ICvsViewDataMapper.From(
                    searchOptionType = searchOptionType,
                    sourceData = it,
                ),
                extra = ICvsViewDataMapper.ExtraData {
                        clickedPosition ->
                    onClickRadioButton(clickedPosition)
                },
            )
        } ?: emptyList()

        // The zoom distance is the last store's distance in this option's list. For example, a
        // last entry at 850.0 gives 850.0, while a missing option or an empty list falls back to
        // 2000.0.
        val defaultDistance = model.cvsListMap?.get(searchOptionType)?.cvsList?.lastOrNull()?.distance
            ?: 2000.0

        showBaseAddress(
            baseAddress = searchAddress,
            searchOptionType = searchOptionType,
            distance = defaultDistance,
        )

        view.updateAddressList(listData)
        view.showApplyButton(listData.isNotEmpty())
        // The title prefers addressName and falls back to localizedAddressName; with no address it
        // is null.
        val title = searchAddress?.let { (it.addressName) ?: it.localizedAddressName }

        view.updateTitle(searchOption, title, model.searchFromMap && (searchOptionType == SearchOptionType.NEAR_OTHER))
        // The search-here button is hidden and isMapMoved is reset, so only a new drag brings the
        // button back.
        view.showSearchHereButton(false)
        model = model.copy(
            searchOptionType = searchOptionType,
            address = searchAddress,
            isMapMoved = false,
        )
    }

    /**
     * NEAR_HOME and NEAR_WORK take the first address in their list. NEAR_OTHER prefers the user's
     * search address and otherwise the first address flagged defaultAddress. Every other type
     * resolves to null, which clears the base marker.
     */
    private fun findSearchOptionAddress(searchOption: CvsSearchOption): Address? {
        val list = model.cvsListMap?.get(searchOption.id)?.addressList

        return when (searchOption.id) {
            SearchOptionType.NEAR_HOME,
            SearchOptionType.NEAR_WORK,
            -> {
                list?.getOrNull(0)
            }

            SearchOptionType.NEAR_OTHER -> {
                model.searchAddress ?: list?.filter {
                    it.defaultAddress
                }?.getOrNull(0)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Runs only when cvsListUseCase reports isDisposed; otherwise the call does nothing, including
     * the progress indicator.
     */
    private fun loadListData() {
        if (!cvsListUseCase.isDisposed) {
            return
        }

        view.showProgress()
        val disposable = cvsListUseCase.executeOnSchedulers(CvsListUseCase.Param()).subscribeWith(
            object : SingleUseCase.Observer<CvsListUseCase.Result>() {
                override fun onSuccess(result: CvsListUseCase.Result) {
                    super.onSuccess(result)
                    // Progress is hidden in both the success and error callbacks so it never stays
                    // on screen.
                    view.hideProgress()

                    when (result) {
                        is CvsListUseCase.Result.Success -> {
                            applySearchResults(
                                searchOptionType = result.currentSearchOptionType,
                                cvsMap = result.map,
                            )
                        }

                        is CvsListUseCase.Result.ListIsEmpty -> {
                            // With no stores at all, the address editor opens in place of an empty
                            // map.
                            openAddressEdit()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideProgress()
                    showErrorWithRetry { loadListData() }
                }
            },
        )
        disposables.add(disposable)
    }

    fun onClickEditAddress() {
        openAddressEdit()
        // The logged event depends on whether the current results came from a map search.
        val eventName = when {
            model.searchFromMap -> "click_search_address"
            else -> "click_edit"
        }
        logInteractor.log(
            ConvenienceStoresClick.Builder()
                .setEventName(eventName)
                .build(),
        )
    }

    fun onClickPinItem(position: Int) {
        selectCvsPosition(position)
        view.scrollToPosition(position)
        // The apply button is enabled even for NO_POSITION; only the logging is skipped for it.
        view.setEnableApplyButton(true)
        if (position != RecyclerView.NO_POSITION) {
            logInteractor.log(
                ConvenienceStoresClick.Builder()
                    .setEventName("click_cvs")
                    .setExtraAttributes("clickArea:icon")
                    .build(),
            )
        }
    }

    /**
     * Also called from updateView's row callback and with NO_POSITION from onSearchOptionSelected
     * to clear the selection, which is why that position isn't logged.
     */
    fun onClickRadioButton(position: Int) {
        selectCvsPosition(position)
        if (position != RecyclerView.NO_POSITION) {
            logInteractor.log(
                ConvenienceStoresClick.Builder()
                    .setEventName("click_cvs")
                    .setExtraAttributes("clickArea:list")
                    .build(),
            )
        }
    }

    /**
     * The error banner is hidden first. The stored retry takes priority, and with none stored the
     * initial list load runs again.
     */
    fun onRetryClick() {
        view.showErrorMessage(false)
        val retryRequest = model.lastRequestForRetry
        if (retryRequest != null) {
            retryRequest()
        } else {
            loadListData()
        }
    }

    fun onSearchHereClick() {
        searchAtMapCenter()
        logInteractor.log(
            ConvenienceStoresClick.Builder()
                .setEventName("click_search_here")
                .build(),
        )
    }

    /**
     * A null address keeps the model's previous search address. With a non-empty session id, the
     * search runs at once; otherwise the device location is requested and searchUsingMyLocation is
     * set, so the next onMapCenterChanged starts the search.
     */
    fun onAddressSelected(address: Address?, sessionId: String?) {
        address?.let {
            model = model.copy(
                searchAddress = it,
                sessionId = sessionId,
                searchFromMap = false,
            )
        }
        sessionId.takeIf { !it.isNullOrEmpty() }?.let {
            requestSearchCvs(address, it)
        } ?: run {
            view.requestLastLocation()
            model = model.copy(searchUsingMyLocation = true)
        }
    }

    /**
     * Renders results that arrived before the map was ready. It runs once, because later calls see
     * isReadyMap already true.
     */
    fun onRetrySearch() {
        if (model.isReadyMap.not()) {
            model = model.copy(isReadyMap = true)
            model.searchOption?.let { updateView(it) }
            view.clearMarkers()
            view.drawCvsMarkers(model.cvsList.orEmpty())
        }
    }

    /**
     * Resets isMapMoved before rendering so a stale drag doesn't bring back the search-here
     * button.
     */
    fun onSearchOptionSelected(cvsSearchOption: CvsSearchOption) {
        model = model.copy(isMapMoved = false)
        updateView(cvsSearchOption)

        onClickRadioButton(RecyclerView.NO_POSITION)
        view.clearMarkers()
        view.drawCvsMarkers(model.cvsList.orEmpty())

        // Recently selected stores have no base address, so the camera is fitted to a bounds box
        // around all of them.
        if (cvsSearchOption.id == SearchOptionType.RECENT_SELECTED) {
            val latLngBuilder = LatLngBounds.Builder()
            model.cvsList?.forEach { address ->
                latLngBuilder.include(LatLng(address.latitude, address.longitude))
            }
            val bounds = latLngBuilder.build()

            view.moveToLocation(bounds, animated = true)
        }
        logSearchImpression(cvsSearchOption.id)
        logInteractor.log(
            ConvenienceStoresBottomSheetClick.Builder()
                .setSearchType(cvsSearchOption.id.logValue)
                .build(),
        )
    }

    /**
     * A preset initial address skips the full list load and searches around that address directly,
     * using the entry point as session id.
     */
    fun onViewStarted() {
        updatePageTitle()
        if (model.initAddress != null) {
            requestSearchCvs(
                address = model.initAddress,
                sessionId = model.sessionId,
            )
        } else {
            loadListData()
        }

        logInteractor.log(
            ConvenienceStoresPageView.Builder()
                .build(),
        )
    }

    fun onMapDragStarted() {
        // Only the first drag changes the model; later drags keep the flag as it is.
        if (!model.isMapMoved) {
            model = model.copy(isMapMoved = true)
        }
    }

    /**
     * The centre is always recorded, because searchAtMapCenter, searchAtMyLocation and
     * openAddressEdit read it.
     */
    fun onMapCenterChanged(latitude: Double, longitude: Double) {
        model = model.copy(
            latitude = latitude,
            longitude = longitude,
        )

        // After a user move, every centre change shows the button and logs an impression, except
        // for recently selected stores.
        if (model.isMapMoved && model.searchOptionType != SearchOptionType.RECENT_SELECTED) {
            view.showSearchHereButton(true)
            logInteractor.log(
                ConvenienceSearchHereImpression.Builder()
                    .build(),
            )
        }

        // Set by onAddressSelected when there is no session id, this makes the first centre change
        // after the location request run the location search.
        if (model.searchUsingMyLocation) {
            searchAtMyLocation()
        }
    }

    /**
     * The location is stored first, then read back as strings for the camera, while the marker
     * uses the raw Location values.
     */
    override fun onLastLocation(location: Location) {
        LocationUpdaterObject.requestLocation(location, null)
        val currentLatitude = LocationUpdaterObject.latitudeString?.toDouble() ?: 0.0
        val currentLongitude = LocationUpdaterObject.longitudeString?.toDouble() ?: 0.0
        view.moveToLocation(
            currentLatitude,
            currentLongitude,
            animated = true,
            null,
        )
        view.drawUserMarker(
            latitude = location.latitude,
            longitude = location.longitude,
        )
    }

    override fun createModel() = CvsModel(
        initAddress = initialAddress,
        sessionId = entryPoint,
    )

    /**
     * With no resolved address, the camera goes to 0,0, and the user marker uses the stored
     * location or 0,0.
     */
    fun moveToSelectedAddress() {
        val address = model.address
        val initialLatitude = address?.latitude ?: 0.0
        val initialLongitude = address?.longitude ?: 0.0
        view.moveToLocation(initialLatitude, initialLongitude, false, null)
        val initLatitude = LocationUpdaterObject.latitudeString?.toDouble() ?: 0.0
        val initLongitude = LocationUpdaterObject.longitudeString?.toDouble() ?: 0.0
        view.drawUserMarker(initLatitude, initLongitude)
    }

    /**
     * Closes the screen only when neither a search address nor a resolved address exists.
     */
    fun finishIfNoAddress() {
        if ((model.searchAddress ?: model.address) == null) {
            view.finishActivity()
        }
    }

    fun onSearchTypeClick() {
        showSearchOptionBottomSheet()
        logInteractor.log(
            ConvenienceStoresClick.Builder()
                .setEventName("click_search_type")
                .build(),
        )
    }

    fun onApplyClick(cvsAddress: CvsAddress?) {
        // A null selection is ignored, with no request and no log entry.
        cvsAddress ?: return
        requestUpsertCvsAddress(cvsAddress)
        logInteractor.log(
            ConvenienceStoresClick.Builder()
                .setEventName("click_apply")
                .build(),
        )
    }

    fun onCurrentLocationClick() {
        // Marking the map as moved lets the centre change caused by the location request show the
        // search-here button.
        model = model.copy(
            isMapMoved = true,
        )
        view.requestLastLocation()
        logInteractor.log(
            ConvenienceStoresClick.Builder()
                .setEventName("click_current_location")
                .build(),
        )
    }

    companion object

    /**
     * Supplies the two assisted values; all other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(address: Address?, entryPoint: String?): CvsPresenter
    }
}
