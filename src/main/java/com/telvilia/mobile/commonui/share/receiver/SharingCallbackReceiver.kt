/*
 * Logs one click event each time a broadcast arrives that names the app the user picked in the
 * system share sheet. The event carries that app's package name, the shared link and any landing
 * type, share source or link option found in the intent extras, and it is sent through
 * FluentLogger.
 */
package com.telvilia.mobile.commonui.share.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.share.schema.MobileSystemSharingClick

class SharingCallbackReceiver : BroadcastReceiver() {
    companion object {
        /**
         * These are the extra keys read from the incoming intent, so the sender must use the same
         * strings.
         */
        const val INTENT_KEY_SHARED_LINK = "SHARED_LINK"
        const val INTENT_KEY_LANDING_TYPE = "landingType"
        const val INTENT_KEY_SHARE_SOURCE = "shareSource"
        const val INTENT_KEY_LINK_OPTION = "linkOption"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return

        // 선택된 대상을 판별하기 위해 AndroidSDK에서 제공하는 EXTRA_CHOSEN_COMPONENT값을 활용한다.
        val chosenComponent = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val sharedLink = intent.getStringExtra(INTENT_KEY_SHARED_LINK)

        // Without a chosen component no event is logged.
        chosenComponent?.let {
            val click = MobileSystemSharingClick.newBuilder().apply {
                // 선택된 컴포넌트의 패키지네임(KakaoTalk, LINE, ...)을 사용하여 Clicklog를 전송
                serviceName(it.packageName)
                sharedLink(sharedLink)
                // Extras that are absent are skipped, so the builder keeps its own value for those
                // fields.
                intent.getStringExtra(INTENT_KEY_LANDING_TYPE)?.let { landingType(it) }
                intent.getStringExtra(INTENT_KEY_SHARE_SOURCE)?.let { shareSource(it) }
                intent.getStringExtra(INTENT_KEY_LINK_OPTION)?.let { linkOption(it) }
            }.build()
            FluentLogger.createEventBuilder().withModel(click).send()
        }
    }
}
