/*
 * Fills a list of news from the database and keeps it current; a tap hands the chosen item to
 * NoticiaActivity. noticiaList is shared by the adapter, the click handler and the value listener.
 * For that reason the listener clears and refills the list in place rather than replacing it, then
 * tells the adapter to redraw. The whole Noticia object travels in the "chaveClickID" extra. The
 * button returns to the main screen through OpenActivity.Main.
 */
package br.com.garvemex.esportessga2018.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.garvemex.esportessga2018.R;
import br.com.garvemex.esportessga2018.adapter.NoticiaAdapter;
import br.com.garvemex.esportessga2018.config.ConfiguracaoFirebase;
import br.com.garvemex.esportessga2018.model.Noticia;
import br.com.garvemex.esportessga2018.util.OpenActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the news stored under Noticias, kept current by a database listener; a tap opens the item.
 */
public class NoticiasActivity extends AppCompatActivity {

    private List<Noticia> noticiaList = new ArrayList<>();
    /**
     * Kept as a field so the database callback can ask it to redraw after noticiaList is refilled.
     */
    private NoticiaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticias);

        // The adapter is built over noticiaList itself, so later changes to that list show once
        // notifyDataSetChanged is called.
        adapter = new NoticiaAdapter(noticiaList, this);
        final RecyclerView recyclerView = findViewById(R.id.recyclerViewID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered before setAdapter, so rows created as soon as the adapter is set still get a
        // click listener.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(NoticiasActivity.this, NoticiaActivity.class);
                        // The extra carries the whole Noticia, not only a title as on the main
                        // screen, so the detail screen needs no second database read.
                        i.putExtra("chaveClickID", noticiaList.get(recyclerView.getChildAdapterPosition(v)));
                        startActivity(i);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        recyclerView.setAdapter(adapter);

        // Each delivery, including the first read of the node, carries the full contents of
        // Noticias and rebuilds the list from it.
        ConfiguracaoFirebase.getFirebaseDatabase().child("Noticias").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops a second delivery from appending copies of items that are
                // already listed.
                noticiaList.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // Each child is mapped to a Noticia, and the order of the children becomes the
                    // order of the rows.
                    noticiaList.add(dados.getValue(Noticia.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        findViewById(R.id.botaoID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OpenActivity().Main(NoticiasActivity.this);
            }
        });
    }
}
