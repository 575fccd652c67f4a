// Stand-in for Play Core's Task<AppUpdateInfo>, over a play-services-tasks Task.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class UpdateTask {
    private final Task<AppUpdateInfo> task;

    UpdateTask(Task<AppUpdateInfo> task) {
        this.task = task;
    }

    public UpdateTask addOnSuccessListener(Executor executor, OnSuccessListener<? super AppUpdateInfo> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}
