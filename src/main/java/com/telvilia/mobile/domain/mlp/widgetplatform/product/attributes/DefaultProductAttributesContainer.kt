/*
 * Shows product social proof in a vertical container. When the entity's dynamic data carries
 * social proof info, the container is made visible and the info is bound into a child view;
 * otherwise the whole container is hidden. shouldVisible applies the same null check as onBind, so
 * a caller can know before binding whether the container will show.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product.attributes

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.mlp.extension.getDynamicData
import com.telvilia.mobile.domain.mlp.widgetplatform.socialproof.SocialProofViewV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 수직형 컨테이너 Attributes Container 구현체 입니다.
 */
class DefaultProductAttributesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MlpProductAttributesContainer {

    init {
        orientation = VERTICAL
    }

    private val socialProofView: SocialProofView
        by lazy {
            SocialProofView(context).apply {
                this@DefaultProductAttributesContainer.addView(this)
            }
        }

    /**
     * Built and added as a child only on first read, which happens on the first bind with non-null
     * info; later binds reuse this one view.
     */
    private val socialProofViewV2: SocialProofViewV2
        by lazy {
            SocialProofViewV2(context).apply {
                this@DefaultProductAttributesContainer.addView(this)
            }
        }

    override fun onBind(
        entity: ProductVitaminEntity?,
    ) {
        val vmEntity = entity?.getDynamicData()
        val socialProofInfo = vmEntity?.socialProofInfo
        if (socialProofInfo != null) {
            setVisible()
            socialProofViewV2.bindInfo(socialProofInfo)
        } else {
            setGone()
        }
    }

    override fun shouldVisible(
        entity: ProductVitaminEntity?
    ): Boolean {
        return entity?.getDynamicData()?.socialProofInfo != null
    }

    override fun asView(): ViewGroup {
        return this
    }
}
