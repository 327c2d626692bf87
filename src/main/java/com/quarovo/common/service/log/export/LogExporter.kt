package com.quarovo.common.service.log.export

import java.io.File

/**
 * Callers must handle null as the "nothing written" result, not only as an error.
 */
interface LogExporter<T : Any> {
    /**
     * @return the exported file, or null if nothing was exported
     * */
    fun export(data: List<T>): File?
}
