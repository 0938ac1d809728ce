/*
 * Provides joint-member data by forwarding the user id, signature and timestamp to
 * ShareCodeApi.createConversionCode. The call goes through a Retrofit service created in the
 * constructor from the application's shared Retrofit instance.
 */
package app.cartoon.api;

import app.cartoon.callback.JointMemberApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

import com.renrorel.cartoon.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public final class JointMemberRepository extends ViewModelBinding implements JointMemberApi {
   public final ShareCodeApi api;

   public JointMemberRepository() {
      Object service = BaseApplication.getRetrofit().create(ShareCodeApi.class);
      this.api = (ShareCodeApi)service;
   }

   @Override
   public Observable<Bean<JointMemberBean>> fetchJointMember(String userId, String sign, String timeStamp) {
      // The arguments go through unchanged and in the same order, and the caller must supply sign
      // and timeStamp.
      return this.api.createConversionCode(userId, sign, timeStamp);
   }
}
