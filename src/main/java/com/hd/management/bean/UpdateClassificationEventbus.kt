/*
 * Event object whose flag, false by default, signals whether classification data was updated.
 */
package com.hd.management.bean

data class UpdateClassificationEventbus(var isUpdate: Boolean = false)
