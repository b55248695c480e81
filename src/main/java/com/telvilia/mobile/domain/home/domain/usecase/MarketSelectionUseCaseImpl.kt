/*
 * Maps repository market data to nudge states. Duplicate-account messages come from the current
 * selected region, while the region popup or message box comes from the target change region.
 * getRegionNudgeState sets a flag as soon as it is called, before any subscription, and hasChecked
 * reports that flag.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.MarketSelectionRepository
import com.telvilia.mobile.domain.home.presentation.model.MarketSelectionNudgeState
import com.telvilia.mobile.i18n.region.RegionCode
import io.reactivex.rxjava3.core.Single

class MarketSelectionUseCaseImpl(
    private val marketSelectionRepository: MarketSelectionRepository
) : MarketSelectionUseCase {
    /**
     * Each emitted market gives MessageBox only if its region is known, the account is a
     * duplicate, and the user has not closed the duplicate-account box; otherwise it gives None.
     */
    override fun getDuplicateAccountNudgeStage() =
        marketSelectionRepository.currentSelectRegion.map { market ->
            if (market.regionCode != RegionCode.UNKNOWN &&
                !marketSelectionRepository.isCloseDuplicateAccountMessageBoxByUser &&
                market.isDuplicationAccount
            ) {
                MarketSelectionNudgeState.MessageBox(
                    market.regionCode.name,
                    market.isDuplicationAccount
                )
            } else {
                MarketSelectionNudgeState.None
            }
        }

    /**
     * Only ever set to true, so hasChecked stays true after the first getRegionNudgeState call.
     */
    private var regionNudgeRequested = false

    override fun getRegionNudgeState(): Single<*> {
        regionNudgeRequested = true
        // A known region gives Popup when it differs from lastPopupRegion. A region equal to
        // lastPopupRegion falls through to MessageBox unless the user closed the box. Duplicate
        // accounts always map to None here.
        return marketSelectionRepository.targetChangeRegion.map { market ->
            if (market.regionCode != RegionCode.UNKNOWN &&
                marketSelectionRepository.lastPopupRegion != market.regionCode.name &&
                !market.isDuplicationAccount
            ) {
                MarketSelectionNudgeState.Popup(
                    market.regionCode.name,
                    market.isDuplicationAccount
                )
            } else if (market.regionCode != RegionCode.UNKNOWN &&
                !marketSelectionRepository.isCloseMessageBoxByUser &&
                !market.isDuplicationAccount
            ) {
                MarketSelectionNudgeState.MessageBox(
                    market.regionCode.name
                )
            } else {
                MarketSelectionNudgeState.None
            }
        }
    }

    override fun hasChecked(): Boolean = regionNudgeRequested
}
