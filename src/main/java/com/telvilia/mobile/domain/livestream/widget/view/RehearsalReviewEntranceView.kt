/*
 * Shows a button that plays the latest bound rehearsal stream in SimplePlayerActivity, launched
 * through the my_live_fragment fragment so that fragment receives the result with request code 1.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRehearsalPreviewEntranceBinding
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewInfo
import com.telvilia.mobile.domain.livestream.simpleplayer.SimplePlayerActivity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.findActivity

class RehearsalReviewEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last non-null info; bind(null) keeps the previous value.
     */
    var data: RehearsalPreviewInfo? = null

    private val binding: ViewRehearsalPreviewEntranceBinding by LazyViewBindingProperty(
        { viewGroup: ViewGroup ->
            ViewRehearsalPreviewEntranceBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
        }
    )

    /**
     * Each call reapplies the ripple and replaces the click listener; the listener reads data at
     * click time, so a later bind changes the URL it plays.
     */
    fun bind(info: RehearsalPreviewInfo?) {
        info?.let {
            data = it
        }
        applyRippleForeground(binding.previewRehearsalButton)

        ClickHookDispatcher.setOnClickListener(binding.previewRehearsalButton) {
            // Without a pull URL, or when no activity or fragment is found, the click does
            // nothing.
            data?.httpPullUrl?.let { httpPullUrl ->
                val intent = Intent(context, SimplePlayerActivity::class.java)
                intent.putExtra("play_url", httpPullUrl)
                context.findActivity()?.let { activity ->
                    activity.supportFragmentManager?.findFragmentById(R.id.my_live_fragment)?.startActivityForResult(intent, 1)
                }
            }
        }
    }
}
