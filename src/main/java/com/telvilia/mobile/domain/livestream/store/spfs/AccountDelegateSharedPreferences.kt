/*
 * Stores preferences per account: each key gets the current device user's id and a "$" in front of
 * the parent class's scoped key.
 */
package com.telvilia.mobile.domain.livestream.store.spfs

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager

open class AccountDelegateSharedPreferences protected constructor() : DelegateSharedPreferences(null, 0) {

    /**
     * For example, user id 42 and key "k" give "42$" followed by super.scopeKey("k").
     */
    override fun scopeKey(key: String) = "${ModuleManager.get(CommonModule.DEVICE_USER).getUserId()}\$${super.scopeKey(key)}"

}
