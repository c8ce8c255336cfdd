/*
 * One static application context serves every store. getPreferences fetches the default
 * SharedPreferences from it on each call and throws IllegalStateException until setContext has
 * run, so any setting read earlier fails. setContext keeps getApplicationContext() of what it is
 * given, so passing an activity does not keep that activity.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.Type;

import kotlin.reflect.KClass;
import prefdelegate.ConfigProperty;

/**
 * Base of the app's settings stores (AppPreferences, AppSettings, EndingConfig). Each store
 * declares one ConfigProperty per setting; the values live in the application's default
 * SharedPreferences under the key given, or under the property's name when the key is null.
 * The context is set once at start, from App.onCreate.
 */
public abstract class BaseSettings {

    private static Context context;

    public static void setContext(Context value) {
        context = value.getApplicationContext();
    }

    public SharedPreferences getPreferences() {
        if (context == null) {
            throw new IllegalStateException("BaseSettings.setContext was not called");
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static ConfigProperty createProperty(BaseSettings owner, KClass<?> valueClass, Type type, Object defaultValue, String key) {
        return new ConfigProperty(owner, valueClass, type, defaultValue, key);
    }
}
