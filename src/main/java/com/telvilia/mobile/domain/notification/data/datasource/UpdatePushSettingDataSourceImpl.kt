/*
 * Sends a push-agreement change for one purpose to one of two server endpoints, chosen by an A/B
 * test flag, and turns the reply into an Int or an error. Both branches post the same notification
 * type, purpose name and agreement. The older endpoint also carries the member id, both as a path
 * parameter and as a body field. The resulting Single is mapped through checkResponse, so
 * subscribers receive rdata on success.
 */
package com.telvilia.mobile.domain.notification.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.notification.data.exception.ApiError
import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose
import com.telvilia.mobile.domain.notification.interfaces.model.PushSettingResponseVO

import io.reactivex.rxjava3.core.Single

/**
 * 알림설정 업데이트를 수행하는 API를 호출
 */
class UpdatePushSettingDataSourceImpl(private val network: CoupangNetwork, private val deviceUser: DeviceUser) :
    UpdatePushSettingDataSource {

    /**
     * Used only for the older endpoint, whose path also needs memberId; agreement is sent as the
     * string "true" or "false".
     */
    private fun buildMemberParams(purpose: PushPurpose, agreement: Boolean): Map<String, Any> {
        return mapOf(
            MEMBER_ID to deviceUser.memberSrl,
            NOTIFICATION_TYPE to NOTIFICATION_TYPE_PUSH,
            NOTIFICATION_PURPOSE to purpose.name,
            AGREEMENT to agreement.toString()
        )
    }

    /**
     * Same fields as buildMemberParams but without the member id, since the newer endpoint's path
     * has no memberId placeholder.
     */
    private fun buildParams(purpose: PushPurpose, agreement: Boolean): Map<String, Any> {
        return mapOf(
            NOTIFICATION_TYPE to NOTIFICATION_TYPE_PUSH,
            NOTIFICATION_PURPOSE to purpose.name,
            AGREEMENT to agreement.toString()
        )
    }

    override fun updatePushSetting(purpose: PushPurpose, agreement: Boolean): Single<*> {
        // The flag is read on every call, so a change in the test group switches the endpoint
        // without rebuilding this object.
        return if (CommonABTestMap.useAccountsNotificationAgreementApi()) {
            network.post(
                ECOMMERCE_NOTIFICATION_AGREEMENTS,
                PushSettingResponseVO::class.java
            )
                .params(buildParams(purpose, agreement))
                .build()
                .L0()
        } else {
            network.post(
                CHANGE_AGREEMENT_API,
                PushSettingResponseVO::class.java
            )
                .pathParam(MEMBER_ID, deviceUser.memberSrl)
                .params(buildMemberParams(purpose, agreement))
                .build()
                .L0()

        }
            .map { checkResponse(it) }
    }

    /**
     * Any code other than RESULT_CODE throws ApiError with the server message; because this runs
     * inside map, the error reaches subscribers of the Single instead of throwing at the call
     * site.
     */
    private fun checkResponse(response: PushSettingResponseVO): Int {
        return if (RESULT_CODE == response.getrCode()) {
            response.rdata
        } else {
            throw ApiError(response.getrMessage())
        }
    }

    companion object {
        private const val ECOMMERCE_NOTIFICATION_AGREEMENTS =
            "/modular/v1/endpoints/12931/front/v1/ecommerce/accounts/me/notification-agreements"
        private const val CHANGE_AGREEMENT_API =
            "/modular/v1/endpoints/568/notificationAgreement/changeAgreement/{memberId}"
        /**
         * Only this exact code counts as success.
         */
        private const val RESULT_CODE = "RET0000"
        private const val NOTIFICATION_TYPE = "notificationType"
        private const val NOTIFICATION_TYPE_PUSH = "PUSH"
        private const val NOTIFICATION_PURPOSE = "notificationPurpose"
        private const val AGREEMENT = "agreement"
        private const val MEMBER_ID = "memberId"
    }
}
