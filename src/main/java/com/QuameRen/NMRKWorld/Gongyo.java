/*
 * Shows the gongyo outline string in the shared single-TextView layout that the other text screens
 * also use.
 */
package com.QuameRen.NMRKWorld;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gongyo page: an outline of the recitation, kept in R.string.texto_gongyo.
 */
public class Gongyo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_texto);
        ((TextView) findViewById(R.id.txtConteudo)).setText(R.string.texto_gongyo);
    }
}
