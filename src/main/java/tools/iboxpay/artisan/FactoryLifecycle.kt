/*
 * Lifecycle contract: init takes a context and a T, init and check return D, and recycle returns
 * nothing.
 */
package tools.iboxpay.artisan

import android.content.Context

open interface FactoryLifecycle<T,D>{

    fun check():D

    fun init(context: Context,t:T):D

    fun recycle()
}
