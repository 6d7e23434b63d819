/*
 * Shows a fixed list of three championships and opens a screen for whichever row is tapped. The
 * tapped row's position is used as an index into campeonatoList, so the list must stay in the same
 * order as the adapter's rows. Click listeners are set on each row as it is attached, rather than
 * inside the adapter. The title reaches CampeonatoActivity under the "chaveClickID" extra, and the
 * button leads to the news screen through OpenActivity.
 */
package br.com.garvemex.esportessga2018.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.garvemex.esportessga2018.R;
import br.com.garvemex.esportessga2018.adapter.CampeonatoAdapter;
import br.com.garvemex.esportessga2018.model.Campeonato;
import br.com.garvemex.esportessga2018.util.OpenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the championships; a tap opens the championship's site, the button the news.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Rows appear in this order; the click handler indexes it by adapter position, so it has to be
     * the same list passed to CampeonatoAdapter.
     */
    private List<Campeonato> campeonatoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each entry pairs the title that CampeonatoActivity receives with a drawable resource id
        // for its logo.
        campeonatoList.add(new Campeonato("Futebol", R.drawable.futebol));
        campeonatoList.add(new Campeonato("Futsal", R.drawable.futsal));
        campeonatoList.add(new Campeonato("Vôlei", R.drawable.volei));

        final RecyclerView recyclerView = findViewById(R.id.recyclerViewID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Added before setAdapter, so rows that become attached as soon as the adapter is set
        // still get a click listener.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this, CampeonatoActivity.class);
                        // getChildAdapterPosition maps the tapped view back to its index; for
                        // example, the second row gives 1 and so passes "Futsal".
                        i.putExtra("chaveClickID", campeonatoList.get(recyclerView.getChildAdapterPosition(v)).getTitulo());
                        startActivity(i);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        recyclerView.setAdapter(new CampeonatoAdapter(campeonatoList));

        findViewById(R.id.botaoID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed as the context that the news screen is started from.
                new OpenActivity().Noticias(MainActivity.this);
            }
        });
    }
}
