/*
 * Plain holder for one session row: the activities fill it and the DAO reads and writes it, with
 * no checking of the values.
 */
package com.QuameRen.NMRKWorld;

/**
 * One daimoku session: a row of tbDaimoku.
 */
public class SessaoDaimoku {

    private int id;
    /**
     * The campaign the session belongs to; Daimoku stores 0 when no campaign is open.
     */
    private int idCampanha;
    /**
     * Date text in the yyyy-MM-dd form that Daimoku writes.
     */
    private String dataDaimoku;
    /**
     * Minutes, as typed in Daimoku.
     */
    private int tempoRealizado;
    private String localizacao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCampanha() {
        return idCampanha;
    }

    public void setIdCampanha(int idCampanha) {
        this.idCampanha = idCampanha;
    }

    public String getDataDaimoku() {
        return dataDaimoku;
    }

    public void setDataDaimoku(String dataDaimoku) {
        this.dataDaimoku = dataDaimoku;
    }

    public int getTempoRealizado() {
        return tempoRealizado;
    }

    public void setTempoRealizado(int tempoRealizado) {
        this.tempoRealizado = tempoRealizado;
    }

    public String getLocalizacao() {
        return localizacao;
    }

    public void setLocalizacao(String localizacao) {
        this.localizacao = localizacao;
    }
}
