/*
 * Runs the home screen under Robolectric as a manual inspection tool that asserts nothing. After
 * the activity's full setup it walks the window's view tree and prints one indented line per view.
 * It then draws the same tree into a bitmap and saves it as a PNG.
 */
package com.QuameRen.NMRKWorld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does (mvn -q test -Dtest=Launcher), prints the views of the home
 * screen with their ids and texts, and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tela = activity.getWindow().getDecorView();
        print(tela, "");
        // The NATIVE graphics mode set on the class makes draw produce real pixels; the bitmap
        // takes the size of the laid-out decor view.
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(imagem));
        // The target directory must already exist, otherwise the stream throws and the test fails.
        try (FileOutputStream saida = new FileOutputStream("target/home.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Picture: target/home.png");
    }

    /**
     * Walks the tree depth-first, adding two spaces to recuo per level. TextView subclasses such
     * as buttons also print their text.
     */
    private static void print(View view, String recuo) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String texto = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(recuo + view.getClass().getSimpleName() + id + texto);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), recuo + "  ");
            }
        }
    }
}
