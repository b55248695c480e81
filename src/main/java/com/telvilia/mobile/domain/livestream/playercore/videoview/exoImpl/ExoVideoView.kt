/*
 * A TextureView subclass with no added behavior, giving the ExoPlayer video surface its own type;
 * the three constructors pass straight to TextureView.
 */
package com.telvilia.mobile.domain.livestream.playercore.videoview.exoImpl

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class ExoVideoView : TextureView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
