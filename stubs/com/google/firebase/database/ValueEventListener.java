// Small working replacement for the Firebase Realtime Database (a server): told of a read's result.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
