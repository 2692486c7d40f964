package org.jaltafen.utils.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Strings and Serializable objects kept in one SharedPreferences file. Objects are stored by their
 * class name, Java-serialized as Base64, and cached in memory; an absent value reads as null.
 */
public class DataShare {

    /**
     * Null until init runs, so every other method needs init first.
     */
    private static SharedPreferences sp;
    private static final Map<String, Object> objects = new HashMap<>();

    public static synchronized void init(Context context) {
        sp = context.getSharedPreferences("DataShare", Context.MODE_PRIVATE);
        // Dropping the cache makes objects read again from the new preferences file.
        objects.clear();
    }

    public static synchronized String get(String key) {
        return sp.getString(key, null);
    }

    public static synchronized void put(String key, String value) {
        // commit writes before returning, and a null value removes the key.
        sp.edit().putString(key, value).commit();
    }

    /**
     * An object that cannot be serialized (a field of a class that is not Serializable) is kept in
     * memory only.
     */
    public static synchronized void saveSerializableObject(Serializable object) {
        String key = object.getClass().getName();
        // Cached before serializing, so this object is returned even when writing fails.
        objects.put(key, object);
        String text = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            text = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failed write, text is null, which removes any copy of this class stored earlier.
        sp.edit().putString(key, text).commit();
    }

    public static synchronized <T> T getSerializableObject(Class<T> cls) {
        String key = cls.getName();
        if (!objects.containsKey(key)) {
            Object object = null;
            String text = sp.getString(key, null);
            if (text != null) {
                try {
                    object = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A missing or unreadable value is cached as null too. Storage is read once per class
            // until a save, a clean or another init.
            objects.put(key, object);
        }
        return (T) objects.get(key);
    }

    public static synchronized void clean(Class<?> cls) {
        objects.remove(cls.getName());
        sp.edit().remove(cls.getName()).commit();
    }
}
