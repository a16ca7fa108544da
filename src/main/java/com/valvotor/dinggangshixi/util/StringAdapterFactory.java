package com.valvotor.dinggangshixi.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.valvotor.dinggangshixi.Adapter.NullableStringAdapter;

/**
 * Gson factory that reads every String field through NullableStringAdapter, so JSON nulls
 * become "".
 */
public class StringAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <E> TypeAdapter<E> create(Gson gson, TypeToken<E> type) {
        // Returning null tells Gson to use its next factory for every non-String type.
        if (type.getRawType() != String.class) {
            return null;
        }
        // The cast holds because E is String on this path.
        return (TypeAdapter<E>) new NullableStringAdapter();
    }
}
