/*
 * Feeds Noticia items into RecyclerView rows of a title and an image. The image is loaded with
 * Glide from the item's photo address, or from a default drawable when that address is missing.
 * The list and the Context are the ones the caller supplied; the Context scopes the Glide
 * requests.
 */
package br.com.garvemex.esportessga2018.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.garvemex.esportessga2018.R;
import br.com.garvemex.esportessga2018.model.Noticia;

import com.bumptech.glide.Glide;

import java.util.List;

public class NoticiaAdapter extends RecyclerView.Adapter<NoticiaAdapter.MyViewHolder> {
    private List<Noticia> noticiaList;
    /**
     * Passed to Glide.with, so image loads follow this Context's lifecycle.
     */
    private Context context;

    public NoticiaAdapter(List<Noticia> noticiaList, Context context) {
        this.noticiaList = noticiaList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_item_noticia, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Noticia noticia = noticiaList.get(position);

        holder.titulo.setText(noticia.getTitulo());

        String foto = noticia.getFoto();
        // Null and empty both fall back to the default drawable. Both branches issue a Glide load
        // into holder.foto, so a recycled row never keeps the previous item's image.
        if(foto == null || foto.equals("")) {
            Glide.with(context).load(R.drawable.news).into(holder.foto);
        }
        else{
            Uri fotoURL = Uri.parse(foto);
            Glide.with(context).load(fotoURL).into(holder.foto);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size.
        return noticiaList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView titulo;
        public ImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            titulo = itemView.findViewById(R.id.nomeNoticiaID);
            foto = itemView.findViewById(R.id.logoNoticiaID);
        }
    }
}
