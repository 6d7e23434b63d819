/*
 * Displays one news item passed as a Serializable Noticia under the "chaveClickID" extra. onCreate
 * first binds the views, then fills the text, the photo credit and the image from the item, then
 * loads the banner and interstitial ads. The interstitial is shown on back if it has loaded.
 */
package br.com.garvemex.esportessga2018.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.garvemex.esportessga2018.R;
import br.com.garvemex.esportessga2018.model.Noticia;
import br.com.garvemex.esportessga2018.util.Publicidade;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NoticiaActivity extends AppCompatActivity {

    private ImageView foto;
    private TextView fonteFoto;
    private TextView texto;
    private Noticia noticia;
    private AdView mAdView;

    private InterstitialAd interstitialAd = new InterstitialAd(this);
    private Publicidade publicidade = new Publicidade();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticia);

        // Must come before receberIntentPutExtra, which writes into the views looked up here.
        findViewById();
        receberIntentPutExtra();

        publicidade.exibir(this, mAdView);
        publicidade.intersticialLoad(interstitialAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        finish();
    }

    private void findViewById(){
        foto = findViewById(R.id.imageView2);
        fonteFoto = findViewById(R.id.fonteFotoID);
        texto = findViewById(R.id.textoID);
        mAdView = findViewById(R.id.adView);
    }

    private void receberIntentPutExtra() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The launcher must have put a Noticia under this key; any other type fails this cast.
            noticia = (Noticia) bundle.getSerializable("chaveClickID");

            texto.setText(noticia.getTexto());
            // A source of "X" shows as "Foto: X".
            fonteFoto.setText("Foto: " + noticia.getFonteFoto());

            String ft = noticia.getFoto();
            // As in the list adapter, null and empty photo fields both show the default image.
            if(ft != null && !ft.equals("")){
                // Glide loads the image asynchronously from the parsed address into the ImageView.
                Uri url = Uri.parse(ft);
                Glide.with(this).load(url).into(foto);
            }
            else{
                Glide.with(this).load(R.drawable.news).into(foto);
            }
        }
    }
}
