package md.xsort.tdselection;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's TabHost shadows, which keep tabs in a list and never switch the content,
 * so that the platform's own TabHost and TabSpec run (set in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * With no methods, this shadow lets every TabSpec call reach the platform code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
