/*
 * Holds a nullable QR code URL and QR code content as mutable fields.
 */
package com.example.printlibrary.bean

class InvoicesInfo(
    var qrcodeUrl: String?,
    var qrcodeContent: String?
)
