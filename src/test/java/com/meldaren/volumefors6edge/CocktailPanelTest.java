/*
 * Checks the Edge panel end to end under Robolectric while AudioManager and the app's preferences
 * are set directly. EdgeHost delivers the host's update and visibility broadcasts to the app's
 * provider, inflates the views the app handed to SlookCocktailManager, and taps them. Assertions
 * read the icon resource ids and background colours of the panel and its list rows, the stream
 * volumes left afterwards, and the list reloads the manager recorded. Each test first clears the
 * app's singletons, which would otherwise keep the previous test's Application.
 */
package com.meldaren.volumefors6edge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;

import com.meldaren.volumefors6edge.controller.AppPreferences;
import com.meldaren.volumefors6edge.controller.ControllerVolume;
import com.meldaren.volumefors6edge.model.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CocktailPanelTest {

    /**
     * The reload request for panel 3's list, in the (panel id, view id) form the manager records.
     */
    private static final Pair<Integer, Integer> RELOAD_3 = Pair.create(3, R.id.widgetlist);

    private AudioManager audio;

    @Before
    public void setUp() throws ReflectiveOperationException {
        EdgeHost.resetSingletons();
        audio = EdgeHost.app().getSystemService(AudioManager.class);
    }

    private static AppPreferences preferences() {
        return AppPreferences.getInstance(EdgeHost.app());
    }

    /**
     * Resource id the button's drawable was loaded from, as Robolectric records it.
     */
    private static int icon(View panel, int viewId) {
        return shadowOf(((ImageView) panel.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A view with no background reads as 0, so it can still be compared inside an array.
     */
    private static int color(View view) {
        return view.getBackground() == null ? 0 : ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Builds a new factory on each call and applies every row into a parent, returning each row's
     * imgValue colour from top to bottom.
     */
    private static int[] rowColors() {
        RemoteViewsService.RemoteViewsFactory rows = EdgeHost.factory();
        int[] colors = new int[rows.getCount()];
        for (int i = 0; i < colors.length; i++) {
            View row = rows.getViewAt(i).apply(EdgeHost.app(), new FrameLayout(EdgeHost.app()));
            colors[i] = color(row.findViewById(R.id.imgValue));
        }
        return colors;
    }

    private static int[] repeat(int count, String color) {
        int[] colors = new int[count];
        Arrays.fill(colors, Color.parseColor(color));
        return colors;
    }

    /**
     * Concatenates bands in order, e.g. join(repeat(10, a), repeat(5, b)) gives 15 entries: ten of
     * a, then five of b.
     */
    private static int[] join(int[]... parts) {
        return Arrays.stream(parts).flatMapToInt(Arrays::stream).toArray();
    }

    @Test
    public void hostUpdateDrawsEveryPanelAndObservesTheVolume() {
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // One broadcast names two panels; the first assertion expects both to hold the very same
        // RemoteViews object.
        EdgeHost.update(3, 4);

        assertSame(EdgeHost.manager().getCocktailViews(3), EdgeHost.manager().getCocktailViews(4));
        View panel = EdgeHost.show(4);
        assertEquals(Color.parseColor(Constants.BG_LAYOUT[0]), color(panel.findViewById(R.id.layout)));
        assertEquals(Color.parseColor(Constants.BG_VOLUME_SELECT[0]), color(panel.findViewById(R.id.imgMute)));
        // With no stream picked, the ringer counts as selected: its button and btn_Setting carry
        // the TYPE_NV_S icon, while music at volume 0 gets TYPE_V_NS.
        assertEquals(Constants.ICON_PACKET[0][Constants.TYPE_NV_S][Constants.INDEX_PHONE], icon(panel, R.id.btn_rington));
        assertEquals(Constants.ICON_PACKET[0][Constants.TYPE_NV_S][Constants.INDEX_PHONE], icon(panel, R.id.btn_Setting));
        assertEquals(Constants.ICON_PACKET[0][Constants.TYPE_V_NS][Constants.INDEX_MUSIC], icon(panel, R.id.btn_media));
        // Two panels still register a single volume observer.
        assertEquals(1, ControllerVolume.getInstance(EdgeHost.app()).countObservers());
        // The update's first reload goes to panel 3's list even though panel 4 was updated too.
        assertEquals(RELOAD_3, EdgeHost.manager().getDataChangedRequests().get(0));
    }

    @Test
    public void eachStreamButtonSelectsItsStream() {
        int[][] buttons = {
                {R.id.btn_alarm, AudioManager.STREAM_ALARM, Constants.INDEX_ALARM},
                {R.id.btn_media, AudioManager.STREAM_MUSIC, Constants.INDEX_MUSIC},
                {R.id.btn_notify, AudioManager.STREAM_NOTIFICATION, Constants.INDEX_NOTIFY},
                {R.id.btn_system, AudioManager.STREAM_SYSTEM, Constants.INDEX_SYSTEM},
                {R.id.btn_voice, AudioManager.STREAM_VOICE_CALL, Constants.INDEX_VOICECALL},
                {R.id.btn_rington, AudioManager.STREAM_RING, Constants.INDEX_PHONE}};
        EdgeHost.update(3);
        for (int[] button : buttons) {
            // A nonzero volume keeps each button on its TYPE_NV_S icon once selected.
            audio.setStreamVolume(button[1], 2, 0);
            // The count taken before the click makes the index below pick the first reload that
            // this click caused.
            int reloads = EdgeHost.manager().getDataChangedRequests().size();
            EdgeHost.click(EdgeHost.show(3), button[0]);

            assertEquals(button[1], preferences().getCurrentAudio());
            View panel = EdgeHost.show(3);
            assertEquals(Constants.ICON_PACKET[0][Constants.TYPE_NV_S][button[2]], icon(panel, button[0]));
            assertEquals(Constants.ICON_PACKET[0][Constants.TYPE_NV_S][button[2]], icon(panel, R.id.btn_Setting));
            assertEquals(RELOAD_3, EdgeHost.manager().getDataChangedRequests().get(reloads));
        }
    }

    @Test
    public void tappingARowSetsTheSelectedStreamToFifteenMinusItsPosition() {
        EdgeHost.update(3);
        EdgeHost.click(EdgeHost.show(3), R.id.btn_media);
        // Position 5 of the 15 rows stands for level 15 - 5 = 10.
        EdgeHost.tapRow(EdgeHost.show(3), 5);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void muteSetsTheSelectedStreamToZero() {
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        EdgeHost.update(3);
        EdgeHost.click(EdgeHost.show(3), R.id.imgMute);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    /** Records what the app asks of AudioManager.adjustStreamVolume. */
    @Implements(AudioManager.class)
    public static class RecordingAudioManager extends ShadowAudioManager {
        /**
         * Static, so it outlives a single test; the test that reads it clears it first.
         */
        static final List<int[]> adjusted = new ArrayList<>();

        @Implementation
        @Override
        protected void adjustStreamVolume(int streamType, int direction, int flags) {
            adjusted.add(new int[]{streamType, direction, flags});
            super.adjustStreamVolume(streamType, direction, flags);
        }
    }

    @Test
    @Config(shadows = RecordingAudioManager.class)
    public void settingButtonShowsTheSystemVolumePanelForTheSelectedStream() {
        RecordingAudioManager.adjusted.clear();
        // Stored before the update so the panel's btn_Setting acts on the alarm stream.
        preferences().setCurrentAudio(AudioManager.STREAM_ALARM);
        EdgeHost.update(3);
        EdgeHost.click(EdgeHost.show(3), R.id.btn_Setting);
        assertEquals(1, RecordingAudioManager.adjusted.size());
        // Direction 0 is AudioManager.ADJUST_SAME: the level stays put and FLAG_SHOW_UI only
        // brings up the system volume UI for that stream.
        assertArrayEquals(new int[]{AudioManager.STREAM_ALARM, 0, AudioManager.FLAG_SHOW_UI},
                RecordingAudioManager.adjusted.get(0));
    }

    @Test
    public void serviceRowsLightTheSelectedStreamsLevel() {
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        assertEquals(15, EdgeHost.factory().getCount());
        // No stream was picked, so the ringer's level 5 lights the bottom 5 of 15 rows and the top
        // 10 take the unselected colour.
        assertArrayEquals(join(repeat(10, Constants.BG_VOLUME_NOT_SELECT[0]), repeat(5, Constants.BG_VOLUME_SELECT[0])),
                rowColors());
    }

    @Test
    public void panelBecomingVisibleReloadsItsList() {
        EdgeHost.update(3, 4);
        EdgeHost.visibilityChanged(4, 1);
        List<Pair<Integer, Integer>> reloads = EdgeHost.manager().getDataChangedRequests();
        // Visibility 1 means shown; the test expects the second-to-last recorded reload to be
        // panel 4's.
        assertEquals(Pair.create(4, R.id.widgetlist), reloads.get(reloads.size() - 2));
    }

    @Test
    public void volumeChangedOutsideThePanelReloadsTheFirstPanelsList() {
        EdgeHost.update(3, 4);
        int reloads = EdgeHost.manager().getDataChangedRequests().size();
        // Changes the ringer level through system settings instead of the panel, so any reaction
        // has to come through the app's observer.
        Settings.System.putInt(EdgeHost.app().getContentResolver(), "volume_ring", 3);
        // Runs the observer's posted callback before the requests are read.
        EdgeHost.idle();
        List<Pair<Integer, Integer>> after = EdgeHost.manager().getDataChangedRequests();
        // Exactly one new reload, and it targets panel 3, the first id of the update, not panel 4.
        assertEquals(List.of(RELOAD_3), after.subList(reloads, after.size()));
    }

    @Test
    public void iconsShowMutedAndSelectedStreams() {
        // Theme 1 selects ICON_PACKET[1] for every icon below.
        preferences().setCurrentThemes(1);
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 4, 0);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 0, 0);
        EdgeHost.update(3);
        View panel = EdgeHost.show(3);
        // The ringer at 0 and still selected expects TYPE_V_S; the alarm at 4 and unselected
        // expects TYPE_NV_NS.
        assertEquals(Constants.ICON_PACKET[1][Constants.TYPE_V_S][Constants.INDEX_PHONE], icon(panel, R.id.btn_rington));
        assertEquals(Constants.ICON_PACKET[1][Constants.TYPE_V_S][Constants.INDEX_PHONE], icon(panel, R.id.btn_Setting));
        assertEquals(Constants.ICON_PACKET[1][Constants.TYPE_NV_NS][Constants.INDEX_ALARM], icon(panel, R.id.btn_alarm));
        // Voice call never shows the muted icon.
        assertEquals(Constants.ICON_PACKET[1][Constants.TYPE_NV_NS][Constants.INDEX_VOICECALL], icon(panel, R.id.btn_voice));
    }

    @Test
    public void themeTwoColoursLitRowsInThreeBands() {
        preferences().setCurrentThemes(2);
        preferences().setCurrentAudio(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 13, 0);
        // Music at 13 lights 13 of 15 rows from the bottom: 7 in #32EE0C, 5 in #EE9F20 and 1 in
        // #BA1A00, leaving the top 2 unselected.
        assertArrayEquals(join(repeat(2, Constants.BG_VOLUME_NOT_SELECT[2]), repeat(1, "#BA1A00"),
                repeat(5, "#EE9F20"), repeat(7, "#32EE0C")), rowColors());
    }

    @Test
    public void voiceCallHasAShortBarAndMutesToOne() {
        preferences().setCurrentAudio(AudioManager.STREAM_VOICE_CALL);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        // Voice call uses a 5-row bar: the top 10 rows take the panel background, and level 2
        // lights the bottom 2 of the other 5.
        assertArrayEquals(join(repeat(10, Constants.BG_LAYOUT[0]), repeat(3, Constants.BG_VOLUME_NOT_SELECT[0]),
                repeat(2, Constants.BG_VOLUME_SELECT[0])), rowColors());

        preferences().setCurrentThemes(2);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0);
        // In theme 2 the 5-row bar at level 5 is fully lit, in bands of 2, 2 and 1 rows from the
        // bottom.
        assertArrayEquals(join(repeat(10, Constants.BG_LAYOUT[2]), repeat(1, "#BA1A00"), repeat(2, "#EE9F20"),
                repeat(2, "#32EE0C")), rowColors());

        EdgeHost.update(3);
        EdgeHost.click(EdgeHost.show(3), R.id.imgMute);
        // Muting voice call leaves level 1, not 0.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }
}
