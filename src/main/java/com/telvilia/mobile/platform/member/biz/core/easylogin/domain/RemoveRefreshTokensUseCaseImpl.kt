/*
 * Clears the refresh token of one stored account when the returned Completable runs. It picks the
 * most recently logged-in account that still holds a token, blanks that token, writes the whole
 * list back to the local data source, and logs the removal.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger

import io.reactivex.rxjava3.core.Completable

class RemoveRefreshTokensUseCaseImpl(
    private val dataSource: MultiAccountsLocalDataSource,
    private val logger: EasyLoginLogger
) : RemoveRefreshTokensUseCase {

    override fun invoke(): Completable =
        Completable.fromAction {
            dataSource.accounts?.clearLatestRefreshToken()
        }

    private fun List<Account>.clearLatestRefreshToken() {
        // Sorting by login timestamp, newest first, picks the target. For example, with timestamps
        // 300 (empty token) and 200 (token set), the 200 account is chosen. If no account has a
        // token, nothing is written or logged.
        sortedByDescending { it.recentLoginTimeStamp }
            .firstOrNull { it.refreshToken.isNotEmpty() }
            ?.let { accountToProcess ->
                val updatedAccounts = this.map { account ->
                    if (account.memberSrl == accountToProcess.memberSrl) {
                        account.copy(refreshToken = "")
                    } else {
                        account
                    }
                }

                dataSource.accounts = updatedAccounts
                logger.logEasyLoginTokenRemoved(
                    targetAccount = accountToProcess.memberSrl,
                    deletionType = DELETION_TYPE_REFRESH_TOKEN
                )
            }
    }

    companion object {
        const val DELETION_TYPE_REFRESH_TOKEN = "refresh_token"
    }
}
