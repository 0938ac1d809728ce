/*
 * Converts a list of ChapterList values to a JSON string through JsonUtil, and back again. The
 * Object overloads cast their argument and hand it to the typed overloads, so any other argument
 * type throws ClassCastException.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;

import java.util.List;

import app.tools.core.util.JsonUtil;

public final class ChapterListConvert {

    public Object convertToDatabaseValue(Object value) {
        return convertToDatabaseValue((List) value);
    }

    public Object convertToEntityProperty(Object value) {
        return convertToEntityProperty((String) value);
    }

    public String convertToDatabaseValue(List<ChapterList> list) {
        return JsonUtil.toJson(list);
    }

    public List<ChapterList> convertToEntityProperty(String json) {
        // The anonymous TypeToken subclass keeps the List<ChapterList> element type, which erasure
        // would otherwise lose, so the parser can build ChapterList elements.
        return JsonUtil.fromJson(json, new TypeToken<List<ChapterList>>() {});
    }
}
