/*
 * Stores and reads daimoku session rows in table tbDaimoku, and turns summed TEMPO_REALIZADO
 * minutes into "Xh MMm" text. One writable database handle is opened in the constructor and shared
 * by every query and write. The campaign methods first read tbCampanhaDaimoku for the row whose
 * DT_TERMINO matches '' and filter sessions by that row's id. The period methods instead build
 * zero-padded yyyy-MM-dd bounds from java.util.Calendar and sum the sessions whose DATA_DAIMOKU
 * falls between them as text. The getHoras methods and getTotalGeralHoras all return their totals
 * through retornaHoraMinuto, so they share one output format.
 */
package com.QuameRen.NMRKWorld;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Data access for session rows. No method reads state that another method leaves behind, so
 * callers can use the methods in any order after construction.
 */
public class SessaoDaimokuDAO {

    /**
     * Writable handle obtained once in the constructor; every insert, update and query in this
     * class goes through it.
     */
    private SQLiteDatabase banco;

    /**
     * Source of banco; within this class it is used only in the constructor.
     */
    private sqlLiteDbHelperDaimoku conexao;

    /**
     * Overwritten with the ID_CAMPANHA of each row that obterTodos reads. After a call it holds
     * the value of the last row read, which is the one with the lowest id, because of the
     * descending order. It stays unchanged when that query returns no rows.
     */
    private int idDaCampanhaAtiva;

    public SessaoDaimokuDAO(Context context) {
        this.conexao = new sqlLiteDbHelperDaimoku(context);

        // Opening the database here means construction throws if the database cannot be opened,
        // before any other method can run.
        banco = conexao.getWritableDatabase();
    }

    /**
     * @param daimoku Objeto do daimoku a ser cadastrado
     */
    public long inserirDaimoku(SessaoDaimoku daimoku) {


        // These column names must match tbDaimoku and the same names used by atualizarDaimoku and
        // obterTodos. The id column is not put here.
        ContentValues novoRegistro = new ContentValues();
        novoRegistro.put("ID_CAMPANHA", daimoku.getIdCampanha());
        novoRegistro.put("DATA_DAIMOKU", daimoku.getDataDaimoku());
        novoRegistro.put("TEMPO_REALIZADO", daimoku.getTempoRealizado());
        novoRegistro.put("LOCALIZACAO", daimoku.getLocalizacao());

        // SQLiteDatabase.insert returns the new row's id, or -1 if the insert fails, so callers
        // should check for -1.
        return banco.insert("tbDaimoku", null, novoRegistro);
    }

    /**
     * Updates the row of the given session's id with its campaign, date, time and place. Returns
     * the number of rows changed.
     */
    public int atualizarDaimoku(SessaoDaimoku daimoku) {
        int idCampanha;
        idCampanha = daimoku.getIdCampanha();

        // All four columns are written on every call, so each stored value is replaced by whatever
        // the object's getters return, even for fields the caller did not change.
        ContentValues valores = new ContentValues();
        valores.put("ID_CAMPANHA", idCampanha);
        valores.put("DATA_DAIMOKU", daimoku.getDataDaimoku());
        valores.put("TEMPO_REALIZADO", daimoku.getTempoRealizado());
        valores.put("LOCALIZACAO", daimoku.getLocalizacao());

        // The row is matched on id, passed as a string bind argument. If no row has that id, the
        // method returns 0 and nothing changes.
        return banco.update("tbDaimoku", valores, "id = ?", new String[]{String.valueOf(daimoku.getId())});

    }

