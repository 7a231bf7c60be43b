/*
 * Opens each screen from MainActivity's menu under Robolectric and checks what it shows and
 * stores. setUp fixes the promotion counter at 6 before MainActivity is built, so start-up opens
 * nothing and the next started intent is the one a menu click sends. abrir then builds the screen
 * from that intent. Sessions are written straight to SessaoDaimokuDAO with dates relative to
 * today, and screens are driven by filling fields and clicking.
 */
package com.QuameRen.NMRKWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The screens that the home screen's menu opens, each started as the menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so MainActivity sees these values during setup; at 6 the
        // last test expects start-up to start no screen.
        app.getSharedPreferences("prefnmrkworld", 0).edit().putInt("divulgacao", 6).putString("horaMsg", "08:00").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks start-up posted to the main looper, so they finish before a test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent off Robolectric's started-activity queue; a leftover start-up intent
     * would be taken instead of the menu's.
     */
    private <T extends Activity> T abrir(int item, Class<T> tela) {
        shadowOf(main).clickMenuItem(item);
        return Robolectric.buildActivity(tela, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private void sessao(int diasDeHoje, int minutos, String local) {
        Calendar dia = Calendar.getInstance();
        dia.add(Calendar.DATE, diasDeHoje);
        SessaoDaimoku sessao = new SessaoDaimoku();
        sessao.setIdCampanha(1);
        sessao.setDataDaimoku(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dia.getTime()));
        sessao.setTempoRealizado(minutos);
        sessao.setLocalizacao(local);
        new SessaoDaimokuDAO(app).inserirDaimoku(sessao);
    }

    /**
     * Minutes go in as text, so an empty field can reach the save handler.
     */
    private static void registrar(Daimoku tela, String minutos, String local) {
        ((EditText) tela.findViewById(R.id.edtMinutos)).setText(minutos);
        ((EditText) tela.findViewById(R.id.edtLocal)).setText(local);
        tela.findViewById(R.id.btnSalvar).performClick();
    }

    @Test
    public void daimokuRecordsTodaysSessionInTheOpenCampaignAndShowsTheTotal() {
        Daimoku tela = abrir(R.id.action_daimoku, Daimoku.class);
        registrar(tela, "75", "Home");

        List<SessaoDaimoku> sessoes = new SessaoDaimokuDAO(app).obterTodos();
        assertEquals(1, sessoes.size());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()),
                sessoes.get(0).getDataDaimoku());
        assertEquals(1, sessoes.get(0).getIdCampanha());
        assertEquals(75, sessoes.get(0).getTempoRealizado());
        assertEquals("Home", sessoes.get(0).getLocalizacao());
        // 75 minutes is 1h 15m, with two minute digits, inside the total_campanha format.
        assertEquals(app.getString(R.string.total_campanha, "1h 15m"), texto(tela, R.id.txtTotal));
    }

    @Test
    public void daimokuWithoutMinutesSavesNothing() {
        Daimoku tela = abrir(R.id.action_daimoku, Daimoku.class);
        registrar(tela, "", "Home");
        assertEquals(app.getString(R.string.informe_minutos), ShadowToast.getTextOfLatestToast());
        assertTrue(new SessaoDaimokuDAO(app).obterTodos().isEmpty());
    }

    @Test
    public void daimokuSaysWhenTheCampaignIsComplete() {
        // 14070 minutes yesterday is 234h 30m, not yet complete. Adding 30 makes 14100 minutes,
        // 235h 00m, and the completion line is then expected after a newline.
        sessao(-1, 14070, "");
        Daimoku tela = abrir(R.id.action_daimoku, Daimoku.class);
        assertFalse(texto(tela, R.id.txtTotal).contains(app.getString(R.string.campanha_concluida)));
        registrar(tela, "30", "");
        assertEquals(app.getString(R.string.total_campanha, "235h 00m") + "\n" + app.getString(R.string.campanha_concluida),
                texto(tela, R.id.txtTotal));
    }

    @Test
    public void graficoShowsTheTotalsByPeriod() {
        sessao(0, 60, "");
        sessao(-1, 30, "");
        // Twelve English-labelled lines: today 60 minutes, yesterday 30, and all time 60 + 30 =
        // 90, shown as 1h 30m.
        String[] linhas = texto(abrir(R.id.action_grafico, Grafico.class), R.id.txtConteudo).split("\n");
        assertEquals(12, linhas.length);
        assertEquals("Today: 1h 00m", linhas[0]);
        assertEquals("Yesterday: 0h 30m", linhas[1]);
        assertEquals("All time: 1h 30m", linhas[11]);
    }

    @Test
    public void globoListsWhereTheOpenCampaignWasChanted() {
        sessao(0, 20, "Temple");
        sessao(0, 5, "");
        SessaoDaimoku outraCampanha = new SessaoDaimoku();
        outraCampanha.setIdCampanha(2);
        outraCampanha.setDataDaimoku("2020-01-01");
        outraCampanha.setLocalizacao("Elsewhere");
        // Campaign 2's session must not appear; it has a place but no minutes set.
        new SessaoDaimokuDAO(app).inserirDaimoku(outraCampanha);

        String hoje = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        // Each line reads place · date · time and ends in a newline. A blank place prints as -,
        // and the 5-minute session, inserted second, is expected first.
        assertEquals("- · " + hoje + " · 0h 05m\nTemple · " + hoje + " · 0h 20m\n",
                texto(abrir(R.id.action_globe, Globo.class), R.id.txtConteudo));
    }

    @Test
    public void gongyoShowsItsText() {
        assertEquals(app.getString(R.string.texto_gongyo), texto(abrir(R.id.action_gongyo, Gongyo.class), R.id.txtConteudo));
    }

    @Test
    public void linksOpenTheirSitesOrSayNoAppCan() {
        ListView lista = abrir(R.id.action_links, Links.class).findViewById(R.id.listaLinks);
        assertEquals(4, lista.getCount());
        shadowOf(lista).performItemClick(2);
        // The link is started through the application, so its intent is read from the
        // application's queue.
        Intent aberto = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aberto.getAction());
        assertEquals("https://www.livrariapearl.com.br/", aberto.getDataString());

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent, so item 0 is expected to give this toast rather than a crash.
        shadowOf(app).checkActivities(true);
        shadowOf(lista).performItemClick(0);
        assertEquals(app.getString(R.string.nao_foi_psv_abrir_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionCountsUpToSixAndThenNoLongerOpensAtStart() {
        // Set after setUp built main, so only later start-ups and openings see 4; the menu opening
        // takes it to 5.
        app.getSharedPreferences("prefnmrkworld", 0).edit().putInt("divulgacao", 4).commit();
        Divulgacao tela = abrir(R.id.action_relax_app, Divulgacao.class);
        assertEquals(5, app.getSharedPreferences("prefnmrkworld", 0).getInt("divulgacao", 0));
        tela.findViewById(R.id.btnLoja).performClick();
        // The store button sends the promotion's link, and the close button finishes the screen.
        assertEquals("https://app-link.example/relax", shadowOf(tela).getNextStartedActivity().getDataString());
        tela.findViewById(R.id.btnFechar).performClick();
        assertTrue(tela.isFinishing());

        // A start while the count is below 6 opens it again.
        MainActivity outra = Robolectric.buildActivity(MainActivity.class).setup().get();
        // outra's start-up, seeing 5, started the promotion; building it here uses up that intent
        // before abrir clicks.
        Robolectric.buildActivity(Divulgacao.class, shadowOf(outra).getNextStartedActivity()).setup();
        abrir(R.id.action_relax_app, Divulgacao.class);
        // Two openings from 5 still leave 6, so the count is expected to stop at six.
        assertEquals(6, app.getSharedPreferences("prefnmrkworld", 0).getInt("divulgacao", 0));
        // At 6, a new MainActivity starts nothing, which is why setUp stores 6.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }
}
