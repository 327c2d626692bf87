package com.quarovo.common.service.log.export

/**
 * Selects how CsvLogExporter names the file it creates.
 */
enum class FileNameRule {
    // auto generate
    RULE_AUTO_RANDOM,

    // named after the current date and time
    RULE_DATE_TIME,
}
