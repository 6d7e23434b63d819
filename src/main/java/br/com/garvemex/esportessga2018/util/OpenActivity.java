/*
 * Opens the main or news screen from a caller's Context, each method launching one activity
 * through an explicit Intent.
 */
package br.com.garvemex.esportessga2018.util;

import android.content.Context;
import android.content.Intent;

import br.com.garvemex.esportessga2018.activity.MainActivity;
import br.com.garvemex.esportessga2018.activity.NoticiasActivity;

public class OpenActivity {

    public void Main(Context ctx){
        // The Intent names its target class directly, so Android resolves no intent filter.
        Intent i = new Intent(ctx, MainActivity.class);
        ctx.startActivity(i);
    }
    public void Noticias(Context ctx){
        ctx.startActivity(new Intent(ctx, NoticiasActivity.class));
    }
}
