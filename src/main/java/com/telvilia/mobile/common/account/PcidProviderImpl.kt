/*
 * Returns the shared PCID when it is non-empty. Otherwise, including when reading it throws, it
 * builds one from the current time in milliseconds followed by ten random decimal digits.
 */
package com.telvilia.mobile.common.account

import java.util.Random

class PcidProviderImpl(
    private val sharedPcidComponentProvider: SharedPcidProvider
) : PcidProvider {
    private val random = Random()

    override fun generatePcid(): String {
        try {
            sharedPcidComponentProvider.pcid?.let {
                if (it.isNotEmpty()) return it
            }
        } catch (_: Exception) {
            // 에러 발생시 pcid 생성
        }

        val randoms = IntArray(10)
        for (i in randoms.indices) {
            randoms[i] = random.nextInt(10)
        }

        // A 13-digit millisecond count gives a 23-digit result.
        val sb = StringBuilder(System.currentTimeMillis().toString())

        for (i in randoms.indices) {
            sb.append(randoms[i])
        }

        return sb.toString()
    }
}
