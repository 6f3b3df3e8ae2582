// Stand-in for NeoForge's ModConfigSpec: ranged values in sections of a TOML file, read and written by night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    // Writes an absent value with its default and comment, and an out-of-range one at the end of its range; the file
    // is saved only when something was written.
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build();
        loaded.load();
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object corrected = value.correct(loaded.get(value.path));
            changed |= !corrected.equals(loaded.set(value.path, corrected));
            // The comment is written to the file exactly as given, whereas NeoForge also adds the
            // value's allowed range to it.
            if (value.comment != null) loaded.setComment(value.path, value.comment);
        }
        if (changed) loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        // Attaches to the next value defined.
        public Builder comment(String comment) { this.comment = comment; return this; }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return define(new IntValue(), name, defaultValue, min, max); }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return define(new DoubleValue(), name, defaultValue, min, max); }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, T min, T max) {
            value.spec = spec;
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = null;
            spec.values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T extends Comparable<T>> {
        ModConfigSpec spec;
        List<String> path;
        T defaultValue, min, max;
        String comment;

        abstract T fromNumber(Number number);

        // Reads the loaded file each time.
        public T get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return fromNumber(spec.config.get(path));
        }

        private T correct(Object stored) {
            if (!(stored instanceof Number number)) return defaultValue;
            T value = fromNumber(number);
            return value.compareTo(min) < 0 ? min : value.compareTo(max) > 0 ? max : value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        Integer fromNumber(Number number) { return number.intValue(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        Double fromNumber(Number number) { return number.doubleValue(); }
    }
}