    /**
     * Listar todos os Daimokus da Campanha atual
     */
    public List<SessaoDaimoku> obterTodos() {
        // Holds the campaign id as text for the bind argument below; it keeps this initial value
        // if the lookup finds no row.
        String idString = "";

        // Selects the campaign rows whose DT_TERMINO equals ''. The loop overwrites idString on
        // each row, so if several rows match, the last one returned wins. Column 0 of that row is
        // taken as the campaign id.
        Cursor c = banco.rawQuery("select * from tbCampanhaDaimoku where DT_TERMINO = ''", null);

        while (c.moveToNext()) {

            int idInt = c.getInt(0);

            idString = String.valueOf(idInt);

        }
        c.close();

        List<SessaoDaimoku> daimokus = new ArrayList<SessaoDaimoku>();

        String selection = "ID_CAMPANHA = ?";
        String[] selectionArgs = {idString};

        // Sessions come back ordered by id descending, so the highest id is first in the list. The
        // column order here fixes the indexes 0 to 4 read below.
        Cursor cursor = banco.query("tbDaimoku",
                new String[]{"id", "ID_CAMPANHA", "DATA_DAIMOKU", "TEMPO_REALIZADO", "LOCALIZACAO"}, selection, selectionArgs, null, null,
                "id DESC");

        while (cursor.moveToNext()) {
            // Each row becomes a new SessaoDaimoku filled from the five columns in the order
            // requested above.
            SessaoDaimoku d = new SessaoDaimoku();

            d.setId(cursor.getInt(0));
            d.setIdCampanha(cursor.getInt(1));

            // Buscar o ID da campanha atual quando o Select for Executado
            idDaCampanhaAtiva = cursor.getInt(1);

            d.setDataDaimoku(cursor.getString(2));
            // TEMPO_REALIZADO is read as an int, the same value that the SUM queries elsewhere in
            // this class add up.
            d.setTempoRealizado(cursor.getInt(3));
            d.setLocalizacao(cursor.getString(4));

            daimokus.add(d);
        }

        cursor.close();

        // Returns an empty list, not null, when no campaign row matched or the campaign has no
        // sessions.
        return daimokus;
    }

    /**
     * Metodo que retorna a soma de minutos da campanha atual
     */
    public int somaMinutosDaCampanhaAtual() {

        String idString = "";

        // Same campaign lookup as in obterTodos. This method does not use idDaCampanhaAtiva, so it
        // gives its result without an earlier obterTodos call.
        Cursor c = banco.rawQuery("select * from tbCampanhaDaimoku where DT_TERMINO = ''", null);

        while (c.moveToNext()) {

            int idInt = c.getInt(0);

            idString = String.valueOf(idInt);

        }
        c.close();

        int somaMinutos = 0;

        // An aggregate query without GROUP BY yields exactly one row, so the loop below reads a
        // single value. SUM over no matching rows is NULL in SQL.
        Cursor cursor = banco.query("tbDaimoku",
                new String[]{"SUM(TEMPO_REALIZADO)"}, "ID_CAMPANHA = ?", new String[]{idString}, null, null,
                null);

        while (cursor.moveToNext()) {

            // For example, sessions of 30, 45 and 60 minutes in the campaign give 135.
            somaMinutos = cursor.getInt(0);
        }
        cursor.close();

        return somaMinutos;
    }

