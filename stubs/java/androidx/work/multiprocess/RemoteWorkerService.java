package androidx.work.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for work-multiprocess's RemoteWorkerService (the artifact is not served): work meant for
 * it runs in the app's own process (see RemoteCoroutineWorker), so nothing binds this service; only
 * its name is read.
 */
public class RemoteWorkerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
