/*
 * Lets the user log minutes chanted today and shows the running total of the open campaign.
 * onCreate wires the views and two database helpers and draws the total. salvarDaimoku checks the
 * minutes, builds a session tagged with the open campaign's id and today's date, inserts it
 * through the DAO and redraws the total, so the figure on screen always includes the last insert.
 */
package com.QuameRen.NMRKWorld;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records a daimoku session for today in the open campaign and shows the campaign's total.
 */
public class Daimoku extends AppCompatActivity {

    EditText edtMinutos;
    EditText edtLocal;
    TextView txtTotal;
    /**
     * Sessions and totals go through the DAO; the helper below is used only to look up the open
     * campaign's id.
     */
    SessaoDaimokuDAO dao;
    sqlLiteDbHelperDaimoku conexao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daimoku);
        edtMinutos = findViewById(R.id.edtMinutos);
        edtLocal = findViewById(R.id.edtLocal);
        txtTotal = findViewById(R.id.txtTotal);
        dao = new SessaoDaimokuDAO(this);
        conexao = new sqlLiteDbHelperDaimoku(this);
        mostrarTotal();
    }

    /**
     * Takes a View so it can serve as a click handler. Blank or non-numeric input such as "",
     * "abc" or "1.5" fails parseInt, shows a toast and saves nothing; " 30 " is trimmed and saved
     * as 30.
     */
    public void salvarDaimoku(View v) {
        int minutos;
        try {
            minutos = Integer.parseInt(edtMinutos.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.informe_minutos, Toast.LENGTH_LONG).show();
            return;
        }
        SessaoDaimoku sessao = new SessaoDaimoku();
        // Stores 0 when no campaign is open, which is what idCampanhaAtual returns in that case.
        sessao.setIdCampanha(conexao.idCampanhaAtual());
        // The DAO's period totals compare DATA_DAIMOKU as zero-padded yyyy-MM-dd text.
        sessao.setDataDaimoku(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        sessao.setTempoRealizado(minutos);
        sessao.setLocalizacao(edtLocal.getText().toString().trim());
        dao.inserirDaimoku(sessao);

        // The fields are cleared only after the insert, and the total is redrawn so it counts the
        // new session.
        edtMinutos.setText("");
        edtLocal.setText("");
        mostrarTotal();
    }

    private void mostrarTotal() {
        // retornaHoraMinuto formats the campaign's minute sum; a line is added under it once the
        // DAO reports the campaign finished.
        String texto = getString(R.string.total_campanha, dao.retornaHoraMinuto(dao.somaMinutosDaCampanhaAtual()));
        if (dao.finalizouCampanha()) {
            texto += "\n" + getString(R.string.campanha_concluida);
        }
        txtTotal.setText(texto);
    }
}
