/*
 * Declares the easy-login contract: reading and updating the auto-login flag, logging in with an
 * optional device UUID and push token, and deleting refresh tokens and server keys. Deletions
 * report either as Observable streams of Resp or as Completable.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.foundation.arch.Repository
import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface EasyAuthRepository : Repository {
    /**
     * The result is nullable, so callers must handle null as a third state besides true and false.
     */
    fun autoLoginEnabled(): Boolean?
    fun updateAutoLoginEnabled(enabled: Boolean)
    fun login(loginId: String, password: String, uuid: String?): Observable<MemberLoginVO>
    fun login(loginId: String, password: String, uuid: String?, pushToken: String?): Observable<MemberLoginVO>
    fun loginViaUnifiedFlow(loginId: String, password: String, uuid: String?, pushToken: String?): Observable<MemberLoginVO>
    fun deleteRefreshTokenObservable(memberId: String, refreshToken: String): Observable<Resp>
    fun deleteRefreshTokenObservable(memberId: String, refreshToken: String, targetUuid: String): Observable<Resp>
    fun deleteRefreshToken(memberId: String, refreshToken: String): Completable
    fun deleteRefreshToken(memberId: String, refreshToken: String, targetUuid: String): Completable
    fun deleteServerKey(userId: String, accessToken: String): Observable<Resp>

    /**
     * A deletion outcome is one of Ignore, DeleteSuccess, or DeleteFailed with a possibly null
     * message; because the class is sealed, a when over it must cover all three.
     */
    sealed class Resp {
        data object Ignore : Resp()
        data object DeleteSuccess : Resp()
        data class DeleteFailed(val errorMessage: String?) : Resp()
    }
}
