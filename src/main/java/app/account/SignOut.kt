package app.account

import android.content.Context
import app.core.event.ErrorEvent
import app.state.AppGlobals
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

/**
 * Clears what sign-in saved (the "userInfo" preferences, AppGlobals' user and token), tells the
 * user observers with a code-200 answer without a user, then posts ErrorEvent 107 (signed out).
 * Used by sign-out on the settings page and by account cancelling.
 */
object SignOut {
    @JvmStatic
    fun clearSession(context: Context) {
        // Wipes the whole "userInfo" preferences file. apply() writes in the background.
        context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().apply()
        AppGlobals.token = ""
        AppGlobals.isLoggedIn = false
        AppGlobals.userInfo = null
        val userBean = Bean<UserInfo>()
        userBean.code = 200
        userBean.data = null
        AppGlobals.userInfoLiveData.value = userBean
        // Event 107 is posted only after the local session is cleared, so subscribers see it
        // signed out.
        EventBus.getDefault().post(ErrorEvent<Any?>(107, null))
        MobclickAgent.onProfileSignOff()
    }
}
