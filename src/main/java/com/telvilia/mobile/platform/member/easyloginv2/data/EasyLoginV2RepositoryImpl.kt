/*
 * Gives the easy-login-v2 feature one entry point. It fills in channel and client info before
 * delegating network calls to the remote data source. It also maintains the stored account's sign
 * counter. Challenge requests read the channel and client info from Member at call time, so a null
 * auth configuration sends a null clientInfo. Account changes go through MultiAccountsRepository:
 * the account is loaded by member serial, copied with new field values and handed back to be
 * saved.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class EasyLoginV2RepositoryImpl(
    private val memberInfoCache: MemberInfoCache,
    private val multiAccountsRepository: MultiAccountsRepository,
    private val remoteDataSource: EasyLoginV2RemoteDataSource
) : EasyLoginV2Repository {

    override fun getAuthorizationCode(params: EasyLoginV2Params) =
        remoteDataSource.getAuthorizationCode(params)

    override fun getChallengeForLogin(): Observable<EasyLoginV2GetChallengeResponse> {
        // Both configurations are read when this method is called, not when the returned
        // Observable is subscribed, so the request uses the values current at call time.
        val authConfiguration = Member.getAuthConfigurationInUnifiedFlow(null)
        val config = Member.getMemberConfiguration()
        return remoteDataSource.getChallengeForLogin(
            config.channel,
            authConfiguration?.clientInfo
        )
    }

    /**
     * Only the refresh token and member serial come from the caller; channel and clientInfo are
     * filled in the same way as for login.
     */
    override fun getChallengeForMigration(
        refreshToken: String,
        memberSrl: String
    ): Single<EasyLoginV2GetChallengeResponse> {
        val authConfiguration = Member.getAuthConfigurationInUnifiedFlow(null)
        val config = Member.getMemberConfiguration()
        return remoteDataSource.getChallengeForMigration(
            channel = config.channel,
            refreshToken = refreshToken,
            clientInfo = authConfiguration?.clientInfo,
            memberSrl = memberSrl
        )
    }

    /**
     * Same context lookup as getChallengeForLogin, returned as a Single.
     */
    override fun getChallengeForRegistration(): Single<EasyLoginV2GetChallengeResponse> {
        val authConfiguration = Member.getAuthConfigurationInUnifiedFlow(null)
        val config = Member.getMemberConfiguration()
        return remoteDataSource.getChallengeForRegistration(
            channel = config.channel,
            clientInfo = authConfiguration?.clientInfo
        )
    }

    /**
     * register and migrate add nothing here, so the remote data source's error mapping, including
     * MigrationException for migrate, reaches callers unchanged.
     */
    override fun register(request: EasyLoginV2RegisterRequest) =
        remoteDataSource.register(request)

    override fun migrate(request: EasyLoginMigrationRequest) =
        remoteDataSource.migrate(request)

    /**
     * Loads the account, raises signCount by one and saves the copy. The new count is emitted only
     * after the save's Single succeeds; for example, a stored count of 4 is saved and emitted as
     * 5. Errors from either the load or the save fail the returned Single.
     */
    override fun incrementAndGetSignCount(memberSerial: String): Single<Int> =
        multiAccountsRepository.getAccount2(memberSerial)
            .map { account -> account.copy(signCount = account.signCount + 1) }
            .flatMap { account ->
                multiAccountsRepository.saveAccountForEasyLoginV22(account, false)
                    .map { account.signCount }
            }

    /**
     * Which stored account is handled depends on the member serial cached in memberInfoCache when
     * this method is called.
     */
    override fun initAccountData(): Completable {
        val memberSrl = memberInfoCache.memberSrl
        // Resets the sign counter and the easy login flag of the stored account
        return multiAccountsRepository.getAccount2(memberSrl)
            .map { account -> account.copy(signCount = 0, isEasyLoginV2Registered = false) }
            .map { account -> multiAccountsRepository.saveAccountForEasyLoginV22(account, false)}
            .ignoreElement()
    }
}
