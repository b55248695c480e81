/*
 * Shows a searchable list of CVS addresses next to a Google Map and lets the user pick one to
 * apply for the checkout flow. Arguments read in onCreate feed the presenter factory.
 * onViewCreated starts the presenter, wires the views and then creates the MapView, whose
 * readiness arrives in onMapReady. From then on the presenter drives the screen through the
 * CvsView callbacks here: list contents, markers, camera moves, title and progress. Camera and
 * marker calls go through nullable googleMap and markerManager, so they do nothing until
 * onMapReady has run.
 */
package com.telvilia.mobile.domain.address.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsSearchOption
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.presentation.model.CvsModel
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsAdapter
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsAdapter.AddressVH
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsBottomSheetDialog
import com.telvilia.mobile.domain.address.presentation.view.widget.MapViewLifeCycleObserver
import com.telvilia.mobile.domain.address.presentation.view.widget.MessageDialog
import com.telvilia.mobile.domain.address.presentation.view.widget.legacy.OnMapAndViewReadyListener
import com.telvilia.mobile.domain.address.presentation.viewmodel.CvsPresenter
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.global.domain.lightspeed.R
import com.telvilia.mobile.global.domain.lightspeed.databinding.FragmentCvsListBinding
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ln

/**
 * Acts as the presenter's CvsView, as the listener told when the map is ready, and as a
 * MapViewLifeCycleObserver that gets its MapView from getMapView; the observer's default methods
 * are called explicitly in onLowMemory and onStateChanged.
 */
