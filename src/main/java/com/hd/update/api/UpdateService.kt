/*
 * Retrofit endpoints of the upgrade server: a version check that posts device and app details, and
 * a download lookup by package id.
 */
package com.hd.update.api

import com.quarovo.base.api.response.BaseResponse
import com.hd.update.api.request.CheckAppVersion
import com.hd.update.api.response.AppVersion
import com.hd.update.api.response.DownloadFile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method returns a Call that has not yet run, with a BaseResponse body; downloadApk yields
 * file details, not the file bytes.
 */
interface UpdateService {
    /**
     * 检测APP版本
     */
    @POST("goodabase-upgrade-server/upgrade/goodaApp/check_version")
    fun checkVersion(@Body checkAppVersion: CheckAppVersion): Call<BaseResponse<AppVersion>>

    /**
     * APP下载
     */
    @GET("goodabase-upgrade-server/upgrade/goodaApp/download")
    fun downloadApk(@Query("pkgId")pkgId:String):Call<BaseResponse<DownloadFile>>
}
