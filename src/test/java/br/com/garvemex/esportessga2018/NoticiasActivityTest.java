/*
 * Saves two news items to the in-memory database and checks how they move through the screens. It
 * checks that NoticiasActivity lists them, and that opening a row shows its text, photo credit and
 * image in NoticiaActivity. It also checks that the button returns to MainActivity. One item's
 * image points to an 8x8 PNG written to a temporary file and the other's is an empty string, yet
 * both are expected to end up with a drawable.
 */
package br.com.garvemex.esportessga2018;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.garvemex.esportessga2018.activity.MainActivity;
import br.com.garvemex.esportessga2018.activity.NoticiaActivity;
import br.com.garvemex.esportessga2018.activity.NoticiasActivity;
import br.com.garvemex.esportessga2018.model.Noticia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticiasActivityTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms each round, so it waits
     * about five seconds at most; it returns null if no drawable appears by then.
     */
    private static Drawable image(View view, int id) throws InterruptedException {
        ImageView image = view.findViewById(id);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return image.getDrawable();
    }

    /**
     * Clicks the row, builds NoticiaActivity from the intent that click would have started, and
     * returns its root view for lookups.
     */
    private static View open(Activity list, View row) {
        row.performClick();
        return Robolectric.buildActivity(NoticiaActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }

    @Test
    public void savedNewsShowInTheListAndOpen() throws Exception {
        File photo = File.createTempFile("foto", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real PNG so the file URI points at an image that can actually be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both items are saved before the activity is built, so its first list is expected to hold
        // both.
        new Noticia("Final do futsal", "O Centro venceu.", "Prefeitura", Uri.fromFile(photo).toString()).salvar();
        new Noticia("Tabela do vôlei", "Saiu a tabela.", "Liga", "").salvar();

        NoticiasActivity list = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerViewID);
        assertEquals(2, rows.getChildCount());
        // Row order follows the order in which the database returns children, which the test
        // expects to match save order.
        assertEquals("Tabela do vôlei", text(rows.getChildAt(1), R.id.nomeNoticiaID));
        // The item with an empty image string must still show a drawable, so some placeholder is
        // expected.
        assertNotNull(image(rows.getChildAt(1), R.id.logoNoticiaID));

        View detail = open(list, rows.getChildAt(0));
        assertEquals("O Centro venceu.", text(detail, R.id.textoID));
        // The credit line is expected to put "Foto: " in front of the source.
        assertEquals("Foto: Prefeitura", text(detail, R.id.fonteFotoID));
        assertNotNull(image(detail, R.id.imageView2));

        // Opening the item with no image is also expected to give the detail screen a drawable.
        assertNotNull(image(open(list, rows.getChildAt(1)), R.id.imageView2));

        list.findViewById(R.id.botaoID).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
