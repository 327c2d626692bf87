/*
 * Holds one shared OrderRepository, created on the first read of sInstance; Kotlin's default lazy
 * mode also keeps it to one instance across threads.
 */
package com.hd.order.api.repository

object OrderRepositoryFactory {
    val sInstance: OrderRepository by lazy { OrderRepository() }
}
