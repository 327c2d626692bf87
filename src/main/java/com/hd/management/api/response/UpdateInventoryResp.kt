/*
 * Declares a response type that has no fields.
 */
package com.hd.management.api.response

class UpdateInventoryResp
