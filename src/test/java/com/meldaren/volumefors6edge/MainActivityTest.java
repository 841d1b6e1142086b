/*
 * Checks the theme picker screen under Robolectric: its three preview images, which one is lit,
 * how they look in landscape, how a pick is stored and reaches the Edge panel, and where btnMore
 * leads. assertHighlighted is the shared check. The panel part reuses EdgeHost, so the activity
 * and the panel read the same stored theme.
 */
package com.meldaren.volumefors6edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldaren.volumefors6edge.controller.AppPreferences;
import com.meldaren.volumefors6edge.model.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        EdgeHost.resetSingletons();
    }

    private static LinearLayout previews(MainActivity activity) {
        return activity.findViewById(R.id.totalLayout);
    }

    /**
     * Exactly three previews: the chosen one has alpha 1.0 and each other one 0.3, compared with
     * no tolerance.
     */
    private static void assertHighlighted(MainActivity activity, int theme) {
        LinearLayout previews = previews(activity);
        assertEquals(3, previews.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == theme ? 1.0f : 0.3f, previews.getChildAt(i).getAlpha(), 0f);
        }
    }

    @Test
    public void opensWithThreePreviewsAndTheStoredThemeLit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            ImageButton preview = (ImageButton) previews(activity).getChildAt(i);
            assertEquals(Constants.BG_THEME_PREVIEW[i], shadowOf(preview.getDrawable()).getCreatedFromResId());
        }
        // With no theme stored, theme 0 is expected lit.
        assertHighlighted(activity, 0);
        // Opening the screen also shows a toast; only its presence is checked.
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(true, activity.findViewById(R.id.btnMore).hasOnClickListeners());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeRotatesEachPreview() {
        // Stored before the activity is built, so the lit preview must come from the preference.
        AppPreferences.getInstance(EdgeHost.app()).setCurrentThemes(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            ImageView preview = (ImageView) previews(activity).getChildAt(i);
            // panel_n.png is 120x240: rotated by 270 degrees it is 240x120.
            assertEquals(240, preview.getDrawable().getIntrinsicWidth());
            assertEquals(120, preview.getDrawable().getIntrinsicHeight());
        }
        assertHighlighted(activity, 1);
    }

    @Test
    public void pickingAThemeStoresItAndThePanelDrawsInIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the third preview picks theme index 2.
        previews(activity).getChildAt(2).performClick();
        assertEquals(2, AppPreferences.getInstance(EdgeHost.app()).getCurrentThemes());
        assertHighlighted(activity, 2);
        // A second, new activity that lights theme 2 shows the choice was stored, not just drawn.
        assertHighlighted(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);

        // Music at 5 while the ringer stays selected, so btn_media expects theme 2's TYPE_NV_NS
        // icon.
        EdgeHost.app().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        EdgeHost.update(1);
        View panel = EdgeHost.show(1);
        assertEquals(Color.parseColor(Constants.BG_LAYOUT[2]),
                ((ColorDrawable) panel.findViewById(R.id.layout).getBackground()).getColor());
        assertEquals(Constants.ICON_PACKET[2][Constants.TYPE_NV_NS][Constants.INDEX_MUSIC], shadowOf(
                ((ImageView) panel.findViewById(R.id.btn_media)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreAppsOpensTheMarketAndFallsBackToTheWebStore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnMore).performClick();
        // With activity checks off, Robolectric records the first intent even though nothing
        // resolves it.
        assertEquals(Uri.parse("market://apps/developer?id=Sample+Studio"),
                shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a resolver. With checkActivities(true), starting the unresolved
        // first intent fails, so the second click is expected to end on the web address.
        shadowOf(EdgeHost.app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(EdgeHost.app()).checkActivities(true);
        activity.findViewById(R.id.btnMore).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
