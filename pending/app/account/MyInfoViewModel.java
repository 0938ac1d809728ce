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

import runtime.checks.NullChecks;

public final class MyInfoViewModel extends BaseViewModel<MyInfoCallback, TaskApi> {
    public BeanLiveData<Bean<MyInfo>> myInfoLiveData;

    @Override
    public ViewModelBinding observeState() {
        BeanLiveData<Bean<MyInfo>> myInfo = new BeanLiveData<>();
        this.myInfoLiveData = myInfo;
        // Reads the callback on every delivery; a value that arrives with no callback set is
        // dropped.
        Observer myInfoObserver = new Observer() {
            @Override
            public void onChanged(Object obj) {
                Bean bean = (Bean) obj;
                MyInfoCallback callback = MyInfoViewModel.this.callback;
                if (callback != null) {
                    NullChecks.checkNotNullExpressionValue(bean, "it");
                    callback.onMyInfoLoaded(bean);
                }
            }
        };
        NullChecks.checkNotNullParameter(this, "$this$observe");
        NullChecks.checkNotNullParameter(myInfo, "liveData");
        NullChecks.checkNotNullParameter(myInfoObserver, "observer");
        LifecycleOwner owner = this.lifecycleOwner;
        // With no lifecycle owner the observer is never attached, so setting values does not reach
        // the callback.
        if (owner != null) {
            myInfo.observe(owner, myInfoObserver);
        }
        return new TaskRepositoryImpl();
    }
}
