/*
 * Reads stored easy-login accounts through a chain that applies an empty-markets check, and saves
 * the accounts it passes on with params added as their market.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.addMarket
import io.reactivex.rxjava3.core.Completable

open class BatchUpdateAccountMarketUseCaseImpl(
    private val repo: MultiAccountsRepository,
) : BatchUpdateAccountMarketUseCase {

    /**
     * params is the market to add, and the returned Completable carries no value.
     */
    override fun invoke(params: String): Completable {
        return repo.getAccounts2()
            .Q()
            .v { it }
            .O { it.markets.isEmpty() }
            .o {
                repo.saveAccount(it.addMarket(market = params))
            }
            .f0()
    }
}
