/*
 * Models one app-startup performance log record as a schema object. Callers fill a Builder with
 * nullable timestamps, durations, flags and labels, then call build to get a SchemaModel usable
 * wherever that interface is expected. The built object keeps every value in private read-only
 * properties and exposes them only through the mandatory map, whose getter refills it on every
 * read along with four fixed keys. Extra entries travel separately through the extra map, which
 * the Builder passes by reference rather than copying. id and version are constant strings, so
 * every record built here reports the same schema identity.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only code inside this class can call the constructor, because it is private; in practice that is
 * Builder.build. Every payload value is nullable and none is checked, so a record with nothing set
 * is still built and yields a mandatory map whose payload keys all map to null. The mandatory
 * parameter is not a property itself; it only seeds the backing field of the mandatory override
 * below.
 */
class AppStartupTime private constructor(
    private val pageName: String?,
    private val applicationId: String?,
    private val introPageAppear: Long?,
    private val firstScreenDisplay: Long?,
    private val ffEnd: Long?,
    private val abEnd: Long?,
    private val introEnd: Long?,
    private val introPageDisappear: Long?,
    private val domainPageInit: Long?,
    private val applicationCreated: Long?,
    private val mainActivityInitEnd: Long?,
    private val mainActivityCreated: Long?,
    private val enterMain: Long?,
    private val enterWillFinishLaunching: Long?,
    private val leftWillFinishLaunching: Long?,
    private val enterDidFinishLaunching: Long?,
    private val networkState: String?,
    private val isAdSplash: Boolean?,
    private val splashType: Int?,
    private val isStartedFromBackground: Boolean?,
    private val isForegroundImportance: Boolean?,
    private val modulesInitializerStart: Long?,
    private val modulesInitializerEnd: Long?,
    private val pageStartType: String?,
    private val appStartType: String?,
    private val introPageInit: Long?,
    private val apiFetchingStart: Long?,
    private val apiFetchingEnd: Long?,
    private val leftDidFinishLaunching: Long?,
    private val splashExtendStart: Long?,
    private val splashExtendEnd: Long?,
    private val isFirstInstall: Boolean?,
    private val domainPageInitTime: Long?,
    private val processEnvInitTime: Long?,
    private val containerSetupTime: Long?,
    private val introPageInitTime: Long?,
    private val apiFetchingTime: Long?,
    private val introPageTime: Long?,
    private val introPageTimeWithAd: Long?,
    private val gwPrepareTime: Long?,
    private val gwPrepareTimeWithAd: Long?,
    private val splashExtendTime: Long?,
    private val introPageDisappearTime: Long?,
    private val splashTypeDesc: String?,
    private val moduleInitialTime: Long?,
    private val homePageCreate: Long?,
    private val isJumpBeforeHome: Boolean?,
    private val bounced: Boolean?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // id and version return this fixed schema identifier and version. Changing either one changes
    // the identity that every record of this class reports, since no constructor argument can
    // override them.
    private val schemaId: String = "17228"
    private val schemaVersion: String = "8"

    // A custom getter rather than an initializer, returning the private constant on each read.
    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // The backing field is the map given to the constructor, which is a fresh withDefault map when
    // build is used. The getter writes into that same map on every access instead of making a new
    // one. So every read returns the same instance, and repeated reads overwrite the same keys
    // with the same values. A key a caller adds to the returned map stays there, unless it
    // collides with a key written here, in which case the next read replaces it. Null values are
    // stored as present keys mapped to null, so after the first read the map always holds the full
    // key set.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            // These fixed category keys, like eventName below, are rewritten on each read. A
            // change made from outside to any of them lasts only until the next access.
            field["domain"] = "CoupangAPP"
            field["logCategory"] = "system"
            field["logType"] = "performance"
            // Payload keys mirror the constructor property names one to one. Renaming a key here
            // changes the logged record, even though the Kotlin property keeps its name.
            field["pageName"] = pageName
            field["applicationId"] = applicationId
            field["eventName"] = "app_startup_data_record"
            field["introPageAppear"] = introPageAppear
            field["firstScreenDisplay"] = firstScreenDisplay
            field["ffEnd"] = ffEnd
            field["abEnd"] = abEnd
            field["introEnd"] = introEnd
            field["introPageDisappear"] = introPageDisappear
            field["domainPageInit"] = domainPageInit
            field["applicationCreated"] = applicationCreated
            field["mainActivityInitEnd"] = mainActivityInitEnd
            field["mainActivityCreated"] = mainActivityCreated
            field["enterMain"] = enterMain
            field["enterWillFinishLaunching"] = enterWillFinishLaunching
            field["leftWillFinishLaunching"] = leftWillFinishLaunching
            field["enterDidFinishLaunching"] = enterDidFinishLaunching
            field["networkState"] = networkState
            field["isAdSplash"] = isAdSplash
            field["splashType"] = splashType
            field["isStartedFromBackground"] = isStartedFromBackground
            field["isForegroundImportance"] = isForegroundImportance
            field["modulesInitializerStart"] = modulesInitializerStart
            field["modulesInitializerEnd"] = modulesInitializerEnd
            field["pageStartType"] = pageStartType
            field["appStartType"] = appStartType
            field["introPageInit"] = introPageInit
            field["apiFetchingStart"] = apiFetchingStart
            field["apiFetchingEnd"] = apiFetchingEnd
            field["leftDidFinishLaunching"] = leftDidFinishLaunching
            field["splashExtendStart"] = splashExtendStart
            field["splashExtendEnd"] = splashExtendEnd
            field["isFirstInstall"] = isFirstInstall
            field["domainPageInitTime"] = domainPageInitTime
            field["processEnvInitTime"] = processEnvInitTime
            field["containerSetupTime"] = containerSetupTime
            field["introPageInitTime"] = introPageInitTime
            field["apiFetchingTime"] = apiFetchingTime
            field["introPageTime"] = introPageTime
            field["introPageTimeWithAd"] = introPageTimeWithAd
            field["gwPrepareTime"] = gwPrepareTime
            field["gwPrepareTimeWithAd"] = gwPrepareTimeWithAd
            field["splashExtendTime"] = splashExtendTime
            field["introPageDisappearTime"] = introPageDisappearTime
            field["splashTypeDesc"] = splashTypeDesc
            field["moduleInitialTime"] = moduleInitialTime
            field["homePageCreate"] = homePageCreate
            field["isJumpBeforeHome"] = isJumpBeforeHome
            field["bounced"] = bounced
            // Returns the filled backing field itself, not a copy, so the shared-mutation rules
            // above apply to whatever the caller does with it.
            return field
        }

    // A mutable builder whose values all start at null. Each setter returns the same builder
    // through apply, so calls chain, as in Builder().setPageName(p).setEnterMain(t).build(). Some
    // values have no setter and can be given only as constructor arguments, for example
    // introPageInit, enterWillFinishLaunching, leftWillFinishLaunching, enterDidFinishLaunching
    // and leftDidFinishLaunching. Being a data class, it also gets copy and equals; copy shares
    // the extra map, because data class copy is shallow.
    data class Builder(
        private var pageName: String? = null,
        private var applicationId: String? = null,
        private var introPageAppear: Long? = null,
        private var firstScreenDisplay: Long? = null,
        private var ffEnd: Long? = null,
        private var abEnd: Long? = null,
        private var introEnd: Long? = null,
        private var introPageDisappear: Long? = null,
        private var domainPageInit: Long? = null,
        private var applicationCreated: Long? = null,
        private var mainActivityInitEnd: Long? = null,
        private var mainActivityCreated: Long? = null,
        private var enterMain: Long? = null,
        private var enterWillFinishLaunching: Long? = null,
        private var leftWillFinishLaunching: Long? = null,
        private var enterDidFinishLaunching: Long? = null,
        private var networkState: String? = null,
        private var isAdSplash: Boolean? = null,
        private var splashType: Int? = null,
        private var isStartedFromBackground: Boolean? = null,
        private var isForegroundImportance: Boolean? = null,
        private var modulesInitializerStart: Long? = null,
        private var modulesInitializerEnd: Long? = null,
        private var pageStartType: String? = null,
        private var appStartType: String? = null,
        private var introPageInit: Long? = null,
        private var apiFetchingStart: Long? = null,
        private var apiFetchingEnd: Long? = null,
        private var leftDidFinishLaunching: Long? = null,
        private var splashExtendStart: Long? = null,
        private var splashExtendEnd: Long? = null,
        private var isFirstInstall: Boolean? = null,
        private var domainPageInitTime: Long? = null,
        private var processEnvInitTime: Long? = null,
        private var containerSetupTime: Long? = null,
        private var introPageInitTime: Long? = null,
        private var apiFetchingTime: Long? = null,
        private var introPageTime: Long? = null,
        private var introPageTimeWithAd: Long? = null,
        private var gwPrepareTime: Long? = null,
        private var gwPrepareTimeWithAd: Long? = null,
        private var splashExtendTime: Long? = null,
        private var introPageDisappearTime: Long? = null,
        private var splashTypeDesc: String? = null,
        private var moduleInitialTime: Long? = null,
        private var homePageCreate: Long? = null,
        private var isJumpBeforeHome: Boolean? = null,
        private var bounced: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Each setter accepts null, so passing null clears a value set earlier. Calling a setter
        // twice keeps only the last value.
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setApplicationId(applicationId: String?) = apply { this.applicationId = applicationId }
        fun setIntroPageAppear(introPageAppear: Long?) = apply { this.introPageAppear = introPageAppear }
        fun setFirstScreenDisplay(firstScreenDisplay: Long?) = apply { this.firstScreenDisplay = firstScreenDisplay }
        fun setFfEnd(ffEnd: Long?) = apply { this.ffEnd = ffEnd }
        fun setAbEnd(abEnd: Long?) = apply { this.abEnd = abEnd }
        fun setIntroEnd(introEnd: Long?) = apply { this.introEnd = introEnd }
        fun setIntroPageDisappear(introPageDisappear: Long?) = apply { this.introPageDisappear = introPageDisappear }
        fun setDomainPageInit(domainPageInit: Long?) = apply { this.domainPageInit = domainPageInit }
        fun setApplicationCreated(applicationCreated: Long?) = apply { this.applicationCreated = applicationCreated }
        fun setMainActivityInitEnd(mainActivityInitEnd: Long?) = apply { this.mainActivityInitEnd = mainActivityInitEnd }
        fun setMainActivityCreated(mainActivityCreated: Long?) = apply { this.mainActivityCreated = mainActivityCreated }
        fun setEnterMain(enterMain: Long?) = apply { this.enterMain = enterMain }
        fun setNetworkState(networkState: String?) = apply { this.networkState = networkState }
        fun setIsAdSplash(isAdSplash: Boolean?) = apply { this.isAdSplash = isAdSplash }
        fun setSplashType(splashType: Int?) = apply { this.splashType = splashType }
        fun setIsStartedFromBackground(isStartedFromBackground: Boolean?) = apply { this.isStartedFromBackground = isStartedFromBackground }
        fun setIsForegroundImportance(isForegroundImportance: Boolean?) = apply { this.isForegroundImportance = isForegroundImportance }
        fun setModulesInitializerStart(modulesInitializerStart: Long?) = apply { this.modulesInitializerStart = modulesInitializerStart }
        fun setModulesInitializerEnd(modulesInitializerEnd: Long?) = apply { this.modulesInitializerEnd = modulesInitializerEnd }
        fun setPageStartType(pageStartType: String?) = apply { this.pageStartType = pageStartType }
        fun setAppStartType(appStartType: String?) = apply { this.appStartType = appStartType }
        fun setApiFetchingStart(apiFetchingStart: Long?) = apply { this.apiFetchingStart = apiFetchingStart }
        fun setApiFetchingEnd(apiFetchingEnd: Long?) = apply { this.apiFetchingEnd = apiFetchingEnd }
        fun setSplashExtendStart(splashExtendStart: Long?) = apply { this.splashExtendStart = splashExtendStart }
        fun setSplashExtendEnd(splashExtendEnd: Long?) = apply { this.splashExtendEnd = splashExtendEnd }
        fun setIsFirstInstall(isFirstInstall: Boolean?) = apply { this.isFirstInstall = isFirstInstall }
        fun setDomainPageInitTime(domainPageInitTime: Long?) = apply { this.domainPageInitTime = domainPageInitTime }
        fun setProcessEnvInitTime(processEnvInitTime: Long?) = apply { this.processEnvInitTime = processEnvInitTime }
        fun setContainerSetupTime(containerSetupTime: Long?) = apply { this.containerSetupTime = containerSetupTime }
        fun setIntroPageInitTime(introPageInitTime: Long?) = apply { this.introPageInitTime = introPageInitTime }
        fun setApiFetchingTime(apiFetchingTime: Long?) = apply { this.apiFetchingTime = apiFetchingTime }
        fun setIntroPageTime(introPageTime: Long?) = apply { this.introPageTime = introPageTime }
        fun setIntroPageTimeWithAd(introPageTimeWithAd: Long?) = apply { this.introPageTimeWithAd = introPageTimeWithAd }
        fun setGwPrepareTime(gwPrepareTime: Long?) = apply { this.gwPrepareTime = gwPrepareTime }
        fun setGwPrepareTimeWithAd(gwPrepareTimeWithAd: Long?) = apply { this.gwPrepareTimeWithAd = gwPrepareTimeWithAd }
        fun setSplashExtendTime(splashExtendTime: Long?) = apply { this.splashExtendTime = splashExtendTime }
        fun setIntroPageDisappearTime(introPageDisappearTime: Long?) = apply { this.introPageDisappearTime = introPageDisappearTime }
        fun setSplashTypeDesc(splashTypeDesc: String?) = apply { this.splashTypeDesc = splashTypeDesc }
        fun setModuleInitialTime(moduleInitialTime: Long?) = apply { this.moduleInitialTime = moduleInitialTime }
        fun setHomePageCreate(homePageCreate: Long?) = apply { this.homePageCreate = homePageCreate }
        fun setIsJumpBeforeHome(isJumpBeforeHome: Boolean?) = apply { this.isJumpBeforeHome = isJumpBeforeHome }
        fun setBounced(bounced: Boolean?) = apply { this.bounced = bounced }
        // Unlike the setters, putExtra rejects a null value at compile time because the parameter
        // is Any. A repeated key replaces the earlier value.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        // Passes the values by position, so the argument order must match the private
        // constructor's parameter order exactly. Many neighbouring parameters share the type
        // Long?, so a swapped pair would still compile and log values under the wrong keys. extra
        // is handed over as the same map instance, so a putExtra on this builder after build, or a
        // second build, also changes the extra of records already built. mandatory is not passed,
        // so each record gets its own fresh default map.
        fun build() = AppStartupTime(
            pageName,
            applicationId,
            introPageAppear,
            firstScreenDisplay,
            ffEnd,
            abEnd,
            introEnd,
            introPageDisappear,
            domainPageInit,
            applicationCreated,
            mainActivityInitEnd,
            mainActivityCreated,
            enterMain,
            enterWillFinishLaunching,
            leftWillFinishLaunching,
            enterDidFinishLaunching,
            networkState,
            isAdSplash,
            splashType,
            isStartedFromBackground,
            isForegroundImportance,
            modulesInitializerStart,
            modulesInitializerEnd,
            pageStartType,
            appStartType,
            introPageInit,
            apiFetchingStart,
            apiFetchingEnd,
            leftDidFinishLaunching,
            splashExtendStart,
            splashExtendEnd,
            isFirstInstall,
            domainPageInitTime,
            processEnvInitTime,
            containerSetupTime,
            introPageInitTime,
            apiFetchingTime,
            introPageTime,
            introPageTimeWithAd,
            gwPrepareTime,
            gwPrepareTimeWithAd,
            splashExtendTime,
            introPageDisappearTime,
            splashTypeDesc,
            moduleInitialTime,
            homePageCreate,
            isJumpBeforeHome,
            bounced,
            extra = extra
        )
    }

    // An empty companion object with no members. It gives the class a companion that extension
    // functions can be declared on, as AppStartupTime.Companion.
    companion object
}
