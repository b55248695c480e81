/*
 * Manages a block view whose info and account state live in a BlockInfoModel. setBlockInfo stores
 * the info, and showBlockInfo displays it and logs an impression. onLoginAccountChanged records
 * the current memberSrl, marks the type "change_login_account" and hides the block. A later
 * handleLoginChange clears the block once a different, non-empty memberSrl is signed in.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.interstellar.model.BlockInfoModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpBlockView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil

class SdpBlockPresenter : MvpBasePresenterModel<SdpBlockView, BlockInfoModel>() {

    private val deviceUserLazy = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)

    // True when another account logged in after a "change_login_account" block
    private fun updateMemberSrlIfChanged(): Boolean {

        // Example: blockId "A" with type "change_login_account", and the device now reports "B".
        // blockId becomes "B" and the method returns true; an empty memberSrl or the same id
        // returns false.
        if (StringUtil.isNotEmpty(deviceUserLazy.get().memberSrl)
            && model().blockId != deviceUserLazy.get().memberSrl
            && "change_login_account" == model().blockType
        ) {
            model().blockId = deviceUserLazy.get().memberSrl
            return true
        }
        return false
    }

    override fun buildModel(): BlockInfoModel = BlockInfoModel()

    fun setBlockInfo(blockInfo: SdpBlockInfoVO?) {
        model().blockInfo = blockInfo
    }

    fun showBlockInfo() {
        model().blockInfo?.let { blockInfo ->
            view().showBlock(blockInfo)
            ComponentLogFacade.logImpression(blockInfo.logging)
        }
    }

    fun onLoginAccountChanged() {
        model().blockId = deviceUserLazy.get().memberSrl
        model().blockType = "change_login_account"
        view().hideBlock()
        model().blockInfo?.let {
            ComponentLogFacade.logEvent(it.btnEventLogging)
        }
    }

    fun logBlockShown() {
        model().blockInfo?.let {
            ComponentLogFacade.logEvent(it.logging)
        }
    }

    fun handleLoginChange() {
        if (updateMemberSrlIfChanged()) {
            // Switching the type away from "change_login_account" makes later calls return false
            // until onLoginAccountChanged runs again.
            model().blockType = "others"
            view().clearBlock()
        }
    }
}
