/*
 * Gson type adapter for String fields. It turns a JSON null into an empty string when reading but
 * still writes a Java null as JSON null. So a null survives a write and comes back as "" on the
 * next read.
 */
package com.valvotor.dinggangshixi.Adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 主要用于Gson解析Json数据时，Json中某一字段为null的解析问题
 */
public class NullableStringAdapter extends TypeAdapter<String> {

    //读取json时调用该方法
    public String readString(JsonReader reader) throws IOException {
        String value;
        // peek leaves the token in place; nextNull must then consume it, or the reader would stay
        // on the null.
        if (reader.peek() == JsonToken.NULL) {

            reader.nextNull();
            value = "";//原值为null，这里转换为空字符串
        } else {
            // nextString also returns a JSON number in its text form.
            value = reader.nextString();
        }
        return value;
    }

    //写入json时调用该方法
    public void writeString(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }


    @Override
    public String read(JsonReader in) throws IOException {
        return readString(in);
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        writeString(out, value);
    }
}
