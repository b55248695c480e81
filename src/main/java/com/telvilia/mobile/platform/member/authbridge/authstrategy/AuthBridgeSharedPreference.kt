/*
 * Binds the shared preferences store named auth_bridge_shared_pref to the given Android context.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

import android.content.Context
import com.telvilia.mobile.foundation.cache.SharedPref

class AuthBridgeSharedPreference(
    context: Context
) :SharedPref(context, "auth_bridge_shared_pref")
