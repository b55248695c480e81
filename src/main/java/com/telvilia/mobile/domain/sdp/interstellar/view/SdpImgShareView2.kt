/*
 * Image-share variant of ShareView2 that changes only the layout, supplying
 * inc_sdp_image_share_view through getLayoutResourceId.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.domain.sdp.R

class SdpImgShareView2 @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet?,
                                                  defStyleAttr: Int = 0)
    : ShareView2(context, attrs, defStyleAttr) {

    override fun getLayoutResourceId(): Int {
        return R.layout.inc_sdp_image_share_view
    }
}
