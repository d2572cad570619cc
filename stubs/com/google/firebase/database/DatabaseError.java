// Small working replacement for the Firebase Realtime Database (a server): why a read failed.
package com.google.firebase.database;

/**
 * Has no error code, unlike Firebase's DatabaseError.
 */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
