/*
 * Wraps SocialProofViewV2 as a platform widget. It passes each bound entity's ui data to the view
 * with the entity-level style swapped in.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.socialproof

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.mlp.entity.local.MlpSocialProofEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpWidgetViewV4

class SocialProofWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV4<MlpSocialProofEntity> {

    /**
     * Created once per widget and reused for every bind, so its pending bounce state carries
     * across binds.
     */
    private val proofView = SocialProofViewV2(context)


    init {
        addView(proofView)
    }

    override val shouldApplyCommonStyle: Boolean = false

    override val view: View
        get() = this

    override fun onBindData(data: MlpSocialProofEntity, userDataCacheController: UIControllerProvider?) {
        // The view's style always comes from data.style, not from ui. A null ui makes the view
        // hide itself.
        proofView.bindInfo(data.ui?.copy(style = data.style))
    }
}
