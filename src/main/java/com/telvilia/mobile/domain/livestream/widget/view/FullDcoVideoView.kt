/*
 * Supplies the views BaseDcoVideoView works with from the ViewDcoVideoBinding layout and, on each
 * bind, tunes autoplay settings by the logging source type. Entries with SOURCE_TYPE_SRP_MID get a
 * replay delay parsed from their consume point id, a doubled default play delay and a 0.99 visible
 * ratio; all others play and replay without delay at a 0.5 ratio.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.domain.livestream.databinding.ViewDcoVideoBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.foundation.util.UrlUtil

class FullDcoVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDcoVideoView(context, attributeSet, defStyleAttr) {

    companion object {
        const val SOURCE_TYPE_SRP_MID = "srp_mid_banner_ads"
    }

    private val binding: ViewDcoVideoBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val viewBinding = ViewDcoVideoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (this as? (ViewDcoVideoBinding) -> Unit)?.invoke(viewBinding)
        viewBinding
    }

    private val viewBinding: ViewDcoVideoBinding

    override val adMarkView: TextView

    override val coverView: ImageView

    override val tvDuration: TextView

    override val brandZoneButton: TextView

    init {
        // Reading binding.root makes the delegate inflate; binding again yields a second binding
        // over the same views, from which the overridden view properties are taken.
        val viewDcoVideoBindingBind = ViewDcoVideoBinding.bind(binding.root)
        viewBinding = viewDcoVideoBindingBind
        adMarkView = binding.tvAdTag
        coverView = viewBinding.ivCover
        tvDuration = viewBinding.tvDuration
        brandZoneButton = viewBinding.btnBrandZone
    }

    // Reads the "delayTime" query parameter, 0 when it is missing or not a number
    private fun parseDelayTime(str: String): Long {
        val queryParam = UrlUtil.getQueryParam(str, "delayTime")
        // isDigitsOnly is true for an empty value, so an empty parameter falls through and becomes
        // 0 on the next line.
        if (queryParam == null || !TextUtils.isDigitsOnly(queryParam)) {
            return 0L
        }
        // Digit strings too long for a Long also give 0; e.g. delayTime=1500 gives 1500.
        return queryParam.toLongOrNull() ?: 0L
    }

    override fun bindData(data: BpvaWidgetEntity, position: Int) {
        super.bindData(data, position)
        val isSrpMid = data.loggingVO?.sourceType == SOURCE_TYPE_SRP_MID
        val isSrpMidBanner = data.loggingVO?.sourceType == SOURCE_TYPE_SRP_MID
        if (isSrpMid) {
            // Without a video context or consume point id, the empty string yields 0.
            val delayTime = parseDelayTime(videoContext?.consumePointId ?: "")
            playSettings.setPlayDelay(delayTime)
            playSettings.setReplayDelay(delayTime)
        } else {
            playSettings.setPlayDelay(0L)
            playSettings.setReplayDelay(0L)
        }
        // Same test as isSrpMid, so for that source the play delay set above is replaced by twice
        // the default (shl 1, e.g. 400 becomes 800), and only the replay delay keeps the parsed
        // value.
        if (isSrpMidBanner) {
            playSettings.setVisibleRatio(0.99f)
            playSettings.setPlayDelay(AutoPlayManager.getDefaultPlayDelay() shl 1)
        } else {
            playSettings.setVisibleRatio(0.5f)
        }
    }
}
