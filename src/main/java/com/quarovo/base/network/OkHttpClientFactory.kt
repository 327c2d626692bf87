package com.quarovo.base.network

import okhttp3.OkHttpClient

/**
 * The starting point of every OkHttp client the app builds.
 */
object OkHttpClientFactory {
    fun builder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
