// Small working replacement for the Firebase Realtime Database (a server): the value read at a path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The stored value mapped onto the class's fields, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        // Maps through Gson, not Firebase's own class mapper.
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
