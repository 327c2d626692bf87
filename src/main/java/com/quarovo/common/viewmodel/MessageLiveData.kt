/*
 * A LiveData of ResultWrapper values that sends each state to its matching callback.
 * observeActions creates a fresh Callbacks, lets the caller fill it in, and then observes with the
 * given owner. Each delivered value goes through dispatch, which reads whatever Callbacks is
 * stored at the moment of delivery. An error also posts its code on an app-wide LiveEventBus
 * channel and shows a toast.
 */
package com.quarovo.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quarovo.base.utils.ToastUtils
import com.quarovo.common.LoadState2
import com.jeremyliao.liveeventbus.LiveEventBus

class MessageLiveData<T>: MutableLiveData<ResultWrapper<T>> () {

    /**
     * Shared by all observers of this instance. Each observeActions call replaces it, so earlier
     * observers then dispatch to the new set.
     */
    private var callbacks: Callbacks<T>? = null

    class Callbacks<T> {
        private var onSuccess: (T) -> Unit          = {}
        private var onAgain: (T) -> Unit = {}
        private var onResult: (T) -> Unit           = {}
        private var onPartial: (T) -> Unit          = {}
        /**
         * onError is the only callback with a non-empty default. It shows it.toString(), so a null
         * message appears as "null".
         */
        private var onError: (String?) -> Unit             = { ToastUtils.show(it.toString()) }
        private var onErrorCode: (String?) -> Unit         = {}
        private var onFinish: () -> Unit            = {}
        private var onLoading: () -> Unit           = {}

        /**
         * The Raw setters assign the same fields as the setOn* setters below.
         */
        fun setOnLoadingRaw(value: () -> Unit) { onLoading = value }
        fun setOnPartialRaw(value: (T) -> Unit) { onPartial = value }
        fun setOnFinishRaw(value: () -> Unit) { onFinish = value }
        fun setOnErrorCodeRaw(value: (String?) -> Unit) { onErrorCode = value }
        fun setOnErrorRaw(value: (String?) -> Unit) { onError = value }
        fun setOnAgainRaw(value: (T) -> Unit) { onAgain = value }
        fun setOnResultRaw(value: (T) -> Unit) { onResult = value }
        fun setOnSuccessRaw(value: (T) -> Unit) { onSuccess = value }

        fun setOnLoading(action: () -> Unit) { onLoading = action }
        fun setOnPartial(action: (T) -> Unit) { onPartial = action }
        fun setOnFinish(action: () -> Unit) { onFinish = action }
        fun setOnErrorCode(action: (String?) -> Unit) { onErrorCode = action }
        fun setOnError(action: (String?) -> Unit) { onError = action }
        fun setOnAgain(action: (T) -> Unit) { onAgain = action }
        fun setOnResult(action: (T) -> Unit) { onResult = action }
        fun setOnSuccess(action: (T) -> Unit) { onSuccess = action }

        fun getOnLoading(): () -> Unit = onLoading
        fun getOnPartial(): (T) -> Unit  = onPartial
        fun getOnFinish(): () -> Unit  = onFinish
        fun getOnErrorCode(): (String?) -> Unit  = onErrorCode
        fun getOnError(): (String?) -> Unit  = onError
        fun getOnAgain(): (T) -> Unit  = onAgain
        fun getOnResult(): (T) -> Unit  = onResult
        fun getOnSuccess(): (T) -> Unit = onSuccess
    }

    fun observeActions(
        lifecycleOwner: LifecycleOwner,
        action: Callbacks<T>.() -> Unit
    ) {
        callbacks = Callbacks<T>()
        // The receiver lambda is passed to let as a plain function that takes the Callbacks.
        callbacks?.let(action)
        // Values arrive only while the owner is at least STARTED. A value that is already set is
        // delivered once the observer becomes active.
        observe(lifecycleOwner) { dispatch(this, it) }
    }

    companion object {
        const val ERROR_CODE_KEY = "errorCode"

        /**
         * The casts to T are unchecked, so a payload of the wrong type fails only inside the
         * callback.
         */
        private fun <T> dispatch(messageLiveData: MessageLiveData<T>, data: ResultWrapper<T>) {
            messageLiveData.callbacks?.apply {
                when (data.state) {
                    LoadState2.LOADING -> getOnLoading().invoke()
                    LoadState2.SUCCESS -> getOnSuccess().invoke(data.data as T)
                    LoadState2.AGAIN -> getOnAgain().invoke(data.data as T)
                    LoadState2.RESULT -> getOnResult().invoke(data.result as T)
                    // LIST has no callback of its own and passes list to onResult.
                    LoadState2.LIST -> getOnResult().invoke(data.list as T)
                    // The order is onError, the global error-code post, onErrorCode, then a toast
                    // of the message. With the default onError, the message is shown twice.
                    LoadState2.ERROR -> {
                        getOnError().invoke(data.message)
                        //发送全局消息
                        LiveEventBus.get<String>(ERROR_CODE_KEY).post(data.errorCode)
                        getOnErrorCode().invoke(data.errorCode)
                        ToastUtils.show(data.message)
                    }
                    LoadState2.FINISH -> getOnFinish().invoke()
                    LoadState2.NONE -> {}
                }
            }
        }
    }

}
