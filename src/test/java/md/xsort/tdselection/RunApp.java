/*
 * Renders the app for a chosen car without a device. Vendor, car, year, modification and tab are
 * read from system properties, and missing keys become null extras. After clicking the requested
 * tab, the decor view is drawn into a bitmap and saved under target as a PNG named after the tab.
 */
package md.xsort.tdselection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: mvn -q test -Dtest=RunApp -Dvendor=BMW -Dcar=X5 -Dyear=2010 -Dmodification=3.0d
 * [-Dtab=2] launches MainActivity with those extras, taps tab N (from 1) and saves the window as PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (String key : new String[] {"vendor", "car", "year", "modification"}) {
            intent.putExtra(key, System.getProperty(key));
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Tab numbers start at 1 and default to 1. A non-numeric or out-of-range value ends the
        // run with an exception.
        String tab = System.getProperty("tab", "1");
        TabHost host = activity.findViewById(R.id.tabHost);
        host.getTabWidget().getChildAt(Integer.parseInt(tab) - 1).performClick();

        View root = activity.getWindow().getDecorView();
        // Measures and lays out again at the current window size, so views changed by the tab
        // click have current bounds before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. For example, tab 2 is written to
        // target/app-tab2.png.
        File file = new File("target/app-tab" + tab + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
