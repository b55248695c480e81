package com.telvilia.mobile.commonui.rds.renderengine.event

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.rds.extension.service.ActionHandleService

/**
 * 액션 핸들러를 체인으로 조립할 수 있도록 돕는 기본 구현입니다.
 *
 * 이 추상 클래스는 `next`/`previous` 링크를 관리해 체인을 구성하고, 하위 구현에서 처리하지 못한 액션을
 * 순서대로 위임할 수 있는 구조를 제공합니다.
 */
abstract class UActionHandler : ActionHandleService {
    private var previous: UActionHandler? = null
    private var next: UActionHandler? = null

    private fun setPrevious(previous: UActionHandler?) {
        this.previous = previous
    }

    private fun getPrevious(): UActionHandler? = previous

    /**
     * Follows previous links back to the head, the handler with no previous. With no previous,
     * this is the handler returned.
     */
    protected fun getLastHandler(): UActionHandler {
        var current: UActionHandler? = this
        var last: UActionHandler = current!!

        while (current != null) {
            last = current
            current = last.getPrevious()
        }

        return last
    }

    protected fun setNext(next: UActionHandler?) {
        // Clears the old next's back link first, so it no longer points at this handler once it is
        // replaced.
        this.next?.setPrevious(null)
        this.next = next
        this.next?.setPrevious(this)
    }

    /**
     * `ActionHandleService.handleAction`의 기본 구현입니다.
     *
     * - 현재 핸들러가 [handleOwnAction]로 처리하지 못한 액션만 다음 핸들러에게 넘깁니다.
     * - 핸들러 체인은 [setNext]/[setPrevious]로 링크되며 역방향 참조도 유지합니다.
     */
    override fun handleAction(context: Context?, actionVO: ActionVO<*>) {
        // Unhandled actions move forward only. Past the end of the chain they are silently
        // dropped.
        if (!handleOwnAction(context, actionVO)) {
            next?.handleAction(context, actionVO)
        }
    }

    /**
     * 하위 클래스에서 특정 액션 타입을 직접 처리한 경우 `true`를 반환합니다.
     * `false`를 반환하면 [handleAction]가 `next` 체인으로 전달합니다.
     */
    abstract fun handleOwnAction(context: Context?, actionVO: ActionVO<*>): Boolean
}
