/*
 * Builds and queries the guidance database. onCreate creates tbOrientacao and loads every valid
 * line of the raw resource. Callers must call openDataBase before any getDetails call, because
 * buscar queries through the handle it stores in banco. Each getDetails variant only fixes the
 * language code, and returns the entries for the Calendar's day and month in no set order, or an
 * empty list when none match.
 */
package com.QuameRen.NMRKWorld;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Guidance database: tbOrientacao holds each entry by day, month and language (PT, EN, ES, IT).
 * It is filled from res/raw/orientacoes.txt ("dia;mes;idioma;texto" lines) when first created.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private final Context context;
    /**
     * Null until openDataBase runs.
     */
    private SQLiteDatabase banco;

    public SqlLiteDbHelper(Context context) {
        super(context, "orientacoes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbOrientacao (DIA INTEGER, MES INTEGER, IDIOMA TEXT, ORIENTACAO TEXT)");
        try (BufferedReader leitor = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.orientacoes), StandardCharsets.UTF_8))) {
            String linha;
            while ((linha = leitor.readLine()) != null) {
                // The limit of 4 keeps semicolons inside the text: "1;3;EN;a;b" splits into 1, 3,
                // EN and "a;b".
                String[] campos = linha.split(";", 4);
                // Lines with fewer than four fields, blank lines included, are skipped.
                if (campos.length < 4) continue;
                ContentValues valores = new ContentValues();
                // A non-numeric day or month throws NumberFormatException, which escapes onCreate.
                valores.put("DIA", Integer.parseInt(campos[0]));
                valores.put("MES", Integer.parseInt(campos[1]));
                valores.put("IDIOMA", campos[2]);
                valores.put("ORIENTACAO", campos[3]);
                db.insert("tbOrientacao", null, valores);
            }
        } catch (IOException e) {
            // Wrapped as unchecked because onCreate cannot declare IOException. SQLiteOpenHelper
            // runs onCreate in a transaction, so a failure leaves no table and creation is tried
            // again on the next open.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        banco = getReadableDatabase();
    }

    public ArrayList<Orientacao> getDetails(Calendar data) {
        return buscar(data, "PT");
    }

    public ArrayList<Orientacao> getDetailsEN(Calendar data) {
        return buscar(data, "EN");
    }

    public ArrayList<Orientacao> getDetailsES(Calendar data) {
        return buscar(data, "ES");
    }

    public ArrayList<Orientacao> getDetailsIT(Calendar data) {
        return buscar(data, "IT");
    }

    private ArrayList<Orientacao> buscar(Calendar data, String idioma) {
        ArrayList<Orientacao> lista = new ArrayList<>();
        // Calendar months start at 0 while the file stores 1–12, hence the +1: a March date
        // queries MES 3.
        Cursor cursor = banco.rawQuery("SELECT ORIENTACAO FROM tbOrientacao WHERE DIA = ? AND MES = ? AND IDIOMA = ?",
                new String[]{String.valueOf(data.get(Calendar.DAY_OF_MONTH)),
                        String.valueOf(data.get(Calendar.MONTH) + 1), idioma});
        while (cursor.moveToNext()) {
            lista.add(new Orientacao(cursor.getString(0)));
        }
        cursor.close();
        return lista;
    }
}
