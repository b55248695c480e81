/*
 * Keeps exactly one biometric account behind deferred Rx sources; each read or write runs only on
 * subscription. Saving replaces the whole list and clearing writes an empty one.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class BiometricAccountRepositoryImpl(
        private val dataSource: BiometricAccountLocalDataSource,
) : BiometricAccountRepository {

    override fun clearAccount(): Completable {
        return Completable.fromAction {
            dataSource.setAccounts(emptyList())
        }
    }

    override fun getAccount(): Single<BiometricAccount> {
        return Single.fromCallable {
            // A null or unparsable stored list counts as empty, so the Single fails with
            // NoSuchElementException; with several entries the first wins.
            val accounts = dataSource.getAccounts().orEmpty()
            accounts.firstOrNull() ?: throw NoSuchElementException("Account is not found.")
        }
    }

    override fun saveAccount(account: BiometricAccount): Completable {
        return Completable.fromAction {
            dataSource.setAccounts(listOf(account))
        }
    }
}
