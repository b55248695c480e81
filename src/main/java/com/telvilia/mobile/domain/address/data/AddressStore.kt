/*
 * Keeps the current address, home and work address ids and ETA text in one immutable snapshot
 * inside an AtomicReference, and swaps in a whole new snapshot on each change. The address is
 * seeded from AddressSharedPreference at construction, with an empty Address as the fallback, and
 * each address change is also written back there. Ids and ETA text live only in memory.
 */
package com.telvilia.mobile.domain.address.data

import com.telvilia.mobile.domain.address.common.IAddressStore
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.data.sharedpref.AddressSharedPreference
import java.util.concurrent.atomic.AtomicReference

class AddressStore(addressPreference: AddressSharedPreference) : IAddressStore {
    private val sharedPreference: AddressSharedPreference = addressPreference

    private data class AddressStoreModel(
            val homeAddressId: String = "",
            val workAddressId: String = "",
            val address: Address,
            val etaText: String? = null)

    /**
     * The persisted address is read only here, once, so later changes to the preference are not
     * picked up by this instance.
     */
    private val state: AtomicReference<AddressStoreModel> = AtomicReference(AddressStoreModel(address = sharedPreference.loadDefaultAddress() ?: Address()))

    override fun setEtaTest(etaText: String?) {
        state.set(state.get().copy(etaText = etaText))
    }

    override fun getEtaText(): String?  = state.get().etaText

    override fun setAddress(address: Address) {
        state.set(state.get().copy(address = address))
        sharedPreference.saveDefaultAddress(address)
    }

    override fun getAddress(): Address = state.get().address

    override fun resetDefaultAddress(isDefault: Boolean) {
        state.set(state.get().copy(address = Address()))
        sharedPreference.saveDefaultAddress(null)
    }

    override fun clear() {
        // Unlike resetDefaultAddress, clear also drops the home and work ids and the ETA text.
        state.set(AddressStoreModel(address = Address()))
        sharedPreference.saveDefaultAddress(null)
    }

    override fun setHomeAddressId(homeAddrId: String) {
        state.set(state.get().copy(homeAddressId = homeAddrId))
    }

    override fun setWorkAddressId(workAddrId: String) {
        state.set(state.get().copy(workAddressId = workAddrId))
    }
}
