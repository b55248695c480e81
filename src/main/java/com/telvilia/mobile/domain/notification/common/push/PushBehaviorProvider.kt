/*
 * Supplies the PushBehavior that is registered under NotificationModule.PUSH_BEHAVIOR_PROVIDER.
 */
package com.telvilia.mobile.domain.notification.common.push

interface PushBehaviorProvider {
    fun getPushBehavior(): PushBehavior
}
