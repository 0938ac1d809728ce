/*
 * One request taking comic id, price and duration, all as strings, and returning an Observable of
 * a JointMemberBean Bean.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface JointMemberApi {
    Observable<Bean<JointMemberBean>> fetchJointMember(String comicId,String price,String duration);
}
