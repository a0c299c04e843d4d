package md.xsort.tdselection;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Spinner;

import adapters.VendorsAdapter;
import helpers.DatabaseHelper;

public class MainActivity extends Activity {

    /**
     * Shows the vendors in a spinner and the results of the car given by the Intent's extras
     * "vendor", "car", "year" and "modification".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Spinner spinner = findViewById(R.id.spinner);
        // Runs on the main thread; on first launch this also creates the database from the script.
        spinner.setAdapter(new VendorsAdapter(this, new DatabaseHelper(this).getVendors()));

        // After recreation the fragment manager restores the fragment with its arguments, so
        // adding it again would show it twice.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            for (String key : new String[] {"vendor", "car", "year", "modification"}) {
                // A missing extra is stored as null, which gives an empty result.
                bundle.putString(key, getIntent().getStringExtra(key));
            }
            ResultsFragment fragment = new ResultsFragment();
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
