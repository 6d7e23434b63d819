/*
 * Holds a championship's title and the drawable resource id of its logo, both fixed when it is
 * constructed.
 */
package br.com.garvemex.esportessga2018.model;

public class Campeonato {

    private String titulo;
    private int logo;

    public Campeonato(String titulo, int logo) {
        this.titulo = titulo;
        this.logo = logo;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getLogo() {
        return logo;
    }
}
