/*
 * Models a news item as four strings with a no-argument constructor plus getters and setters,
 * which is the shape Firebase's object mapping uses. It is Serializable so it can travel as an
 * intent extra, as NoticiaActivity reads it. salvar writes the item under a new push key below
 * "Noticias".
 */
package br.com.garvemex.esportessga2018.model;

import br.com.garvemex.esportessga2018.config.ConfiguracaoFirebase;

import com.google.firebase.database.DatabaseReference;

import java.io.Serializable;

public class Noticia implements Serializable {

    private String titulo;
    private String texto;
    private String fonteFoto;
    private String foto;

    /**
     * Firebase's object mapping needs a public no-argument constructor to rebuild instances from
     * snapshots.
     */
    public Noticia() {
    }

    public Noticia(String titulo, String texto, String fonteFoto, String foto) {
        this.titulo = titulo;
        this.texto = texto;
        this.fonteFoto = fonteFoto;
        this.foto = foto;
    }

    public void salvar() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebaseDatabase();

        // push() creates a new unique child key, so each call adds a separate entry even for
        // identical data; setValue stores the fields exposed by the getters.
        firebase.child("Noticias").push().setValue(this);
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public String getFonteFoto() {
        return fonteFoto;
    }

    public void setFonteFoto(String fonteFoto) {
        this.fonteFoto = fonteFoto;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }
}
