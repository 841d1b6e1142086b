/*
 * Gives tests one entry point for the host's side of the Edge panel. update and visibilityChanged
 * send explicit broadcasts to the app's provider. show rebuilds what SlookCocktailManager last
 * stored for a panel and fills its list from the list service, and click and tapRow act on that
 * view tree. Broadcasts, clicks and row taps end by draining the main looper, so the app's
 * reaction has happened when they return. show needs an earlier update for its panel id.
 */
package com.meldaren.volumefors6edge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meldaren.volumefors6edge.controller.AppPreferences;
import com.meldaren.volumefors6edge.controller.CocktailListAdapterProvider;
import com.meldaren.volumefors6edge.controller.CocktailListAdapterService;
import com.meldaren.volumefors6edge.controller.ControllerVolume;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Plays the Edge screen host for tests and AppStart: it sends the host's broadcasts to the provider
 * that the manifest declares, shows a panel's views with the list rows of its service, and taps
 * them.
 */
final class EdgeHost {

    private EdgeHost() {
    }

    /** Robolectric makes a new Application for each test; the app's singletons keep the first. */
    static void resetSingletons() throws ReflectiveOperationException {
        // Nulls the static fields by name through reflection; a renamed field fails with
        // NoSuchFieldException.
        for (String name : new String[]{"mInstance", "mContext"}) {
            Field field = ControllerVolume.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field field = AppPreferences.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SlookCocktailManager manager() {
        // The manager is rebuilt whenever the application differs, so each test starts with an
        // empty record.
        return SlookCocktailManager.getInstance(app());
    }

    static void update(int... cocktailIds) {
        send(new Intent(SlookCocktailProvider.ACTION_COCKTAIL_UPDATE)
                .putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_IDS, cocktailIds));
    }

    static void visibilityChanged(int cocktailId, int visibility) {
        send(new Intent(SlookCocktailProvider.ACTION_COCKTAIL_VISIBILITY_CHANGED)
                .putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_ID, cocktailId)
                .putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_VISIBILITY, visibility));
    }

    private static void send(Intent intent) {
        // The explicit component makes the broadcast reach the provider class directly.
        app().sendBroadcast(intent.setComponent(new ComponentName(app(), CocktailListAdapterProvider.class)));
        idle();
    }

    static void idle() {
        // Runs everything queued on the main looper, including the receiver and any callbacks it
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RemoteViewsService.RemoteViewsFactory factory() {
        // Creates and starts a new service on each call, so no factory is kept between calls.
        return Robolectric.buildService(CocktailListAdapterService.class).create().get()
                .onGetViewFactory(new Intent(app(), CocktailListAdapterService.class));
    }

    /** Inflates what the panel shows now; its list gets the service's rows, as the host's adapter gives them. */
    static View show(int cocktailId) {
        // Throws NullPointerException if the panel has had no update, because the manager then
        // returns null.
        View panel = manager().getCocktailViews(cocktailId).apply(app(), new FrameLayout(app()));
        RemoteViewsService.RemoteViewsFactory rows = factory();
        ListView list = panel.findViewById(R.id.widgetlist);
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return rows.getCount(); }
            @Override public Object getItem(int position) { return null; }
            @Override public long getItemId(int position) { return rows.getItemId(position); }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = rows.getViewAt(position);
                // Flags the row as a collection item before applying it, as rows inside a host
                // list are.
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(app(), parent);
            }
        });
        // A fixed, tall exact size lays out every row as a child, so child index equals row
        // position for tapRow and AppStart.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 5000);
        return panel;
    }

    static void click(View panel, int viewId) {
        panel.findViewById(viewId).performClick();
        idle();
    }

    static void tapRow(View panel, int position) {
        ListView list = panel.findViewById(R.id.widgetlist);
        // The row's position also serves as its id.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }
}
