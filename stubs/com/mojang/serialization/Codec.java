// Stand-in for DataFixerUpper's Codec: decodes a value from JSON and encodes it back, through Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Float> FLOAT = of(JsonElement::getAsFloat, JsonPrimitive::new);

    A decode(JsonElement json);

    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }

            public JsonElement encode(A value) {
                return encoder.apply(value);
            }
        };
    }

    // A field that must be present, or decoding fails naming it.
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(json -> {
            if (!json.has(name)) throw new JsonParseException("No key " + name + " in " + json);
            return decode(json.get(name));
        }, (json, value) -> json.add(name, encode(value)));
    }

    // An absent field decodes to empty, and an empty value is left out when encoding.
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(json -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty(),
                (json, value) -> value.ifPresent(present -> json.add(name, encode(present))));
    }
}
