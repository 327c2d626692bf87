/*
 * Mutable, nullable request body for the signature call; contentType defaults to text/csv.
 */
package com.quarovo.common.service.log.upload

class UploadSignRequest(
    var name: String? = null,
    var date: String? = null,
    var sign: String? = null,
    var contentType: String? = "text/csv",
    var url: String? = null,
)