    /**
     * Repeats the campaign lookup and the sum from somaMinutosDaCampanhaAtual, then compares the
     * total with a fixed threshold.
     */
    public boolean finalizouCampanha() {

        String idString = "";

        Cursor c = banco.rawQuery("select * from tbCampanhaDaimoku where DT_TERMINO = ''", null);

        while (c.moveToNext()) {

            int idInt = c.getInt(0);

            idString = String.valueOf(idInt);

        }
        c.close();

        int somaMinutos = 0;

        Cursor cursor = banco.query("tbDaimoku",
                new String[]{"SUM(TEMPO_REALIZADO)"}, "ID_CAMPANHA = ?", new String[]{idString}, null, null,
                null);

        while (cursor.moveToNext()) {

            somaMinutos = cursor.getInt(0);
        }
        cursor.close();

        // The comparison is strict: a sum of 14099 returns false, and 14100 or more returns true.
        if (somaMinutos > 14099) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Metodo para retornar o totais dos minutos convertidos em horas e minutos
     *
     * @param somaMinutos
     */
    public String retornaHoraMinuto(int somaMinutos) {
        // For somaMinutos 125, minutes = 125 % 60 = 5 and hours = 125 / 60 = 2, which gives "2h
        // 05m". Hours are not capped, so 1500 minutes give "25h 00m".
        int minutes = somaMinutos % 60;
        int hours = somaMinutos / 60;

        String minutosString;

        // Only the minutes are padded to two digits, so 0 gives "0h 00m" and 600 gives "10h 00m".
        if (minutes < 10) {
            minutosString = "0" + String.valueOf(minutes);
        } else {
            minutosString = String.valueOf(minutes);
        }

        return String.valueOf(hours) + "h " + minutosString + "m";
    }

    /**
     * Sums the minutes of every session whose DATA_DAIMOKU equals today's date in yyyy-MM-dd form,
     * taking today from the default time zone.
     */
    public String getHorasHoje() {
        Calendar calendar = Calendar.getInstance();

        int anoHoje = calendar.get(Calendar.YEAR);

        int mesHoje = calendar.get(Calendar.MONTH);

        int diaHoje = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, so January's 0 becomes 1 before padding.
        int mesHojeX = mesHoje + 1;

        String mesString;
        String diaString;

        // Padding month and day to two digits turns month 3 into "03" and day 9 into "09". The
        // argument then equals only DATA_DAIMOKU values stored in the same padded layout.
        if (mesHojeX < 10) {
            mesString = "0" + String.valueOf(mesHojeX);
        } else {
            mesString = String.valueOf(mesHojeX);
        }

        if (diaHoje < 10) {
            diaString = "0" + String.valueOf(diaHoje);
        } else {
            diaString = String.valueOf(diaHoje);
        }

        // The match is exact text equality. A stored value in another layout, or one with a time
        // part, is not counted.
        String dataSelectionArgs = String.valueOf(anoHoje) + "-" + mesString + "-" + diaString;

        int somaMinutos = 0;

        // Only the date filters this query, so sessions from every campaign are included, not just
        // the active one.
        Cursor cursor2 = banco.query("tbDaimoku",
                new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU = ?", new String[]{dataSelectionArgs},
                null, null, null);

        while (cursor2.moveToNext()) {
            somaMinutos = cursor2.getInt(0);
        }
        cursor2.close();

        return retornaHoraMinuto(somaMinutos);
    }

    public String getHorasOntem() {

        Calendar calendar = Calendar.getInstance();

        // Calendar.add rolls across month and year boundaries. On the first day of a month, this
        // date becomes the last day of the previous month.
        calendar.add(Calendar.DATE, -1);

        int anoHoje = calendar.get(Calendar.YEAR);

        int mesHoje = calendar.get(Calendar.MONTH);

        int diaHoje = calendar.get(Calendar.DAY_OF_MONTH);

        int mesHojeX = mesHoje + 1;

        String mesString;
        String diaString;

        if (mesHojeX < 10) {
            mesString = "0" + String.valueOf(mesHojeX);
        } else {
            mesString = String.valueOf(mesHojeX);
        }

        if (diaHoje < 10) {
            diaString = "0" + String.valueOf(diaHoje);
        } else {
            diaString = String.valueOf(diaHoje);
        }

        int somaMinutos = 0;

        Cursor cursor2 = banco.query("tbDaimoku",
                new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU = ?", new String[]{String.valueOf(anoHoje) + "-" + mesString + "-" + diaString},
                null, null, null);

        while (cursor2.moveToNext()) {

            somaMinutos = cursor2.getInt(0);

        }
        cursor2.close();

        return retornaHoraMinuto(somaMinutos);

    }

    /**
     * Sums the minutes from the first day of the current week through today. Both ends are
     * inclusive, because the comparisons use >= and <= on yyyy-MM-dd text.
     */
    public String getHorasSemanaAtual() {
        Calendar calendar = Calendar.getInstance();

        // Obter a data inicial da semana atual

        Calendar currentDate = Calendar.getInstance();

        // Setting DAY_OF_WEEK to the locale's first weekday moves back to that day within the
        // current week. With weeks starting on Sunday, a Wednesday goes back three days. The move
        // can cross into the previous month or year, so year, month and day are all read from
        // currentDate afterwards.
        currentDate.set(Calendar.DAY_OF_WEEK, currentDate.getFirstDayOfWeek());

        String anoAtual = String.valueOf(currentDate.get(Calendar.YEAR));

        int mesAtual = currentDate.get(Calendar.MONTH);

        int diaAtual = currentDate.get(Calendar.DAY_OF_MONTH);
        int mesHojeX = mesAtual + 1;
        String mesString;
        String diaString;
        if (mesHojeX < 10) {
            mesString = "0" + String.valueOf(mesHojeX);
        } else {
            mesString = String.valueOf(mesHojeX);
        }
        if (diaAtual < 10) {
            diaString = "0" + String.valueOf(diaAtual);
        } else {
            diaString = String.valueOf(diaAtual);
        }

        // Fim obtenção da data inicial da semana

        // Obter o final da semana substituindo o dia da semana atual pelo dia de hoje

        int anoFim = calendar.get(Calendar.YEAR);

        // calendar is left at the present date and supplies the end of the range.
        int mesFim = calendar.get(Calendar.MONTH);

        int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

        int mesHojeXFim = mesFim + 1;

        String mesStringFim;
        String diaStringFim;

        if (mesHojeXFim < 10) {
            mesStringFim = "0" + String.valueOf(mesHojeXFim);
        } else {
            mesStringFim = String.valueOf(mesHojeXFim);
        }

        if (diaFim < 10) {
            diaStringFim = "0" + String.valueOf(diaFim);
        } else {
            diaStringFim = String.valueOf(diaFim);
        }

        // Both bounds use the padded yyyy-MM-dd layout, so SQLite's text comparison in >= and <=
        // orders them the same way as the dates.
        String selectionArgDataSemanaInicio = anoAtual + "-" + mesString + "-" + diaString;
        String selectionArgDataSemanaFim = String.valueOf(anoFim) + "-" + mesStringFim + "-" + diaStringFim;

        // Fim da obtenção da data final da semana

        int somaMinutos = 0;

        // If the query itself throws, the outer catch returns "0h 00m". The inner catch returns
        // the total read so far.
        try {

            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{selectionArgDataSemanaInicio, selectionArgDataSemanaFim}, null, null, null);

            while (cursor3.moveToNext()) {
                try {
                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }
            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);
    }

    /**
     * Sums the minutes from day 01 of the current month through today, counting sessions of every
     * campaign.
     */
    public String getHorasMesAtual() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();


        // Montar a data do dia 1 do mes atual

        int anoInicio = currentDate.get(Calendar.YEAR);

        int mesInicio = currentDate.get(Calendar.MONTH);

        int numeroMesInicio = mesInicio + 1;

        String mesInicioString;

        if (numeroMesInicio < 10) {
            mesInicioString = "0" + String.valueOf(numeroMesInicio);
        } else {
            mesInicioString = String.valueOf(numeroMesInicio);
        }

        int diaInicio = 1;

        // The first day is padded by hand to "01". It is never later than today, so the range is
        // never inverted.
        String diaInicioString = "0" + String.valueOf(diaInicio);

        String anoInicioString = "";

        anoInicioString = String.valueOf(anoInicio);

        String dataInicioSelectionArgs = anoInicioString + "-" + mesInicioString + "-" + diaInicioString;

        int somaMinutos = 0;

        try {

            // Obter a data de fim


            int anoFim = calendar.get(Calendar.YEAR);

            int mesFim = calendar.get(Calendar.MONTH);

            int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

            int mesHojeX = mesFim + 1;

            String mesString;
            String diaString;

            if (mesHojeX < 10) {
                mesString = "0" + String.valueOf(mesHojeX);
            } else {
                mesString = String.valueOf(mesHojeX);
            }

            if (diaFim < 10) {
                diaString = "0" + String.valueOf(diaFim);
            } else {
                diaString = String.valueOf(diaFim);
            }

            //Montar o dataFim com o dia de hoje



            String selectionArgsDataFim = String.valueOf(anoFim) + "-" + mesString + "-" + diaString;

            // The range query counts every DATA_DAIMOKU between the two bounds, inclusive.
            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{dataInicioSelectionArgs, selectionArgsDataFim}, null, null, null);

            while (cursor3.moveToNext()) {
                try {
                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }
            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);
    }

