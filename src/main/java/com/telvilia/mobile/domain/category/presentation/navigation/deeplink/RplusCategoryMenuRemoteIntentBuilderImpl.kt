/*
 * Builds an intent for RplusCategoryMenuActivity from four optional string values. Each chained
 * setter stores one value and returns the same builder. configureIntent then copies all four
 * values into extras, so the setters must run before the intent is configured.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.domain.category.common.deeplink.RplusCategoryMenuRemoteIntentBuilder
import com.telvilia.mobile.domain.category.presentation.view.rlux.RplusCategoryMenuActivity
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder

class RplusCategoryMenuRemoteIntentBuilderImpl :
    ActivityIntentBuilder<RplusCategoryMenuRemoteIntentBuilder>(),
    RplusCategoryMenuRemoteIntentBuilder {
    /**
     * Each field stays null until its setter runs. A field that is never set is still put as an
     * extra under its key, with a null value.
     */
    private var selectedCategoryId: String? = null
    private var requestCategoryId: String? = null
    private var sourceType: String? = null
    private var subSourceType: String? = null

    override fun configureIntent(intent: Intent) {
        intent.putExtra("selectedCategoryId", selectedCategoryId)
        // The request id is written under the key categoryId, not requestCategoryId.
        intent.putExtra("categoryId", requestCategoryId)
        intent.putExtra("sourceType", sourceType)
        intent.putExtra("subSourceType", subSourceType)
    }

    /**
     * The target activity comes from this override, not from a constructor argument.
     */
    override fun getTargetClass() = RplusCategoryMenuActivity::class.java

    override fun setRequestCategoryId(categoryId: String): RplusCategoryMenuRemoteIntentBuilder = apply {
        requestCategoryId = categoryId
    }

    override fun setSelectedCategoryId(selectedCategoryId: String): RplusCategoryMenuRemoteIntentBuilder = apply {
        this.selectedCategoryId = selectedCategoryId
    }

    override fun setSourceType(sourceType: String): RplusCategoryMenuRemoteIntentBuilder = apply { this.sourceType = sourceType }

    override fun setSubSourceType(subSourceType: String): RplusCategoryMenuRemoteIntentBuilder = apply { this.subSourceType = subSourceType }
}
