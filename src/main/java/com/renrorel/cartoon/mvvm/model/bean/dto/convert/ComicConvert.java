/*
 * Converts one Comic to a JSON string through JsonUtil, and back again. The Object overloads cast
 * their argument and delegate to the typed pair, so any other argument type throws
 * ClassCastException.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;
import com.renrorel.cartoon.mvvm.model.bean.Comic;

import app.tools.core.util.JsonUtil;

public final class ComicConvert {

    public Object convertToDatabaseValue(Object value) {
        return convertToDatabaseValue((Comic) value);
    }

    public Object convertToEntityProperty(Object value) {
        return convertToEntityProperty((String) value);
    }

    public String convertToDatabaseValue(Comic entityProperty) {
        return JsonUtil.toJson(entityProperty);
    }

    public Comic convertToEntityProperty(String databaseValue) {
        // A TypeToken is used even for a plain class, which keeps the call shape the same as the
        // list converters.
        return JsonUtil.fromJson(databaseValue, new TypeToken<Comic>() {});
    }
}
