/*
 * Supplies the member feature's dependencies to Hilt's application-wide component. These are REST
 * service interfaces, a country info data source, an asset reader, and optional hooks read from
 * Member. No @Provides method has a scope annotation, so Dagger calls it again for every injection
 * instead of sharing one instance. Services come from two factories: MemberNetwork.createService
 * builds MemberApi and PasskeyApi, and the context-taking createService builds the consent,
 * login-check and market-switch APIs.
 */
package com.telvilia.mobile.platform.member.di

import android.content.Context
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRemoteDataSource
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRemoteDataSourceImpl
import com.telvilia.mobile.platform.member.consent.data.CheckConsentApi
import com.telvilia.mobile.platform.member.consent.data.GlobalLoginCheckApi
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchApi
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.network.api.MemberApi
import com.telvilia.mobile.platform.member.passkey.PasskeyApi
import com.telvilia.mobile.platform.member.util.AssetFileReader
import com.telvilia.mobile.platform.member.util.AssetFileReaderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.atomic.AtomicReference

@Module
@InstallIn(SingletonComponent::class)
@Suppress("Unused")
open class MemberSingletonProvidingModule protected constructor() {

    @Provides
    fun provideMemberApi(): MemberApi = MemberNetwork.createService(MemberApi::class.java)

    /**
     * Each call wraps a new, empty AtomicReference, so whatever is cached there is shared only by
     * users of one data source instance, not across separate injections.
     */
    @Provides
    fun provideCountryInfoRemoteDataSource(
        memberApi: MemberApi,
    ): CountryInfoRemoteDataSource = CountryInfoRemoteDataSourceImpl(
        memberApi = memberApi,
        cachedCountryInformation = AtomicReference()
    )

    /**
     * Declared nullable, so injection sites must accept ILogInteractor? and cope with Member
     * returning no interactor.
     */
    @Provides
    fun provideLogInteractor(): ILogInteractor? = Member.getLogInteractor2()

    @Provides
    fun providePasskeyApi(): PasskeyApi = MemberNetwork.createService(PasskeyApi::class.java)

    @Suppress("Deprecation")
    @Provides
    fun provideCheckConsentApi(@ApplicationContext context: Context): CheckConsentApi = createService(context, CheckConsentApi::class.java)

    @Suppress("Deprecation")
    @Provides
    fun provideGlobalLoginCheckApi(@ApplicationContext context: Context): GlobalLoginCheckApi = createService(context, GlobalLoginCheckApi::class.java)

    @Suppress("Deprecation")
    @Provides
    fun provideMarketSwitchApi(@ApplicationContext context: Context): MarketSwitchApi = createService(context, MarketSwitchApi::class.java)

    /**
     * Takes the application context, so the reader is not tied to an activity's lifetime.
     */
    @Provides
    fun provideAssetFileReader(@ApplicationContext context: Context): AssetFileReader = AssetFileReaderImpl(context)

    /**
     * Nullable like the log interactor and referrer action providers; Member is queried each time
     * this dependency is injected.
     */
    @Provides
    fun provideLinkParser(): ILinkParser? = Member.getLinkParser()

    @Provides
    fun provideReferrerStoreAction(): IReferrerStoreAction? = Member.getReferrerStoreAction2()
}
