/*
 * Lazily builds one shared Room database file, cart_database, which holds only the cart table.
 */
package com.altatia.app176187.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {CartTableEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static AppDataBase INSTANCE;

    public abstract RoomDao roomDao();

    // synchronized stops two threads from building separate instances, and the application context
    // keeps no activity alive.
    public static synchronized AppDataBase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // allowMainThreadQueries lets RoomDao calls run on the UI thread without Room
            // throwing.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "cart_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
