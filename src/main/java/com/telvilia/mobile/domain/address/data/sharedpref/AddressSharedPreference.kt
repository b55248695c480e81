/*
 * Persists a single default address as Gson JSON through SecureDataAccessor, which is fetched
 * lazily from the stored context on first use. Loading turns any read or parse failure into null,
 * and saving null writes an empty string instead of JSON.
 */
package com.telvilia.mobile.domain.address.data.sharedpref

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.SecureDataAccessor
import com.telvilia.mobile.domain.address.common.dto.Address
import com.google.gson.Gson

class AddressSharedPreference(applicationContext: Context) {

    private val context: Context = applicationContext
    private val gson = Gson()

    private val dataAccessor by lazy { createAccessor(this) }

    private fun createAccessor(preference: AddressSharedPreference): SecureDataAccessor {
        return SecureDataAccessor.getInstance(preference.context)
    }

    fun loadDefaultAddress(): Address? = try {
        gson.fromJson(
                dataAccessor.defaultAddress,
                Address::class.java)
    } catch (e: Exception) {
        // AddressStore treats this null as no saved address and falls back to an empty Address.
        null
    }

    fun saveDefaultAddress(address: Address?) {
        if (address == null) {
            dataAccessor.defaultAddress = ""
        } else {
            dataAccessor.defaultAddress = gson.toJson(address)
        }
    }
}
