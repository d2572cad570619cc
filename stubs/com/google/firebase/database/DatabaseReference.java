// Small working replacement for the Firebase Realtime Database (a server): one path in the tree.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Answers synchronously and never calls onCancelled; Firebase delivers results later, on
        // the main thread.
        listener.onDataChange(new DataSnapshot(database.read(path)));
    }

    /** Stores a copy of the value; null removes what the path held. */
    public void setValue(Object value) {
        database.write(path, new Gson().toJsonTree(value));
    }
}
