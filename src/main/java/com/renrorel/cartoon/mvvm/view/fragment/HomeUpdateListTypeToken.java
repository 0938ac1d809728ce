/*
 * Subclassing Gson's TypeToken keeps the element type of List<? extends HomeUpdateBean> available
 * at runtime for deserialization.
 */
package com.renrorel.cartoon.mvvm.view.fragment;

import com.google.gson.reflect.TypeToken;
import com.renrorel.cartoon.mvvm.model.bean.HomeUpdateBean;

import java.util.List;

public final class HomeUpdateListTypeToken extends TypeToken<List<? extends HomeUpdateBean>> {
}
