/*
 * Implements the callback TaskApi by building a Retrofit MyApi in the constructor and returning
 * each MyApi Observable unchanged, with the arguments in the same order.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean;
import com.renrorel.cartoon.mvvm.model.bean.SignIn;
import com.renrorel.cartoon.mvvm.model.bean.Task;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.cartoon.callback.TaskApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class TaskRepositoryImpl extends ViewModelBinding
        implements TaskApi {

    /**
     * No full name is needed here, because the Retrofit interface is MyApi and does not clash with
     * the imported TaskApi.
     */
    public final MyApi api;

    public TaskRepositoryImpl() {
        api = BaseApplication.getRetrofit().create(MyApi.class);
    }

    @Override
    public Observable<Bean<FinishTaskBean>> fetchFinishTask(String taskId) {
        return api.finishTask(taskId);
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignIn() {
        return api.getSignDetail();
    }

    @Override
    public Observable<Bean<SignIn>> signInWithCode(String isDouble) {
        return api.signIn(isDouble);
    }

    @Override
    public Observable<Bean<Object>> claimReward() {
        // Reaches MyApi.logout and takes no arguments.
        return api.logout();
    }

    @Override
    public Observable<Bean<Object>> submitTask(String content, String email) {
        // content and email pass to sendFeedback in that order.
        return api.sendFeedback(content,email);
    }

    @Override
    public Observable<Bean<Object>> cancelTask(String auto_buy) {
        // The auto_buy string goes to setAutoBuy as is.
        return api.setAutoBuy(auto_buy);
    }

    @Override
    public Observable<Bean<Task>> fetchTaskList() {
        return api.getTaskList();
    }

    @Override
    public Observable<Bean<Integer>> fetchPoints(String task_id, String isDouble) {
        // Reaches addGold with the task id first, then isDouble.
        return api.addGold(task_id,isDouble);
    }
}
