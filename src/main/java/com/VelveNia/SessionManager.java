/*
 * Closes only an existing helper: with dbHelper null nothing happens, and the field stays set
 * after closing.
 */
package com.VelveNia;

import app.diary.db.TemperatureDatabase;

/**
 * The step that ends a screen's session: the shared database connection that
 * TemperatureDatabase.open() keeps in static fields is closed. Every later database call there
 * reopens it through the helper.
 */
public class SessionManager {

    public static void endSession() {
        if (TemperatureDatabase.dbHelper != null) {
            TemperatureDatabase.dbHelper.close();
        }
    }
}
