package com.quarovo.common.service.log

//一秒的毫秒数
private const val SECOND_MILLIS = 1000L
//一分钟的毫秒数
private const val MINUTE_MILLIS = 60000L
//一天的毫秒数
private const val DAY_MILLIS = 86400000L
//31天的毫秒数
private const val MONTH_MILLIS = 2678400000L
