@file:JvmName("UActionHandlerKt")

package com.telvilia.mobile.commonui.rds.renderengine.event

import com.telvilia.mobile.rds.extension.service.ActionHandleService

/**
 * 외부에서 주입된 [ActionHandleService]를 RDS 내부에서 사용할 수 있는
 * [UActionHandler] 형태로 정규화합니다.
 *
 * - 이미 [UActionHandler]인 경우 그대로 반환합니다.
 * - 그 외의 구현체는 [DefaultUActionHandler]로 감쌉니다.
 */
internal fun ActionHandleService.asUActionHandler(): UActionHandler = when (this) {
    is UActionHandler -> this

    else -> DefaultUActionHandler(this)
}
