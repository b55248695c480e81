/*
 * Checks the shared WebViewIntentHandler instance in three cases. A url with a registered scheme
 * such as tel: starts an intent and returns true. A web url that only contains scheme-like text in
 * its path starts nothing and returns false. A scheme that no installed app can take still returns
 * true but shows the unsupported-function toast.
 */
package com.telvilia.mobile.platform.webview.view

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import com.telvilia.mobile.platform.webview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewIntentHandlerTest {

    // The handler is called with the WebView's context, an activity.
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun registeredSchemeStartsItsIntentAndCountsAsHandled() {
        assertTrue(WebViewIntentHandler.instance.handleUrl(activity, "tel:0212345678"))

        val started = shadowOf(activity).nextStartedActivity
        // tel: becomes ACTION_DIAL with the whole url as the intent data.
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:0212345678", started.dataString)
    }

    @Test
    fun otherUrlsAreLeftToTheWebView() {
        // TEL: sits in the path, not the scheme, so no registered scheme matches.
        assertFalse(WebViewIntentHandler.instance.handleUrl(activity, "https://m.example.test/TEL:1"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun schemeWithNoAppShowsTheToastAndIsStillHandled() {
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException from
        // startActivity when nothing resolves the intent, as on a device without the needed app.
        shadowOf(activity.application).checkActivities(true)

        assertTrue(WebViewIntentHandler.instance.handleUrl(activity, "market://details?id=x"))

        assertEquals(activity.getString(R.string.webview_device_does_not_support_function), ShadowToast.getTextOfLatestToast())
    }
}
