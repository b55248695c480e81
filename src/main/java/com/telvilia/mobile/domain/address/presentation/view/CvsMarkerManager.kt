/*
 * Draws and updates Google Maps markers for convenience-store pickup points, plus a single search
 * marker and a single current-location marker. The map is held weakly, so once it is gone every
 * add silently creates nothing. addMarkers appends store markers to a list and tags each one with
 * its store group code. selectMarker later searches that list by position and uses the tags to
 * swap pins between their selected and unselected icons, with selectedMarker tracking the
 * highlighted one. clearMarkers must run before redrawing, because addMarkers never removes the
 * old markers.
 */
package com.telvilia.mobile.domain.address.presentation.view

import android.content.Context
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.common.dto.cvs.PickUpBranchGroupCode
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsAdapter
import com.telvilia.mobile.domain.address.util.createBitmapDescriptor
import com.telvilia.mobile.global.domain.lightspeed.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.ref.WeakReference

internal class CvsMarkerManager(context: Context?, googleMap: GoogleMap) {

    /**
     * Held weakly so this manager does not keep the map alive; once the map is gone, addMarker is
     * never reached and the marker stays null.
     */
    private val mapRef = WeakReference(googleMap)

	/**
	 * Store markers from addMarkers; selectMarker searches this list and clearMarkers empties it.
	 */
	private val markers: ArrayList<Marker> = ArrayList()

	private var myLocationMarker: Marker? = null
	private var searchMarker: Marker? = null
	/**
	 * Currently highlighted store marker, swapped back to its unselected pin when another one is
	 * chosen.
	 */
	private var selectedMarker: Marker? = null

    /**
     * Each icon is built on first use and then reused for the lifetime of this manager.
     */
    private val myLocationIcon by lazy { createMyLocationIcon(context) }
    private val familyMartSelectedIcon by lazy { createFamilyMartSelectedIcon() }
    private val familyMartIcon by lazy { createFamilyMartIcon() }
    private val sevenElevenSelectedIcon by lazy { createSevenElevenSelectedIcon() }
    private val sevenElevenIcon by lazy { createSevenElevenIcon() }
    private val homeIcon by lazy { createHomeIcon(context) }
    private val workIcon by lazy { createWorkIcon(context) }
    private val otherIcon by lazy { createOtherIcon(context) }

	/**
	 * A null type falls back to the generic icon, while RECENT_SELECTED gives null, which the Maps
	 * SDK draws as its default pin.
	 */
	private fun getSearchIcon(type: SearchOptionType?): BitmapDescriptor? {
		return if (type == null) {
			otherIcon
		} else {
			when (type) {
				SearchOptionType.NEAR_HOME -> homeIcon
				SearchOptionType.NEAR_WORK -> workIcon
				SearchOptionType.RECENT_SELECTED -> null
				else -> otherIcon
			}
		}
	}

	fun showSearchMarker(latitude: Double, longitude: Double, type: SearchOptionType?) {
		// Reuses the existing search marker by moving it and swapping its icon, so at most one
		// search marker exists at a time.
		searchMarker?.also {
			it.position = LatLng(latitude, longitude)
			it.setIcon(getSearchIcon(type))
		} ?: run {
			// Anchor (0.5, 0.5) centres the icon on the coordinates rather than placing its bottom
			// edge there.
			searchMarker = mapRef.get()?.addMarker(
				MarkerOptions()
					.position(LatLng(latitude, longitude))
					.icon(getSearchIcon(type))
					.anchor(0.5f, 0.5f)
			)
		}
	}

	fun removeSearchMarker() {
		searchMarker?.remove()
		searchMarker = null
	}

	fun showMyLocationMarker(latitude: Double, longitude: Double) {
		myLocationMarker?.also {
			it.position = LatLng(latitude, longitude)
		} ?: run {
			myLocationMarker = mapRef.get()?.addMarker(
				MarkerOptions()
					.position(LatLng(latitude, longitude))
					.icon(myLocationIcon)
					.anchor(0.5f, 0.5f)
			)
		}
	}

	/**
	 * Only store markers are removed; the search and my-location markers stay on the map.
	 */
	fun clearMarkers() {
		markers.forEach {
			it.remove()
		}
		markers.clear()
	}

