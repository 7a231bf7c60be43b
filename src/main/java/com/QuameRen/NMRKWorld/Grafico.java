/*
 * Builds a twelve-line report of daimoku totals and shows it in the shared text layout. Each total
 * comes from its own DAO query and is already formatted as text.
 */
package com.QuameRen.NMRKWorld;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Daimoku totals by period, one labelled line each (labels in R.array.periodos, same order).
 */
public class Grafico extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_texto);

        SessaoDaimokuDAO dao = new SessaoDaimokuDAO(this);
        // The order here decides which label each total gets: today and yesterday first, then the
        // week, month and year groups, and the overall total last.
        String[] totais = {dao.getHorasHoje(), dao.getHorasOntem(), dao.getHorasSemanaAtual(),
                dao.getHorasSemanaAnteriorMD(), dao.getHorasSemanaAnterior(), dao.getHorasMesAtual(),
                dao.getHorasMesAnteriorMD(), dao.getHorasMesAnterior(), dao.getHorasAnoAtual(),
                dao.getHorasAnoAnteriorMD(), dao.getHorasAnoAnterior(), dao.getTotalGeralHoras()};
        String[] periodos = getResources().getStringArray(R.array.periodos);

        StringBuilder texto = new StringBuilder();
        // The loop runs over totais, so periodos must hold at least twelve labels or indexing
        // throws; any extra labels are ignored.
        for (int i = 0; i < totais.length; i++) {
            texto.append(periodos[i]).append(": ").append(totais[i]).append("\n");
        }
        ((TextView) findViewById(R.id.txtConteudo)).setText(texto);
    }
}
