// Stand-in for android.arch.core:runtime's ArchTaskExecutor, which no registry here serves:
// only the members Room 1.1.1 calls. Disk work runs on one background thread.
package android.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    private static ArchTaskExecutor instance;

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized ArchTaskExecutor getInstance() {
        if (instance == null) {
            instance = new ArchTaskExecutor();
        }
        return instance;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
