/*
 * A vertical LinearLayout holding a TextView caption above a Button whose text keeps its case.
 * setTitleDisabled uses GONE, so the caption takes no space. The two-argument constructor allows
 * the view to be inflated from XML attributes.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title text above a button.
 */
public class ResultButton extends LinearLayout {
    private final TextView title;
    private final Button button;

    public ResultButton(Context context) {
        this(context, null);
    }

    public ResultButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(8, 8, 8, 8);
        title = new TextView(context);
        addView(title);
        button = new Button(context);
        button.setAllCaps(false);
        addView(button);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleDisabled() {
        title.setVisibility(GONE);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }
}
