package unnamed

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.InternalABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB

/**
 * The payment module's A/B test keys and the checks built on them. The tree names these keys and
 * checks but holds no list of their test ids, so each entry takes its own id from a block (900101
 * and up) that no other test map uses.
 */
enum class PaymentABTestMap(
    private val numbers: Set<Int>,
    private val lifeCycle: ABTestInfo.LifeCycle,
    private val logType: ABTestInfo.LogType
) : ABTestMapKey {
    TC_ADD_CARD_OCR_FAIL_LOG(setOf(900101), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_REMOVE_MEMBER_SRL(setOf(900102), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    TC_WEBVIEW_CRASH_LOG(setOf(900103), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CHANGE_CARD_REMOVAL_POPUP(setOf(900104), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    WEBVIEW_HANDLE_HW_BACK_ACTION(setOf(900105), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    CARD_REGISTRATION_USABILITY(setOf(900106), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    INSTALLMENT_NAVIGATION(setOf(900107), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    PAYBOX_MODAL_TIMING_ISSUE_FIX(setOf(900108), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY);

    private val keySet: Set<InternalABTestMapKey> = createKeySet()

    override fun getNumbers(): Set<Int> = numbers
    override fun getLifeCycle(): ABTestInfo.LifeCycle = lifeCycle
    override fun getLogType(): ABTestInfo.LogType = logType
    override fun getKeySet(): Set<InternalABTestMapKey> = keySet

    companion object {
        fun isWebViewHandleHwBackActionEnabled(): Boolean = isB(WEBVIEW_HANDLE_HW_BACK_ACTION)
        fun isCardRegistrationUsabilityEnabled(): Boolean = isB(CARD_REGISTRATION_USABILITY)
        fun isInstallmentNavigationEnabled(): Boolean = isB(INSTALLMENT_NAVIGATION)
        fun isPayboxModalTimingIssueFixed(): Boolean = isB(PAYBOX_MODAL_TIMING_ISSUE_FIX)
    }
}
