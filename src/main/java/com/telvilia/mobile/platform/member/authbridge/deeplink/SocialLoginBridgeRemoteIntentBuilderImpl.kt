/*
 * Collects an identity provider type, an optional parameter map and a custom MFA flag, and writes
 * them as extras for SocialLoginBridgeActivity; the setters return the builder so calls can be
 * chained.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink

import android.content.Intent
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.authbridge.view.SocialLoginBridgeActivity
import org.json.JSONObject

class SocialLoginBridgeRemoteIntentBuilderImpl :
    ActivityIntentBuilder<SocialLoginBridgeRemoteIntentBuilder>(),
    SocialLoginBridgeRemoteIntentBuilder  {
    private var identityProviderType: String? = null
    private var extraParams: Map<*, *>? = null
    /**
     * False unless setUseCustomMFA is called.
     */
    private var useCustomMfa = false

    override fun getTargetClass(): Class<*> = SocialLoginBridgeActivity::class.java

    override fun configureIntent(intent: Intent) {
        intent.putExtra("identityProviderType", identityProviderType)
        // Sent as a JSON string built with JSONObject, and only when a map was set;
        // identityProviderType, by contrast, is put even when null.
        extraParams?.let {
            intent.putExtra("extraParams", JSONObject(it).toString())
        }
        intent.putExtra("useCustomMfa", useCustomMfa)
    }

    override fun setExtraParams(extraParams: Map<*, *>?): SocialLoginBridgeRemoteIntentBuilderImpl = apply {
        this.extraParams = extraParams
    }
    override fun setIdentityProviderType(identityProviderType: String?): SocialLoginBridgeRemoteIntentBuilderImpl = apply {
        this.identityProviderType = identityProviderType
    }
    override fun setUseCustomMFA(useCustomMFA: Boolean): SocialLoginBridgeRemoteIntentBuilderImpl = apply {
        this.useCustomMfa = useCustomMFA
    }
}
