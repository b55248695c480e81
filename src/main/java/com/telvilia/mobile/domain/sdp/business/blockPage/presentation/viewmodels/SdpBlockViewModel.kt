/*
 * Holds a block page's info and turns it into logs and one-shot UI events around switching
 * accounts. setBlockInfo only stores the info. showBlockInfo then publishes it and sends exposure
 * logs. onChangeAccountClick records the current member id and arms the switch state. A later
 * onAccountChanged fires the reset event only when a non-empty, different member id has appeared
 * since that click.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.StringUtil
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SdpBlockViewModel(
    private val deviceUser: DeviceUser
) : AutoDisposeViewModel() {

    companion object {
        private const val CHANGE_LOGIN_ACCOUNT_LABEL = "change_login_account"
        private const val OTHER_LABEL = "others"
    }

    /**
     * Member id captured at the account-change click, compared against the current one in
     * updateMemberSrlIfChanged.
     */
    private var lastMemberSrl: String? = ""
    /**
     * Starts at OTHER_LABEL, so onAccountChanged does nothing until onChangeAccountClick sets
     * CHANGE_LOGIN_ACCOUNT_LABEL.
     */
    private var accountChangeState = OTHER_LABEL
    private var blockInfo: SdpBlockInfoVO? = null

    private val accountChangeEvent = SingleLiveEvent<Unit>()
    val accountChangeLiveData: LiveData<Unit> = accountChangeEvent

    private val resetEvent = SingleLiveEvent<Unit>()
    val resetLiveData: LiveData<Unit> = resetEvent

    private val blockInfoLiveData = MutableLiveData<SdpBlockInfoVO>()
    val blockInfoLiveDataView: LiveData<SdpBlockInfoVO> = blockInfoLiveData

    fun setBlockInfo(info: SdpBlockInfoVO?) {
        blockInfo = info
    }

    fun showBlockInfo() {
        // With no stored info nothing is posted and nothing is logged.
        blockInfo?.let {
            blockInfoLiveData.value = it
            ComponentLogFacade.sendExposureLogs(it.logging)
        }
    }

    fun onChangeAccountClick() {
        lastMemberSrl = deviceUser.memberSrl
        accountChangeState = CHANGE_LOGIN_ACCOUNT_LABEL
        clearValue(accountChangeEvent)
        blockInfo?.let { ComponentLogFacade.sendClickLogs(it.btnEventLogging) }
    }

    fun logBlockImpression() {
        // Sends the block's logging payload through sendClickLogs, not the exposure path used by
        // showBlockInfo.
        blockInfo?.let { ComponentLogFacade.sendClickLogs(it.logging) }
    }

    fun onAccountChanged() {
        if (updateMemberSrlIfChanged()) {
            // Disarming the state means a repeated call without a new click does not fire the
            // reset event again.
            accountChangeState = OTHER_LABEL
            clearValue(resetEvent)
        }
    }

    /**
     * Example: a click while member "A" is signed in stores "A". After signing in as "B", all
     * three checks pass, "B" is stored and true is returned. If the member is still "A", false is
     * returned.
     */
    private fun updateMemberSrlIfChanged(): Boolean {
        return if (StringUtil.isNotEmpty(deviceUser.memberSrl) &&
            lastMemberSrl != deviceUser.memberSrl &&
            accountChangeState == CHANGE_LOGIN_ACCOUNT_LABEL
        ) {
            lastMemberSrl = deviceUser.memberSrl
            true
        } else {
            false
        }
    }
}
