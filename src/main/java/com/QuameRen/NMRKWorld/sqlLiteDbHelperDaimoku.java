/*
 * Creates the daimoku database and reports which campaign is open. A campaign is open when its
 * tbCampanhaDaimoku row has the empty string in DT_TERMINO. Sessions point at a campaign through
 * ID_CAMPANHA, and Daimoku asks for the open id before each insert.
 */
package com.QuameRen.NMRKWorld;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Daimoku database: tbDaimoku holds the sessions, tbCampanhaDaimoku the campaigns (DT_TERMINO ''
 * while open). The first campaign is opened when the database is created.
 */
public class sqlLiteDbHelperDaimoku extends SQLiteOpenHelper {

    public sqlLiteDbHelperDaimoku(Context context) {
        super(context, "daimoku.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbDaimoku (id INTEGER PRIMARY KEY AUTOINCREMENT, ID_CAMPANHA INTEGER, "
                + "DATA_DAIMOKU TEXT, TEMPO_REALIZADO INTEGER, LOCALIZACAO TEXT)");
        db.execSQL("CREATE TABLE tbCampanhaDaimoku (id INTEGER PRIMARY KEY AUTOINCREMENT, DT_TERMINO TEXT)");
        // Seeds campaign 1 as open, so the first session on a fresh database gets a real campaign
        // id.
        db.execSQL("INSERT INTO tbCampanhaDaimoku (DT_TERMINO) VALUES ('')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id of the open campaign (the last one with DT_TERMINO ''), or 0 when none is open.
     */
    public int idCampanhaAtual() {
        Cursor c = getReadableDatabase().rawQuery("SELECT id FROM tbCampanhaDaimoku WHERE DT_TERMINO = ''", null);
        int id = 0;
        // id is overwritten on each matching row, so the value returned is the last row read; with
        // a single open campaign that is its id.
        while (c.moveToNext()) {
            id = c.getInt(0);
        }
        c.close();
        return id;
    }
}
