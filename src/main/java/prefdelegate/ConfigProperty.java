/*
 * Works as a Kotlin property delegate written in Java: getValue and setValue match the signatures
 * Kotlin calls for a delegated var, and BaseSettings.createProperty builds each instance. The
 * value's class picks the SharedPreferences getter and setter; other classes go through one shared
 * Gson with the given Type, which keeps generic arguments. Each read and write asks the owner for
 * its preferences anew, and nothing is cached here.
 */
package prefdelegate;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import prefs.BaseSettings;

/**
 * One setting of a BaseSettings store: reads and writes its value in the store's
 * SharedPreferences. Strings, numbers and booleans are stored as themselves, anything else as
 * JSON. A key that was never written reads as the default.
 */
public final class ConfigProperty {

    private static final Gson gson = new Gson();

    private final BaseSettings owner;
    private final Class<?> valueClass;
    private final Type type;
    private final Object defaultValue;
    private final String key;

    public ConfigProperty(BaseSettings owner, KClass<?> valueClass, Type type, Object defaultValue, String key) {
        this.owner = owner;
        // getJavaObjectType maps Int::class to java.lang.Integer, so the == checks below match
        // whether a primitive or a boxed KClass was passed.
        this.valueClass = JvmClassMappingKt.getJavaObjectType(valueClass);
        this.type = type;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    private String keyOf(KProperty<?> property) {
        return key != null ? key : property.getName();
    }

    public Object getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences preferences = owner.getPreferences();
        String name = keyOf(property);
        // An absent key returns defaultValue as is, so the typed getters below only run for keys
        // that exist.
        if (!preferences.contains(name)) {
            return defaultValue;
        }
        if (valueClass == String.class) {
            return preferences.getString(name, (String) defaultValue);
        } else if (valueClass == Integer.class) {
            // A key written with another type makes the getter throw ClassCastException, e.g.
            // getInt on a value stored by putLong.
            return preferences.getInt(name, ((Number) defaultValue).intValue());
        } else if (valueClass == Long.class) {
            return preferences.getLong(name, ((Number) defaultValue).longValue());
        } else if (valueClass == Boolean.class) {
            return preferences.getBoolean(name, (Boolean) defaultValue);
        } else if (valueClass == Float.class) {
            return preferences.getFloat(name, ((Number) defaultValue).floatValue());
        }
        // For example, a List<String> stored as the JSON text ["a","b"] is read back through type
        // as that list.
        String json = preferences.getString(name, null);
        return json == null ? defaultValue : gson.fromJson(json, type);
    }

    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        String name = keyOf(property);
        // Null removes the key, so the next read gives defaultValue.
        if (value == null) {
            editor.remove(name);
        } else if (valueClass == String.class) {
            editor.putString(name, (String) value);
        } else if (valueClass == Integer.class) {
            editor.putInt(name, ((Number) value).intValue());
        } else if (valueClass == Long.class) {
            editor.putLong(name, ((Number) value).longValue());
        } else if (valueClass == Boolean.class) {
            editor.putBoolean(name, (Boolean) value);
        } else if (valueClass == Float.class) {
            editor.putFloat(name, ((Number) value).floatValue());
        } else {
            editor.putString(name, gson.toJson(value, type));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }
}
