/*
 * Shows the notification message as a short toast in the helper's context, an alternative to the
 * nudge bar style behind the same service interface.
 */
package com.telvilia.mobile.domain.sdp.di.wiringservice

import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.ToastUtil

class HandleBarNotificationToast: HandleBarNotificationStyleService {

    override fun showNotification(contextEventHelper: ContextEventHelper, notifyMessage: String) {
        ToastUtil.showMessage(contextEventHelper.provideContext(), notifyMessage, false)
    }
}
