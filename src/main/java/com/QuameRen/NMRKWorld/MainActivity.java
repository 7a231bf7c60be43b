/*
 * Runs the main screen: it loads the reading for a chosen calendar day from a local database in
 * the stored language, shows it over a random background, and lets the user step between days.
 * onCreate reads shared preferences, starts banner, interstitial and rewarded ads, creates
 * notification channels, may open setup screens, and counts launches so that prompts appear at
 * fixed counts. dataSelec, stIdioma and iTamanhoTxt are shared state: the day buttons and the menu
 * change them, then call preparaUiIdioma or dimensionaTamanhoTexto to redraw. An interstitial is
 * shown on every eighth forward step and on some menu actions, and the chart screen waits behind a
 * rewarded ad when one has loaded.
 */
package com.QuameRen.NMRKWorld;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

/**
 * The activity owns all of the screen's state in its fields, and its handlers call each other
 * directly rather than going through a separate model.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set by the rewarded-ad load callback and read by the chart menu item to decide whether the
     * chart must wait for a reward.
     */
    private boolean carregouAds;
    ArrayList<Orientacao> contList;
    SqlLiteDbHelper dbHelper;

    /**
     * Launch flag read from the "divulgacao" preference; any value other than 6 makes onCreate
     * open the Divulgacao screen.
     */
    public int iDivulgacao;

    TextView txtData;
    ImageView imgFundo;
    TextView readTV;

    /**
     * The day whose reading is shown; the day buttons move it in place, and preparaUiIdioma
     * queries the database with it.
     */
    Calendar dataSelec;
    SimpleDateFormat formatoData;
    String stIdioma,idiomaLocal;
    /**
     * Counts forward day steps since the last interstitial; displayIntAds resets it to zero at 8.
     */
    Integer contadorAds = 0;
    public String stHoraNotif;

    DisplayMetrics metrics;
    /**
     * User offset in sp added to the base size chosen by dimensionaTamanhoTexto, saved under
     * "adicionaltxt"; it must be unboxed before any resize, so onCreate loads it before calling
     * preparaUiIdioma.
     */
    Integer iTamanhoTxt;

    //AD Palavra do dia Banner + anterior
    private AdView mAdView;

    //AD Interstitial
    private InterstitialAd interstitialAd;

    /**
     * Number of launches, stored under "contadorAcesso"; marketingInterno compares it to fixed
     * counts.
     */
    private  int contadorAcesso;

    MediaPlayer mpDaimoku;

    /**
     * The order of steps matters: views must be found after setContentView, and dataSelec and
     * iTamanhoTxt must be set before preparaUiIdioma reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One preference file holds the language, the launch counter, the text offset, the
        // notification hour and the launch flag.
        SharedPreferences configPrefs = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = configPrefs.edit();

        stIdioma= configPrefs.getString("idioma","");
        idiomaLocal = Locale.getDefault().getLanguage();
        iDivulgacao = configPrefs.getInt("divulgacao",0);

        carregouAds = false;

        // Applies the device language as the app locale; an empty stored language is treated as
        // ENGLISH, and any exception falls back to English for both the locale and stIdioma.
        try{
            LocaleHelper.setLocale(this, Locale.getDefault().getLanguage()); // use = "en" for english or "es" for spanish etc
            if (stIdioma==""){
                stIdioma = "ENGLISH";
            }
        }catch (Exception e){
            LocaleHelper.setLocale(this, "en"); // Força a leitura em Inglês
            stIdioma = "ENGLISH";
            e.printStackTrace();
        }


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Starts the first rewarded-ad load early, so carregouAds may already be true by the time
        // the chart menu item is used.
        onRequestAd();

        setContentView(R.layout.activity_main);

        readTV = findViewById(R.id.readTV);
        txtData = findViewById(R.id.txtData);
        imgFundo = findViewById(R.id.imageView);

        // AD starter
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");//AppID
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Notification channels have to exist before any reminder is posted on API 26 and later.
        createNotificationChannel();

        //Setar data de hoje
        dataSelec = new GregorianCalendar();

        //Palavra do dia
        iTamanhoTxt = configPrefs.getInt("adicionaltxt", 0);

        //Preparar UI Idioma
        preparaUiIdioma(Locale.getDefault().getLanguage());

        //AD PALAVRA DO DIA
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        //loadAd
        interstitialAd.loadAd(new AdRequest.Builder().build());

        //Hora Notificação diária
        stHoraNotif = configPrefs.getString("horaMsg","");

        mostrarRandomImg();

        try{
            txtData.setText(formatoData.format(dataSelec.getTime()));
        }catch (Exception e){ }

        // The flag is only read here, so the screen keeps opening on each launch until something
        // else writes 6.
        if (iDivulgacao!=6){
            Intent novoIntent = new Intent(this,Divulgacao.class);
            startActivityForResult(novoIntent,1);
        }

        // With no saved notification hour, settings open under request code 4; its result makes
        // onActivityResult restart this activity with the new choices.
        if (stHoraNotif==""){
            Intent novoIntent = new Intent(this, SettingsActivity.class);
            startActivityForResult(novoIntent,4);
            Toast.makeText(this,R.string.aviso_idioma, Toast.LENGTH_LONG).show();
        }

        // The count is incremented and saved before marketingInterno runs, so the first launch is
        // checked as 1, the fifteenth as 15, and so on.
        contadorAcesso = configPrefs.getInt("contadorAcesso",0);
        contadorAcesso = contadorAcesso+1;
        editor.putInt("contadorAcesso",contadorAcesso);
        editor.apply();

        //Marketing interno
        marketingInterno();
    }

    /**
     * Only request code 4 (settings) is handled: OK and CANCELED both finish and restart the
     * activity so that onCreate reloads the language and preferences; results for the other codes
     * are ignored.
     */
    public void onActivityResult(int requestCode, int resultcode, Intent data)
    {
        super.onActivityResult(requestCode, resultcode, data);

        if (requestCode==4)
        {
            // fechar activity pra recarregar o tema/idioma
            if(resultcode==RESULT_OK){
                finish();
                startActivity(getIntent());
            }
            if(resultcode==RESULT_CANCELED){
                finish();
                startActivity(getIntent());
            }
        }
    }

    /**
     * Replaced by a new instance on each onRequestAd call; onShowRewardAd shows whichever instance
     * is current.
     */
    RewardedAd rewardedAd;
    //Ads
    private void onRequestAd(){
        // Each call builds a fresh ad object and load callback; it runs once at startup and again
        // after an ad closes or fails to show, because one loaded rewarded ad can only be shown
        // once.
        rewardedAd = new RewardedAd(this,"ca-app-pub-0000000000000000/2222222222");
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback(){
            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                carregouAds=true;
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                super.onRewardedAdFailedToLoad(loadAdError);
                carregouAds=false;
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), callback);
    }

    /**
     * Does nothing if the ad has not finished loading. carregouAds is not reset when the ad is
     * shown, so it keeps its old value until the reload triggered on close, or on a failed show,
     * reports back.
     */
    private void onShowRewardAd(){
        if (rewardedAd.isLoaded()){
            RewardedAdCallback callback = new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // The chart opens only once the reward is earned; closing the ad early skips
                    // it and only triggers a reload.
                    Intent novoIntent = new Intent(MainActivity.this, Grafico.class);
                    startActivityForResult(novoIntent,1);
                }

                @Override
                public void onRewardedAdOpened() {
                    super.onRewardedAdOpened();
                }

                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();
                    onRequestAd();
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    super.onRewardedAdFailedToShow(adError);
                    onRequestAd();
                }
            };
            rewardedAd.show(this, callback);
        }
    }

    /**
     * Shows at most one dialog per launch, chosen by exact launch count: 15 asks for a rating,
     * while 25, 80 and 200 offer to share the app. At 365 the saved counter goes back to 0, so the
     * next launch counts as 1 and the prompts repeat in later cycles.
     */
    private void marketingInterno() {
        //Marketing interno
        if(contadorAcesso==15){//Avalie o app
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(true);
            alertDialog.setTitle(R.string.esta_gostando_do_app);
            alertDialog.setMessage(R.string.pode_avaliar_na_play_store);

            alertDialog.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-link.example/app")));
                }
            });
            alertDialog.setNegativeButton(R.string.depois, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            alertDialog.create().show();
        }else{
            if(contadorAcesso==25){
                //Você está usando o gongyo book, que tal compartilhar com amigos
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(true);
                alertDialog.setTitle(R.string.como_e_conveniente_ter_o_gongyo_book);
                alertDialog.setMessage(R.string.que_tal_compartilhar_com_amigos);

                alertDialog.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.msg_compartilhamento_gongyo_book));
                        intent.setType("text/plain");
                        startActivity(Intent.createChooser(intent, null));
                        //Compartilhar
                    }
                });
                alertDialog.setNegativeButton(R.string.depois, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialog.create().show();
            }else{
                if(contadorAcesso==80){
                    //Fazer gongyo todo dia, compartilhar
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setCancelable(true);
                    alertDialog.setTitle(R.string.todo_dia_dia_de_gongyo);
                    alertDialog.setMessage(R.string.seu_shakubuku_ja_recita);

                    alertDialog.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.msg_compartilhamento_gongyo_book));
                            intent.setType("text/plain");
                            startActivity(Intent.createChooser(intent, null));
                            //Compartilhar
                        }
                    });
                    alertDialog.setNegativeButton(R.string.depois, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialog.create().show();
                }else{
                    if(contadorAcesso==200){
                        // Hoje é dia de fazer shakubuku, conheça alguém.
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setCancelable(true);
                        alertDialog.setTitle(R.string.hoje_e_dia_de_fazer_shakubuku);
                        alertDialog.setMessage(R.string.e_o_seu_novo_shakubuku);

                        alertDialog.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.msg_compartilhamento_gongyo_book));
                                intent.setType("text/plain");
                                startActivity(Intent.createChooser(intent, null));
                                //Compartilhar
                            }
                        });
                        alertDialog.setNegativeButton(R.string.depois, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        alertDialog.create().show();
                    }else{
                        // Only the stored value is reset; the field keeps 365 for the rest of this
                        // run.
                        if(contadorAcesso==365){
                            /*Zera o contador para apresentar novamente as caixas de marketing */
                            SharedPreferences configPrefs = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorCA = configPrefs.edit();
                            editorCA.putInt("contadorAcesso",0);
                            editorCA.apply();
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the rows for dataSelec with the query that matches stIdioma, writes the date in that
     * language's pattern, then joins the rows into readTV. The parameter is not read; the language
     * comes from the field stIdioma.
     */
    public void preparaUiIdioma(String paisMENU) {
        contList = new ArrayList<>();
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        // Unknown languages use the same query as PORTUGUES but the month-first date pattern; for
        // example, 5 March shows as "March 05" under ENGLISH and "05 de março" under PORTUGUES,
        // with the month name taken from the default locale.
        switch (stIdioma){
            case "PORTUGUES":
                contList = dbHelper.getDetails(dataSelec);
                try {
                    txtData.setText(new SimpleDateFormat("dd' de 'MMMM").format(dataSelec.getTime()));
                }catch(Exception e){}
                break;
            case "ENGLISH":
                contList = dbHelper.getDetailsEN(dataSelec);
                try {
                    txtData.setText(new SimpleDateFormat("MMMM' 'dd").format(dataSelec.getTime()));
                }catch(Exception e){}
                break;
            case "ESPANOL":
                contList = dbHelper.getDetailsES(dataSelec);
                try {
                    txtData.setText(new SimpleDateFormat("dd' de 'MMMM").format(dataSelec.getTime()));
                }catch(Exception e){}
                break;
            case "ITALIANO":
                contList = dbHelper.getDetailsIT(dataSelec);
                try {
                    txtData.setText(new SimpleDateFormat("dd' 'MMMM").format(dataSelec.getTime()));
                }catch(Exception e){}
                break;
            default:
                contList = dbHelper.getDetails(dataSelec);
                try {
                    txtData.setText(new SimpleDateFormat("MMMM' 'dd").format(dataSelec.getTime()));
                }catch(Exception e){}
                break;
        }

        String stTxt = "";
        // Each row gets " \n\n\n" appended, so two rows of 100 characters give a length of 208.
        // Text and size are reset on every pass, and only the final pass counts; with no rows,
        // readTV keeps its previous text and size.
        for(int i = 0; i<contList.size();i++){//Quebras de linha
            stTxt += contList.get(i).getOrientac() + " \n\n\n";
            readTV.setText(stTxt);
            dimensionaTamanhoTexto(stTxt.length());
        }
    }

    /**
     * Chooses a base size from the character count and adds iTamanhoTxt. For example, 300
     * characters fall in the 280–429 band, giving 20 sp, and with an offset of 2 the text is set
     * to 22 sp. Texts of 480 characters or more all get 17 sp.
     */
    public void dimensionaTamanhoTexto(int iTamanho){
        if (iTamanho < 190){
            readTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,iTamanhoTxt+24);
        }else{
            if (iTamanho >= 190 && iTamanho <280){
                readTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,iTamanhoTxt+22);
            }else{
                if (iTamanho >= 280 && iTamanho <430){
                    readTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,iTamanhoTxt+20);
                }else{
                    if (iTamanho >= 430 && iTamanho <480){
                        readTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,iTamanhoTxt+18);
                    }else{
                        readTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,iTamanhoTxt+17);
                    }
                }
            }
        }

    }

    /**
     * Picks one of two background drawables at random and restarts the fade-in on each call, so
     * every day change animates the background.
     */
    public void mostrarRandomImg(){
        int iRand;
        Random obj = new Random();
        // nextInt(2) only returns 0 or 1, the valid indexes of the two-element drawable array
        // below.
        iRand = obj.nextInt(2); //0= Papiro1| 1= Papiro2

        int[] papiros = {R.drawable.papiro1, R.drawable.papiro2};

        imgFundo.setImageResource(papiros[iRand]);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        imgFundo.startAnimation(animation);
    }

    //Ler, Proximo, Retornar, Enviar
    public void clickHoje(View v){
        mostrarRandomImg();

        try{
            // Today is taken from a new calendar rather than by moving the old one back, so
            // repeated taps always land on the current date.
            dataSelec = new GregorianCalendar();
            txtData.setText(formatoData.format(dataSelec.getTime()));
        }catch (Exception e){ }
        preparaUiIdioma(idiomaLocal);
    }

    /**
     * Calendar.add carries across month and year ends, so stepping forward from 31 December gives
     * 1 January of the next year.
     */
    public void clickAmanha(View v){
        mostrarRandomImg();

        dataSelec.add(Calendar.DATE,1);
        try{
            txtData.setText(formatoData.format(dataSelec.getTime()));
        }catch (Exception e){
        }
        preparaUiIdioma(idiomaLocal);

        //Exibir AD Palavra do dia
        contadorAds = contadorAds + 1;
        // Called after the new day is drawn, so the interstitial appears over the updated reading.
        displayIntAds();
    }

    /**
     * Steps back one day the same way, but does not count toward the interstitial.
     */
    public void clickOntem(View v){
        mostrarRandomImg();

        dataSelec.add(Calendar.DATE,-1);
        try{
            txtData.setText(formatoData.format(dataSelec.getTime()));
        }catch (Exception e){
        }
        preparaUiIdioma(idiomaLocal);
    }


    /**
     * Builds the share text from the labels, the current date text and the shown reading, and
     * always lets the user pick the target app through a chooser.
     */
    public void enviarMensagem(){
        Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            //NMRK __DATA__ __IDIOMA__
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.lbl_head_share)+"\n"+
                            getString(R.string.daily_guidance)+"\n"+txtData.getText()+
                            "\n\n"+readTV.getText()+
                    "\napp-link.example/app");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
    }

    /**
     * Runs each time the menu is built. It reloads the saved language into stIdioma, which later
     * redraws and the bookstore item use, and applies the matching locale; an unknown or empty
     * value applies no locale, and an empty value then becomes ENGLISH.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Trata Idioma

        int iIdioma = 0;
        SharedPreferences configPrefs = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE);
        stIdioma    = configPrefs.getString("idioma","");
        idiomaLocal = Locale.getDefault().getLanguage();

        try{

            // Two steps: the saved name maps to an index, and the index maps to a language code.
            // Index -1 matches no case in the second switch, so the locale is left as set in
            // onCreate.
            switch (stIdioma){
                case "ENGLISH": iIdioma = 1; break;
                case "ESPANOL": iIdioma = 2; break;
                case "ITALIANO": iIdioma = 3; break;
                case "PORTUGUES": iIdioma = 0; break;
                default: iIdioma = -1; break;
            }

            switch (iIdioma){
                case 3:LocaleHelper.setLocale(this, "it"); break;
                case 2:LocaleHelper.setLocale(this, "es"); break;
                case 1:LocaleHelper.setLocale(this, "en"); break;
                case 0:LocaleHelper.setLocale(this, "pt"); break;
            }

            if (stIdioma==""){
                stIdioma = "ENGLISH";
            }
        }catch (Exception e){
            LocaleHelper.setLocale(this, "en"); //Força a leitura em Inglês
            stIdioma = "ENGLISH";
            e.printStackTrace();
        }

        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_frases, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * All branches fall through to the superclass call, so the method's return value never depends
     * on which item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        SharedPreferences.Editor editor = null;

        switch (item.getItemId()) {
            case R.id.action_compart_app:
                compartilharApp();
                break;

            case R.id.action_aumentar:
                //Proceder com o Aumento do texto
                iTamanhoTxt = iTamanhoTxt + 1;

                editor = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE).edit();
                editor.putInt("adicionaltxt", iTamanhoTxt);
                editor.apply();

                // Recomputes the size from the current text length, so the new offset shows at
                // once without reloading the reading.
                dimensionaTamanhoTexto(readTV.getText().length());
                break;
            case R.id.action_diminuir:
                //Proceder com a Diminuição do texto
                iTamanhoTxt = iTamanhoTxt - 1;

                editor = getSharedPreferences("prefnmrkworld", Context.MODE_PRIVATE).edit();
                editor.putInt("adicionaltxt", iTamanhoTxt);
                editor.apply();

                dimensionaTamanhoTexto(readTV.getText().length());
                break;
            case R.id.action_menu_share:
                enviarMensagem();
                break;
            case R.id.action_globe:
                //CArregar uma implementação nossa "startActivityForResult"
                Intent novoIntent2 = new Intent(MainActivity.this, Globo.class);
                startActivityForResult(novoIntent2, 1);
                break;
            // If a rewarded ad has loaded, the chart waits for the reward callback; otherwise it
            // opens at once and an interstitial is shown if one is ready.
            case R.id.action_grafico:

                //Verifica se carregou o Ads;
                //As vezes pode não ter carregado o vídeo;
                if (carregouAds){
                    onShowRewardAd();
                }else{
                    //CArregar uma implementação nossa "startActivityForResult"
                    Intent novoIntent = new Intent(MainActivity.this, Grafico.class);
                    startActivityForResult(novoIntent, 1);

                    //Exibir AD Palavra do dia
                    if (interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                }
                break;
            case R.id.action_livros:
                //Ir para página web Varia depende do idioma

                //Exibir AD Palavra do dia
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }

                // An unknown language gets index 0, which opens the same page as ENGLISH.
                int iId = 0;
                switch (stIdioma){
                    case "PORTUGUES": iId=2; break;
                    case "ENGLISH": iId=0; break;
                    case "ESPANOL": iId=1; break;
                    case "ITALIANO": iId=3; break;
                    default: iId=0; break;
                }

                switch (iId){
                    case 1: //Espanhol
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ediciones-civilizacionglobal.com/")));
                        break;
                    case 0: //Inglês
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.sgi-usa.org/")));
                        break;
                    case 2: //Português
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.livrariapearl.com.br/")));
                        break;
                    case 3: //Italiano
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://esperiashop.it/it/")));
                        break;
                    default: //Outros
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.sgi-usa.org/")));
                }
                break;
            case R.id.action_gongyo:
                //CArregar uma implementação nossa "startActivityForResult"
                Intent novoIntent3 = new Intent(MainActivity.this, Gongyo.class);
                // Request code 3 is not handled in onActivityResult, so returning from this screen
                // changes nothing here.
                startActivityForResult(novoIntent3, 3);
                break;
            case R.id.action_daimoku:
                //CArregar uma implementação nossa "startActivityForResult"
                Intent novoIntent4 = new Intent(MainActivity.this, Daimoku.class);
                startActivityForResult(novoIntent4, 1);
                break;
            case R.id.action_ajustes:
                //CArregar uma implementação nossa "startActivityForResult"
                Intent novoIntent5 = new Intent(this, SettingsActivity.class);
                // Request code 4 makes onActivityResult restart the activity on return, so
                // language and theme changes take effect.
                startActivityForResult(novoIntent5, 4);
                break;
            case R.id.action_links:
                Intent novoIntent6 = new Intent(this, Links.class);
                startActivityForResult(novoIntent6, 5);
                break;
            case R.id.action_relax_app:
                Intent novoIntent7 = new Intent(MainActivity.this, Divulgacao.class);
                startActivityForResult(novoIntent7, 6);
                break;
            case R.id.action_avaliar:
                // If no app can open the link, the user is told and offered the share chooser
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-link.example/app")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.nao_foi_psv_abrir_link, Toast.LENGTH_LONG).show();
                    // Sem navegador: oferece o compartilhamento do app
                    compartilharApp();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares a fixed invitation text plus the app link, always through a chooser.
     */
    private void compartilharApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.ola_estou_usando_nmrk)+"\nhttps://app-link.example/app");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }


    //Procedimento Para exibição do AD Int
    public void displayIntAds(){
        // Shows the interstitial on every eighth forward step, and only if one has loaded; the
        // counter is reset either way, so an unloaded ad pushes the next chance eight more steps
        // away.
        if (contadorAds==8){
            //AD PALAVRA DO DIA
            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            }
            contadorAds=0;
        }
    }

    /**
     * Registers two reminder channels, one for daily messages and one for daimoku; notifications
     * posted on their ids need them on API 26 and later.
     */
    private void createNotificationChannel() {
        // NotificationChannel only exists from API 26, so older versions skip this entirely.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = "FrasesnmrkworldReminderChannel";
            String description = "Channel for NMRK World Reminder";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("notifynmrkworld",name,importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

            //Segundo Canal;
            name = "FrasesnmrkworldDaimokuReminderChannel";
            description = "Channel for NMRK World Daimoku Reminder";

            importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Running this again with the same id does not reset its importance, so calling it on
            // every launch leaves any user changes to the channel in place.
            channel = new NotificationChannel("notifyNmrkWorldDaim",name,importance);
            channel.setDescription(description);

            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
