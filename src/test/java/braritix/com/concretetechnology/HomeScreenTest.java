/*
 * Drives the home screen under Robolectric, launched through the package's launcher intent. It
 * checks the subject list, search, the drawer, back handling, share and contact intents, the
 * connectivity checks and the popup built from launch extras, plus the three drawer screens on
 * their own. Helpers build and bind rows off-screen, step the drawer's slide, unwrap chooser
 * intents and pump the main looper, and launch, launcherIntent, await and drawerMenu are
 * package-visible for the update-check tests. Started activities are read with
 * getNextStartedActivity, which hands out each intent once, so reads must follow the order of the
 * actions.
 */
package braritix.com.concretetechnology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static Intent launcherIntent() {
        // Asks the package manager for the launch intent, so the first test also proves which
        // activity the manifest marks as the launcher.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("braritix.com.concretetechnology");
    }

    static Home_ScreenActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume, so onCreate's dialogs and
        // the list exist when this returns.
        return Robolectric.buildActivity(Home_ScreenActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds: the filter and the update check use threads of their own. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Makes at most 400 rounds of 25 ms, about ten seconds, and the final assert fails the
        // test if the condition never came true.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static Menu drawerMenu(Home_ScreenActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Creates and binds a holder directly, so any position can be read, even one far below the
        // visible rows; viewType is 0 because the adapter has a single row layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as frames would step it. */
    private static void settle(DrawerLayout drawer) {
        // 30 frames of 16 ms step about half a second, which is long enough for the open or close
        // slide to finish.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static Intent chosen(Home_ScreenActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share and email actions go through a chooser, and the real intent rides inside it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startListsTheSubjectsInOrderWithoutPopup() throws Exception {
        assertEquals(Home_ScreenActivity.class.getName(), launcherIntent().getComponent().getClassName());
        Home_ScreenActivity activity = launch(launcherIntent());
        // Waits for the launch progress dialog to close, so the list is checked after the startup
        // work.
        await(() -> !activity.progressDialog.isShowing());
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // There are 58 subjects in all; rows 0, 52 and the last one, 57, check order, text and the
        // icon's resource.
        assertEquals(58, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Concrete Technology", text(first, R.id.subject_name));
        assertEquals("1,000 MCQs", text(first, R.id.subject_count));
        ImageView icon = first.findViewById(R.id.subject_icon);
        assertEquals(R.drawable.logo_concretetech, shadowOf(icon.getDrawable()).getCreatedFromResId());
        View law = row(list, 52);
        assertEquals("Law & Judiciary", text(law, R.id.subject_name));
        assertEquals("6,000 MCQs", text(law, R.id.subject_count));
        assertEquals("Biotechnology", text(row(list, 57), R.id.subject_name));
        // No shown dialog has a tv_title view, so without launch extras the what's-new popup stays
        // hidden.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.tv_title));
        }
    }

    @Test
    public void searchKeepsTheSubjectsWhoseNameHoldsTheQuery() throws Exception {
        Home_ScreenActivity activity = launch(launcherIntent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The query goes to the SearchView that contains search_bar, with submit set to true. The
        // adapter's filter then runs on its own thread, which is why await is needed.
        SearchView search = (SearchView) activity.findViewById(R.id.search_bar).getParent();

        // "java" matches exactly one name when case is ignored.
        search.setQuery("java", true);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("JAVA Programming", text(row(list, 0), R.id.subject_name));
        search.setQuery("no such subject", true);
        await(() -> list.getAdapter().getItemCount() == 0);
        ((Filterable) list.getAdapter()).getFilter().filter("");
        await(() -> list.getAdapter().getItemCount() == 58);
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesItThenAsksToExit() {
        Home_ScreenActivity activity = launch(launcherIntent());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        activity.findViewById(R.id.img_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, the first back press only closes it and leaves the activity
        // running; the second press brings up the exit dialog.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Really Exit?", text(exit.getWindow().getDecorView(), R.id.alertTitle));
        // Confirming with the positive button finishes the activity once the looper has run the
        // click.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsAndShareButtonStartTheirScreensAndIntents() {
        Home_ScreenActivity activity = launch(launcherIntent());
        Menu menu = drawerMenu(activity);

        // Fires the drawer item through its menu as a tap would.
        menu.performIdentifierAction(R.id.nav_feedback, 0);
        Intent email = chosen(activity);
        // Feedback is a chooser around a mailto intent with a fixed subject.
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("feedback@developer.example", email.getData().getSchemeSpecificPart());
        assertEquals("Concrete Technology MCQs Application", email.getStringExtra(Intent.EXTRA_SUBJECT));
        menu.performIdentifierAction(R.id.nav_share, 0);
        // Both the drawer's share item and the floating button share text, each with its own
        // wording.
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("more than 95 thousands Solved MCQs of different subjects"));
        activity.findViewById(R.id.fab).performClick();
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("MCQs Bank-Android Application"));
        menu.performIdentifierAction(R.id.nav_moreapps, 0);
        // More-apps opens a store developer page directly, with no chooser.
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().contains("/store/apps/dev?id="));
        // None of the actions so far finish the home screen.
        assertFalse(activity.isFinishing());

        menu.performIdentifierAction(R.id.nav_teamcredit, 0);
        assertEquals(TeamCreditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Team Credit starts its screen and finishes the home screen, but the next item's intent
        // is still recorded after that.
        assertTrue(activity.isFinishing());
        menu.performIdentifierAction(R.id.nav_usermanual, 0);
        assertEquals(UserManualActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyAndUpdatesNeedTheInternet() {
        Home_ScreenActivity activity = launch(launcherIntent());
        Menu menu = drawerMenu(activity);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Saved so the real connection can be put back after going offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // A null active network is how the test takes the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu.performIdentifierAction(R.id.nav_privacypolicy, 0);
        assertEquals("Please Turn On Internet Connection", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.nav_updates, 0);
        // Each of the two blocked items shows one toast, making two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        // updateRequested stays false, so no update check started while offline.
        assertFalse(activity.updateRequested);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        menu.performIdentifierAction(R.id.nav_privacypolicy, 0);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Online, Privacy Policy opens its screen and, like Team Credit, finishes the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whatsNewPopupShowsTheExtrasAndOnlyCloseDismissesIt() {
        // The "title" and "data" extras on the launch intent make the popup appear and fill its
        // two text views.
        Home_ScreenActivity activity = launch(launcherIntent().putExtra("title", "What's new").putExtra("data", "Ten new subjects"));
        Dialog popup = ShadowDialog.getShownDialogs().get(0);
        View view = popup.getWindow().getDecorView();
        assertEquals("What's new", text(view, R.id.tv_title));
        assertEquals("Ten new subjects", text(view, R.id.tv_message));
        // Back does not dismiss the popup; only tv_close does.
        popup.onBackPressed();
        assertTrue(popup.isShowing());

        view.findViewById(R.id.btn_emailus).performClick();
        // The email button's chooser carries a different subject from the drawer's feedback item.
        assertEquals("Concrete Technology MCQs Bank Application", chosen(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        view.findViewById(R.id.btn_whatsapp).performClick();
        // The first press starts an smsto intent bound to one package. By default Robolectric does
        // not check whether any activity can handle it.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:+10000000000", whatsapp.getDataString());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // From here on Robolectric refuses intents that nothing handles, so the same press now
        // reaches the not-installed toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        view.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.tv_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void drawerScreensShowTheirContent() {
        // Each drawer screen is built on its own without an intent.
        TeamCreditActivity credit = Robolectric.buildActivity(TeamCreditActivity.class).setup().get();
        assertEquals(credit.getString(R.string.team_credit_text), text(credit.getWindow().getDecorView(), R.id.team_credit_text));
        UserManualActivity manual = Robolectric.buildActivity(UserManualActivity.class).setup().get();
        assertTrue(text(manual.getWindow().getDecorView(), R.id.user_manual_text).contains("Check Updates"));
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.privacy_policy_webview);
        // Checks the URL the WebView was asked to load; no page is fetched.
        assertEquals(policy.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
    }
}
