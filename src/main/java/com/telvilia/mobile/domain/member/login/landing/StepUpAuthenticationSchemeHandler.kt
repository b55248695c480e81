/*
 * Handles a step-up authentication deep link. handleUri reads two required values, two optional
 * URLs and any remaining query parameters. handleContext passes them all to
 * Member.stepUpAuthentication with the fixed request code 1230.
 */
package com.telvilia.mobile.domain.member.login.landing

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.init.Member

class StepUpAuthenticationSchemeHandler : SchemeAction() {
  private var acrRequired: String = ""
  private var stepUpSessionId: String = ""
  private var returnUrl: String? = null
  private var callbackUrl: String? = null
  private var additionalParams: Map<String, String>? = null

  override fun handleUri(uri: Uri?) {
    // mandatory params
    acrRequired = uri?.getQueryParameter("acr_required").orEmpty()
    stepUpSessionId = uri?.getQueryParameter("stepUpSessionId").orEmpty()

    // optional params
    returnUrl = uri?.getQueryParameter("rtnUrl")
    callbackUrl = uri?.getQueryParameter("cUrl")
    // Every query name not read above is gathered into a map, with a missing value stored as "".
    // The map stays null when there are no extra names. For example, ?acr_required=a&foo=1 gives
    // {foo=1}.
    additionalParams = uri?.queryParameterNames
        ?.filter { it !in listOf("acr_required", "stepUpSessionId", "rtnUrl", "cUrl") }
        ?.mapNotNull { it to (uri.getQueryParameter(it) ?: "") }
        ?.takeIf { it.isNotEmpty() }
        ?.toMap()
  }

  @SuppressWarnings("OpinionatedLint")
  override fun handleContext(context: Context) {
    // Without an activity, the method returns and no step-up is started.
    val activity = ActivityUtil.findActivity(context) ?: return
    Member.stepUpAuthentication(activity, REQUEST_CODE, acrRequired, stepUpSessionId, additionalParams, returnUrl, callbackUrl)
  }

  /**
   * Every uri is accepted. Any missing required parameters arrive as empty strings.
   */
  override fun accepts(uri: Uri?): Boolean {
    return true
  }

  companion object {
    private const val REQUEST_CODE = 1230
  }
}
