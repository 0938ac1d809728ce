/*
 * Retrofit service for ads and popups: one form-encoded ad lookup and two parameterless popup
 * calls, each returning a Bean-wrapped Observable.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.AD;
import com.renrorel.cartoon.mvvm.model.bean.PopContentBean;
import com.renrorel.cartoon.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PopupApi {

    /**
     * Only this call is form-encoded; the id goes in the form field id, and a list of ads comes
     * back.
     */
    @POST("ad")
    @FormUrlEncoded
    Observable<Bean<List<AD>>> getAd(
            @Field(value = "id") String id
    );

    @POST("popup/index")
    Observable<Bean<PopSwitchBean>> getPopupIndex();

    @POST("popup/get_content")
    Observable<Bean<PopContentBean>> getPopContent();
}
