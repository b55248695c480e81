/*
 * Connects the AdDcoWrapper contract to the Dco library and the MiniSdp flow. getXDcoHeader reads
 * one string from the Dco parameters. openMiniSdp has a MiniSdpInteractor fetch landing data for a
 * URL, then shows MiniSdpDialogFragment with the resulting MiniSdpDTO.
 */
package com.telvilia.mobile.domain.advertising

import android.content.Context
import com.telvilia.mobile.ads.dco.core.Dco
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.wrapper.AdDcoWrapper
import com.telvilia.mobile.domain.advertising.dto.MiniSdpDTO
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpInteractor
import com.telvilia.mobile.domain.advertising.minisdp.view.MiniSdpDialogFragment

class AdDcoWrapperImpl : AdDcoWrapper {

    /**
     * Built on the first openMiniSdp call and reused for later calls.
     */
    private val interactorLazy by lazy { createInteractor() }
    private val interactor: MiniSdpInteractor
        get() = interactorLazy

    private fun createInteractor(): MiniSdpInteractor {
        return MiniSdpInteractor()
    }

    /**
     * A failed result, or a success holding null, shows no dialog and drops the error without a
     * trace.
     */
    private fun MiniSdpInteractor.showMiniSdpDialog(context: Context, result: Result<MiniSdpDTO>) {
        if (result.isSuccess) {
            result.getOrNull()?.let {
                MiniSdpDialogFragment.show(context, it)
            }
        }
    }

    /**
     * Yields null when Dco has no parameters or no KEY_LAST_MODIFIED entry.
     */
    override fun getXDcoHeader(): String? {
        return Dco.getParameters()?.getString("KEY_LAST_MODIFIED", null)
    }

    override fun openMiniSdp(
        context: Context,
        network: CoupangNetwork,
        url: String
    ) {
        interactor.requestLanding(network, url) { result ->
            interactor.showMiniSdpDialog(context, result)
        }
    }

}
