package br.com.garvemex.esportessga2018.util;

import android.content.Context;

import br.com.garvemex.esportessga2018.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Publicidade {

    /**
     * Initializes ads with the app id before loading the banner, on every call.
     */
    public void exibir(Context ctx, AdView mAdView){

        // INICIA A API DE PUBLICIDADE COM O CODIGO DO APP
        MobileAds.initialize(ctx, ctx.getString(R.string.IdAPP));

        // CRIA A REQUISICAO DE PUBLICIDADE
        AdRequest adRequest = new AdRequest.Builder().build();

        // CARREGA O BANNER
        mAdView.loadAd(adRequest);
    }

    /**
     * The unit id must be set before loadAd; the ad only shows later, once loading has finished.
     */
    public void intersticialLoad(InterstitialAd interstitialAd) {
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
