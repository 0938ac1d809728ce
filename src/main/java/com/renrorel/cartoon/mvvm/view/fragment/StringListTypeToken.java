/*
 * Captures List<String> as a runtime type through a Gson TypeToken subclass.
 */
package com.renrorel.cartoon.mvvm.view.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
