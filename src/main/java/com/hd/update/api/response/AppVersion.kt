/*
 * Version-check result; every field is a nullable string defaulting to null.
 */
package com.hd.update.api.response

class AppVersion(
    var version: String?=null,
    var pkgId: String?=null,
    var size: String?=null,
    var note: String?=null,
    var status: String?=null,
    var updateType: String?=null
) {
}
