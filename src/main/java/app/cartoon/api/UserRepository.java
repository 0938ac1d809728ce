/*
 * Provides ProfileApi.fetchProfile by forwarding its single string argument to
 * UserApi.touristLogin, on a Retrofit service created in the constructor.
 */
package app.cartoon.api;

import app.cartoon.callback.ProfileApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public final class UserRepository extends ViewModelBinding implements ProfileApi {
   public final UserApi api;

   public UserRepository() {
      Object service = BaseApplication.getRetrofit().create(UserApi.class);
      this.api = (UserApi)service;
   }

   @Override
   public Observable<Bean<UserInfo>> fetchProfile(String ssis) {
      // The argument is passed unchanged, and the Observable is returned as Retrofit builds it.
      return this.api.touristLogin(ssis);
   }
}
