/*
 * Receives fused location results and passes them to the presenter of the fragment it weakly
 * references, so a registered callback does not keep the fragment alive.
 */
package com.telvilia.mobile.domain.address.presentation.view

import com.telvilia.mobile.domain.address.presentation.viewmodel.MvpLocationPresenter
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.WeakReference

class SafeLocationCallback<V : LocationView?, M, P : MvpLocationPresenter<V, M>?> :
    LocationCallback() {
    private var fragmentRef: WeakReference<MvpLocationFragment<V, M, P>?>? = null

    fun setFragmentRef(ref: WeakReference<MvpLocationFragment<V, M, P>?>?) {
        this.fragmentRef = ref
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // If there is a fix, it goes to onLastLocation, and if there is none, onPresenterStart
        // runs instead. If the reference is unset, has been cleared, or has no presenter, the
        // result is dropped.
        val location = locationResult.lastLocation
        if (location != null) {
            if (fragmentRef != null) {
                val fragment = fragmentRef!!.get()
                if (fragment != null && fragment.presenter != null) {
                    fragment.presenter!!.onLastLocation(location)
                }
            }
        } else if (fragmentRef != null) {
            val fragment = fragmentRef!!.get()
            if (fragment != null && fragment.presenter != null) {
                fragment.presenter!!.onPresenterStart()
            }
        }
    }
}
