package com.telvilia.mobile.domain.livestream.store.mem

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleManager

/**
 * Only the key prefix changes with the member, so entries of a previous member stay in the map:
 * clear() and getAll() still cover every member.
 */
internal open class AccountDelegateMemoryCache : DelegateMemoryCache() {

    // Prefixes every key with the current member so cached values are kept per account
    override fun normalizeKey(key: String): String =
        "${(ModuleManager.requireModule(CommonModule.DEVICE_USER) as DeviceUser).memberSrl}\$${super.normalizeKey(key)}"

}
