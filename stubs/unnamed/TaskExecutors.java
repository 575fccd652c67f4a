// Stand-in for Play Core's TaskExecutors: runs listeners on the main thread.
package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor MAIN_THREAD = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
