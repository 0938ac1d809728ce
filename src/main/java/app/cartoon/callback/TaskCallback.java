/*
 * Listener taking a Task Bean or an Integer points Bean, with one Throwable hook for either.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Task;
import com.shulin.tools.bean.Bean;

public interface TaskCallback {
    void onTaskLoaded(Bean<Task> bean);

    void onPointsLoaded(Bean<Integer> bean);

    void onError(Throwable throwable);
}
