/*
 * Creates log worker threads at normal priority, each named LogThread, so every thread made here
 * has the same name.
 */
package com.quarovo.common.service.log

import java.util.concurrent.ThreadFactory

/**
 * 日志线程工厂，指定优先级，线程名称
 */
class LogThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
        val thread = Thread(r)
        thread.priority = Thread.NORM_PRIORITY
        thread.name = "LogThread"
        return thread
    }
}
