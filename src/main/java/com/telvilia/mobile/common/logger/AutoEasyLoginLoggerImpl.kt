/*
 * Sends analytics events for the auto easy login nudge flow. Each method builds one schema model
 * and hands it to logEvent, which sends it through FluentLogger. Only the success-nudge impression
 * and the cancel click pass the "member" domain and "login" page explicitly; the other methods set
 * just the fields they are given.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginAccountChangeSuccessNudgeImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginAccountRegisterImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginLoginCancelNudgeImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginSuccessNudgeCancelClick
import com.telvilia.mobile.platform.member.schema.core.AutoLoginSuccessNudgeImpression
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm

class AutoEasyLoginLoggerImpl: AutoEasyLoginLogger {

    private fun logEvent(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder().withSchema(schemaModel).send()
    }

    /**
     * The caller's domain goes into domainType, while the fixed "member" is the schema domain.
     */
    override fun logAutoAttemptLoginSuccessNudgeImpression(domain: String?) {
        logEvent(
            schemaModel = AutoLoginSuccessNudgeImpression.Builder(
                domain = "member",
                page = "login"
            ).domainType(
                domain
            ).build()
        )
    }

    override fun logAutoAttemptLoginSuccessNudgeCancelClick(domain: String?) {
        logEvent(
            schemaModel = AutoAttemptLoginSuccessNudgeCancelClick.Builder().domainType(domain).build()
        )
    }

    override fun logAutoAttemptLoginLoginCancelNudgeImpression(domain: String?) {
        logEvent(
            schemaModel = AutoAttemptLoginLoginCancelNudgeImpression.Builder().domainType(domain).build()
        )
    }

    /**
     * sourceType is required; domain and data may be null and are passed on unchanged.
     */
    override fun logAutoAttemptLoginAccountRegisterImpression(
        domain: String?,
        sourceType: String,
        data: String?
    ) {
        logEvent(
            schemaModel = AutoAttemptLoginAccountRegisterImpression.Builder()
                .domainType(domain)
                .sourceType(sourceType)
                .data(data)
                .build()
        )
    }

    override fun logAutoAttemptLoginAccountChangeSuccessNudgeImpression(domain: String?) {
        logEvent(
            schemaModel = AutoAttemptLoginAccountChangeSuccessNudgeImpression.Builder()
                .domainType(domain)
                .build()
        )
    }

    /**
     * The cancel click is logged with the logout-dialog confirm schema and the source
     * "auto_attempt_login_nudge"; a null eventName falls back to LOGOUT_DIALOG_CONFIRM, while a
     * null closeArea is passed on as is.
     */
    override fun logAutoAttemptLoginCancelClick(
        eventName: MyaccountLogoutDialogConfirm.EventName?,
        closeArea: MyaccountLogoutDialogConfirm.CloseArea?
    ) {

        logEvent(
            schemaModel = MyaccountLogoutDialogConfirm.Builder(
                domain = "member",
                page = "login",
                eventName = eventName ?: MyaccountLogoutDialogConfirm.EventName.LOGOUT_DIALOG_CONFIRM,
                closeArea = closeArea
            ).source("auto_attempt_login_nudge").build()
        )
    }
}
