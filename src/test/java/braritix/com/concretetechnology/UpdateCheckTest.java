/*
 * Checks the app's update check against a local HTTP server whose details page reports a chosen
 * version, reached through the store.url system property. Each test starts the server, launches
 * the home screen and waits out the launch check, then looks at what was started or shown. An
 * equal version is silent at launch and gives a "No update available" dialog from the drawer, and
 * a newer one opens the store page. A non-numeric version, a missing version row or a failed
 * request opens nothing. The @After method stops the server and restores the property.
 */
package braritix.com.concretetechnology;

import static braritix.com.concretetechnology.HomeScreenTest.await;
import static braritix.com.concretetechnology.HomeScreenTest.drawerMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import store.StoreStub;

/** The update check against the store stand-in in stubs/, started with the version it reports. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=braritix.com.concretetechnology";
    /**
     * Read once per test instance, before any test changes the property, so stopStore can put the
     * value back.
     */
    private final String defaultStore = System.getProperty("store.url");
    private HttpServer store;

    /** Starts the app against the stand-in and waits for the check that onCreate starts. */
    private Home_ScreenActivity launchAgainstStore(String version) throws Exception {
        // Port 0 takes any free port, and a null version serves a page without the version row.
        store = StoreStub.start(0, version);
        // Set before launch so the check that starts with onCreate already uses this server.
        System.setProperty("store.url", StoreStub.url(store));
        Home_ScreenActivity activity = HomeScreenTest.launch(HomeScreenTest.launcherIntent());
        ProgressDialog loading = activity.progressDialog;
        assertEquals("Loading app ...", shadowOf(loading).getMessage());
        await(() -> !loading.isShowing());
        return activity;
    }

    /** Check Updates from the drawer; returns once its progress dialog, titled as asked, is dismissed. */
    private static void checkFromDrawer(Home_ScreenActivity activity) throws Exception {
        drawerMenu(activity).performIdentifierAction(R.id.nav_updates, 0);
        // Read only after the action, because each check puts a new dialog into progressDialog.
        ProgressDialog progress = activity.progressDialog;
        assertEquals("Checking updates ...", shadowOf(progress).getTitle());
        await(() -> !progress.isShowing());
    }

    @After
    public void stopStore() {
        store.stop(0);
        System.setProperty("store.url", defaultStore);
    }

    @Test
    public void checkFromDrawerSaysNoUpdateWhenUpToDate() throws Exception {
        Home_ScreenActivity activity = launchAgainstStore("1.3");
        checkFromDrawer(activity);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No update available", shadowOf(answer).getTitle());
    }

    @Test
    public void newerVersionOpensTheStorePageOnLaunchAndFromDrawer() throws Exception {
        Home_ScreenActivity activity = launchAgainstStore("1.4");
        // With 1.4 the launch check alone opens the store page, before any drawer action.
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        checkFromDrawer(activity);
        Intent storePage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, storePage.getAction());
        assertEquals(STORE_PAGE, storePage.getDataString());
    }

    @Test
    public void versionsCompareNumberByNumberAndTextIsNoVersion() throws Exception {
        // "1.10" counts as newer than 1.3 because parts compare as numbers (10 > 3), and "1.3.1"
        // because it has an extra part after two equal ones. Each server is stopped here because
        // the next launch replaces the field, and @After stops only the last one.
        for (String newer : new String[] {"1.10", "1.3.1"}) {
            assertEquals(STORE_PAGE, shadowOf(launchAgainstStore(newer)).getNextStartedActivity().getDataString());
            store.stop(0);
        }
        // Text that is not a version leads to no store page.
        assertNull(shadowOf(launchAgainstStore("Varies with device")).getNextStartedActivity());
    }

    @Test
    public void launchCheckIsSilentWhenUpToDate() throws Exception {
        Home_ScreenActivity activity = launchAgainstStore("1.3");
        assertEquals("Please wait ...", shadowOf(activity.progressDialog).getTitle());
        // The only dialog shown is the launch progress dialog; no answer dialog appears.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageWithoutVersionOrFailedRequestOpensNothing() throws Exception {
        Home_ScreenActivity activity = launchAgainstStore(null);
        checkFromDrawer(activity);
        store.stop(0);
        checkFromDrawer(activity);
        // The newest dialog is still a progress dialog, so neither the missing row nor the refused
        // connection produced an answer. The three dialogs are the launch one plus the two checks.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