@AndroidEntryPoint
class CvsFragment : Hilt_CvsFragment<CvsView, CvsModel, CvsPresenter>(),
        CvsView, OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener, MapViewLifeCycleObserver {
    @Inject
    lateinit var presenterFactory: CvsPresenter.Factory
    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    private lateinit var binding: FragmentCvsListBinding
    /**
     * Both stay null until onMapReady, and every use is a safe call, so map work requested earlier
     * is silently dropped.
     */
    private var googleMap: GoogleMap? = null
    private var markerManager: CvsMarkerManager? = null
    /**
     * Whenever the adapter invokes its callback, the apply button is enabled; updateAddressList
     * disables it again each time a new list arrives.
     */
    private val adapter: CvsAdapter by lazy {
        CvsAdapter { setEnableApplyButton(true) }
    }

    private var address: Address? = null
    private var sessionId:String?=null
    /**
     * Declared nullable, but onCreate stores false when the argument is absent, so after onCreate
     * these are non-null whenever arguments exist.
     */
    private var checkoutParity: Boolean? = null
    private var checkoutId:String?=null
    private var resetCvsFlow:Boolean?=null
    companion object {
        const val ARG_ADDRESS = "arg_address"
        const val ARG_SESSION_ID = "arg_session_id"
        const val ARG_CHECKOUT_PARITY = "arg_checkout_parity"
        const val ARG_CHECKOUT_ID = "arg_checkout_id"
        const val ARG_CHECKOUT_RESET_CVS_FLOW = "arg_checkout_reset_cvs"


        const val TAG = "cvsHome"
        const val REQUEST_CODE_PICKUP_INFO = 627
        /**
         * Used by zoomLevelForDistance when the distance is zero or negative.
         */
        const val DEFAULT_ZOOM_LEVEL = 12.75f

        /**
         * Null booleans are stored as false, while a null address or id is stored as is and read
         * back as null.
         */
        fun newInstance(address: Address?, sessionId:String?, checkoutParity: Boolean?,checkoutId:String?,resetCvsFlow:Boolean?): CvsFragment {
            return CvsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADDRESS, address)
                    putString(ARG_SESSION_ID, sessionId)
                    putBoolean(ARG_CHECKOUT_PARITY, checkoutParity ?: false)
                    putString(ARG_CHECKOUT_ID, checkoutId)
                    putBoolean(ARG_CHECKOUT_RESET_CVS_FLOW, resetCvsFlow ?: false)
                }
            }
        }
    }


    /**
     * createPresenter passes address and sessionId from these fields to the factory, so they must
     * be populated before the presenter is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            address = it.getParcelable(ARG_ADDRESS)
            sessionId=it.getString(ARG_SESSION_ID)
            checkoutParity = it.getBoolean(ARG_CHECKOUT_PARITY, false)
            checkoutId=it.getString(ARG_CHECKOUT_ID)
            resetCvsFlow=it.getBoolean(ARG_CHECKOUT_RESET_CVS_FLOW, false)
        }
    }

    override fun createPresenter(): CvsPresenter {
        return presenterFactory.create(address, sessionId)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentCvsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment with its own lifecycle so MapViewLifeCycleObserver's
        // onStateChanged receives each lifecycle event.
        lifecycle.addObserver(this)
        presenter.onViewStarted()

        setupViews()
        initMapView(savedInstanceState)
    }

    /**
     * The dialog is skipped while the activity is finishing; only the right button has an action,
     * which calls prepareResumeCheck.
     */
    override fun onShowForcedRequestPermissionRationale() {
        activity?.let {
            if (!it.isFinishing) {
                TouchHookDispatcher.showDialog(
                        MessageDialog.Builder.create(childFragmentManager)
                                .setTitleRes(R.string.ls_permission_reason_address)
                                .setLeftTextRes(R.string.ls_btn_deny)
                                .setRightTextRes(R.string.ls_btn_allow)
                                .setRightAction { prepareResumeCheck() }
                                .build()
                )
            }
        }
    }

    override fun getMapView(): MapView {
        return binding.mapView
    }

    override fun showChangeSearchOptionBottomSheet(searchOptionType: SearchOptionType, options: List<CvsSearchOption>?) {
         // A null or empty option list shows no sheet at all.
         if (options.isNullOrEmpty()) return
        TouchHookDispatcher.showDialog(
                CvsBottomSheetDialog
                        .create(requireContext(), searchOptionType, options) {
                            // The chosen option goes back to the presenter.
                            presenter.onSearchOptionSelected(it)
                        }
        )
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        // The ready listener is attached before the MapView's own onCreate so the map-ready
        // callback is in place when the map initialises.
        OnMapAndViewReadyListener.attach(binding.mapView, this)
        binding.mapView.onCreate(savedInstanceState)
    }

    private fun setupViews() {
        binding.recyclerView.adapter = adapter
        binding.applyButton.apply {
            // Starts disabled, so nothing can be applied until a selection enables it.
            isEnabled = false
            WidgetUtil.setThrottledClickListener(this) {
                with(adapter) {
                    // Walks the adapter's positions, keeps only AddressVH.Data rows and sends the
                    // address of the first checked one, or null when none is checked.
                    presenter.onApplyClick(
                            (0..itemCount).asSequence()
                                    .map { getItem(it) }
                                    .filterIsInstance<AddressVH.Data>()
                                    .firstOrNull { it.checked }?.address
                    )
                }
            }
        }
        binding.errorView.setOnClickFirstButton { presenter.onRetryClick() }
        UIUtil.setSafeClickListener(binding.addressEditText) { presenter.onClickEditAddress() }
        UIUtil.setSafeClickListener(binding.titleBgView) { presenter.onSearchTypeClick() }
        UIUtil.setSafeClickListener(binding.currentLocation) { presenter.onCurrentLocationClick() }
        UIUtil.setSafeClickListener(binding.searchHereButton) { presenter.onSearchHereClick() }

        // With a large font scale, the empty description gets 16dp side margins, a
        // constraint-based width and centred text, and the location address may wrap to any number
        // of lines.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            WidgetUtil.setMargins(binding.emptyDescription, dpToPixels(16, context), 0, dpToPixels(16, context), 0)
            binding.emptyDescription.layoutParams?.let { layoutParams -> (layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = 0 }?.let { binding.emptyDescription.layoutParams = it } }
            binding.emptyDescription.gravity = Gravity.CENTER

            binding.cvsLocationAddress.apply {
                maxLines = Integer.MAX_VALUE
                ellipsize = null
            }

            binding.fragmentContent.apply {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)

                // The edit link is re-anchored from a baseline to the top and bottom of
                // cvsLocationAddress so it stays vertically centred beside the address as the
                // address wraps.
                constraintSet.clear(R.id.addressEditText, ConstraintSet.BASELINE)
                constraintSet.connect(R.id.addressEditText, ConstraintSet.TOP, R.id.cvsLocationAddress, ConstraintSet.TOP)
                constraintSet.connect(R.id.addressEditText, ConstraintSet.BOTTOM, R.id.cvsLocationAddress, ConstraintSet.BOTTOM)
                constraintSet.applyTo(this)
            }
        }
    }

    override fun setPageTitle() {
        (activity as? CvsActivity)?.setTitle(R.string.ls_cvs_title)
    }

    override fun setEnableApplyButton(enable: Boolean) {
        binding.applyButton.isEnabled = enable
    }

    override fun showApplyButton(isShow: Boolean) {
        binding.applyButton.setVisible(isShow)
    }

    override fun scrollToPosition(position: Int) {
        // Runs 200 ms later, so a scroll requested right after updateAddressList acts on the list
        // once it has had time to take the new items.
        binding.recyclerView.postDelayed({
            binding.recyclerView.scrollToPosition(position)
        }, 200)
    }

    /**
     * Forwards the choice and the stored checkoutParity and resetCvsFlow flags to CvsActivity;
     * under any other host nothing happens.
     */
    override fun applyCvsAddress(customerAddressId: String, cvsName: String?, cvsAddress: String?) {
        (activity as? CvsActivity)?.onAddressSelected(customerAddressId,checkoutParity,cvsName, cvsAddress,resetCvsFlow)
    }

    override fun applyCvsAddressWithAddressSnapshotId(cvsAddressSnapshotId:String?, cvsName: String?, cvsAddress: String?,customerAddressId: String?) {
        (activity as? CvsActivity)?.onAddressSnapshotSelected(cvsAddressSnapshotId, checkoutParity,cvsName, cvsAddress,resetCvsFlow,customerAddressId)
    }


    override fun applyRadioButton(checkedPosition: Int) {
        // Rebuilds every row so that only checkedPosition is checked: with checkedPosition 2, row
        // 2 gets checked = true and rows 0, 1 and 3 false, while rows that are not AddressVH.Data
        // become null entries.
        adapter.setItems((0..adapter.itemCount).map { index ->
            (adapter.getItem(index) as? AddressVH.Data)?.copy(checked = index == checkedPosition)
        })
    }

    // Derives a map zoom level from the search distance
    private fun zoomLevelForDistance(distance: Double): Float {
        // Computes 16 minus log2(2 * distance / 500), so each doubling of distance lowers the zoom
        // by one: 250 gives 16, 1000 gives 14 and 4000 gives 12. A distance of 1 gives about 24,
        // which is still within the 25 maximum set in onMapReady.
        return if (distance > 0) (16 - ln((distance * 2) / 500) / ln(2.0)).toFloat()
        else DEFAULT_ZOOM_LEVEL
    }


    override fun drawBaseAddressMarker(latitude: Double, longitude: Double, searchOptionType: SearchOptionType) {
        markerManager?.showSearchMarker(latitude, longitude, searchOptionType)
    }

    override fun drawUserMarker(latitude: Double, longitude: Double) {
        markerManager?.showMyLocationMarker(latitude, longitude)
    }

    override fun drawCvsMarkers(cvsAddressList: List<CvsAddress>) {
        // The checked adapter item is passed along with the list so the marker manager knows the
        // current selection.
        markerManager?.addMarkers(adapter.getCheckedItem(), cvsAddressList)
    }

    override fun clearBaseAddressMarker() {
        markerManager?.removeSearchMarker()
    }

    override fun clearMarkers() {
        markerManager?.clearMarkers()
    }

    /**
     * Request code 1118 is the one onActivityResult matches to read the edited address back.
     */
    override fun startEditActivity(address: Address, query: String?) {
        AddressEditActivity.IntentBuilder()
                .setAddress(address)
                .setQuery(query)
                .setTitle(getString(R.string.ls_cvs_search_other_address))
                .setTitleType(AddressEditActivity.TitleType.LEFT_BACK)
                .overridePendingTransition(0, 0)
                .startFromFragmentForResult(this, 1118)
    }

    override fun moveToLocation(latitude: Double, longitude: Double, animate: Boolean, distance: Double?) {
        // Without a distance only the centre changes and the current zoom is kept; with one, the
        // zoom comes from zoomLevelForDistance.
        val cameraUpdate: CameraUpdate = if (distance != null) {
            CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomLevelForDistance(distance))
        } else {
            CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
        }

        if (animate) {
            googleMap?.animateCamera(cameraUpdate)
        } else {
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    override fun moveToLocation(position: Int, animate: Boolean) {
        // Positions without an item or without an address are ignored.
        adapter.getItemAt(position)?.address?.let {
            moveToLocation(it.latitude, it.longitude, animate, null)
        }
    }

    override fun moveToLocation(bounds: LatLngBounds, animate: Boolean) {
        // Keeps a 40dp margin between the bounds and the map edges.
        val padding = dpToPixels(40, context)
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        if (animate) {
            googleMap?.animateCamera(cameraUpdate)
        } else {
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Clamps any requested zoom, including values from zoomLevelForDistance, to the range 5 to
        // 25.
        googleMap.setMaxZoomPreference(25.0f)
        googleMap.setMinZoomPreference(5.0f)
        // Finds the list row by the marker's coordinates. Returning true consumes the click, so
        // the map skips its default centring and info window; markers with no matching row fall
        // back to that default.
        googleMap.setOnMarkerClickListener { marker ->
            val index =
                    adapter.findPositionOf(marker.position.latitude, marker.position.longitude)
            if (index != null) {
                presenter.onClickPinItem(index)

                return@setOnMarkerClickListener true
            }
            return@setOnMarkerClickListener false
        }
        googleMap.uiSettings.isMapToolbarEnabled = false
        this.googleMap = googleMap

        markerManager = CvsMarkerManager(context, googleMap)

        setupMapListeners(googleMap)
        // Replaces the current-location click handler set in setupViews, now that a map exists to
        // act on.
        UIUtil.setSafeClickListener(binding.currentLocation) { presenter.onCurrentLocationClick() }
        // Starts the first search only after the map and marker manager exist, so results can be
        // drawn.
        presenter.onRetrySearch()
    }

    private fun setupMapListeners(googleMap: GoogleMap) {
        // Each time the camera settles, its target is reported as the new map centre.
        googleMap.setOnCameraIdleListener {
            with(googleMap.cameraPosition) {
                presenter.onMapCenterChanged(target.latitude, target.longitude)
            }
        }

        // The move reason is ignored, so the presenter is told about programmatic camera moves
        // from moveToLocation as well as user drags.
        googleMap.setOnCameraMoveStartedListener {
            presenter.onMapDragStarted()
        }
    }

    override fun updateAddressList(list: List<CvsAdapter.ListItem>) {
        // A fresh list clears any previous selection, so apply is disabled again; an empty list
        // shows the empty view instead.
        setEnableApplyButton(false)
        binding.emptyView.setVisible(list.isEmpty())
        adapter.setItems(list)
    }

    override fun updatePinSelection(position: Int) {
        // A position with no address passes null to selectMarker.
        markerManager?.selectMarker(adapter.getItemAt(position)?.address)
    }

    override fun updateTitle(searchOption: CvsSearchOption?, address: String?, isMapCenterLocation: Boolean) {
        UIUtil.setTextOrHide(binding.cvsLocationTitle, searchOption?.localizedName)
        // When the search follows the map centre, a fixed label replaces the address text, and the
        // edit link reads as a search prompt instead of an edit prompt.
        UIUtil.setTextOrHide(binding.cvsLocationAddress, if(isMapCenterLocation) activity?.getString(R.string.ls_cvs_map_location) else address)
        val addressEditText = if(isMapCenterLocation)activity?.getString(R.string.ls_cvs_search_address) else activity?.getString(R.string.ls_cvs_address_edit)
        UIUtil.setTextOrHide(binding.addressEditText, addressEditText)
        // Whatever text was set, the edit link is shown only for the NEAR_OTHER search option.
        binding.addressEditText.setVisible(searchOption?.id == SearchOptionType.NEAR_OTHER)
    }

    override fun showProgress() {
        binding.progressContainer.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressContainer.visibility = View.GONE
    }

    override fun showErrorMessage(isShow: Boolean) {
        binding.errorView.setVisible(isShow)
    }

    override fun showSearchHereButton(isShow: Boolean) {
        // Visibility is touched only when it actually changes.
        if((binding.searchHereButton.visibility == View.VISIBLE) != isShow) {
            binding.searchHereButton.setVisible(isShow)
        }
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun onPermissionDeclined() {
        // Permission results can arrive after the fragment is detached; the presenter is called
        // only while it is added.
        if (!isAdded) return
        presenter.moveToSelectedAddress()
    }

    /**
     * Treated the same as a plain decline.
     */
    override fun onNeverAskPermissionAgain() {
        onPermissionDeclined()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1118 is handled: OK passes the returned "address" and "sessionId"
        // extras to the presenter, and cancel lets the presenter finish when no address is set;
        // other codes and results only reach super.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 1118) {
                    val address: Address? =
                            data?.getParcelableExtra("address")
                    val sessionId:String?= data?.getStringExtra("sessionId")
                    presenter.onAddressSelected(address, sessionId)
                }
            }
            Activity.RESULT_CANCELED -> {
                if (requestCode == 1118) {
                    presenter.finishIfNoAddress()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLowMemory() {
        // Both supertypes declare onLowMemory, so Kotlin requires explicitly qualified calls, and
        // both run.
        super<Hilt_CvsFragment>.onLowMemory()
        super<MapViewLifeCycleObserver>.onLowMemory()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Lifecycle events are delegated to MapViewLifeCycleObserver's own implementation.
        super<MapViewLifeCycleObserver>.onStateChanged(source, event)
    }
}
