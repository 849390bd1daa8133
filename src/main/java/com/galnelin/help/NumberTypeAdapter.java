package com.galnelin.help;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads an Integer or Double leniently: a number or numeric string ("12") gives its value, an
 * empty or non-numeric string gives 0, and null stays null (a primitive field keeps its default).
 */
public class NumberTypeAdapter<T> extends TypeAdapter<T> {
    private final Class<T> type;

    public NumberTypeAdapter(Class<T> type) {
        this.type = type;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        out.value((Number) value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        double number = 0;
        try {
            number = Double.parseDouble(in.nextString().trim());
        } catch (NumberFormatException e) {
            // "" and other text read as 0
        }
        if (type == Integer.class) {
            return type.cast((int) number);
        }
        return type.cast(number);
    }
}
