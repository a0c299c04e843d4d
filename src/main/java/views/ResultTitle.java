/*
 * A vertical LinearLayout with a two-pixel gray full-width line above an 18sp heading padded on
 * three sides. setSeparatorDisabled uses GONE, so the heading then sits at the top. There is only
 * a Context constructor, so the view is built in code.
 */
package views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A separator line above a section title.
 */
public class ResultTitle extends LinearLayout {
    private final View separator;
    private final TextView title;

    public ResultTitle(Context context) {
        super(context);
        setOrientation(VERTICAL);
        separator = new View(context);
        separator.setBackgroundColor(Color.GRAY);
        addView(separator, LayoutParams.MATCH_PARENT, 2);
        title = new TextView(context);
        title.setTextSize(18);
        title.setPadding(8, 8, 8, 0);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSeparatorDisabled() {
        separator.setVisibility(GONE);
    }
}