	/**
	 * Appends to markers without removing earlier ones. A store equal to data's address gets the
	 * selected pin; when data is null, every store gets the unselected pin. Stores with no group
	 * code are skipped, and the loop stops once the map is gone.
	 */
	fun addMarkers(data: CvsAdapter.AddressVH.Data?, cvsList: List<CvsAddress>) {
		for (cvs in cvsList) {
			val isFromList = data?.address != cvs
			val icon = when (cvs.pickUpBranchGroupCode) {
				PickUpBranchGroupCode.FAMILY_MART -> if (isFromList) familyMartIcon else familyMartSelectedIcon
				PickUpBranchGroupCode.SEVEN_ELEVEN -> if (isFromList) sevenElevenIcon else sevenElevenSelectedIcon
				null -> continue
			}
			val markerOptions = MarkerOptions()
				.position(LatLng(cvs.latitude, cvs.longitude))
				.icon(icon)
				.anchor(0.5f, 0.5f)

			val marker = mapRef.get()?.addMarker(markerOptions) ?: break
			// selectMarker reads this tag to choose the right selected or unselected pin.
			marker.tag = cvs.pickUpBranchGroupCode
			selectedMarker = if (isFromList) null else marker
			markers.add(marker)
		}
	}

	/**
	 * A null address only un-highlights the current marker, and removes that marker when its tag
	 * is not a group code.
	 */
	fun selectMarker(address: CvsAddress?) {
		if (address == null) {
			when (selectedMarker?.tag as? PickUpBranchGroupCode) {
				PickUpBranchGroupCode.FAMILY_MART -> selectedMarker?.setIcon(familyMartIcon)
				PickUpBranchGroupCode.SEVEN_ELEVEN -> selectedMarker?.setIcon(sevenElevenIcon)
				null -> selectedMarker?.remove()
			}
			selectedMarker = null
			return
		}
		// Matches by exact coordinate equality, so 25.0330 against 25.03300001 does not match;
		// with no match, nothing changes and the old highlight stays.
		for (marker in markers) {
			if (marker.position.latitude == address.latitude &&
				marker.position.longitude == address.longitude
			) {
				// The previous marker goes back to its unselected pin before the new one gets its
				// selected pin.
				when (selectedMarker?.tag as? PickUpBranchGroupCode) {
					PickUpBranchGroupCode.FAMILY_MART -> selectedMarker?.setIcon(familyMartIcon)
					PickUpBranchGroupCode.SEVEN_ELEVEN -> selectedMarker?.setIcon(sevenElevenIcon)
					null -> selectedMarker?.setIcon(null)
				}
				when (marker.tag as? PickUpBranchGroupCode) {
					PickUpBranchGroupCode.FAMILY_MART -> marker.setIcon(familyMartSelectedIcon)
					PickUpBranchGroupCode.SEVEN_ELEVEN -> marker.setIcon(sevenElevenSelectedIcon)
					null -> marker.setIcon(null)
				}
				selectedMarker = marker
				return
			}
		}
	}

	private fun createMyLocationIcon(context: Context?): BitmapDescriptor =
        createBitmapDescriptor(R.drawable.ic_my_location, context)

	private fun createFamilyMartSelectedIcon(): BitmapDescriptor =
		BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_cvs_fm_selected)

	private fun createFamilyMartIcon(): BitmapDescriptor =
		BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_cvs_fm_unselected)

	private fun createSevenElevenSelectedIcon(): BitmapDescriptor =
		BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_cvs_711_selected)

	private fun createSevenElevenIcon(): BitmapDescriptor =
		BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_cvs_711_unselected)

    private fun createHomeIcon(context: Context?): BitmapDescriptor =
        createBitmapDescriptor(R.drawable.ic_cvs_home, context)

    private fun createWorkIcon(context: Context?): BitmapDescriptor =
        createBitmapDescriptor(R.drawable.ic_cvs_work, context)

    private fun createOtherIcon(context: Context?): BitmapDescriptor =
        createBitmapDescriptor(R.drawable.ic_cvs_other, context)
}
