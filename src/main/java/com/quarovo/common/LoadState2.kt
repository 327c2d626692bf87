package com.quarovo.common

/**
 * FINISH means loading ended whatever the outcome; SUCCESS also means it succeeded.
 */
enum class LoadState2 {
    NONE,
    LOADING,
    FINISH,//加载完毕
    SUCCESS, //加载完毕，成功
    AGAIN, //再加载
    RESULT,//有结果
    LIST,//列表
    ERROR,//出错
}
