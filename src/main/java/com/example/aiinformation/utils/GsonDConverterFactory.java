/*
 * Retrofit asks for one converter per return type. Each converter reads the whole body as text,
 * closes it, and parses it to a JSON tree. The code field is checked before Gson binding, so an
 * error answer never reaches the bean. One Gson instance is shared by the factory and all its
 * converters.
 */
package com.example.aiinformation.utils;

import com.example.aiinformation.bean.ResultException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for answers of the form {"code":1,"msg":"...","data":...}: an answer whose code
 * is not 1 becomes a ResultException(code, msg); any other answer is parsed whole into the return
 * type.
 */
public class GsonDConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static GsonDConverterFactory create() {
        return new GsonDConverterFactory(new Gson());
    }

    private GsonDConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(gson, type);
    }

    static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        ResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String json;
            try {
                // The body is read fully into a string and closed in finally, so the connection is
                // released even when reading fails.
                json = value.string();
            } finally {
                value.close();
            }
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                // Answers that are not objects, or have no code or a null code, skip the check.
                // For example, {"code":0,"msg":"bad"} throws ResultException(0, "bad"), while
                // {"code":1,...} is mapped to the type.
                if (object.has("code") && !object.get("code").isJsonNull()) {
                    int code = object.get("code").getAsInt();
                    if (code != 1) {
                        String msg = object.has("msg") && !object.get("msg").isJsonNull()
                                ? object.get("msg").getAsString() : null;
                        throw new ResultException(code, msg);
                    }
                }
            }
            return gson.fromJson(element, type);
        }
    }
}
