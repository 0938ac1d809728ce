/*
 * Task and sign-in requests, each an RxJava Observable of a Bean; the FinishTaskBean, SignIn, Task
 * and Integer results are typed, while claim, submit and cancel return untyped Beans.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean;
import com.renrorel.cartoon.mvvm.model.bean.SignIn;
import com.renrorel.cartoon.mvvm.model.bean.Task;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface TaskApi {
    Observable<Bean<FinishTaskBean>> fetchFinishTask(String typeName);

    /**
     * fetchSignIn and signInWithCode share the SignIn result type; only signInWithCode takes a
     * code string.
     */
    Observable<Bean<SignIn>> fetchSignIn();

    Observable<Bean<SignIn>> signInWithCode(String code);

    Observable<Bean<Object>> claimReward();

    Observable<Bean<Object>> submitTask(String taskStatus,String taskReward);

    Observable<Bean<Object>> cancelTask(String taskId);


    Observable<Bean<Task>> fetchTaskList();

    Observable<Bean<Integer>> fetchPoints(String date,String rewardId);
}
