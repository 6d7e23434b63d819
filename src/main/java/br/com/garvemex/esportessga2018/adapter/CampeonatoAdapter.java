/*
 * Feeds a list of Campeonato into RecyclerView rows, each showing a title and a logo. Each holder
 * looks up its two views once when it is created, and onBindViewHolder fills them for a given
 * position. The adapter keeps the caller's list reference, so later changes to that list appear
 * only after the adapter is notified.
 */
package br.com.garvemex.esportessga2018.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.garvemex.esportessga2018.R;
import br.com.garvemex.esportessga2018.model.Campeonato;

import java.util.List;

public class CampeonatoAdapter extends RecyclerView.Adapter<CampeonatoAdapter.MyViewHolder> {

    private List<Campeonato> campeonatoList;

    public CampeonatoAdapter(List<Campeonato> campeonatoList) {
        this.campeonatoList = campeonatoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // while letting the RecyclerView attach it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_item_campeonato, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Campeonato campeonato = campeonatoList.get(position);
        holder.titulo.setText(campeonato.getTitulo());
        // getLogo supplies a drawable resource id, because setImageResource takes an int resource
        // id.
        holder.logo.setImageResource(campeonato.getLogo());
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return campeonatoList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView titulo;
        public ImageView logo;

        public MyViewHolder(View itemView) {
            super(itemView);

            titulo = itemView.findViewById(R.id.nomeCampeontaoID);
            logo = itemView.findViewById(R.id.logoCampeonatoID);
        }
    }
}
