/*
 * Lists every session the DAO returns, one line each as place · date · duration, with the duration
 * formatted by the DAO's retornaHoraMinuto. The text is built in full and then set once on the
 * shared text layout.
 */
package com.QuameRen.NMRKWorld;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Where the open campaign's daimoku was chanted: place, date and time of each session.
 */
public class Globo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_texto);

        SessaoDaimokuDAO dao = new SessaoDaimokuDAO(this);
        List<SessaoDaimoku> sessoes = dao.obterTodos();

        // When the DAO returns no sessions, the empty-state string is shown instead of this
        // builder's blank text.
        StringBuilder texto = new StringBuilder();
        for (SessaoDaimoku sessao : sessoes) {
            String local = sessao.getLocalizacao();
            // A null or empty place prints "-", so every line keeps its three fields.
            texto.append(local == null || local.isEmpty() ? "-" : local).append(" · ")
                    .append(sessao.getDataDaimoku()).append(" · ")
                    .append(dao.retornaHoraMinuto(sessao.getTempoRealizado())).append("\n");
        }
        ((TextView) findViewById(R.id.txtConteudo)).setText(
                sessoes.isEmpty() ? getString(R.string.nenhum_daimoku) : texto.toString());
    }
}
