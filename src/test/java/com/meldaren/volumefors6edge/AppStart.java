/*
 * Drives the app the way a user and the Edge host would, and prints what results instead of
 * asserting it. It shows the theme screen's previews with their alphas and the button label, then
 * panel 1 after an update broadcast. For that panel it prints the background, each stream button's
 * icon resource, the mute view's colour and every laid-out volume row's colour. It shares EdgeHost
 * with the tests, so update must run before show, which reads the views that update made the app
 * store.
 */
package com.meldaren.volumefors6edge;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its Android host here, and prints what it shows: the theme
 * picker screen, then one Edge panel as the Edge host stand-in gets it. Run with
 * {@code mvn -q test -Dtest=AppStart}; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // visible() attaches the activity's window so its views get laid out as on a screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        System.out.println("Screen: " + activity.getTitle());
        LinearLayout previews = activity.findViewById(R.id.totalLayout);
        for (int i = 0; i < previews.getChildCount(); i++) {
            ImageView preview = (ImageView) previews.getChildAt(i);
            // Robolectric records which drawable resource each image was loaded from; its entry
            // name is what gets printed.
            System.out.println("  theme " + i + ": " + name(shadowOf(preview.getDrawable()).getCreatedFromResId())
                    + ", alpha " + preview.getAlpha());
        }
        System.out.println("  button: " + ((Button) activity.findViewById(R.id.btnMore)).getText());

        EdgeHost.update(1);
        View panel = EdgeHost.show(1);
        System.out.println("Edge panel 1: background " + color(panel.findViewById(R.id.layout)));
        int[] buttons = {R.id.btn_media, R.id.btn_rington, R.id.btn_notify, R.id.btn_system, R.id.btn_voice,
                R.id.btn_alarm, R.id.btn_Setting};
        for (int id : buttons) {
            ImageView button = panel.findViewById(id);
            System.out.println("  " + name(id) + ": " + name(shadowOf(button.getDrawable()).getCreatedFromResId()));
        }
        System.out.println("  imgMute: " + color(panel.findViewById(R.id.imgMute)));
        ListView list = panel.findViewById(R.id.widgetlist);
        StringBuilder rows = new StringBuilder();
        // Only rows that EdgeHost.show laid out are children here, and its tall layout makes that
        // all of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(' ').append(color(list.getChildAt(i).findViewById(R.id.imgValue)));
        }
        System.out.println("  volume rows:" + rows);
    }

    private static String name(int id) {
        return EdgeHost.app().getResources().getResourceEntryName(id);
    }

    /**
     * Prints the ARGB colour as eight hex digits; a background that is not a plain ColorDrawable
     * throws here, unlike the test helper that maps null to 0.
     */
    private static String color(View view) {
        return String.format("#%08X", ((ColorDrawable) view.getBackground()).getColor());
    }
}
