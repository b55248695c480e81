/*
 * Defines the product detail screen as a Hilt-injected activity that implements many callback and
 * container interfaces. The shown code turns a contact picker result into an event. It reads the
 * first row behind the returned URI and takes the phone number and display name. It looks up the
 * bus channel for BodyEvent::handleContactPickerResult for this screen instance and delivers the
 * name and number pair. contactPermissionGranted must be true beforehand, or results are ignored.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.Intent
import android.database.Cursor
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import kotlin.Pair

/**
 * Hilt generates the Hilt_ProductDetailActivity base class this activity extends.
 */
@AndroidEntryPoint
@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback,
    StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback,
    ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener, SnackBarContainer,TopSnackBarContainer,
    SearchSdpFontScaledActivity, AdsSnackBarListener {

    /**
     * Starts false, and while it stays false every picker result is dropped unread.
     */
    private var contactPermissionGranted = false

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var lazyDependency: Lazy<*>

    // Reads the picked contact's name and number and posts them as a BodyEvent
    // to the live data bound to this screen instance.
    private fun handleContactPickerIntent(intent: Intent?) {
        if(!contactPermissionGranted) return
        if (intent != null) {
            var cursor: Cursor? = null
            try {
                // A result with no data URI returns here; the finally block still runs and finds
                // no cursor to close.
                val contactUri = intent.data ?: return
                cursor = contentResolver.query(contactUri, null, null, null, null)
                // An empty result makes moveToFirst false, so nothing is posted; only the first
                // row is ever read.
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex gives -1 when the column is absent, so getString fails and
                    // the catch below drops the result.
                    val numberIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val number: String? = cursor.getString(numberIndex)

                    val nameIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val name: String? = cursor.getString(nameIndex)
                    // TextUtils.isEmpty treats null and "" alike, so both values must be present.
                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(name)) {
                        // The function reference is used only for its name in the channel key.
                        val callable = BodyEvent::handleContactPickerResult
                        // Subscribers receive name as first and number as second.
                        val event = Pair(name, number)
                        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
                        var liveData: MutableLiveData<Any?>? = null
                        // With a zero hash, liveData stays null and the event is lost after this
                        // log line.
                        if (contextHash == 0) {
                            L.d("EventHelper", "Invalid context hash")
                        } else {
                            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                            // The key must match the subscriber's exactly, e.g.
                            // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/handleContactPickerResult/3"
                            // for instance id 3.
                            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                            // Without the annotation, scope is null and the key gets no suffix.
                            val scope = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope
                            if (scope == "SCOPE_FRAGMENT") {
                                // For example, instance 3 gives "…/handleContactPickerResult/3/"
                                // followed by contextInfo.
                                key = key + "/" + contextInfo
                            }
                            L.log(
                                "EventHelper",
                                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                    callable.name + " [" + key + "]"
                            )
                            // If the channel is not a BusMutableLiveData, the safe cast yields
                            // null and nothing is delivered.
                            @Suppress("UNCHECKED_CAST")
                            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                        }
                        if (isMainThread) {
                            // setValue delivers synchronously and is only allowed on the main
                            // thread.
                            liveData?.setValue(event)
                        } else {
                            // postValue hands delivery to the main thread; if several values are
                            // posted before it runs, only the last arrives.
                            liveData?.postValue(event)
                            // The off-main-thread call is reported, not thrown, so delivery still
                            // goes ahead.
                            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                                Exception("EventHelper.postEvent() not in main Thread!")
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures while reading the picked contact are ignored.
            } finally {
                // Closing here releases the cursor on every exit path, including the early return
                // and caught exceptions.
                cursor?.close()
            }
        }
    }

    /**
     * Starts null, so any reader must handle having no fragment.
     */
    private var currentFragment: Fragment? = null

}
