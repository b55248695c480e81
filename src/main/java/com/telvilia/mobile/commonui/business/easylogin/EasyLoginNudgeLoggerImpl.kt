/*
 * Sends the nudge's impression, click and close events through FluentLogger, building each payload
 * from a schema builder. The domain, page name and source type properties are read when each event
 * is sent, so they must be set before logging. Any of them still null is passed to the builders as
 * null.
 */
package com.telvilia.mobile.commonui.business.easylogin

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.HomeSplashNudgeClose
import com.telvilia.mobile.common.logger.internal.schema.SplashNudgeClick
import com.telvilia.mobile.common.logger.internal.schema.SplashNudgeImpression

class EasyLoginNudgeLoggerImpl : EasyLoginNudgeLogger {

    override var domain: String? = null
    override var pageName: String? = null
    override var sourceType: String? = null

    override fun logImpression() {
        beginEvent().withSchema(
            SplashNudgeImpression.Builder(domain, pageName, null, null)
                .setSourceType(sourceType)
                .build()
        ).send()
    }

    override fun logClick(clickType: String) {
        beginEvent().withSchema(
            SplashNudgeClick.Builder(domain, pageName, null)
                .setClickType(clickType)
                .setSourceType(sourceType)
                .build()
        ).send()
    }

    override fun logClose(closeArea: String) {
        val builder = HomeSplashNudgeClose.Builder(
            domain, pageName,
            HomeSplashNudgeClose.EventName.CLICK_CLOSE_SPLASH_NUDGE
        )
        // valueOf throws for a name outside the CloseArea enum, so such a reason is caught and
        // sent as a null close area instead of failing the log call.
        val area = try { HomeSplashNudgeClose.CloseArea.valueOf(closeArea) } catch (t: Throwable) { null }
        beginEvent().withSchema(
            builder.setCloseArea(area)
                .setSourceType(sourceType)
                .build()
        ).send()
    }

    private fun beginEvent() = FluentLogger.createEventBuilder()
}
