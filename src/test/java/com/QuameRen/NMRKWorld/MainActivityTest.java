/*
 * Checks the home screen and the screens it opens under Robolectric, using the real activities,
 * shared preferences and guidance database. Each test seeds the guidance rows and preferences it
 * needs, then starts the home screen through iniciar or iniciarComo. It then inspects views,
 * started intents, toasts, dialogs, alarms and notifications through shadows. Several tests depend
 * on MainActivity internals, such as the ad field read by reflection and the order in which
 * activities are started.
 */
package com.QuameRen.NMRKWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private SharedPreferences prefs;

    /**
     * The guidance database is filled from the raw file the first time it is opened, so clearing
     * tbOrientacao here leaves only the rows the test itself inserts.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("prefnmrkworld", 0);
        // Each test writes the guidance it reads, whatever the sample holds for these dates.
        new SqlLiteDbHelper(app).getWritableDatabase().delete("tbOrientacao", null, null);
    }

    /** Settings and the promotion already done, as on every start after the first ones. */
    private MainActivity iniciar() {
        // A count of 6 keeps the promotion screen from opening and a stored time keeps settings
        // from opening; the first-start test shows both open without these values. commit writes
        // synchronously, so the values are in place before the activity reads them.
        prefs.edit().putInt("divulgacao", 6).putString("horaMsg", "08:00").commit();
        return iniciarComo();
    }

    private MainActivity iniciarComo() {
        // setup drives create, start and resume; idling the main looper then runs work posted
        // during start-up, such as dialogs, before the test inspects anything.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void orientacao(int diasDeHoje, String idioma, String texto) {
        // The offset is in days from now: -1 on 1 January stores DIA 31 and MES 12. MONTH + 1
        // matches the 1–12 months that SqlLiteDbHelper queries.
        Calendar dia = Calendar.getInstance();
        dia.add(Calendar.DATE, diasDeHoje);
        ContentValues valores = new ContentValues();
        valores.put("DIA", dia.get(Calendar.DAY_OF_MONTH));
        valores.put("MES", dia.get(Calendar.MONTH) + 1);
        valores.put("IDIOMA", idioma);
        valores.put("ORIENTACAO", texto);
        new SqlLiteDbHelper(app).getWritableDatabase().insert("tbOrientacao", null, valores);
    }

    private static String texto(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent compartilhado(MainActivity activity) {
        // Sharing is expected as a chooser wrapping an ACTION_SEND intent; the inner intent is
        // returned so its extras can be read.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        return envio;
    }

    @Test
    public void startShowsTodaysGuidanceInTheChosenLanguage() {
        orientacao(0, "IT", "Testo di oggi");
        orientacao(0, "EN", "Text of today");
        prefs.edit().putString("idioma", "ITALIANO").commit();
        MainActivity activity = iniciar();

        // Each entry is shown followed by a space and three newlines. With Italian chosen the
        // header is formatted day first, while English puts the month first.
        assertEquals("Testo di oggi \n\n\n", texto(activity, R.id.readTV));
        assertEquals(new SimpleDateFormat("dd' 'MMMM", Locale.ENGLISH).format(Calendar.getInstance().getTime()),
                texto(activity, R.id.txtData));
        // The image and the banner view must be set up and visible right after start.
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // The menu sets the app's locale to the chosen language.
        assertEquals("it", Locale.getDefault().getLanguage());
        assertEquals("it", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void noLanguageChosenReadsEnglish() {
        // A Portuguese row for today also exists, so the result proves English is chosen rather
        // than just any entry.
        orientacao(0, "PT", "Texto de hoje");
        orientacao(0, "EN", "Text of today");
        MainActivity activity = iniciar();
        assertEquals("Text of today \n\n\n", texto(activity, R.id.readTV));
        assertEquals(new SimpleDateFormat("MMMM' 'dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()),
                texto(activity, R.id.txtData));
    }

    @Test
    public void dateButtonsMoveTheDateAndEveryEighthStepUsesTheInterstitial() {
        orientacao(-1, "EN", "Yesterday");
        orientacao(0, "EN", "Today");
        orientacao(1, "EN", "Tomorrow, first");
        orientacao(1, "EN", "Tomorrow, second");
        MainActivity activity = iniciar();
        // A default-locale formatter, month first, matching the English header.
        SimpleDateFormat cabecalho = new SimpleDateFormat("MMMM' 'dd");
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DATE, 1);

        activity.clickAmanha(null);
        // Both rows for tomorrow appear in insertion order, each with its own trailing space and
        // newlines.
        assertEquals("Tomorrow, first \n\n\nTomorrow, second \n\n\n", texto(activity, R.id.readTV));
        assertEquals(cabecalho.format(amanha.getTime()), texto(activity, R.id.txtData));

        // A date with no entry keeps the previous text; the header follows the date.
        activity.clickAmanha(null);
        amanha.add(Calendar.DATE, 1);
        assertEquals("Tomorrow, first \n\n\nTomorrow, second \n\n\n", texto(activity, R.id.readTV));
        assertEquals(cabecalho.format(amanha.getTime()), texto(activity, R.id.txtData));

        // From two days ahead, three steps back reach yesterday; the hoje button then returns to
        // today from wherever the date stands.
        activity.clickOntem(null);
        activity.clickOntem(null);
        activity.clickOntem(null);
        assertEquals("Yesterday \n\n\n", texto(activity, R.id.readTV));
        activity.clickHoje(null);
        assertEquals("Today \n\n\n", texto(activity, R.id.readTV));

        // The ad object is read from MainActivity's private field by name, so renaming that field
        // breaks this test.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        // Five more forward steps leave the ad loaded. The next step clears isLoaded, which the
        // test takes as the ad having been shown at that step.
        for (int i = 2; i < 7; i++) {
            activity.clickAmanha(null);
        }
        assertTrue(interstitial.isLoaded());
        activity.clickAmanha(null);
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void textSizeMenuSavesTheOffsetAndSizeFollowsTheLength() {
        orientacao(0, "EN", "Short");
        MainActivity activity = iniciar();
        TextView readTV = activity.findViewById(R.id.readTV);

        // The menu items add or subtract one from the stored "adicionaltxt" offset. +1 gives 25sp
        // for this five-letter text, so its base size is 24; two decreases reach -1 and 23sp.
        shadowOf(activity).clickMenuItem(R.id.action_aumentar);
        assertEquals(1, prefs.getInt("adicionaltxt", 0));
        assertEquals(sp(activity, 25), readTV.getTextSize(), 0.01);
        shadowOf(activity).clickMenuItem(R.id.action_diminuir);
        shadowOf(activity).clickMenuItem(R.id.action_diminuir);
        assertEquals(-1, prefs.getInt("adicionaltxt", 0));
        assertEquals(sp(activity, 23), readTV.getTextSize(), 0.01);

        // Pairs of text length and base size, placed on both sides of each boundary: under 190
        // gives 24, 190–279 gives 22, 280–429 gives 20, 430–479 gives 18, and 480 or more gives
        // 17.
        int[][] faixas = {{189, 24}, {190, 22}, {279, 22}, {280, 20}, {429, 20}, {430, 18}, {479, 18}, {480, 17}};
        for (int[] faixa : faixas) {
            activity.dimensionaTamanhoTexto(faixa[0]);
            // The stored offset of -1 still applies, so length 280 expects 20 - 1 = 19sp.
            assertEquals("length " + faixa[0], sp(activity, faixa[1] - 1), readTV.getTextSize(), 0.01);
        }
    }

    private static float sp(MainActivity activity, int valor) {
        // getTextSize returns pixels, so expected sp values are converted with the same display
        // metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, valor, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void shareAndRateCarryTheirTexts() {
        orientacao(0, "EN", "Share me");
        MainActivity activity = iniciar();

        shadowOf(activity).clickMenuItem(R.id.action_menu_share);
        String texto = compartilhado(activity).getStringExtra(Intent.EXTRA_TEXT);
        // The shared guidance must carry the title string and the entry's text, and the next check
        // adds the header date.
        assertTrue(texto, texto.contains(app.getString(R.string.daily_guidance)) && texto.contains("Share me"));
        assertTrue(texto.contains(texto(activity, R.id.txtData)));

        shadowOf(activity).clickMenuItem(R.id.action_compart_app);
        assertTrue(compartilhado(activity).getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.ola_estou_usando_nmrk)));

        shadowOf(activity).clickMenuItem(R.id.action_avaliar);
        // Rating opens the app's own store page with a view intent.
        assertEquals("https://app-link.example/app", shadowOf(activity).getNextStartedActivity().getDataString());

        // No app opens links: a toast, then sharing the app instead.
        shadowOf(app).checkActivities(true);
        // With activity checks on, only this ACTION_SEND chooser resolves, so the rating intent
        // throws while the fallback share still starts.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                Intent.createChooser(new Intent(Intent.ACTION_SEND), null), new android.content.pm.ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.action_avaliar);
        assertEquals(app.getString(R.string.nao_foi_psv_abrir_link), ShadowToast.getTextOfLatestToast());
        assertTrue(compartilhado(activity).getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.ola_estou_usando_nmrk)));
    }

    @Test
    public void booksOpenTheStoreOfTheChosenLanguageAfterTheInterstitial() {
        prefs.edit().putString("idioma", "ESPANOL").commit();
        MainActivity activity = iniciar();
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");

        shadowOf(activity).clickMenuItem(R.id.action_livros);
        // With "ESPANOL" the books item opens the Spanish-language store address; the ad being
        // unloaded afterwards shows the interstitial came first.
        assertEquals("https://ediciones-civilizacionglobal.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(interstitial.isLoaded());
    }

    /**
     * contadorAcesso holds the starts counted before this one, and each start adds one. Returns
     * the latest dialog, or null when none was shown.
     */
    private AlertDialog dialogoNaEntrada(int entradasAntes) {
        prefs.edit().putInt("contadorAcesso", entradasAntes).commit();
        iniciar();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fifteenthStartAsksForARating() {
        AlertDialog dialogo = dialogoNaEntrada(14);
        // 14 becomes 15, and that start shows the rating request.
        assertEquals(15, prefs.getInt("contadorAcesso", 0));
        assertEquals(app.getString(R.string.pode_avaliar_na_play_store),
                ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's action is posted, so the looper is idled before checking the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://app-link.example/app", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void twentyFifthStartOffersSharingAndOtherStartsShowNoDialog() {
        AlertDialog dialogo = dialogoNaEntrada(24);
        assertEquals(app.getString(R.string.que_tal_compartilhar_com_amigos),
                ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(R.string.msg_compartilhamento_gongyo_book),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Without this reset, getLatestDialog would still return the dialog above, and the null
        // check for the 26th start could not pass.
        ShadowDialog.reset();
        assertNull(dialogoNaEntrada(25));
    }

    @Test
    public void counterGoesBackToZeroAt365() {
        // 364 plus this start reaches 365, which stores 0 and shows no dialog.
        assertNull(dialogoNaEntrada(364));
        assertEquals(0, prefs.getInt("contadorAcesso", -1));
    }

    @Test
    public void firstStartOpensThePromotionAndSettingsAndSavedSettingsChangeTheLanguage() throws Exception {
        orientacao(0, "PT", "Texto de hoje");
        // No "divulgacao" or "horaMsg" is stored yet, as on a fresh install, because iniciarComo
        // starts without seeding them.
        MainActivity activity = iniciarComo();
        // Settings is started last, on top of the promotion.
        Intent ajustes = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), ajustes.getComponent().getClassName());
        // getNextStartedActivity returned Settings first and returns the promotion screen next.
        assertEquals(Divulgacao.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On first start a toast asks the user to choose a language.
        assertEquals(app.getString(R.string.aviso_idioma), ShadowToast.getTextOfLatestToast());

        // Settings is built with the same intent the home screen sent, so its result can be fed
        // back further down; spinner position 0 is "PORTUGUES" in IDIOMAS.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, ajustes).setup().get();
        ((Spinner) settings.findViewById(R.id.spIdioma)).setSelection(0);
        TimePicker hora = settings.findViewById(R.id.tpHora);
        hora.setHour(7);
        hora.setMinute(5);
        settings.findViewById(R.id.btnSalvar).performClick();
        assertEquals("PORTUGUES", prefs.getString("idioma", ""));
        assertEquals("07:05", prefs.getString("horaMsg", ""));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        AlarmManager alarmes = app.getSystemService(AlarmManager.class);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm agendado = shadowOf(alarmes).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, agendado.getIntervalMs());
        assertEquals(LembreteDiario.class.getName(), shadowOf(agendado.operation).getSavedIntent().getComponent().getClassName());
        // The first trigger falls at 07:05, today or tomorrow depending on the current time.
        Calendar alarme = Calendar.getInstance();
        alarme.setTimeInMillis(agendado.getTriggerAtMs());
        assertEquals(7, alarme.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, alarme.get(Calendar.MINUTE));

        // The alarm posts the reminder on its channel; a tap opens the home screen.
        agendado.operation.send();
        // Sending the PendingIntent delivers the broadcast to LembreteDiario; idling lets
        // onReceive run before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Notification lembrete = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("notifynmrkworld", lembrete.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(lembrete.contentIntent).getSavedIntent().getComponent().getClassName());

        // Returning from settings restarts the home screen, now in Portuguese.
        shadowOf(activity).receiveResult(ajustes, android.app.Activity.RESULT_OK, null);
        // The restart shows as the old instance finishing and a new MainActivity being started; a
        // fresh start then reads the Portuguese row.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Texto de hoje \n\n\n", texto(iniciar(), R.id.readTV));
    }

    @Test
    public void notificationChannelsAreCreated() {
        iniciar();
        NotificationManager notificacoes = app.getSystemService(NotificationManager.class);
        // LembreteDiario posts on the first channel, so it must exist before any alarm fires; this
        // test checks only that both are registered.
        assertNotNull(notificacoes.getNotificationChannel("notifynmrkworld"));
        assertNotNull(notificacoes.getNotificationChannel("notifyNmrkWorldDaim"));
    }

    /**
     * Clicks a menu item and returns the class it started. If the item starts nothing,
     * getNextStartedActivity returns null and this call throws.
     */
    private String aberta(MainActivity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity activity = iniciar();
        // All items are clicked on the same activity; getNextStartedActivity consumes each intent,
        // so every call sees only the latest item's start.
        assertEquals(Globo.class.getName(), aberta(activity, R.id.action_globe));
        assertEquals(Gongyo.class.getName(), aberta(activity, R.id.action_gongyo));
        assertEquals(Daimoku.class.getName(), aberta(activity, R.id.action_daimoku));
        assertEquals(SettingsActivity.class.getName(), aberta(activity, R.id.action_ajustes));
        assertEquals(Links.class.getName(), aberta(activity, R.id.action_links));
        assertEquals(Divulgacao.class.getName(), aberta(activity, R.id.action_relax_app));
        // The rewarded ad loaded: Grafico opens once the reward is earned.
        assertEquals(Grafico.class.getName(), aberta(activity, R.id.action_grafico));
    }

    @Test
    public void withoutNetworkNoAdLoadsAndStatisticsOpenAtOnce() {
        // A null active network stands for being offline: the banner is hidden and statistics open
        // without the rewarded ad.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = iniciar();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(Grafico.class.getName(), aberta(activity, R.id.action_grafico));
    }
}
