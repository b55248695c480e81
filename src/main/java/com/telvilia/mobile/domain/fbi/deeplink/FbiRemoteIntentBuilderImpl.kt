/*
 * Collects deep-link options through chained setters and writes them as intent extras when
 * configureIntent runs. Each setter only stores its value in a field, so all setters must be
 * called before that step. Unset fields go out as their defaults, which are mostly null. Extra
 * parameters are copied without the keys that already have dedicated extras.
 */
package com.telvilia.mobile.domain.fbi.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder.ContentType
import java.io.Serializable

class FbiRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<FbiRemoteIntentBuilder>(FbiRemoteIntentBuilder.create().build()), FbiRemoteIntentBuilder {
    private var contentTypeValue: ContentType? = null
    /**
     * Nullable but starts as false, so an unset value is sent as false rather than null.
     */
    private var isRocketFreshValue: Boolean? = false
    private var pageNameValue: String? = null
    private var sourceTypeValue: String? = null
    private var feedIdValue: String? = null
    /**
     * Non-null, so the RemoveOos extra is always written as a plain boolean.
     */
    private var isRemoveOosValue: Boolean = false
    private var isRemoveOosItemValue: Boolean? = null
    private var extraParametersValue: Map<String, Any?>? = null
    private var titleValue: String? = null

    override fun contentType(contentType: ContentType?): FbiRemoteIntentBuilderImpl {
        this.contentTypeValue = contentType
        return this
    }

    override fun isRocketFresh(isRocketFresh: Boolean?): FbiRemoteIntentBuilderImpl {
        this.isRocketFreshValue = isRocketFresh
        return this
    }

    override fun pageName(pageName: String?): FbiRemoteIntentBuilderImpl {
        this.pageNameValue = pageName
        return this
    }

    override fun setSourceType(sourceType: String?): FbiRemoteIntentBuilderImpl {
        this.sourceTypeValue = sourceType
        return this
    }

    override fun feedId(feedId: String?): FbiRemoteIntentBuilder {
        this.feedIdValue = feedId
        return this
    }

    override fun isRemoveOos(removeOos: Boolean): FbiRemoteIntentBuilderImpl {
        this.isRemoveOosValue = removeOos
        return this
    }

    override fun isRemoveOosItem(isRemoveOosItem: Boolean?): FbiRemoteIntentBuilder {
        this.isRemoveOosItemValue = isRemoveOosItem
        return this
    }

    override fun title(title: String?): FbiRemoteIntentBuilder {
        this.titleValue = title
        return this
    }

    override fun extraParameters(extraParameters: Map<String, Any?>?): FbiRemoteIntentBuilder {
        this.extraParametersValue = extraParameters
        return this
    }

    /**
     * Values set on the builder after this runs do not reach this intent.
     */
    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(false))
        intent.putExtra(KEY_CONTENT_TYPE, contentTypeValue)
        // A Boolean? cannot go to the primitive boolean overload, so the Serializable overload is
        // used, and a null value is stored as a null extra. The remove-OOS-item extra below is
        // written the same way.
        intent.putExtra(KEY_ROCKET_FRESH, isRocketFreshValue)
        intent.putExtra(KEY_PAGE_NAME, pageNameValue)
        intent.putExtra(KEY_SOURCE_TYPE, sourceTypeValue)
        intent.putExtra(KEY_FEED_ID, feedIdValue)
        intent.putExtra(KEY_REMOVE_OOS, isRemoveOosValue)
        intent.putExtra(KEY_REMOVE_OOS_ITEM, isRemoveOosItemValue)
        intent.putExtra(KEY_TITLE, titleValue)
        // filterKeys builds a new map and leaves the caller's map untouched, and a null map stays
        // null. Example: {pageName=a, q=1} becomes {q=1}. Only the five keys in EXCLUDED_KEYS are
        // dropped, so a title or RemoveOos entry passes through.
        intent.putExtra(KEY_EXTRA_PARAMETERS, extraParametersValue?.filterKeys { !EXCLUDED_KEYS.contains(it) } as Serializable?)
    }

    companion object {
        private const val KEY_CONTENT_TYPE = "contentType"
        private const val KEY_ROCKET_FRESH = "isRocketFresh"
        private const val KEY_PAGE_NAME = "pageName"
        private const val KEY_SOURCE_TYPE = "sourceType"
        private const val KEY_FEED_ID = "feedId"
        private const val KEY_REMOVE_OOS = "RemoveOos"
        private const val KEY_REMOVE_OOS_ITEM = "removeOosItem"
        private const val KEY_TITLE = "title"
        private const val KEY_EXTRA_PARAMETERS = "extraParameters"

        // Keys already sent as dedicated extras are left out of the extra parameters
        private val EXCLUDED_KEYS = setOf(KEY_CONTENT_TYPE, KEY_ROCKET_FRESH, KEY_PAGE_NAME, KEY_SOURCE_TYPE, KEY_FEED_ID)
    }
}