    /**
     * Sums the minutes from January 1 of the current year through today.
     */
    public String getHorasAnoAtual() {

        Calendar calendar = Calendar.getInstance();

        // Montar a data inicial do periodo anual

        int anoInicio = Calendar.getInstance().get(Calendar.YEAR);

        // Month and day are fixed at 1, so the start bound is "yyyy-01-01" for the current year.
        int numeroMesInicio = 1;

        String mesInicioString = "0" + String.valueOf(numeroMesInicio);

        int diaInicio = 1;

        String diaInicioString = "0" + String.valueOf(diaInicio);

        String dataInicioSelectionArgs = String.valueOf(anoInicio) + "-" + mesInicioString + "-" + diaInicioString;

        int somaMinutos = 0;

        try {

            // Obter a data de fim

            int anoFim = calendar.get(Calendar.YEAR);

            int mesFim = calendar.get(Calendar.MONTH);

            int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

            int mesHojeX = mesFim + 1;

            String mesString;
            String diaString;

            if (mesHojeX < 10) {
                mesString = "0" + String.valueOf(mesHojeX);
            } else {
                mesString = String.valueOf(mesHojeX);
            }

            if (diaFim < 10) {
                diaString = "0" + String.valueOf(diaFim);
            } else {
                diaString = String.valueOf(diaFim);
            }

            //Montar o dataFim com o dia de hoje

            String selectionArgsDataFim = String.valueOf(anoFim) + "-" + mesString + "-" + diaString;

            // Same inclusive text range as the other period getters. It is not limited to the
            // active campaign.
            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{dataInicioSelectionArgs, selectionArgsDataFim}, null, null, null);

            while (cursor3.moveToNext()) {

                try {

                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }

            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);

    }

