/*
 * Lets an implementer forward Lifecycle events to its MapView by registering itself as a lifecycle
 * observer. A null mapView makes every call a no-op. ON_CREATE and ON_ANY are not forwarded, and
 * onLowMemory is not a lifecycle event, so the owner must call it.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * 지도(MapView) 생명주기 관리자
 *
 * 안드로이드 생명주기와 동기화
 */
internal interface MapViewLifeCycleObserver : LifecycleEventObserver {
    val mapView: MapView?

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val mapView = mapView ?: return
        when (event) {
            // Each event calls the matching MapView method.
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> Unit
        }
    }

    fun onLowMemory() {
        mapView?.onLowMemory()
    }
}
