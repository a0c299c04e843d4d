/*
 * Robolectric tests launch MainActivity with car extras and check the screen built from the
 * bundled database. They cover the action bar title, the rows in both tabs, the vendor spinner's
 * items and icons, the empty state for a missing or unknown car, and how Result splits list
 * values. Each tab is flattened into strings so it can be compared with one list. Native graphics
 * mode lets the tests read real bitmap pixels.
 */
package md.xsort.tdselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import views.ResultButton;
import views.ResultTitle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Values go onto the keys in order, so passing fewer arguments leaves the later extras absent.
     * setup() drives the activity through creation to resume.
     */
    private static MainActivity start(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String[] keys = {"vendor", "car", "year", "modification"};
        for (int i = 0; i < extras.length; i++) {
            intent.putExtra(keys[i], extras[i]);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(View view, int child) {
        View v = ((ViewGroup) view).getChildAt(child);
        // A child that is not VISIBLE yields "-" instead of its text. The cast works for both
        // TextView and Button children.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "-";
    }

    /** One line per row: "- title" for a header without separator, "title: button" per button. */
    private static List<String> rows(MainActivity activity, int id) {
        List<String> rows = new ArrayList<>();
        ViewGroup tab = activity.findViewById(id);
        for (int i = 0; i < tab.getChildCount(); i++) {
            View row = tab.getChildAt(i);
            if (row instanceof ResultTitle) {
                View separator = ((ViewGroup) row).getChildAt(0);
                // A title row reads as its heading, prefixed with "- " when the separator at child
                // 0 is not visible. For example, the first tyres header gives "- Factory
                // equipment".
                rows.add((separator.getVisibility() == View.VISIBLE ? "" : "- ") + text(row, 1));
                continue;
            }
            // Any other row is treated as a group of ResultButton children, joined as "caption:
            // text" pairs with commas. For example: "Front axle: 255/50 R19, Rear axle: 285/45
            // R19".
            StringBuilder line = new StringBuilder();
            for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                ResultButton button = (ResultButton) ((ViewGroup) row).getChildAt(j);
                line.append(j > 0 ? ", " : "").append(text(button, 0) + ": " + text(button, 1));
            }
            rows.add(line.toString());
        }
        return rows;
    }

    @Test
    public void tyresTabPairsPlainValuesAroundFrontRearRows() {
        MainActivity activity = start("BMW", "X5", "2010", "3.0d");
        assertEquals("BMW X5 2010 3.0d", activity.getActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab1).getVisibility());
        assertEquals(Arrays.asList("- Factory equipment",
                "Front axle: 255/50 R19, Rear axle: 285/45 R19",
                "Both axles: 255/55 R18, Both axles: 275/45 R20",
                "Replacement options", "Both axles: 255/50 R19"),
                rows(activity, R.id.linearLayoutTab1));
    }

    @Test
    public void disksTabShowsPcdDiameterAndSections() {
        MainActivity activity = start("BMW", "X5", "2010", "3.0d");
        TabHost host = activity.findViewById(R.id.tabHost);
        // Clicking the second tab indicator switches the shown content, which the platform TabHost
        // does once RealTabHost replaces the shadow.
        host.getTabWidget().getChildAt(1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tab1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab2).getVisibility());
        View pcd = activity.findViewById(R.id.pcdButton);
        // The PCD caption is not visible, so text returns "-" for child 0.
        assertEquals("- PCD: 5x120", text(pcd, 0) + " " + text(pcd, 1));
        assertEquals("Diameter: 74.1", ((TextView) activity.findViewById(R.id.tvDiameter)).getText());
        assertEquals(Arrays.asList("Factory equipment",
                "Front axle: 9x19 ET48, Rear axle: 10x19 ET21", "Both axles: 8.5x18 ET46",
                "Replacement options", "Both axles: 9x19 ET48",
                "Tuning", "Front axle: 10x20 ET40, Rear axle: 11x20 ET37"),
                rows(activity, R.id.linearLayoutTab2));
    }

    @Test
    public void vendorListShowsIconsAndPlaceholder() {
        Spinner spinner = start().findViewById(R.id.spinner);
        SpinnerAdapter adapter = spinner.getAdapter();
        assertEquals(Arrays.asList("Audi", "BMW", "Toyota"),
                Arrays.asList(adapter.getItem(0), adapter.getItem(1), adapter.getItem(2)));
        View row = adapter.getView(1, null, spinner);
        assertEquals("BMW", text(row, 1));
        // The pixel at 24,24 of the row icon is sampled, so its colour tells which drawable was
        // set.
        assertEquals(0xFF1565C0, centre(row));
        // a recycled row of a vendor without icon gets the no_photo drawable
        row = adapter.getDropDownView(2, row, spinner);
        assertEquals("Toyota", text(row, 1));
        assertEquals(0xFF9E9E9E, centre(row));
    }

    private static int centre(View row) {
        ImageView image = row.findViewById(R.id.item_img);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(24, 24);
    }

    @Test
    public void missingOrUnknownCarHidesSectionsAndPrintsNull() {
        // Both cases, no extras and a car with no row, yield an empty Result.
        List<MainActivity> activities = Arrays.asList(start(), start("BMW", "X9", "2010", "3.0d"));
        for (MainActivity activity : activities) {
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.linearLayoutTab1)).getChildCount());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.linearLayoutTab2)).getChildCount());
            assertEquals("PCD: null", text(activity.findViewById(R.id.pcdButton), 1));
            assertEquals("Diameter: null", ((TextView) activity.findViewById(R.id.tvDiameter)).getText());
        }
        // Only the start with no extras has null extras, so its title joins four nulls.
        assertEquals("null null null null", activities.get(0).getActionBar().getTitle());
    }

    @Test
    public void resultSplitsListsOnBar() {
        Result result = new Result();
        assertNull(result.getZavodShini());
        result.setZavodShini("");
        assertNull(result.getZavodShini());
        // These assertions show the splitting rules. An empty string reads back as null, a
        // trailing bar adds no empty last element, and # stays part of the text.
        result.setZavodShini("a|b#c|");
        assertEquals(Arrays.asList("a", "b#c"), result.getZavodShini());
    }
}
