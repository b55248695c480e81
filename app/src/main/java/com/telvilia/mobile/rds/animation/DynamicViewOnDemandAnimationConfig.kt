package com.telvilia.mobile.rds.animation

import com.telvilia.mobile.rds.extension.R

/**
 * DynamicView 안에 보여지는 View들의 On Demand Animation 처리를 하기 위한
 * OnDemandAnimator 태그 값을 가져옵니다.
 */
class DynamicViewOnDemandAnimationConfig : OnDemandAnimationConfig {
    /**
     * All views tagged with the shared instance keep their Animator under this single view-tag id.
     */
    override fun getTagForOnDemandAnimator(): Int = tagId

    companion object {
        private val tagId = R.id.rds_dynamic_view_on_demand_animator

        val instance: OnDemandAnimationConfig = DynamicViewOnDemandAnimationConfig()
    }
}
