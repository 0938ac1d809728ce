/*
 * createModel makes myInfoLiveData, observes it with an anonymous observer that hands each Bean to
 * the view's onMyInfo, and returns a new TaskRepositoryImpl as the model binding.
 */
package app.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.renrorel.cartoon.mvvm.model.bean.message.MyInfo;
import com.shulin.tools.bean.Bean;

import app.cartoon.api.TaskRepositoryImpl;

import app.cartoon.callback.TaskApi;

import app.cartoon.callback.MyInfoCallback;

import app.ui.base.BaseViewModel;

import app.ui.base.BeanLiveData;

import app.ui.base.ViewModelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MyInfoViewModel extends BaseViewModel<MyInfoCallback, TaskApi> {
    /**
     * Null until createModel assigns it, so anything writing to it must run after createModel.
     */
    public BeanLiveData<Bean<MyInfo>> myInfoLiveData;

    @Override
    public ViewModelBinding createModel() {
        BeanLiveData<Bean<MyInfo>> myInfo = new BeanLiveData<>();
        this.myInfoLiveData = myInfo;
        Observer myInfoObserver = new Observer() {
            @Override
            public void onChanged(Object obj) {
                Bean bean = (Bean) obj;
                // The view is looked up on every change, so the view present at delivery time
                // receives the value.
                MyInfoCallback callback = MyInfoViewModel.this.view;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(bean, "it");
                    callback.onMyInfo(bean);
                }
            }
        };
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(myInfo, "liveData");
        Intrinsics.checkNotNullParameter(myInfoObserver, "observer");
        // Without an activity the LiveData is never observed, and values set on it are not
        // delivered.
        LifecycleOwner owner = this.activity;
        if (owner != null) {
            myInfo.observe(owner, myInfoObserver);
        }
        return new TaskRepositoryImpl();
    }
}
