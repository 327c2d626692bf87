/*
 * Request body for the version check; every field is optional and defaults to null.
 */
package com.hd.update.api.request

class CheckAppVersion(
    var model: String?=null,
    var sysName: String?=null,
    var sysVersion: String?=null,
    var appCode: String?=null,
    var version: String?=null,
    var mchtNo: String?=null,
    var sn:String?=null
) {
}
