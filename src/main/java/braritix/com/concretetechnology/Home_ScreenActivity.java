/*
 * Runs the app's home screen. onCreate builds 58 subject entries from three index-aligned lists
 * and shows them in a RecyclerView through SubjectAdapter. It also wires the drawer, the menu and
 * share buttons and an optional launch popup, then starts a background version check against the
 * store page when a network is up. The drawer's item handler opens other screens, email, sharing
 * and store links, or reruns the same check with updateRequested set. CheckUpdateTask fetches the
 * page off the main thread, and its result decides between opening the store page, a dialog, a
 * toast or nothing. The search box in the options menu filters the adapter when a query is
 * submitted.
 */
package braritix.com.concretetechnology;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

public class Home_ScreenActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    private RecyclerView recyclerView = null;
    //Applicaiton Content Layout...............
    private RecyclerView.LayoutManager layoutManager = null;
    /**
     * Set in onCreate, which runs before the options menu is built, so the search listener finds
     * it assigned.
     */
    private SubjectAdapter adapter = null;
    /**
     * The three lists below are parallel: entry i of each describes one subject, and onCreate
     * joins them by index. An entry added to one must be added at the same position in the other
     * two.
     */
    private ArrayList<String> subjectNames = new ArrayList<>();
    private ArrayList<String> subjectQuestionCounts = new ArrayList<>();
    private ArrayList<Integer> subjectIconIds = new ArrayList<>();
    /**
     * Subject objects built from the three lists; this same list instance is handed to the
     * adapter.
     */
    private ArrayList<Subject> subjects = new ArrayList<>();
    private TextView menuButton;
    private DrawerLayout drawerLayout;
    /**
     * Launch popup, kept as a field so the close button's listener can dismiss it.
     */
    private Dialog messageDialog;
    /**
     * Created in onPreExecute and dismissed in onPostExecute of each check; both run on the main
     * thread, so each check replaces the field before using it.
     */
    ProgressDialog progressDialog;
    AlertDialog.Builder dialogBuilder;
    /**
     * Read only by the log line in onPostExecute; the version comparison uses a literal instead.
     */
    String currentVersion;
    /**
     * False for the automatic check in onCreate. Picking the updates item sets it true, which
     * makes the check report "no update" and failures. Nothing here sets it back, so later checks
     * in the same activity instance also report.
     */
    Boolean updateRequested = false;

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network getActiveNetworkInfo returns null and the result is false. It gates each update
     * request and the privacy policy screen.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    //Navigation View Options Selected List
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch matches one drawer item id; an id matching none still falls through to
        // closing the drawer and returning true.
        if (id == R.id.nav_updates) {
            // Perform updates here....
            if(isOnline()) {
                // Set before execute so onPreExecute, which runs first on the main thread, picks
                // the "Checking updates" wording.
                updateRequested = true;
                new CheckUpdateTask().execute();
            }
            else{
                Toast.makeText(this, "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_teamcredit){
            // For Team Credit ....
            Intent intent = new Intent(this, TeamCreditActivity.class);
            // finish() closes this screen, so it is not left underneath the one being started; the
            // user manual and privacy policy items follow the same pattern.
            finish();
            startActivity(intent);
        } else if (id == R.id.nav_usermanual){
            // For User Manual Details...
            Intent intent = new Intent(this, UserManualActivity.class);
            finish();
            startActivity(intent);
        } else if (id == R.id.nav_feedback) {
            // For Feedback/Suggestions ....
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","feedback@developer.example", null));
            // ACTION_SENDTO with a mailto URI limits the choice to email apps; subject and body
            // are prefilled through these extras.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Concrete Technology MCQs Application");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Feedback/Suggestions: \n");
            // Wrapping the intent in createChooser shows the picker every time instead of a
            // remembered default.
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } else if (id == R.id.nav_privacypolicy){
            // For privacy policy Details...
            if(isOnline()) {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                finish();
                startActivity(intent);
            }
            else{
                Toast.makeText(this, "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_share) {
            // For Sharing on Social Platforms....
            Intent sendIntent = new Intent();
            // ACTION_SEND with type text/plain offers every app that accepts shared text; the
            // message carries the store link for this package.
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi!\n\nDownload Concrete Technology MCQs-Android Applciation containing more than 95 thousands Solved MCQs of different subjects.\n\nDownload Link:\n"+"https://play.google.com/store/apps/details?id=braritix.com.concretetechnology");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.nav_moreapps) {
            // More Android Apps from Developer ....
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW on an https URL opens whichever app handles that link.
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(intent);
        }

        // Runs after every branch, including those that called finish(), so the drawer is closed
        // even while the activity is ending; returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data){
        // Only request code 100 is examined, and a result other than OK is just logged; nothing
        // else follows.
        if(requestCode == 100){
            if ( resultCode != RESULT_OK){
                Log.w("Resultcode: ",""+resultCode);
            }
        }
    }
    @Override
    public void onBackPressed() {
        //Confirmation for Exision from Applicaiton
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does it ask about
        // exiting.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // The negative button has no listener, so it only dismisses the dialog and the
            // activity stays.
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        @Override public void onClick(DialogInterface dialog, int which)
                        {
                            // Calls the superclass handler, skipping this override, so the default
                            // back action runs instead of opening the dialog again.
                            Home_ScreenActivity.super.onBackPressed();
                        }
                    }).create().show();
        }
    }

    /**
     * Runs onPreExecute, doInBackground and onPostExecute in that order. The progress dialog is
     * shown on the main thread and the page is fetched on a worker thread. The version text, or
     * null, then returns to the main thread, where the dialog is dismissed and the outcome acted
     * on.
     */
    class CheckUpdateTask extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... params) {
            // Stays null when the request throws or no label is found.
            String newVersion = null;
            // The request waits up to 30000 ms (30 seconds) and sends the given user agent and
            // referrer headers; a network or HTTP failure surfaces as IOException and lands in the
            // catch.
            try {

                // The page is requested for this app's own package name with "&hl=en" appended,
                // and the "Current Version" search below depends on that English text. The system
                // property store.url, when set, replaces the store's address before /store/apps.
                Document document = Jsoup.connect(System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (document != null) {
                    // Every element whose own text contains "Current Version" is visited, and
                    // every sibling of each overwrites newVersion. The result is therefore the
                    // text of the last sibling of the last matching label: for siblings holding
                    // "1.2" and then "1.4", it is "1.4".
                    for (Element label : document.getElementsContainingOwnText("Current Version")) {
                        if (label.siblingElements() != null) {

                            for (Element sibling : label.siblingElements()) {
                                newVersion = sibling.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                // The failure is only logged; newVersion stays null, which onPostExecute treats as
                // a failed check.
                e.printStackTrace();
                Log.w("UpdateCheck", "" + e.getMessage());
            }
            Log.w("UpdateCheck", "" + newVersion);
            return newVersion;
        }

        @Override
        protected void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);
            // Dismissed before any branch, so the progress dialog goes away whichever outcome
            // follows.
            progressDialog.dismiss();
            // A result that is not a dotted version (failed request, no match, or text) opens
            // nothing; a check the user asked for says so in a toast.
            if (newVersion != null && newVersion.matches("\\d+(\\.\\d+)*")) {
                // The installed version is the literal 1.3 here, not currentVersion, so it must be
                // raised with each release. Both sides are compared number by number: "1.4",
                // "1.10" and "1.3.1" open the store page.
                if (isNewer(newVersion, "1.3")) {
                    Log.w("UpdateCheck", "Updates available");
                    // Opens the store page for the fixed package id directly, with no dialog, in
                    // both the automatic and the requested check.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=braritix.com.concretetechnology"));
                    startActivity(intent);
                } else {
                    // An automatic check that finds no newer version shows nothing; only a
                    // requested one shows this dialog.
                    if(updateRequested) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Home_ScreenActivity.this);
                        // Not cancelable, so back or an outside touch does not close it; the OK
                        // button's dismiss is the way out.
                        builder.setCancelable(false);
                        builder.setTitle("No update available");
                        builder.setMessage("You have the latest version of this application installed");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            } else if (updateRequested) {
                Toast.makeText(Home_ScreenActivity.this, "Could not check for updates", Toast.LENGTH_LONG).show();
            }
            Log.d("update", "Current version " + currentVersion + "playstore version " + newVersion);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBuilder = new AlertDialog.Builder(Home_ScreenActivity.this);
            progressDialog = new ProgressDialog(Home_ScreenActivity.this);
            // updateRequested picks the wording: a requested check says it is checking updates,
            // the automatic one on start says the app is loading.
            if(updateRequested) {
                progressDialog.setTitle("Checking updates ...");
                progressDialog.setMessage("Please wait ...");
            }
            else{
                progressDialog.setTitle("Please wait ...");
                progressDialog.setMessage("Loading app ...");
            }
            // Indeterminate and not cancelable, so it blocks the screen until onPostExecute
            // dismisses it, after the request finishes or times out.
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /** True when the dotted version is higher than installed, comparing each part as a whole number. */
    static boolean isNewer(String version, String installed) {
        // Both strings are split on literal dots; when called from onPostExecute, the regex check
        // there has already made every part of the first one numeric.
        String[] parts = version.split("\\."), installedParts = installed.split("\\.");
        // Walks to the longer length and treats a missing part as 0. So "1.3.0" equals "1.3" and
        // returns false, while "1.3.1" against "1.3" differs at the third part, 1 > 0, and returns
        // true.
        for (int i = 0; i < Math.max(parts.length, installedParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
            // The first unequal part decides. For "1.10" against "1.3", part 0 is 1 and 1, part 1
            // is 10 and 3, so the result is true; "1.2.9" stops at 2 < 3 and returns false.
            if (part != installedPart) {
                return part > installedPart;
            }
        }
        // All parts equal means the same version, which does not count as newer.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        //Whats New Details PopUp Window ...
        Bundle extras = getIntent().getExtras();
        // The popup is shown only when the launching intent carries a "data" string extra; that
        // text becomes the message and the "title" extra the heading. A launch without extras
        // skips it.
        if (extras != null) {
            if(extras.getString("data") != null){
                // Built from the custom layout; the views below are looked up inside the dialog,
                // not in the activity.
                messageDialog = new Dialog(this);
                messageDialog.setContentView(R.layout.custome);
                // Set Email Operations on View of Popup ....
                TextView emailUsButton = messageDialog.findViewById(R.id.btn_emailus);
                emailUsButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto","feedback@developer.example", null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Concrete Technology MCQs Bank Application");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Your Feedback/Suggestions: \n");
                        startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    }
                });
                // Set Whatsapp Massnegr on Popup ....
                TextView whatsappButton = messageDialog.findViewById(R.id.btn_whatsapp);
                whatsappButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The smsto URI carries the fixed number as the recipient of the message
                        // screen.
                        Uri uri = Uri.parse("smsto:"+"+10000000000");
                        Intent waIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        // setPackage restricts the intent to that one app; if it is not installed,
                        // startActivity throws ActivityNotFoundException, and a toast says so.
                        waIntent.setPackage("com.whatsapp");
                        try {
                            startActivity(waIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Home_ScreenActivity.this, "WhatsApp is not installed", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                TextView titleView = messageDialog.findViewById(R.id.tv_title);
                titleView.setText(extras.getString("title"));
                TextView messageView = messageDialog.findViewById(R.id.tv_message);
                messageView.setText(extras.getString("data"));
                // Not cancelable, so back and outside touches are ignored and the close button
                // below is the only way to dismiss it.
                messageDialog.setCancelable(false);
                TextView closeButton = messageDialog.findViewById(R.id.tv_close);
                closeButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageDialog.dismiss();
                    }
                });
                // Shown before the rest of onCreate runs; the subject list and drawer are set up
                // behind it.
                messageDialog.show();
            }
        }
        //=====================================================================
        // Custom toolbar for Applicaiton Design
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces the other display flags, so the
        // bar shows this custom view in place of the default title.
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        // Applicaiton Content Details Here
        subjectNames.add("Concrete Technology");
        subjectNames.add("Surveying MCQs");
        subjectNames.add("Civil Engineering");
        subjectNames.add("Geology");
        subjectNames.add("Electrical Engineering");
        subjectNames.add("Computer Science");
        subjectNames.add("Mathematics/Quantitative Aptitude");
        subjectNames.add("Cyber Security");
        subjectNames.add("Everyday Science");
        subjectNames.add("Computer Basics/Fundamentals");
        subjectNames.add("Economics");
        subjectNames.add("Statistics MCQs");
        subjectNames.add("Marketing MCQs");
        subjectNames.add("Finance & Treasury");
        subjectNames.add("Financial Management");
        subjectNames.add("Insurance MCQs");
        subjectNames.add("Costing & Accounting");
        subjectNames.add("Psychology MCQs");
        subjectNames.add("World Current Affairs");
        subjectNames.add("Biology");
        subjectNames.add("Physics");
        subjectNames.add("Chemistry");
        subjectNames.add("English");
        subjectNames.add("Medical Sciences");
        subjectNames.add("Political Science");
        subjectNames.add("English Literature");
        subjectNames.add("Agriculture Engineering");
        subjectNames.add("Geography");
        subjectNames.add("Zoology");
        subjectNames.add("Sociology");
        subjectNames.add("Pedagogy");
        subjectNames.add("Data Communication & Networking");
        subjectNames.add("Operating Systems Concepts");
        subjectNames.add("Data Structures & Algorithms");
        subjectNames.add("C++ (C Plus Plus)");
        subjectNames.add("Software Engineering");
        subjectNames.add("Object Oriented Programming (OOP)");
        subjectNames.add("JAVA Programming");
        subjectNames.add("Database Management Systems");
        subjectNames.add("Computer Organization & Architecture");
        subjectNames.add("Digital Logic Design");
        subjectNames.add("Artificial Intelligence");
        subjectNames.add("HTML");
        subjectNames.add("Microprocessors");
        subjectNames.add("Theory of Automata & Computation");
        subjectNames.add("Internet of Things (Iot)");
        subjectNames.add("Network Security");
        subjectNames.add("Cloud Computing");
        subjectNames.add("Compiler Design");
        subjectNames.add("Intelligence & Reasoning");
        subjectNames.add("Professional Communication");
        subjectNames.add("Environmental Science");
        subjectNames.add("Law & Judiciary");
        subjectNames.add("Mechanical Engineering");
        subjectNames.add("Microbiology");
        subjectNames.add("Journalism");
        subjectNames.add("Human Anatomy");
        subjectNames.add("Biotechnology");

        // Display strings shown beside each subject, matched to subjectNames by position: index 2,
        // "Civil Engineering", gets "10,000 MCQs".
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("2,000 MCQs");
        subjectQuestionCounts.add("10,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("6,000 MCQs");
        subjectQuestionCounts.add("30,000 MCQs");
        subjectQuestionCounts.add("10,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("5,000 MCQs");
        subjectQuestionCounts.add("4,000 MCQs");
        subjectQuestionCounts.add("6,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("500 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,500 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("7,000 MCQs");
        subjectQuestionCounts.add("4,000 MCQs");
        subjectQuestionCounts.add("3,000 MCQs");
        subjectQuestionCounts.add("4,000 MCQs");
        subjectQuestionCounts.add("6,000 MCQs");
        subjectQuestionCounts.add("5,000 MCQs");
        subjectQuestionCounts.add("4,000 MCQs");
        subjectQuestionCounts.add("4,000 MCQs");
        subjectQuestionCounts.add("8,000 MCQs");
        subjectQuestionCounts.add("5,000 MCQs");
        subjectQuestionCounts.add("4,000 MCQs");
        subjectQuestionCounts.add("3,000 MCQs");
        subjectQuestionCounts.add("3,000 MCQs");
        subjectQuestionCounts.add("2,500 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("2,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("2,000 MCQs");
        subjectQuestionCounts.add("6,000 MCQs");
        subjectQuestionCounts.add("2,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");
        subjectQuestionCounts.add("1,000 MCQs");

        // Drawable ids in the same order: index 0 pairs logo_concretetech with "Concrete
        // Technology" and "1,000 MCQs".
        subjectIconIds.add(R.drawable.logo_concretetech);
        subjectIconIds.add(R.drawable.logo_surveying);
        subjectIconIds.add(R.drawable.logo_civilengineering);
        subjectIconIds.add(R.drawable.logo_geology);
        subjectIconIds.add(R.drawable.logo_electengineering);
        subjectIconIds.add(R.drawable.logo_cs);
        subjectIconIds.add(R.drawable.logo_quantitativeaptitude);
        subjectIconIds.add(R.drawable.logo_cybersecurity);
        subjectIconIds.add(R.drawable.logo_everydayscience);
        subjectIconIds.add(R.drawable.logo_compbasics);
        subjectIconIds.add(R.drawable.logo_economics);
        subjectIconIds.add(R.drawable.logo_statistics);
        subjectIconIds.add(R.drawable.logo_marketing);
        subjectIconIds.add(R.drawable.logo_finance);
        subjectIconIds.add(R.drawable.logo_financialmanagement);
        subjectIconIds.add(R.drawable.logo_insurance);
        subjectIconIds.add(R.drawable.logo_accounting);
        subjectIconIds.add(R.drawable.logo_psychology);
        subjectIconIds.add(R.drawable.world_currentaffairs);
        subjectIconIds.add(R.drawable.logo_biology);
        subjectIconIds.add(R.drawable.logo_physics);
        subjectIconIds.add(R.drawable.logo_chemistry);
        subjectIconIds.add(R.drawable.logo_englishbasics);
        subjectIconIds.add(R.drawable.logo_medicalscience);
        subjectIconIds.add(R.drawable.logo_politicalscience);
        subjectIconIds.add(R.drawable.logo_englishliterature);
        subjectIconIds.add(R.drawable.logo_agriculture);
        subjectIconIds.add(R.drawable.logo_geography);
        subjectIconIds.add(R.drawable.logo_zoology);
        subjectIconIds.add(R.drawable.logo_sociology);
        subjectIconIds.add(R.drawable.logo_pedagogy);
        subjectIconIds.add(R.drawable.logo_networking);
        subjectIconIds.add(R.drawable.logo_os);
        subjectIconIds.add(R.drawable.logo_ds);
        subjectIconIds.add(R.drawable.logo_cplusplus);
        subjectIconIds.add(R.drawable.logo_se);
        subjectIconIds.add(R.drawable.logo_oop);
        subjectIconIds.add(R.drawable.logo_java);
        subjectIconIds.add(R.drawable.logo_database);
        subjectIconIds.add(R.drawable.logo_coa);
        subjectIconIds.add(R.drawable.logo_dld);
        subjectIconIds.add(R.drawable.logo_ai);
        subjectIconIds.add(R.drawable.logo_html);
        subjectIconIds.add(R.drawable.logo_microprocessors);
        subjectIconIds.add(R.drawable.log_toc);
        subjectIconIds.add(R.drawable.logo_iot);
        subjectIconIds.add(R.drawable.logo_networksecurity);
        subjectIconIds.add(R.drawable.logo_cloudcomputing);
        subjectIconIds.add(R.drawable.logo_compilerdesign);
        subjectIconIds.add(R.drawable.reasoning_logo);
        subjectIconIds.add(R.drawable.logo_professionalcommunication);
        subjectIconIds.add(R.drawable.logo_es);
        subjectIconIds.add(R.drawable.logo_law);
        subjectIconIds.add(R.drawable.logo_mechanicalengineering);
        subjectIconIds.add(R.drawable.logo_microbiology);
        subjectIconIds.add(R.drawable.logo_journalism);
        subjectIconIds.add(R.drawable.logo_humananatomy);
        subjectIconIds.add(R.drawable.logo_biotechnology);

        // The loop bound is the count list's size, so subjectIconIds and subjectNames must be at
        // least as long or get throws IndexOutOfBoundsException; with all three at 58 it builds 58
        // subjects.
        for(int i=0;i<subjectQuestionCounts.size();i++){
            Subject subject = new Subject(subjectIconIds.get(i),subjectNames.get(i),subjectQuestionCounts.get(i));
            subjects.add(subject);
        }
        // Floating Action Button For Sharing Applications with Friends....
        FloatingActionButton fab = findViewById(R.id.fab);
        // Shares a plain-text message with the store link through a chooser, like the drawer's
        // share item.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi!\n\nDownload Concrete Technology MCQs Bank-Android Application containing more than 95 thousands Solved MCQs.\n\nDownload Link:\n"+"https://play.google.com/store/apps/details?id=braritix.com.concretetechnology");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // Looked up here only to hand to the drawer toggle below.
        Toolbar toolbar = findViewById(R.id.toolbar);

        //Store the reference of recyclerView used in this xml file and assigned
        //it to the object created .
        recyclerView = findViewById(R.id.recycler_view);

        //To improve the performance of recyclerView.
        recyclerView.setHasFixedSize(true);

        //Using Linearlayout Manager for Vertical Oriented List
        layoutManager = new LinearLayoutManager(this);

        //Setting Linear layout to recyclerView
        recyclerView.setLayoutManager(layoutManager);

        //Setting adapter to recycler View.
        adapter = new SubjectAdapter(subjects,this);
        // Attached here, so a query submitted from the search box always reaches an adapter.
        recyclerView.setAdapter(adapter);

        //Operations to be performed when we click on an item.
        adapter.setOnItemClickListener(new SubjectAdapter.OnItemClickListener() {

        });

        //Creating a listener on menu button.
        menuButton = findViewById(R.id.img_menu);

        // drawerLayout is read when the button is clicked, by which time the assignment below has
        // run.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links drawer open and close events to the toolbar, and syncState aligns its
        // indicator with the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Routes drawer item taps to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        // The check that nobody asked for: updateRequested stays false, so it is silent when up to date.
        if(isOnline()) {
            // Runs last, after the screen is built, so the progress dialog appears over the
            // finished layout.
            new CheckUpdateTask().execute();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.subject_menu, menu);
        // The menu resource must hold an item with this id whose action view is a SearchView;
        // setIconifiedByDefault(false) shows the field expanded.
        MenuItem searchItem = menu.findItem(R.id.search_action);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens only on submit, and the adapter's filter receives the whole
                // query. Returning false leaves the SearchView's default submit handling in place.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone changes nothing; the list updates only when the query is submitted.
                return false;
            }
        });

        // Returning true lets the inflated menu be displayed.
        return true;
    }
}
