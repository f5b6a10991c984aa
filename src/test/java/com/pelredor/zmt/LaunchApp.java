/*
 * Renders the home screen headlessly. It starts from the launcher through the splash and waits
 * until the tourist list has rows. It then lays the window out at 1080×1920 pixels, prints the
 * view hierarchy and saves a PNG snapshot. Native graphics mode lets the canvas paint real pixels,
 * and the xxhdpi qualifier matches the 360×640 dp screen to 1080×1920 px.
 */
package com.pelredor.zmt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=LaunchApp` starts the launcher activity against the stub servers,
 * waits for the home screen's lists, prints its view tree and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchApp {
    @Test
    public void start() throws Exception {
        BossActivity home = TestApp.startHome();
        final View decor = home.getWindow().getDecorView();
        final android.support.v7.widget.RecyclerView tourist = decor.findViewById(com.sciov.nanshatong.R.id.tvRCV);
        // The adapter arrives after a background request answers, so both a null adapter and an
        // empty one are waited out.
        TestApp.idleUntil(() -> tourist.getAdapter() != null && tourist.getAdapter().getItemCount() > 0);
        // Drawing to a bitmap uses the current sizes, so the window is measured and laid out
        // explicitly first; 1080×1920 is 360×640 dp at density 3.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        System.out.println(TestApp.tree(decor, ""));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/home.png");
    }
}
