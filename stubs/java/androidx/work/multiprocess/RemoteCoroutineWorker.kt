package androidx.work.multiprocess

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Stand-in for work-multiprocess's RemoteCoroutineWorker (the artifact is not served): WorkManager
 * runs it like any worker, in the app's own process, and doRemoteWork runs on a coroutine.
 */
abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    private val scope = CoroutineScope(Dispatchers.Default + Job())

    abstract suspend fun doRemoteWork(): Result

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer ->
            scope.launch {
                try {
                    completer.set(doRemoteWork())
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            "RemoteCoroutineWorker"
        }

    override fun onStopped() {
        scope.cancel()
    }
}
