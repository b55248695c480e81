/*
 * A ShareView2 variant that only supplies its layout resource. attrs has no default, so no
 * one-argument constructor is generated.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.domain.sdp.R

class BaseInfoShareView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
        ) : ShareView2(context, attrs, defStyleAttr) {
  override fun getLayoutResourceId(): Int {
    return R.layout.inc_sdp_base_info_share_view
  }
}
