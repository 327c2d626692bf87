/*
 * Turns Android view clicks and text edits into coroutine Flows, then filters them by time before
 * running a callback on the main thread. callbackFlow registers a listener on the view and removes
 * it when collection ends. throttleFirst keeps the first event in each window, and debounce keeps
 * only the last value after a quiet period. Each pipeline is launched in a new MainScope. Small
 * wrappers also run a block on the IO or Main dispatcher.
 */
package com.quarovo.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

fun <T> T.asFlow(block: suspend FlowCollector<T>.(T) -> Unit): Flow<T> {
    return flow {
        block(this, this@asFlow)
    }
}
fun View.setClickListener(block: (view: View) -> Unit) =
    setOnClickListener { block(it) }

fun View.setClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.click(block: (view: View) -> Unit) = setClickListener(block)

/**
 * Registering replaces any click listener already on the view; when collection ends, awaitClose
 * sets the listener to null.
 */
fun View.clickFlow(): Flow<View> = callbackFlow {
    setOnClickListener { trySend(it) }
    awaitClose { setOnClickListener(null) }
}

/**
 * Empty text is dropped, and only text left unchanged for debounceMillis reaches block; typing
 * "a", "ab", "abc" within 500 ms gives one call with "abc". An error is printed and ends the
 * stream.
 */
fun TextView.debounceTextWatcher(debounceMillis: Long = 500, block: (view: TextView, text: String) -> Unit) {
    textChangeFlow()
        .filter { it.isNotEmpty() }
        .debounce(debounceMillis)
        .catch {
            println(it.message)
        }
        .onEach {
            block(this, it.toString())
        }.launchIn(MainScope())
}


/**
 * flatMapLatest cancels the previous result flow when newer text arrives, so resultBlock only sees
 * results for the latest text. flowOn moves the steps before it, including block, to the IO
 * dispatcher, while catch and onEach run in MainScope.
 */
fun <T> TextView.debounceTextWatcherSuspend(block: suspend (String) -> Flow<T>, resultBlock: (view: TextView, result: T) -> Unit, debounceMillis: Long =500){
    textChangeFlow()
        .filter { it.isNotEmpty() }
        .debounce(debounceMillis)
        .flatMapLatest {
            block(it.toString())
        }
        .flowOn(Dispatchers.IO)
        .catch {
            println(it.message)
        }
        .onEach {
            resultBlock(this, it)
        }.launchIn(MainScope())

}

fun TextView.textChangeFlow(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Each change sends the whole current text, not just the changed range.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let { trySend(it).isSuccess }
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}


/**
 * A click is dropped unless more than thresholdMillis has passed since the last accepted click.
 */
fun View.throttleClick(thresholdMillis: Long = 200, block: (view: View) -> Unit) {
    clickFlow()
        .throttleFirst(thresholdMillis)
        .catch {
        println(it.message)
         }
        .onEach {
          block(it)
        }.launchIn(MainScope())

}

/**
 * 指定view的单次点击按钮最少响应时间，默认0.2秒
 */
fun View.throttleClick(block: View.OnClickListener, thresholdMillis: Long = 200) {
    clickFlow()
        .throttleFirst(thresholdMillis)
        .catch {
            println(it.message)
        }
        .onEach {
            block.onClick(it)
        }.launchIn(MainScope())

}

/**
 * Uses the default 200 ms threshold.
 */
fun View.throttleClickListener(block: View.OnClickListener) = throttleClick(block)

fun View.setOnSingleClickListener(block: View.OnClickListener) = throttleClick(block)

/**
 * 内部实现
 */
fun <T> Flow<T>.throttleFirst(thresholdMillis: Long = 300L): Flow<T> = flow {
    var lastEmitTime = 0L  // 记录上一次点击的时间
    collect { upStream ->
        val currentTime = System.currentTimeMillis()  // 当前系统时间
        // 两次点击的间隔大于规定的阈值，则可以触发点击事件
        if (currentTime - lastEmitTime > thresholdMillis) {
            lastEmitTime = currentTime  // 刷新时间
            emit(upStream)  // 触发事件
        }
    }
}


/**
 * Suspends until block returns on the given dispatcher. block is not a suspend lambda, so it
 * cannot call suspend functions directly.
 */
suspend fun withScope(context: CoroutineDispatcher, block: CoroutineScope.() -> Unit) = withContext(context) {
    block()
}

suspend fun withIo(block: CoroutineScope.() -> Unit) = withScope(Dispatchers.IO, block)

suspend fun withMain(block: CoroutineScope.() -> Unit) = withScope(Dispatchers.Main, block)

fun View.throttleClickListener(onClick: View.OnClickListener, interval: Long) = throttleClick(onClick, interval)

fun View.setClickListener(listener: View.OnClickListener, interval: Long) = throttleClick(listener, interval)
