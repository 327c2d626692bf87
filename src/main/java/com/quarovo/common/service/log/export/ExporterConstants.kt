/*
 * Declares a file-private tag string for log output.
 */
package com.quarovo.common.service.log.export

private const val tag = "LogCSVExporter"
