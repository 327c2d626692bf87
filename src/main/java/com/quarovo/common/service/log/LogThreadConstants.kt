package com.quarovo.common.service.log

/**
 * 常量，线程名称
 */
private const val THREAD_NAME = "LogThread"