    /**
     * Sums TEMPO_REALIZADO over every row of tbDaimoku, with no date or campaign filter.
     */
    public String getTotalGeralHoras() {

        int somaMinutos = 0;
        try {

            // A null selection and null arguments make this a sum over the whole table, returned
            // as one aggregate row.
            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, null,
                    null, null, null, null);

            while (cursor3.moveToNext()) {

                try {
                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return retornaHoraMinuto(somaMinutos);
                }
            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();
            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);
    }

    /**
     * Covers the same part of a week as getHorasSemanaAtual, one week earlier. The range runs from
     * the first day of the week that held the date seven days ago up to that date itself.
     */
    public String getHorasSemanaAnteriorMD() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();

        // Both calendars first step back seven days. currentDate then moves to its week's first
        // day, while calendar stays on that date as the end bound. With weeks starting Sunday and
        // today a Wednesday, the range is the Sunday through Wednesday of the previous week.
        calendar.add(Calendar.DATE, -7);
        currentDate.add(Calendar.DATE, -7);

        // Obter a data inicial da semana anterior

        currentDate.set(Calendar.DAY_OF_WEEK, currentDate.getFirstDayOfWeek());

        String anoInicialSemanaAnterior = String.valueOf(currentDate.get(Calendar.YEAR));

        int mesAtual = currentDate.get(Calendar.MONTH);

        int diaAtual = currentDate.get(Calendar.DAY_OF_MONTH);
        int mesHojeX = mesAtual + 1;
        String mesString;
        String diaString;
        if (mesHojeX < 10) {
            mesString = "0" + String.valueOf(mesHojeX);
        } else {
            mesString = String.valueOf(mesHojeX);
        }
        if (diaAtual < 10) {
            diaString = "0" + String.valueOf(diaAtual);
        } else {
            diaString = String.valueOf(diaAtual);
        }

        // Fim obtenção da data inicial da semana

        // Obter o final do periodo: o mesmo dia de hoje, uma semana atras

        int anoFim = calendar.get(Calendar.YEAR);

        int mesFim = calendar.get(Calendar.MONTH);

        int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

        int mesHojeXFim = mesFim + 1;

        String mesStringFim;
        String diaStringFim;

        if (mesHojeXFim < 10) {
            mesStringFim = "0" + String.valueOf(mesHojeXFim);
        } else {
            mesStringFim = String.valueOf(mesHojeXFim);
        }

        if (diaFim < 10) {
            diaStringFim = "0" + String.valueOf(diaFim);
        } else {
            diaStringFim = String.valueOf(diaFim);
        }

        // The start is never after the end, because moving to the first weekday only goes back or
        // stays on the same day.
        String selectionArgDataSemanaInicio = anoInicialSemanaAnterior + "-" + mesString + "-" + diaString;
        String selectionArgDataSemanaFim = String.valueOf(anoFim) + "-" + mesStringFim + "-" + diaStringFim;

        // Fim da obtenção da data final da semana

        int somaMinutos = 0;

        try {

            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{selectionArgDataSemanaInicio, selectionArgDataSemanaFim}, null, null, null);

