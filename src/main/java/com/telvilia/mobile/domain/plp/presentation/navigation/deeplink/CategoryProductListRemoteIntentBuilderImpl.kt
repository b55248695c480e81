/*
 * Collects the options for opening ProductListRedesignActivity and writes them into the launch
 * intent as extras. Each setter stores one value and returns the builder, so calls can be chained.
 * configureIntent then copies the stored values under fixed keys, so all setters must run before
 * it. It also registers providers: the contribution provider every time, and the injected landing
 * prefetcher only when the prefetch A/B flag is on.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch.PlpLandingApiPrefetcher
import com.telvilia.mobile.domain.plp.presentation.view.ProductListRedesignActivity
import javax.inject.Inject

class CategoryProductListRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<CategoryProductListRemoteIntentBuilder>(ProductListRedesignActivity::class.java),
    CategoryProductListRemoteIntentBuilder {

    private var plpType: PlpType? = null
    private var sectionVo: SectionVO? = null
    private var category: CategoryVO? = null
    private var filters: String? = null
    private var backKeyEvent: String? = null
    /**
     * Defaults to true, so a launch counts as organic unless setIsOrganicLaunch(false) is called.
     */
    private var isOrganicLaunch: Boolean = true

    /**
     * Field-injected. It must be set before configureIntent runs with the prefetch flag on, or
     * reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var plpLandingApiPrefetcher: PlpLandingApiPrefetcher

    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(false))
        if (CommonABTestMap.isPlpLandingPrefetchEnabled()) {
            addProvider(plpLandingApiPrefetcher)
        }
        // Fields that were never set are still written, as null extras under the same keys.
        intent.putExtra("plp_type", plpType)
        intent.putExtra("section_vo", sectionVo)
        intent.putExtra("category", category)
        intent.putExtra("filters", filters)
        intent.putExtra("KEY_IS_ORGANIC_LAUNCH", isOrganicLaunch)
        intent.putExtra("backKeyEvent", backKeyEvent)
    }

    override fun backKeyEvent(backKeyEvent: String?): CategoryProductListRemoteIntentBuilder {
        this.backKeyEvent = backKeyEvent
        return this
    }

    override fun category(category: CategoryVO?): CategoryProductListRemoteIntentBuilder {
        this.category = category
        return this
    }

    override fun filters(filters: String?): CategoryProductListRemoteIntentBuilder {
        this.filters = filters
        return this
    }

    override fun plpType(plpType: PlpType?): CategoryProductListRemoteIntentBuilder {
        this.plpType = plpType
        return this
    }

    override fun setIsOrganicLaunch(isOrganicLaunch: Boolean): CategoryProductListRemoteIntentBuilder {
        this.isOrganicLaunch = isOrganicLaunch
        return this
    }

    override fun sectionVO(sectionVO: SectionVO?): CategoryProductListRemoteIntentBuilder {
        this.sectionVo = sectionVO
        return this
    }

    /**
     * Passing false adds nothing and does not remove a single-top flag added by an earlier call.
     */
    override fun singleTop(singeTop: Boolean): CategoryProductListRemoteIntentBuilder {
        if (singeTop) {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return this
    }
}
