/*
 * Builds the Intent that opens MainActivity with home navigation extras and auto easy login
 * extras. Callers chain setters that only store values on the builder. configureIntent later
 * copies them all into the Intent and registers a contribution provider, so every setter must run
 * before it.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.home.presentation.view.MainActivity
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * Most setters are declared to return MainRemoteIntentBuilderImpl, which keeps the concrete type
 * through a chain. needReloadHome, setTabId and setSourceType return only the interface type.
 */
internal class MainRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<MainRemoteIntentBuilder> (MainActivity::class.java), MainRemoteIntentBuilder {

    /**
     * Flags default to false and strings to null, except the two auto easy login strings below,
     * which default to empty.
     */
    private var firstTab = false
    private var sectionId: String? = null
    private var filters: String? = null
    private var inputFlag: String? = null
    private var coupangSrl: String? = null
    private var categoryId: String? = null
    private var collectionType: String? = null
    private var pageUri: String? = null
    /**
     * Set only by blockContribution; no setter resets it to false.
     */
    private var contributionBlocked = false
    private var organicStart = false
    private var sourceIntent: Intent? = null
    private var needReloadHome = false
    private var appSchemeChannel: String? = null
    private var tabId: String? = null
    private var sourceType: String? = null
    private var autoEasyLogin = false
    private var autoEasyLoginV2Result: String = ""
    private var autoEasyLoginMultiAccounts = false
    private var enableAutoEasyLoginFromFailedUser: String = ""


    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing MainActivity
     * in the task rather than stacking a new one on top.
     */
    init {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Reads the fields at the moment it runs, so setter calls made afterwards do not change an
     * Intent that is already configured.
     */
    override fun configureIntent(intent: Intent) {
        // The provider is created here rather than in blockContribution, so it receives the final
        // contributionBlocked value whatever order the setters ran in.
        addProvider(ContributionIntentProvider(contributionBlocked))

        // These extras are written even when their value is null or false, so the receiver always
        // finds each key. A null string is stored as a null value under its key.
        intent.putExtra("first_tab", firstTab)
        intent.putExtra("section_id", sectionId)
        intent.putExtra("target_filter", filters)
        intent.putExtra("flag", inputFlag)
        intent.putExtra("coupangSrl", coupangSrl)
        intent.putExtra("PAGE_URI", pageUri)
        intent.putExtra("is_organic_start", organicStart)
        // The whole source Intent is nested as a Parcelable extra.
        intent.putExtra("source_intent", sourceIntent)
        intent.putExtra("need_reload_home", needReloadHome)
        // CATEGORY, COLLECTION_TYPE and app_scheme_channel are written only when their emptiness
        // check passes, so the receiver can find those keys absent rather than empty.
        if (StringUtil.isNotEmpty(categoryId)) {
            intent.putExtra("CATEGORY", categoryId)
        }
        if (StringUtil.isNotEmpty(collectionType)) {
            intent.putExtra("COLLECTION_TYPE", collectionType)
        }
        if (!appSchemeChannel.isNullOrEmpty()) {
            intent.putExtra("app_scheme_channel", appSchemeChannel)
        }
        // Written unconditionally. The two auto easy login strings default to empty, so an unset
        // value arrives as an empty string, not null.
        intent.putExtra("tab_id", tabId)
        intent.putExtra("source_type", sourceType)
        intent.putExtra("isAutoEasyLogin", autoEasyLogin)
        intent.putExtra("autoEasyLoginV2Result", autoEasyLoginV2Result)
        intent.putExtra("isAutoEasyLoginMultiAccounts", autoEasyLoginMultiAccounts)
        intent.putExtra("enableAutoEasyLoginFromFailedUser" , enableAutoEasyLoginFromFailedUser)
    }

    override fun sectionId(sectionId: String?): MainRemoteIntentBuilderImpl {
        this.sectionId = sectionId
        return this
    }

    override fun needReloadHome(needReloadHome: Boolean): MainRemoteIntentBuilder {
        this.needReloadHome = needReloadHome
        return this
    }

    override fun firstTab(firstTab: Boolean): MainRemoteIntentBuilderImpl {
        this.firstTab = firstTab
        return this
    }

    override fun filters(filters: String?): MainRemoteIntentBuilderImpl {
        this.filters = filters
        return this
    }

    override fun inputFlag(inputFlag: String?): MainRemoteIntentBuilderImpl {
        this.inputFlag = inputFlag
        return this
    }

    override fun coupangSrl(coupangSrl: String?): MainRemoteIntentBuilderImpl {
        this.coupangSrl = coupangSrl
        return this
    }

    override fun categoryId(categoryId: String?): MainRemoteIntentBuilderImpl {
        this.categoryId = categoryId
        return this
    }

    override fun collectionType(collectionType: String?): MainRemoteIntentBuilderImpl {
        this.collectionType = collectionType
        return this
    }

    override fun setIsOrganicStart(isOrganicStart: Boolean): MainRemoteIntentBuilderImpl {
        organicStart = isOrganicStart
        return this
    }

    override fun setPageUri(pageUri: String?): MainRemoteIntentBuilderImpl {
        this.pageUri = pageUri
        return this
    }

    override fun setSourceIntent(sourceIntent: Intent?): MainRemoteIntentBuilderImpl {
        this.sourceIntent = sourceIntent
        return this
    }

    /**
     * Takes no argument, so it can only switch blocking on. The choice takes effect when
     * configureIntent builds the provider.
     */
    override fun blockContribution(): MainRemoteIntentBuilderImpl {
        contributionBlocked = true
        return this
    }

    override fun appSchemeChannel(appSchemeChannel: String?): MainRemoteIntentBuilderImpl {
        this.appSchemeChannel = appSchemeChannel
        return this
    }

    override fun setTabId(tabId: String?): MainRemoteIntentBuilder {
        this.tabId = tabId
        return this
    }

    override fun setSourceType(sourceType: String?): MainRemoteIntentBuilder {
        this.sourceType = sourceType
        return this
    }

    override fun setIsAutoEasyLogin(isAutoEasyLogin: Boolean): MainRemoteIntentBuilderImpl {
        autoEasyLogin = isAutoEasyLogin
        return this
    }

    override fun setAutoEasyLoginV2Result(autoEasyLoginV2Result: String): MainRemoteIntentBuilderImpl {
        this.autoEasyLoginV2Result = autoEasyLoginV2Result
        return this
    }

    override fun setIsAutoEasyLoginMultiAccounts(isAutoEasyLoginMultiAccounts: Boolean): MainRemoteIntentBuilderImpl {
        autoEasyLoginMultiAccounts = isAutoEasyLoginMultiAccounts
        return this
    }

    override fun setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser: String): MainRemoteIntentBuilderImpl {
        this.enableAutoEasyLoginFromFailedUser = enableAutoEasyLoginFromFailedUser
        return this
    }
}