            while (cursor3.moveToNext()) {

                try {

                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }

            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);
    }

    /**
     * Sums the minutes from day 01 of the previous month up to today's day number within that
     * month.
     */
    public String getHorasMesAnteriorMD() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();

        // Voltar um mes e montar a data do dia 1 desse mes

        calendar.add(Calendar.MONTH, -1);
        // Calendar.add on MONTH keeps the day of the month when the target month has it and clamps
        // it otherwise. On the 31st, the end bound therefore becomes the last day of a shorter
        // previous month, such as the 30th.
        currentDate.add(Calendar.MONTH, -1);

        int anoInicial = currentDate.get(Calendar.YEAR);

        int mesInicial = currentDate.get(Calendar.MONTH);

        int mesAnteriorInicialXplus = mesInicial + 1;

        String mesAnteriorInicialString;

        if (mesAnteriorInicialXplus < 10) {
            mesAnteriorInicialString = "0" + String.valueOf(mesAnteriorInicialXplus);
        } else {
            mesAnteriorInicialString = String.valueOf(mesAnteriorInicialXplus);
        }

        int diaInicio = 1;

        String diaInicioString = "0" + String.valueOf(diaInicio);

        // The start is forced to day 01, so only calendar's day number decides how far into that
        // month the range reaches.
        String dataInicioSelectionArgs = String.valueOf(anoInicial) + "-" + mesAnteriorInicialString + "-" + diaInicioString;

        int somaMinutos = 0;

        try {

            // Obter a data de fim

            int anoFim = calendar.get(Calendar.YEAR);

            int mesFim = calendar.get(Calendar.MONTH);

            int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

            int mesHojeX = mesFim + 1;

            String mesString;
            String diaString;

            if (mesHojeX < 10) {
                mesString = "0" + String.valueOf(mesHojeX);
            } else {
                mesString = String.valueOf(mesHojeX);
            }

            if (diaFim < 10) {
                diaString = "0" + String.valueOf(diaFim);
            } else {
                diaString = String.valueOf(diaFim);
            }

            //Montar o dataFim com o mesmo dia de hoje no mes anterior

            String selectionArgsDataFim = String.valueOf(anoFim) + "-" + mesString + "-" + diaString;

            // Inclusive range on both ends, counting sessions of every campaign.
            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{dataInicioSelectionArgs, selectionArgsDataFim}, null, null, null);

            while (cursor3.moveToNext()) {

                try {

                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }

            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);
    }

    /**
     * Sums the minutes from January 1 of last year through the date exactly one year before today.
     */
    public String getHorasAnoAnteriorMD() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();



        // Montar a data inicial do periodo anual do ano anterior

        currentDate.add(Calendar.YEAR, -1);

        // currentDate has already moved back one year, and only its year is used in the start
        // bound "yyyy-01-01".
        int anoInicio = currentDate.get(Calendar.YEAR);

        int numeroMesInicio = 1;

        String mesInicioString = "0" + String.valueOf(numeroMesInicio);

        int diaInicio = 1;

        String diaInicioString = "0" + String.valueOf(diaInicio);

        String dataInicioSelectionArgs = String.valueOf(anoInicio) + "-" + mesInicioString + "-" + diaInicioString;

        int somaMinutos = 0;

        try {

            // Obter a data de fim

            calendar.add(Calendar.YEAR, -1);

            // calendar moves back one year inside the try, so the end bound is today's month and
            // day in the previous year. Calendar.add clamps February 29 to February 28 when last
            // year had no leap day.
            int anoFim = calendar.get(Calendar.YEAR);

            int mesFim = calendar.get(Calendar.MONTH);

            int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

            int mesHojeX = mesFim + 1;

            String mesString;
            String diaString;

            if (mesHojeX < 10) {
                mesString = "0" + String.valueOf(mesHojeX);
            } else {
                mesString = String.valueOf(mesHojeX);
            }

            if (diaFim < 10) {
                diaString = "0" + String.valueOf(diaFim);
            } else {
                diaString = String.valueOf(diaFim);
            }

            //Montar o dataFim com o mesmo dia de hoje no ano anterior

            String selectionArgsDataFim = String.valueOf(anoFim) + "-" + mesString + "-" + diaString;

            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{dataInicioSelectionArgs, selectionArgsDataFim}, null, null, null);

            while (cursor3.moveToNext()) {

                try {

                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }

            }
            cursor3.close();

        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);

    }

    /**
     * Sums the whole previous week, from its first day through its last day, which is the day
     * before the current week starts.
     */
    public String getHorasSemanaAnterior() {
        Calendar calendarPreviousDate = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();

        // Obter a data inicial da semana anterior

        calendarPreviousDate.add(Calendar.DAY_OF_YEAR, -7);
        // Going back seven days and then to that week's first day lands on the start of the
        // previous week. With weeks starting Sunday and today a Wednesday, that is the Sunday ten
        // days earlier.
        calendarPreviousDate.set(Calendar.DAY_OF_WEEK, calendarPreviousDate.getFirstDayOfWeek());

        // The end of the range is the day before the first day of the current week, that is the
        // last day of the previous week.
        currentDate.set(Calendar.DAY_OF_WEEK, currentDate.getFirstDayOfWeek());
        currentDate.add(Calendar.DAY_OF_YEAR, -1);

        // Unlike getHorasSemanaAnteriorMD, the end here is the last day of the previous week, so
        // the range always spans seven calendar days.
        String anoAtual = String.valueOf(calendarPreviousDate.get(Calendar.YEAR));

        int mesAtual = calendarPreviousDate.get(Calendar.MONTH);

        int diaAtual = calendarPreviousDate.get(Calendar.DAY_OF_MONTH);
        int mesHojeX = mesAtual + 1;
        String mesString;
        String diaString;
        if (mesHojeX < 10) {
            mesString = "0" + String.valueOf(mesHojeX);
        } else {
            mesString = String.valueOf(mesHojeX);
        }
        if (diaAtual < 10) {
            diaString = "0" + String.valueOf(diaAtual);
        } else {
            diaString = String.valueOf(diaAtual);
        }

        // Fim obtenção da data inicial da semana

        // Obter a data final da semana

        int anoFim = currentDate.get(Calendar.YEAR);

        int mesFim = currentDate.get(Calendar.MONTH);

        int diaFim = currentDate.get(Calendar.DAY_OF_MONTH);

        int mesHojeXFim = mesFim + 1;

        String mesStringFim;
        String diaStringFim;

        if (mesHojeXFim < 10) {
            mesStringFim = "0" + String.valueOf(mesHojeXFim);
        } else {
            mesStringFim = String.valueOf(mesHojeXFim);
        }

        if (diaFim < 10) {
            diaStringFim = "0" + String.valueOf(diaFim);
        } else {
            diaStringFim = String.valueOf(diaFim);
        }

        String selectionArgDataSemanaInicio = anoAtual + "-" + mesString + "-" + diaString;
        String selectionArgDataSemanaFim = String.valueOf(anoFim) + "-" + mesStringFim + "-" + diaStringFim;

        // Fim da obtenção da data final da semana

        int somaMinutos = 0;

        try {

            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{selectionArgDataSemanaInicio, selectionArgDataSemanaFim}, null, null, null);

            while (cursor3.moveToNext()) {

                try {

                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }

            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);
    }

    /**
     * Sums the whole previous month, from its day 01 through its last day.
     */
    public String getHorasMesAnterior() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();

        // Inicio: dia 1 do mes anterior; fim: ultimo dia do mes anterior

        currentDate.add(Calendar.MONTH, -1);
        // Subtracting the current day of the month moves back to the last day of the previous
        // month. On the 15th, going back 15 days reaches the day before the 1st. This works for
        // months of 28, 29, 30 or 31 days.
        calendar.add(Calendar.DAY_OF_YEAR, -(calendar.get(Calendar.DAY_OF_MONTH)));

        // currentDate, moved back one month, supplies only the year and month; the day is replaced
        // by "01". In January, both calendars land in December of the previous year.
        int anoInicial = currentDate.get(Calendar.YEAR);

        int mesInicial = currentDate.get(Calendar.MONTH);

        int mesAnteriorInicialXplus = mesInicial + 1;

        String mesAnteriorInicialString;

        if (mesAnteriorInicialXplus < 10) {
            mesAnteriorInicialString = "0" + String.valueOf(mesAnteriorInicialXplus);
        } else {
            mesAnteriorInicialString = String.valueOf(mesAnteriorInicialXplus);
        }

        int diaInicio = 1;

        String diaInicioString = "0" + String.valueOf(diaInicio);

        String dataInicioSelectionArgs = String.valueOf(anoInicial) + "-" + mesAnteriorInicialString + "-" + diaInicioString;

        int somaMinutos = 0;

        try {



            // Obter a data de fim

            int anoFim = calendar.get(Calendar.YEAR);

            int mesFim = calendar.get(Calendar.MONTH);

            int diaFim = calendar.get(Calendar.DAY_OF_MONTH);

            int mesHojeX = mesFim + 1;

            String mesString;
            String diaString;

            if (mesHojeX < 10) {
                mesString = "0" + String.valueOf(mesHojeX);
            } else {
                mesString = String.valueOf(mesHojeX);
            }

            if (diaFim < 10) {
                diaString = "0" + String.valueOf(diaFim);
            } else {
                diaString = String.valueOf(diaFim);
            }

            //Montar o dataFim com o ultimo dia do mes anterior



            String selectionArgsDataFim = String.valueOf(anoFim) + "-" + mesString + "-" + diaString;

            // Both bounds are inclusive, so sessions on the first and last day of the month are
            // counted, whatever their campaign.
            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{dataInicioSelectionArgs, selectionArgsDataFim}, null, null, null);

            while (cursor3.moveToNext()) {

                try {
                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }

            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);

    }

    /**
     * Sums all of the previous year, from its January 1 up to a fixed upper bound at the end of
     * that year.
     */
    public String getHorasAnoAnterior() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();

        // Montar a data inicial do periodo anual do ano anterior

        calendar.add(Calendar.YEAR, -1);
        // Both calendars move back one year. calendar supplies only the year of the end bound.
        currentDate.add(Calendar.YEAR, -1);

        int anoInicio = currentDate.get(Calendar.YEAR);

        int numeroMesInicio = 1;

        String mesInicioString = "0" + String.valueOf(numeroMesInicio);

        int diaInicio = 1;

        String diaInicioString = "0" + String.valueOf(diaInicio);

        String dataInicioSelectionArgs = String.valueOf(anoInicio) + "-" + mesInicioString + "-" + diaInicioString;

        // Obter a data final do ano anterior
        int anoFinal = calendar.get(Calendar.YEAR);

        String anoFinalString = String.valueOf(anoFinal);

        int mesFinal = Calendar.JANUARY;

        // Calendar.JANUARY is 0, so mesFinalx is 13 and the bound reads year-13-31. Every valid
        // yyyy-MM-dd date of that year has a month of 12 or less, so as text each one compares
        // below it. The next year's dates compare above it because of the year digits.
        int mesFinalx = mesFinal + 13;

        String mesFinalString;

        if (mesFinalx < 10) {
            mesFinalString = "0" + String.valueOf(mesFinalx);
        } else {
            mesFinalString = String.valueOf(mesFinalx);
        }

        // Paired with month 13, day 31 only has to sort after the day of any real date. Since 31
        // is constant, the padding branch below is never taken.
        int diaFinal = 31;

        String diafinalString = "";

        if (diaFinal < 10) {
            diafinalString = "0" + String.valueOf(diaFinal);
        } else {
            diafinalString = String.valueOf(diaFinal);
        }

        String dataFinalSelectionArgs = anoFinalString + "-" + mesFinalString + "-" + diafinalString;

        int somaMinutos = 0;

        try {

            // As in the other period getters, this sum covers sessions from every campaign.
            Cursor cursor3 = banco.query("tbDaimoku",
                    new String[]{"SUM(TEMPO_REALIZADO)"}, "DATA_DAIMOKU >= ? AND DATA_DAIMOKU <= ?",
                    new String[]{dataInicioSelectionArgs, dataFinalSelectionArgs}, null, null, null);

            while (cursor3.moveToNext()) {

                try {
                    somaMinutos = cursor3.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();

                    return retornaHoraMinuto(somaMinutos);
                }
            }
            cursor3.close();
        } catch (Exception e) {
            e.printStackTrace();

            return retornaHoraMinuto(0);
        }

        return retornaHoraMinuto(somaMinutos);

    }

}
