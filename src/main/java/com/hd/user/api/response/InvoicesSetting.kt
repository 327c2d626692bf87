/*
 * Holds one required non-null string, existTaxConfig, which has no default value.
 */
package com.hd.user.api.response

class InvoicesSetting(
val existTaxConfig: String
)
