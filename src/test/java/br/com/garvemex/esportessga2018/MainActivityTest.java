/*
 * Runs the screens under Robolectric against the in-memory database. The tests check three things:
 * the launcher list and its navigation, how CampeonatoActivity loads the site stored under
 * Link/<title>/site, and its no-network dialog. The campeonato helper writes the site before
 * building a fully set-up activity, so each test controls what that activity reads.
 */
package br.com.garvemex.esportessga2018;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.garvemex.esportessga2018.activity.CampeonatoActivity;
import br.com.garvemex.esportessga2018.activity.MainActivity;
import br.com.garvemex.esportessga2018.activity.NoticiasActivity;
import br.com.garvemex.esportessga2018.config.ConfiguracaoFirebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes the value before building, so setup already sees it; a null site removes the key,
     * because write drops null children.
     */
    private ActivityController<CampeonatoActivity> campeonato(String titulo, String site) {
        ConfiguracaoFirebase.getFirebaseDatabase().child("Link").child(titulo).child("site").setValue(site);
        return Robolectric.buildActivity(CampeonatoActivity.class,
                new Intent(app, CampeonatoActivity.class).putExtra("chaveClickID", titulo)).setup();
    }

    @Test
    public void launcherListsChampionshipsAndTapOpensTheSite() {
        // Checks that the manifest's launcher entry is MainActivity, then starts it with that same
        // intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        RecyclerView list = main.findViewById(R.id.recyclerViewID);
        // Expects all three hard-coded championships as rows, since the stub list builds every row
        // at once.
        assertEquals(3, list.getChildCount());
        // Index 1 is "Futsal", the second entry added in onCreate.
        View row = list.getChildAt(1);
        assertEquals("Futsal", ((TextView) row.findViewById(R.id.nomeCampeontaoID)).getText().toString());
        row.performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity, without
        // starting that activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CampeonatoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Futsal", started.getStringExtra("chaveClickID"));

        main.findViewById(R.id.botaoID).performClick();
        assertEquals(NoticiasActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void championshipShowsItsSiteOncePageFinishes() {
        // Futebol starts with no site, Futsal's write should leave it alone, and Futebol's own
        // site is written only while the activity is paused.
        ActivityController<CampeonatoActivity> futebol = campeonato("Futebol", null);
        campeonato("Futsal", "https://futsal.example/");
        futebol.pause();
        campeonato("Futebol", "https://futebol.example/");
        CampeonatoActivity activity = futebol.get();
        WebView wv = activity.findViewById(R.id.webViewID);
        ShadowWebView shadow = shadowOf(wv);
        // Expects no load yet: neither the missing site, nor Futsal's write, nor the write made
        // during the pause may have loaded a page.
        assertNull(shadow.getLastLoadedUrl());
        futebol.resume();
        // After resume, the latest Futebol site is loaded, while the view stays hidden until the
        // page finishes.
        assertEquals("https://futebol.example/", shadow.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, wv.getVisibility());

        // Calls the activity's own WebViewClient by hand to act as if the page had finished
        // loading.
        shadow.getWebViewClient().onPageFinished(wv, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, wv.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressID).getVisibility());
    }

    @Test
    public void offlineShowsTheDialogOnceAndOkOnlineLoadsThePage() {
        // Keeps the current network info so it can be put back later, then clears it so the
        // activity sees no connection.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        CampeonatoActivity activity = campeonato("Vôlei", "https://volei.example/").get();
        // Exactly one dialog is expected, so the offline check must not stack a second dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.falhaNET), shadowOf(dialog).getMessage().toString());

        // Restoring the connection before pressing OK lets the retry find a network.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the button handler before the load is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://volei.example/", shadowOf((WebView) activity.findViewById(R.id.webViewID)).getLastLoadedUrl());
    }
}
