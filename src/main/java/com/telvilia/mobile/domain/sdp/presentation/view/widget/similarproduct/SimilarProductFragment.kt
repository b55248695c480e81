/*
 * Shows a similar-product response in an end-edge drawer that the user cannot swipe open.
 * onViewCreated locks the drawer closed, adds a close listener and builds one runnable. Every
 * onResume runs that runnable, which posts a bind-and-open of the stored response. Closing the
 * drawer, by back press or otherwise, sends a closeSlideDrawer event on a LiveDataBus channel. The
 * channel key is built from ActivityEvent, the method name and the instance id for this fragment's
 * context hash. onStop logs drawer exposure and onDestroy removes the pending callback.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentSimilarProductBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KCallable

@AndroidEntryPoint
class SimilarProductFragment @JvmOverloads constructor(
    private val response: SimilarProductResponse? = null
) : Hilt_SimilarProductFragment(), ContextEventHelper, BackPressable {

    companion object {
        const val SDP_SIMILAR_PRODUCT_DRAWER = "SDP_SIMILAR_PRODUCT_DRAWER"

        /**
         * 응답 데이터를 드로어에 바인딩한 뒤 드로어를 연다
         */
        private fun SimilarProductFragment.bindAndOpenDrawer() {
            // With no response nothing is bound and the drawer stays closed, so a fragment built
            // with the no-argument constructor never opens.
            response ?: return
            binding?.drawer?.bindResponse(response)
            // The drawer is locked closed, but openDrawer still opens it from code.
            binding?.contentRoot?.openDrawer(GravityCompat.END)
        }
    }

    private var binding: ProductDetailFragmentSimilarProductBinding? = null
    /**
     * Created once in onViewCreated and kept, so each later resume reuses the same runnable.
     */
    private var drawerRunnable: Runnable? = null

    /**
     * Returns true, consuming the back press, only when the end drawer was open and is now being
     * closed. It returns false when the drawer is closed or there is no binding yet.
     */
    override fun onBackPressed(): Boolean =
        binding?.contentRoot?.run {
            if (isDrawerOpen(GravityCompat.END)) {
                closeDrawer(GravityCompat.END); true
            } else {
                false
            }
        } ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so the root is returned for the fragment manager to
        // attach.
        binding = ProductDetailFragmentSimilarProductBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroy() {
        drawerRunnable?.also { binding?.root?.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment binds the response again and reopens
        // the drawer.
        drawerRunnable?.run()
    }

    override fun onStop() {
        binding?.drawer?.logExposure()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LOCKED_CLOSED blocks the edge swipe, so bindAndOpenDrawer is the only way the drawer
        // opens.
        binding?.contentRoot?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding?.contentRoot?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Not used
            }

            override fun onDrawerOpened(drawerView: View) {
                // Not used
            }

            override fun onDrawerClosed(drawerView: View) {
                // Any close, whether by back press, scrim tap or code, tells listeners on the
                // closeSlideDrawer channel that the slide drawer closed.
                postCloseSlideDrawer()
            }

            override fun onDrawerStateChanged(newState: Int) {
                // Not used
            }
        })

        // The guard keeps the first runnable when the view is recreated while this fragment
        // instance lives on.
        if (drawerRunnable == null) {
            drawerRunnable = Runnable {
                // 드로어 뷰에 post 하여 다음 프레임에 연다
                binding?.drawer?.post { bindAndOpenDrawer() }
            }
        }
    }

    private fun postCloseSlideDrawer() {
        val callable: KCallable<*> = ActivityEvent::closeSlideDrawer
        // On the main thread setValue delivers at once. Elsewhere postValue queues delivery for
        // the main thread, and a non-fatal exception is recorded to flag the off-thread call.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(callable)?.setValue(true)
        } else {
            findEventLiveData(callable)?.postValue(true)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Returns null when this helper has no context hash, so the event is dropped with only a debug
     * log. Otherwise it returns the bus channel for the key built below.
     */
    private fun findEventLiveData(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<Boolean>? {
        val helper: EventHelper = this
        if (helper.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
        // For example, instanceId 3 gives
        // "com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent/closeSlideDrawer/3".
        // "/" + contextInfo is appended only when ActivityEvent is scoped SCOPE_FRAGMENT.
        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        // When ActivityEvent has no ProductDetailEvent annotation the scope is null and no suffix
        // is added.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + helper.contextInfo
        }
        L.log(
            "EventHelper",
            helper.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
        )
        // The unchecked cast is not verified at runtime; as? yields null only if the channel is
        // not a BusMutableLiveData.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Boolean>
    }
}
