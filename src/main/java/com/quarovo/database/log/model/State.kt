package com.quarovo.database.log.model

/**
 * 上报状态
 */
enum class State(val state: Int) {
    /**
     * 0，已上报
     */
    STATE_UPLOADED(0),

    /**
     * 1，上报中。
     */
    STATE_UPLOADING(1),

    /**
     * 2，未上报
     */
    STATE_LOCAL(2)
}
