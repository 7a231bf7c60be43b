/*
 * Lists bookstore names and opens the matching address in whatever app handles links. The names
 * feed the adapter, and the addresses stay in an array captured by the click listener. The two
 * resource arrays are matched by position, so they must keep the same length and order.
 */
package com.QuameRen.NMRKWorld;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bookstore sites (R.array.links_nomes and R.array.links_urls, same order); a tap opens one.
 */
public class Links extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);

        // Captured by the listener below: tapping row 0 opens urls[0].
        final String[] urls = getResources().getStringArray(R.array.links_urls);
        ListView listaLinks = findViewById(R.id.listaLinks);
        listaLinks.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.links_nomes)));
        listaLinks.setOnItemClickListener((parent, view, position, id) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
            } catch (ActivityNotFoundException e) {
                // With no app for the address, startActivity throws; the toast reports it and the
                // screen stays open.
                Toast.makeText(this, R.string.nao_foi_psv_abrir_link, Toast.LENGTH_LONG).show();
            }
        });
    }
}
