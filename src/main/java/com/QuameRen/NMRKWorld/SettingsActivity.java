/*
 * Edits two stored settings and schedules the reminder. onCreate loads the saved language and time
 * into the spinner and the time picker. salvarAjustes writes both back to "prefnmrkworld", sets a
 * daily repeating alarm aimed at LembreteDiario, then returns RESULT_OK and closes so the calling
 * screen can react.
 */
package com.QuameRen.NMRKWorld;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Settings: the language of the guidance text ("idioma") and the daily reminder time ("horaMsg",
 * HH:mm). Saving schedules the reminder and returns RESULT_OK to the home screen.
 */
public class SettingsActivity extends AppCompatActivity {

    /** The values MainActivity switches on, in the order of R.array.idiomas. */
    static final String[] IDIOMAS = {"PORTUGUES", "ENGLISH", "ESPANOL", "ITALIANO"};

    Spinner spIdioma;
    TimePicker tpHora;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        spIdioma = findViewById(R.id.spIdioma);
        tpHora = findViewById(R.id.tpHora);
        tpHora.setIs24HourView(true);

        SharedPreferences configPrefs = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE);
        // The default "ENGLISH" gives index 1; an unknown stored value gives -1, which then falls
        // back to English's slot 1.
        int iIdioma = Arrays.asList(IDIOMAS).indexOf(configPrefs.getString("idioma", "ENGLISH"));
        spIdioma.setSelection(iIdioma < 0 ? 1 : iIdioma);

        // "horaMsg" is always saved as two-digit HH:mm, so "07:05" gives hour 7 from characters
        // 0–1 and minute 5 from characters 3–4. An empty value leaves the picker at its default
        // time.
        String stHora = configPrefs.getString("horaMsg", "");
        if (!stHora.isEmpty()) {
            tpHora.setHour(Integer.parseInt(stHora.substring(0, 2)));
            tpHora.setMinute(Integer.parseInt(stHora.substring(3, 5)));
        }
    }

    public void salvarAjustes(View v) {
        int hora = tpHora.getHour();
        int minuto = tpHora.getMinute();
        // The spinner position indexes IDIOMAS directly, so the spinner's entries must match that
        // array's length and order.
        getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE).edit()
                .putString("idioma", IDIOMAS[spIdioma.getSelectedItemPosition()])
                .putString("horaMsg", String.format(Locale.US, "%02d:%02d", hora, minuto))
                .apply();

        // The next time at hora:minuto, then every day.
        Calendar proximo = Calendar.getInstance();
        proximo.set(Calendar.HOUR_OF_DAY, hora);
        proximo.set(Calendar.MINUTE, minuto);
        proximo.set(Calendar.SECOND, 0);
        // For example, saving 08:00 at 09:30 gives a time already past today, so the first alarm
        // moves to 08:00 tomorrow.
        if (proximo.before(Calendar.getInstance())) {
            proximo.add(Calendar.DATE, 1);
        }
        // The request code and target are the same on every save, so FLAG_UPDATE_CURRENT reuses
        // the PendingIntent and setRepeating replaces the earlier alarm instead of adding a second
        // one.
        PendingIntent lembrete = PendingIntent.getBroadcast(this, 0, new Intent(this, LembreteDiario.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        getSystemService(AlarmManager.class).setRepeating(AlarmManager.RTC_WAKEUP, proximo.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, lembrete);

        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
