// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec for an object of seven fields, each read from and written
// to one key of a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static class Instance<O> {
        /**
         * Only seven fields are accepted here; DataFixerUpper's group has overloads for other
         * counts.
         */
        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7) {
            return new P7<>(List.of(t1, t2, t3, t4, t5, t6, t7));
        }
    }

    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }

    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> constructor) {
            // A failing field throws here, while DataFixerUpper reports an error DataResult
            // instead.
            return Codec.of(json -> {
                Object[] v = fields.stream().map(field -> field.field().decoder().apply(json.getAsJsonObject())).toArray();
                return constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]);
            }, value -> {
                JsonObject json = new JsonObject();
                fields.forEach(field -> field.encodeInto(json, value));
                return json;
            });
        }
    }

    private void encodeInto(JsonObject json, O value) {
        field.encoder().accept(json, getter.apply(value));
    }
}
