/*
 * Hosts the MLP web page fragment in the shared e-commerce web view activity and logs traffic
 * funnel events for create, back and exit, each tagged with the web_url extra. The URL is read in
 * onCreate and replaced in onNewIntent, so later back and exit events carry the newest address.
 * The injected cart count observer takes this activity as its view, is added as a lifecycle
 * observer, and receives cart count updates back from it.
 */
package com.telvilia.mobile.domain.mlp.web.view

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.mlp.web.extension.logTrafficFunnel
import com.telvilia.mobile.domain.mlp.web.schema.MlpTrafficFunnel
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MlpWebPageActivityV2: EcommerceWebviewActivity(), CartCountMvpView {
    @Inject
    lateinit var cartCountObserver: CartCountObserver

    // 트래픽 퍼널 로그에 함께 남기는 현재 웹 주소
    private var webUrl: String? = null

    override fun createFragment(bundle: Bundle?): MlpWebPageFragment? {
        return MlpWebPageFragment.newInstance(bundle)
    }

    open class MlpIntentBuilder: IntentBuilder() {
        override fun getTargetClass(): Class<*>? {
            return MlpWebPageActivityV2::class.java
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        webUrl = intent?.extras?.getString("web_url")
        // isDebugOnly is false, so the create event is logged whether or not the debug A/B test is
        // on; back and exit use the default true and are logged only when it is on.
        TrackFunnnel("mlp_webview_create", webUrl, isDebugOnly = false
        )
        super.onCreate(savedInstanceState)
        // Hilt fills cartCountObserver during super.onCreate, so the observer is wired only after
        // that call; reading the lateinit field earlier would throw.
        cartCountObserver.setCartCountMvpView(this)
        addLifecycleObserver(cartCountObserver)
    }

    override fun finish() {
        super.finish()
        TrackFunnnel("mlp_webview_exit", webUrl)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        TrackFunnnel("mlp_webview_back", webUrl)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only webUrl is updated here; the new URL shows up in later back and exit events.
        webUrl = intent?.extras?.getString("web_url")
    }

    override fun updateCartCount(cartCount: Long) {
        cartCountObserver.updateCartCount(this, cartCount)
    }

    // 트래픽 퍼널 로그. isDebugOnly 이면 AB 테스트가 켜진 경우에만 전송한다.
    private fun TrackFunnnel(
        event: String,
        data: String?,
        subData: String? = null,
        extra: String? = null,
        isDebugOnly: Boolean = true
    ) {
        if (isDebugOnly && !CommonABTest.isTrafficFunnelDebugEnabled()) return
        MlpTrafficFunnel.logTrafficFunnel("MLP", event, data, subData, extra)
    }

    companion object {
        fun intentBuilder(): MlpIntentBuilder {
            return MlpIntentBuilder()
        }
    }
}
