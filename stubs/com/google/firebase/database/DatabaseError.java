package com.google.firebase.database;

/** Part of the in-memory Firebase Realtime Database: never made, as nothing is refused. */
public class DatabaseError {
}
