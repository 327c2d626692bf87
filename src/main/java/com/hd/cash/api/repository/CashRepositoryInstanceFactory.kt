/*
 * Function object that builds a new CashRepository on each call.
 */
package com.hd.cash.api.repository

internal object CashRepositoryInstanceFactory : () -> CashRepository {
    override fun invoke(): CashRepository {
        return CashRepository()
    }
}
