/*
 * Shows a championship's web page inside a WebView. On every resume it checks connectivity. When
 * online, it reads the championship key from the launching intent, subscribes to the Firebase
 * database root, and loads the value at "Link/<key>/site" whenever that value exists. When
 * offline, a non-cancelable dialog appears whose OK button rechecks the connection. The data
 * listener is registered on resume and removed in onPause. Banner and interstitial ads are set up
 * in onCreate, and the interstitial is shown on back when ready.
 */
package br.com.garvemex.esportessga2018.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.garvemex.esportessga2018.R;
import br.com.garvemex.esportessga2018.config.ConfiguracaoFirebase;
import br.com.garvemex.esportessga2018.util.Publicidade;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class CampeonatoActivity extends AppCompatActivity {

    /**
     * Key read from the "chaveClickID" extra; it names the child under "Link" whose "site" value
     * is loaded.
     */
    private String titulo;
    /**
     * Set by the data listener just before webView() runs, so it holds the most recently read site
     * value.
     */
    private String url;
    private AdView mAdView;

    private WebView wv;
    private InterstitialAd interstitialAd = new InterstitialAd(this);
    private Publicidade publicidade = new Publicidade();
    private DatabaseReference firebase = ConfiguracaoFirebase.getFirebaseDatabase();
    /**
     * Stays null until the first online resume; onPause removes whatever listener was last
     * registered.
     */
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campeonato);

        findViewById();
        publicidade.exibir(this, mAdView);
        publicidade.intersticialLoad(interstitialAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the WebView only exists once the link has been loaded
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv != null && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the Firebase listener
        // is attached here to pair with its removal in onPause.
        verificarConexao(isConnectingToInternet());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when every resume so far happened offline, because no listener was ever registered.
        if (listener != null) {
            firebase.removeEventListener(listener);
        }
    }

    private void alertDialog(int txt){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name);
        builder.setMessage(txt);
        // The dialog can only be closed with OK, which rechecks the connection and opens another
        // dialog if the device is still offline.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.logo);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                verificarConexao(isConnectingToInternet());
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void findViewById(){
        mAdView = findViewById(R.id.adView);
    }

    private boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        return (info != null && info.isConnected());
    }

    private void receberIntentPutExtra() {
        // Any exception while reading extras is printed and swallowed, leaving the page unloaded.
        try {
            Bundle extra = getIntent().getExtras();

            // Without extras, nothing is subscribed and the WebView never receives a URL.
            if (extra != null) {
                titulo = extra.getString("chaveClickID");
                recuperarLink(titulo);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void recuperarLink(final String campeonato){
        // addValueEventListener returns the same listener, which is stored for onPause. Because it
        // listens at the root, it fires once with the whole database when attached and again on
        // any change anywhere in it.
        listener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // For a key "X", this reads Link/X/site; if any part of that path is missing,
                // getValue returns null and no page is loaded.
                Object site = dataSnapshot.child("Link").child(campeonato).child("site").getValue();
                if (site != null) {
                    url = site.toString();
                    webView();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void verificarConexao(Boolean isConneting){
        if (!isConneting){
            alertDialog(R.string.falhaNET);
        }
        else{
            receberIntentPutExtra();
        }
    }

    /**
     * Runs on each matching data change, so every change anywhere in the database reconfigures the
     * WebView and reloads the page.
     */
    private void webView(){
        wv = findViewById(R.id.webViewID);

        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport makes a page's layout fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(true);

        wv.loadUrl(url);
        // The progress indicator shows while a page loads, and the WebView is made visible when a
        // page finishes.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                findViewById(R.id.progressID).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.progressID).setVisibility(View.INVISIBLE);
                wv.setVisibility(View.VISIBLE);
            }
        });
    }
}
