/*
 * Carries the UserInfo type as a Gson TypeToken for deserialization calls.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.UserInfo

class UserInfoToken : TypeToken<UserInfo>()
