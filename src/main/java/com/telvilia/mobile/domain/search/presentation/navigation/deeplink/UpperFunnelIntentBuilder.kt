/*
 * Creates a single explicit intent for UpperFunnelActivity on first use and shares it between
 * putExtras and launch, so extras added before launch are sent. Repeated putExtras calls merge
 * into the same intent, and extras added after launch only affect later launches.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telvilia.mobile.domain.search.presentation.view.upperfunnel.UpperFunnelActivity

class UpperFunnelIntentBuilder(private val context: Context) {
    private val intentLazy: Lazy<Intent> = lazy { createIntent(this) }

    private val intent: Intent
        get() = intentLazy.value

    private fun createIntent(builder: UpperFunnelIntentBuilder): Intent {
        return Intent(builder.context, UpperFunnelActivity::class.java)
    }

    fun putExtras(bundle: Bundle) {
        intent.putExtras(bundle)
    }

    fun launch() {
        context.startActivity(intent)
    }
}
