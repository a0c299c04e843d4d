/*
 * Shows the tyre and rim fitment for one car chosen by vendor, car, year and modification passed
 * in the fragment arguments. onCreateView inflates the layout, then onViewCreated sets the action
 * bar title and loads a Result through DatabaseHelper. It sets up two tabs and fills the tyre tab
 * and the rim tab. Each tab gets a heading plus a block of buttons for factory, replacement and
 * tuning entries. The rim tab also shows PCD and diameter. addToLinearLayout lays entries out two
 * to a row, with a front/rear pair getting its own row.
 */
package md.xsort.tdselection;

import android.app.ActionBar;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import helpers.DatabaseHelper;

import java.util.List;

import models.Result;

import views.ResultButton;
import views.ResultTitle;

public class ResultsFragment extends Fragment {

    /**
     * Runs after onCreateView, so the views looked up below already exist in the inflated layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created with an arguments Bundle, since getString is called on it
        // unchecked. A missing key yields null, which appears as "null" in the title.
        Bundle bundle = getArguments();
        //параметры выбранного автомобиля
        String vendor = bundle.getString("vendor");
        String car = bundle.getString("car");
        String year = bundle.getString("year");
        String modification = bundle.getString("modification");

        // getActionBar can return null, for example under a theme without an action bar, so the
        // title is set only when one exists.
        ActionBar ab = getActivity().getActionBar();
        if (ab != null) {
            ab.setTitle(vendor + " " + car + " " + year + " " + modification);
        }

        DatabaseHelper dh = new DatabaseHelper(getActivity());
        // result is dereferenced below without a check, so getResult must return an object for
        // this car.
        Result result = dh.getResult(vendor, car, year, modification);

        //update the tabs
        initTabs(view);

        //ищем линеар лайаут во вьюшке
        LinearLayout llTab1 = view.findViewById(R.id.linearLayoutTab1);
        // Result returns null for an empty column, so a whole section is skipped, heading
        // included, rather than showing a heading with no buttons.
        List<String> str = result.getZavodShini();
        //проверяем на null
        if (str != null) {
            ResultTitle title = new ResultTitle(getActivity());
            // Only this first tyre heading has its separator turned off. The factory heading on
            // the rim tab keeps it.
            title.setSeparatorDisabled();
            title.setTitle(getString(R.string.factory_equipment));
            llTab1.addView(title);
            addToLinearLayout(llTab1, str);
        }
        str = result.getZamenShini();
        //проверяем на null
        if (str != null) {
            ResultTitle title = new ResultTitle(getActivity());
            title.setTitle(getString(R.string.replacement_options));
            llTab1.addView(title);
            addToLinearLayout(llTab1, str);
        }
        str = result.getTuningShini();
        //проверяем на null
        if (str != null) {
            ResultTitle title = new ResultTitle(getActivity());
            title.setTitle(getString(R.string.tuning));
            llTab1.addView(title);
            addToLinearLayout(llTab1, str);
        }

        // The PCD button has no title, and its text is the label plus the raw value; a null value
        // prints as "null".
        ResultButton rbPcd = view.findViewById(R.id.pcdButton);
        rbPcd.setTitleDisabled();
        rbPcd.setButtonText(getString(R.string.pcd) + " " + result.getPcd());

        TextView tvDiameter = view.findViewById(R.id.tvDiameter);
        tvDiameter.setText(getString(R.string.diameter) + " " + result.getDiametr());

        LinearLayout llTab2 = view.findViewById(R.id.linearLayoutTab2);
        str = result.getZavodDiskov();
        //проверяем на null
        if (str != null) {
            ResultTitle title = new ResultTitle(getActivity());
            title.setTitle(getString(R.string.factory_equipment));
            llTab2.addView(title);
            addToLinearLayout(llTab2, str);
        }
        str = result.getZamenDiskov();
        //проверяем на null
        if (str != null) {
            ResultTitle title = new ResultTitle(getActivity());
            title.setTitle(getString(R.string.replacement_options));
            llTab2.addView(title);
            addToLinearLayout(llTab2, str);
        }
        str = result.getTuningDiski();
        //проверяем на null
        if (str != null) {
            ResultTitle title = new ResultTitle(getActivity());
            title.setTitle(getString(R.string.tuning));
            llTab2.addView(title);
            addToLinearLayout(llTab2, str);
        }
    }

    /**
     * Appends the buttons for one section to llTab. A plain entry gets a "both axles" button, and
     * such buttons are grouped two per row using counter i. Example: ["A","B#C","D","E"] yields
     * the rows [B|C], [A,D], [E]. The front/rear row for "B#C" is added at once, while A's row is
     * still pending until D fills it.
     */
    private void addToLinearLayout(LinearLayout llTab, List<String> str) {

        LinearLayout llItem = null;
        int i = 0;

        for (String item : str) {
            if (item.contains("#")) {
                //if there is at least one rear and front value then for front and rear buttons will be separated
                String[] separated = item.split("\\#");
                LinearLayout linLay = new LinearLayout(getActivity());
                linLay.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                ResultButton resultButton = new ResultButton(getActivity());
                resultButton.setTitle(getString(R.string.front_axle));
                resultButton.setButtonText(separated[0]);
                linLay.addView(resultButton);

                ResultButton resultButton2 = new ResultButton(getActivity());
                resultButton2.setTitle(getString(R.string.rear_axle));
                resultButton2.setButtonText(separated[1]);
                linLay.addView(resultButton2);

                llTab.addView(linLay);
                // Skipping i++ keeps paired entries out of the two-per-row count, so the
                // surrounding single entries still pair up.
                continue;
            }

            // Every even count starts a new row, after first adding the filled previous row to the
            // tab.
            if (i%2 == 0) {
                if (llItem != null) {
                    llTab.addView(llItem);
                }
                llItem = new LinearLayout(getActivity());
                llItem.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            ResultButton temp = new ResultButton(getActivity());
            temp.setTitle(getString(R.string.both_axles));
            temp.setButtonText(item);
            llItem.addView(temp);
            i++;
        }

        // Adds the last, possibly half-filled, row. For an empty list llItem stays null and
        // nothing is added.
        if (llItem != null) {
            llTab.addView(llItem);
        }
    }

    /**
     * Настраиваем табы и их цвета
     * @param view вьюшка
     */
    private void initTabs(View view) {
        //ищем хост нашего фрагмента
        TabHost host = view.findViewById(R.id.tabHost);
        // A TabHost found by id must have setup called before addTab, or adding tabs fails.
        host.setup();

        //add first tab
        TabHost.TabSpec spec = host.newTabSpec("tag1");
        spec.setContent(R.id.tab1);
        spec.setIndicator(getString(R.string.tyres));
        host.addTab(spec);

        spec = host.newTabSpec("tag2");
        spec.setContent(R.id.tab2);    // контент
        spec.setIndicator(getString(R.string.disks)); // название для нового таба
        host.addTab(spec);

        // Opens on the tyre tab.
        host.setCurrentTab(0);

        //устанавливаем бэкграунд и цвет текста для табов
        TabWidget tabWidget = host.getTabWidget();

        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View v = tabWidget.getChildAt(i);
            TextView tv = v.findViewById(android.R.id.title);
            // Skips indicators that have no standard title view, so the styling only
            // touches text tabs.
            if (tv == null) continue;

            v.setBackgroundResource(R.drawable.custom_tab_selector);
            tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_results, container, false);
    }
}
