/*
 * Shows a promotion screen with one button that opens an external page and one that closes the
 * screen. onCreate counts the openings in the shared "prefnmrkworld" preferences, and the cap
 * holds the count once it reaches 6: opened at 5 the count becomes 6, and opened at 6 it stays 6.
 */
package com.QuameRen.NMRKWorld;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Promotes the maker's relaxation app. Each opening counts "divulgacao" up, stopping at 6; the
 * home screen opens this screen at start-up until the count reaches 6.
 */
public class Divulgacao extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divulgacao);

        SharedPreferences configPrefs = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE);
        int iDivulgacao = configPrefs.getInt("divulgacao", 0);
        if (iDivulgacao < 6) {
            configPrefs.edit().putInt("divulgacao", iDivulgacao + 1).apply();
        }
    }

    /**
     * Hands the address to whichever app handles ACTION_VIEW.
     */
    public void abrirLoja(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-link.example/relax")));
    }

    public void fechar(View v) {
        finish();
    }
}
