/*
 * Checks SessaoDaimokuDAO's period totals and updates, and SqlLiteDbHelper's per-language
 * guidance, on Robolectric's application database. Each test stores campaign-1 sessions through
 * sessao on days just inside and just outside a boundary measured from today. It then reads the
 * totals from a fresh DAO as "Hh MMm" strings, and the exact sums expect only that test's sessions
 * to be in the store.
 */
package com.QuameRen.NMRKWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The rules of the daimoku totals and the guidance sample that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SessaoDaimokuDAOTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Locale.US keeps the yyyy-MM-dd digits independent of the default locale.
     */
    private void sessao(Calendar dia, int minutos) {
        SessaoDaimoku sessao = new SessaoDaimoku();
        sessao.setIdCampanha(1);
        sessao.setDataDaimoku(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dia.getTime()));
        sessao.setTempoRealizado(minutos);
        new SessaoDaimokuDAO(app).inserirDaimoku(sessao);
    }

    /**
     * Shifts a clone, leaving the caller's Calendar unchanged; 1 January minus 1 rolls back to 31
     * December of the year before.
     */
    private static Calendar dia(Calendar base, int dias) {
        Calendar dia = (Calendar) base.clone();
        dia.add(Calendar.DATE, dias);
        return dia;
    }

    @Test
    public void yearTotalsStartOnTheFirstOfJanuary() {
        Calendar janeiro = Calendar.getInstance();
        janeiro.set(Calendar.DAY_OF_YEAR, 1);
        sessao(janeiro, 10);
        // The same Calendar moves a year back, giving 20 minutes on last 1 January and 40 on the
        // day before it. Expected: this year 10, last year 20, all time 10 + 20 + 40 = 70 minutes,
        // shown as 1h 10m.
        janeiro.add(Calendar.YEAR, -1);
        sessao(janeiro, 20);
        sessao(dia(janeiro, -1), 40);

        SessaoDaimokuDAO dao = new SessaoDaimokuDAO(app);
        assertEquals("0h 10m", dao.getHorasAnoAtual());
        assertEquals("0h 20m", dao.getHorasAnoAnterior());
        assertEquals("0h 20m", dao.getHorasAnoAnteriorMD());
        assertEquals("1h 10m", dao.getTotalGeralHoras());
    }

    @Test
    public void previousWeekEndsOnTheDayBeforeThisWeek() {
        Calendar inicioDaSemana = Calendar.getInstance();
        // Steps back to the first day of this week. On a Wednesday (4) with Sunday (1) first, (4 -
        // 1 + 7) % 7 = 3 days back; the + 7 gives 6 rather than -1 for a Sunday when Monday is
        // first.
        inicioDaSemana.add(Calendar.DATE,
                -((inicioDaSemana.get(Calendar.DAY_OF_WEEK) - inicioDaSemana.getFirstDayOfWeek() + 7) % 7));
        sessao(inicioDaSemana, 1);
        sessao(dia(inicioDaSemana, -1), 2);
        sessao(dia(inicioDaSemana, -7), 4);
        sessao(dia(inicioDaSemana, -8), 8);

        SessaoDaimokuDAO dao = new SessaoDaimokuDAO(app);
        // Last week is the 7 days before this week's first day, so 2 + 4 = 6 minutes; the 8 falls
        // outside it.
        assertEquals("0h 06m", dao.getHorasSemanaAnterior());
        assertEquals("0h 01m", dao.getHorasSemanaAtual());
    }

    @Test
    public void monthTotalsRunFromTheFirstToTheLastDay() {
        Calendar primeiro = Calendar.getInstance();
        primeiro.set(Calendar.DAY_OF_MONTH, 1);
        sessao(primeiro, 1);
        sessao(dia(primeiro, -1), 2);
        // From the previous month's first day, last month sums 2 + 4 = 6, while the 8 falls two
        // months back.
        Calendar anterior = (Calendar) primeiro.clone();
        anterior.add(Calendar.MONTH, -1);
        sessao(anterior, 4);
        sessao(dia(anterior, -1), 8);

        SessaoDaimokuDAO dao = new SessaoDaimokuDAO(app);
        assertEquals("0h 01m", dao.getHorasMesAtual());
        assertEquals("0h 06m", dao.getHorasMesAnterior());
    }

    @Test
    public void atualizarDaimokuChangesTheGivenSessionAfterObterTodos() {
        Calendar hoje = Calendar.getInstance();
        sessao(hoje, 10);
        sessao(hoje, 20);
        SessaoDaimokuDAO dao = new SessaoDaimokuDAO(app);
        // Index 1 still reads 10 after the update, so obterTodos is expected to list the later
        // same-day insert (20 minutes) first.
        SessaoDaimoku alterada = dao.obterTodos().get(0);
        alterada.setTempoRealizado(15);
        alterada.setLocalizacao("Center");

        assertEquals(1, dao.atualizarDaimoku(alterada));
        List<SessaoDaimoku> sessoes = dao.obterTodos();
        assertEquals(15, sessoes.get(0).getTempoRealizado());
        assertEquals("Center", sessoes.get(0).getLocalizacao());
        assertEquals(1, sessoes.get(0).getIdCampanha());
        assertEquals(10, sessoes.get(1).getTempoRealizado());
    }

    @Test
    public void guidanceSampleShipsInFourLanguages() {
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(app);
        dbHelper.openDataBase();
        Calendar anoNovo = Calendar.getInstance();
        anoNovo.set(Calendar.DAY_OF_YEAR, 1);
        List<String> textos = new ArrayList<>();
        for (List<Orientacao> lista : List.of(dbHelper.getDetails(anoNovo), dbHelper.getDetailsEN(anoNovo),
                dbHelper.getDetailsES(anoNovo), dbHelper.getDetailsIT(anoNovo))) {
            assertEquals(1, lista.size());
            assertFalse(textos.contains(lista.get(0).getOrientac()));
            textos.add(lista.get(0).getOrientac());
        }
        // 2 January has no English entry in the sample.
        assertEquals(0, dbHelper.getDetailsEN(dia(anoNovo, 1)).size());
    }
}
