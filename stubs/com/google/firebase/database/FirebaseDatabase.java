// Small working replacement for the Firebase Realtime Database (a server): one in-process tree of
// values keyed by path, shared by every reference; values are held as Gson's JSON trees.
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Each path string is its own key, so unlike Firebase, reading a parent never shows children
 * written below it.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Map<String, JsonElement> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement read(String path) {
        return values.get(path);
    }

    synchronized void write(String path, JsonElement value) {
        if (value.isJsonNull()) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }
}
