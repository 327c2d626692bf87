/*
 * Private singleton function object that builds a new GoodsManagementRepository on each call.
 */
package com.hd.management.api.repository

private object GoodsManagementRepositoryInstance : () -> GoodsManagementRepository {
    override fun invoke(): GoodsManagementRepository = GoodsManagementRepository()
}
