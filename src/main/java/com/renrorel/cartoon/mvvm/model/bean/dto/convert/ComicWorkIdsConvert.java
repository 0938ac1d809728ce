/*
 * Converts a list of DownloadComicBean values to a JSON string through JsonUtil, and back again.
 * The Object overloads cast and delegate to the typed pair. The raw List cast does not check
 * element types, so a wrong element type only shows up when the list is serialized or used.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.tools.core.util.JsonUtil;

public final class ComicWorkIdsConvert {

    public Object convertToDatabaseValue(Object value) {
        return convertToDatabaseValue((List) value);
    }

    public Object convertToEntityProperty(Object value) {
        return convertToEntityProperty((String) value);
    }

    public String convertToDatabaseValue(List<DownloadComicBean> entityProperty) {
        return JsonUtil.toJson(entityProperty);
    }

    public List<DownloadComicBean> convertToEntityProperty(String databaseValue) {
        // The TypeToken asks for an ArrayList, so the parsed result is an ArrayList even though
        // the declared return type is List.
        return JsonUtil.fromJson(databaseValue, new TypeToken<ArrayList<DownloadComicBean>>() {});
    }
}
