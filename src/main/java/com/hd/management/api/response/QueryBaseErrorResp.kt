/*
 * Mutable wrapper around a nullable list of strings, null until assigned.
 */
package com.hd.management.api.response

class QueryBaseErrorResp {
    var data: List<String>? = null
}
