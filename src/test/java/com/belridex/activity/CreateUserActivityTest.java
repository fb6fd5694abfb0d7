/*
 * Drives CreateUserActivity end to end under Robolectric. Each test writes a session into the real
 * preferences file, builds the activity, and sends its requests to a local TopupApiServer whose
 * URLs replace those in AppConstants. Replies are posted to the paused main looper, so the helpers
 * idle that looper until the progress dialog closes or an alert appears. Results are read from the
 * activity's fields and spinners, the SweetAlert dialogs shown, and the users the server recorded.
 */
package com.belridex.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.belridex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.constants.AppConstants;
import app.core.data.AppData;
import app.core.prefs.SessionManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import topupapi.TopupApiServer;

/**
 * The Add User screen as Robolectric starts it, with a stored session, against the stand-in
 * server from stubs/. Run alone, it is also how the screen is tried by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateUserActivityTest {
    /**
     * A new server for each test keeps accounts and users in memory only, so nothing carries over
     * from one test to the next.
     */
    private TopupApiServer server;
    private String masterId, dealerId, superId;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which url() then includes.
        server = new TopupApiServer(0);
        server.addPackage("P1", "Silver");
        server.addPackage("P2", "Gold");
        // The account tree: Master One with Dealer One under it, Super One with no parent, and
        // Master Two with no dealers, which serves the empty-downline case.
        masterId = server.addAccount("md-token", "Master One", "MDealer", null);
        dealerId = server.addAccount("d-token", "Dealer One", "Dealer", masterId);
        superId = server.addAccount("sd-token", "Super One", "SDealer", null);
        server.addAccount("lone-token", "Master Two", "MDealer", null);
        // The request classes read these static URLs, so every call the screen makes reaches this
        // server.
        AppConstants.packagesUrl = server.url("/packages");
        AppConstants.downlineUsersUrl = server.url("/getdownlineusers");
        AppConstants.createUserUrl = server.url("/createuser");
        // These lists are static and outlive a test, so they are cleared to keep an earlier test's
        // fetch from showing up here.
        AppData.packageList = null;
        AppData.dseList = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a logged-in session (role, token, then key and value pairs) and opens the screen. */
    private static CreateUserActivity open(String role, String token, String... values) {
        // clear() drops the keys of an earlier open, so a key is present only if this call passes
        // it.
        SharedPreferences.Editor session = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SessionManager.PREFS_NAME, Context.MODE_PRIVATE).edit().clear()
                .putString(SessionManager.KEY_USER_ROLE, role).putString(SessionManager.KEY_API_TOKEN, token);
        // values holds key and value pairs; an odd count reads past the end of the array and
        // throws.
        for (int i = 0; i < values.length; i += 2) {
            session.putString(values[i], values[i + 1]);
        }
        // commit() writes synchronously, so the activity's SessionManager already sees these
        // values when setup() creates it.
        session.commit();
        // setup() runs create, start and resume, so any request the screen starts on open is
        // already under way when this returns.
        return Robolectric.buildActivity(CreateUserActivity.class).setup().get();
    }

    private static String[] allRoles(String... values) {
        // Sets all four can-add flags to "true", then appends the caller's pairs; for example,
        // allRoles(KEY_DEALER_PACKAGE_ID, "P1") gives five pairs.
        List<String> all = new ArrayList<>(Arrays.asList(SessionManager.KEY_CAN_ADD_SDEALER, "true",
                SessionManager.KEY_CAN_ADD_MDEALER, "true", SessionManager.KEY_CAN_ADD_DEALER, "true",
                SessionManager.KEY_CAN_ADD_VENDOR, "true"));
        all.addAll(Arrays.asList(values));
        return all.toArray(new String[0]);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs whatever the request thread has posted so far, including ApiHelper's reply
            // callback; without this step the reply would never be delivered.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails the test after ten seconds of real time instead of hanging when the condition
            // never holds.
            assertTrue("no answer in time", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    private static void awaitReply(CreateUserActivity activity) throws InterruptedException {
        // Returns at once if the dialog is already hidden, so it is only meaningful once a request
        // has started.
        await(() -> !activity.progressDialog.isShowing());
    }

    private static void select(Spinner spinner, int position) {
        // Idling lets the spinner's posted selection callback run before the caller asserts on the
        // activity's fields.
        spinner.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // A spinner without an adapter counts as empty, so a size of zero covers both that case
        // and an empty adapter.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    private static SweetAlertDialog lastAlert() {
        SweetAlertDialog alert = null;
        // Gives the latest SweetAlertDialog shown during the test, or null; ShadowDialog.reset()
        // clears the list so that only new alerts are found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog) {
                alert = (SweetAlertDialog) dialog;
            }
        }
        return alert;
    }

    private static void fill(CreateUserActivity activity, String mobile) {
        // The spaces around the values check trimming: the server later holds the bare "Corner
        // Shop" and "Ravi".
        activity.outletNameInput.setText(" Corner Shop ");
        activity.usernameInput.setText(" Ravi ");
        activity.numberInput.setText(mobile);
        activity.addressInput.setText("1 Main Road");
        activity.pincodeInput.setText("560001");
        activity.emailInput.setText("ravi@example.com");
        activity.talukInput.setText("North");
        activity.districtInput.setText("Central");
    }

    private static void add(CreateUserActivity activity) {
        activity.findViewById(R.id.btn_add).performClick();
    }

    @Test
    public void eachRoleOpensWithItsShapeAndTheBackArrowCloses() {
        // A Dealer opens on "Create New Retailer" with the role, package and DSE selectors hidden,
        // and uses its stored vendor package id as is.
        CreateUserActivity dealer = open("Dealer", "d-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        assertEquals("Create New Retailer", dealer.toolbar.getTitle().toString());
        assertEquals(View.GONE, dealer.roleLayout.getVisibility());
        assertEquals(View.GONE, dealer.packageLayout.getVisibility());
        assertEquals(View.GONE, dealer.dseLayout.getVisibility());
        assertEquals("P1", dealer.packageId);
        // The stored text "null" counts as no package, so the package selector is shown instead.
        assertEquals(View.VISIBLE, open("Dealer", "d-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "null").packageLayout.getVisibility());

        CreateUserActivity superDealer = open("SDealer", "sd-token", allRoles());
        assertEquals("Add User", superDealer.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, superDealer.roleLayout.getVisibility());
        // After the header comes one entry for each can-add flag that is "true", in the order
        // Super, Master, Distributor, Retailer.
        assertEquals(Arrays.asList("Select User Type", "Super Distributor", "Master Distributor", "Distributor", "Retailer"),
                items(superDealer.roleSpinner));
        // A flag that is "false" or missing adds no entry: here SDealer is false and MDealer is
        // absent, which leaves Distributor and Retailer.
        assertEquals(Arrays.asList("Select User Type", "Distributor", "Retailer"), items(open("Admin", "x",
                SessionManager.KEY_CAN_ADD_DEALER, "true", SessionManager.KEY_CAN_ADD_VENDOR, "true",
                SessionManager.KEY_CAN_ADD_SDEALER, "false").roleSpinner));

        assertEquals(View.GONE, open("Vendor", "v-token").roleLayout.getVisibility());

        assertNotNull(superDealer.toolbar.getNavigationIcon());
        // The navigation icon is an ImageButton child of the toolbar, and clicking it must finish
        // the activity.
        for (int i = 0; i < superDealer.toolbar.getChildCount(); i++) {
            if (superDealer.toolbar.getChildAt(i) instanceof ImageButton) {
                superDealer.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(superDealer.isFinishing());
    }

    @Test
    public void choosingARoleUsesItsStoredPackageOrFetchesOne() throws Exception {
        // Distributor at position 3 maps to role Dealer, whose package P1 is stored, so no fetch
        // starts and the selector stays hidden.
        CreateUserActivity activity = open("SDealer", "sd-token", allRoles(SessionManager.KEY_DEALER_PACKAGE_ID, "P1"));
        select(activity.roleSpinner, 3);
        assertEquals("Dealer", activity.selectedRole);
        assertEquals(View.GONE, activity.packageLayout.getVisibility());
        assertEquals("P1", activity.packageId);

        // Master Distributor has no stored package id, so the selector shows and a package fetch
        // starts; the next step waits for it.
        select(activity.roleSpinner, 2);
        assertEquals("MDealer", activity.selectedRole);
        assertEquals(View.VISIBLE, activity.packageLayout.getVisibility());
        awaitReply(activity);
        assertEquals(Arrays.asList("Select Package", "Silver", "Gold"), items(activity.packageSpinner));
    }

    @Test
    public void aFetchedPackageIsChosenAndSentWithTheNewUser() throws Exception {
        CreateUserActivity activity = open("SDealer", "sd-token", allRoles());
        select(activity.roleSpinner, 3);
        awaitReply(activity);
        assertEquals(Arrays.asList("Select Package", "Silver", "Gold"), items(activity.packageSpinner));
        // Position i selects package i - 1 past the header: position 2 gives P2, and position 0,
        // the header, clears the id to "".
        select(activity.packageSpinner, 2);
        assertEquals("P2", activity.packageId);
        select(activity.packageSpinner, 0);
        assertEquals("", activity.packageId);
        select(activity.packageSpinner, 2);

        fill(activity, "9000000001");
        add(activity);
        awaitReply(activity);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, lastAlert().getAlertType());
        // With no DSE chosen, the new Dealer lands directly under the logged-in Super One and
        // carries the chosen package.
        List<TopupApiServer.User> created = server.downline(superId, "Dealer");
        assertEquals(1, created.size());
        assertEquals("P2", created.get(0).fields.get("packageid"));
    }

    @Test
    public void anMDealerLoadsItsDealersAndOneWithNoneKeepsTheSelector() throws Exception {
        // An MDealer adds retailers under one of its dealers, so the DSE selector shows and the
        // dealer list is fetched on open.
        CreateUserActivity activity = open("MDealer", "md-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        assertEquals("Create New Retailer", activity.toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.roleLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.dseLayout.getVisibility());
        awaitReply(activity);
        assertEquals(Arrays.asList("Select DSE", "Dealer One"), items(activity.dseSpinner));
        select(activity.dseSpinner, 1);
        assertEquals(dealerId, activity.dseId);

        // Master Two has no dealers, so the server answers an empty list, which gives DOWNUSER_NO,
        // and the spinner is left with no items.
        CreateUserActivity lone = open("MDealer", "lone-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        awaitReply(lone);
        assertEquals(0, items(lone.dseSpinner).size());
    }

    @Test
    public void typingChecksAFieldAndAFullPincodeMovesToEmail() {
        CreateUserActivity activity = open("Dealer", "d-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        // The checks run on every text change, not only on Add: five digits already show the
        // mobile error.
        activity.numberInput.setText("12345");
        assertEquals(View.VISIBLE, activity.numberError.getVisibility());
        assertEquals(activity.getString(R.string.err_v_msg_numberp), activity.numberError.getText().toString());
        activity.numberInput.setText("9876543210");
        assertEquals(View.GONE, activity.numberError.getVisibility());
        activity.emailInput.setText("ravi@");
        assertEquals(View.VISIBLE, activity.emailError.getVisibility());
        // An emptied email field is not flagged while typing; only a partial address is.
        activity.emailInput.setText("");
        assertEquals(View.GONE, activity.emailError.getVisibility());

        // Five digits keep the focus on the pincode; the sixth moves it to email.
        activity.pincodeInput.setText("56000");
        assertTrue(activity.pincodeInput.hasFocus());
        activity.pincodeInput.setText("560001");
        assertTrue(activity.emailInput.hasFocus());
    }

    @Test
    public void addStopsAtTheFirstFailingCheckAndSendsNothing() {
        // Every field is filled but no user type is chosen, so that alert comes first.
        CreateUserActivity superDealer = open("SDealer", "sd-token", allRoles(SessionManager.KEY_VENDOR_PACKAGE_ID, "P1"));
        fill(superDealer, "9000000002");
        add(superDealer);
        assertEquals(superDealer.getString(R.string.select_user_type), lastAlert().getContentText());

        // With no package id stored, the package alert comes before the field checks, even though
        // every field is filled.
        CreateUserActivity noPackage = open("Dealer", "d-token");
        fill(noPackage, "9000000002");
        add(noPackage);
        assertEquals(noPackage.getString(R.string.select_package), lastAlert().getContentText());

        CreateUserActivity activity = open("Dealer", "d-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        TextView[] errors = {activity.outletNameError, activity.usernameError, activity.numberError, activity.addressError,
                activity.pincodeError, activity.emailError, activity.talukError, activity.districtError};
        String[] values = {"Corner Shop", "Ravi", "9876543210", "1 Main Road", "560001", "ravi@example.com", "North", "Central"};
        EditText[] inputs = {activity.outletNameInput, activity.usernameInput, activity.numberInput,
                activity.addressInput, activity.pincodeInput, activity.emailInput, activity.talukInput, activity.districtInput};
        // Each round presses Add with the fields before i filled and expects only error i to show,
        // which proves that the checks run in input order and stop at the first failure.
        for (int i = 0; i < inputs.length; i++) {
            add(activity);
            for (int j = 0; j < errors.length; j++) {
                assertEquals("field " + j + " after filling " + i, j == i ? View.VISIBLE : View.GONE, errors[j].getVisibility());
            }
            // Mobile and email first get a wrong value, nine digits and an address without @, to
            // show that a non-empty but invalid value also stops Add.
            inputs[i].setText(i == 2 ? "987654321" : i == 5 ? "ravi.example.com" : values[i]);
            if (i == 2 || i == 5) {
                add(activity);
                assertEquals(View.VISIBLE, errors[i].getVisibility());
                inputs[i].setText(values[i]);
            }
        }
        // The last field is filled after the last press, so no request goes out and neither
        // account gains a retailer.
        assertTrue(server.downline(dealerId, "Vendor").isEmpty());
        assertTrue(server.downline(superId, "Vendor").isEmpty());
    }

    @Test
    public void anMDealerCreatesARetailerUnderItsDealerAndARepeatedMobileIsRefused() throws Exception {
        CreateUserActivity activity = open("MDealer", "md-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        awaitReply(activity);
        select(activity.dseSpinner, 1);
        // This dealer is added after the first fetch, so seeing it later proves the list is
        // reloaded from the server after a create.
        server.addAccount("d2-token", "Dealer Two", "Dealer", masterId);
        fill(activity, " 9876543210 ");
        add(activity);
        // Waits for the alert of the create answer rather than for the progress dialog, because a
        // reload follows; that reload is awaited further down.
        await(() -> lastAlert() != null);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, lastAlert().getAlertType());
        assertTrue(lastAlert().getContentText(), lastAlert().getContentText().contains("Ravi"));
        assertEquals("", activity.outletNameInput.getText().toString());
        assertEquals("", activity.numberInput.getText().toString());

        // The retailer lands under the chosen DSE, with trimmed values and the stored vendor
        // package id.
        List<TopupApiServer.User> created = server.downline(dealerId, "Vendor");
        assertEquals(1, created.size());
        assertEquals("Ravi", created.get(0).fields.get("name"));
        assertEquals("Corner Shop", created.get(0).fields.get("outletname"));
        assertEquals("9876543210", created.get(0).fields.get("mobile"));
        assertEquals("P1", created.get(0).fields.get("packageid"));

        awaitReply(activity);
        assertEquals(Arrays.asList("Select DSE", "Dealer One", "Dealer Two"), items(activity.dseSpinner));
        // Sending the same mobile again is refused by the server, and the screen shows the
        // server's message as a warning.
        fill(activity, "9876543210");
        add(activity);
        awaitReply(activity);
        assertEquals(SweetAlertDialog.WARNING_TYPE, lastAlert().getAlertType());
        assertTrue(lastAlert().getContentText(), lastAlert().getContentText().contains("already registered"));
    }

    @Test
    public void withoutNetworkEachCallShowsTheNetworkAlertAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtils reports the network as unavailable on every later
        // check.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        CreateUserActivity master = open("MDealer", "md-token", SessionManager.KEY_VENDOR_PACKAGE_ID, "P1");
        assertEquals(master.getString(R.string.network_conn), lastAlert().getContentText());
        // Clears the shown dialogs so the next lastAlert() can only be the alert from Add.
        ShadowDialog.reset();
        fill(master, "9876543210");
        add(master);
        assertEquals(master.getString(R.string.network_conn), lastAlert().getContentText());

        ShadowDialog.reset();
        // A Dealer with no package id would fetch packages on open; here it gets the same network
        // alert.
        CreateUserActivity dealer = open("Dealer", "d-token");
        assertEquals(dealer.getString(R.string.network_conn), lastAlert().getContentText());

        // Flushes any posted work so that the empty spinners and the empty downline show no
        // request went out.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, items(master.dseSpinner).size());
        assertEquals(0, items(dealer.packageSpinner).size());
        assertTrue(server.downline(masterId, "Vendor").isEmpty());
    }

    @Test
    public void aRefusalShowsTheServersMessageAndAFailedRequestTheErrorAlert() throws Exception {
        // The server doesn't know this token and answers FAILED; the alert shows its message word
        // for word.
        CreateUserActivity refused = open("Dealer", "unknown-token");
        awaitReply(refused);
        assertEquals("Invalid api token", lastAlert().getContentText());

        // No handler serves this path, so the server answers with an HTTP error status,
        // getInputStream throws, and ApiHelper answers ERROR.
        AppConstants.packagesUrl = server.url("/no-such-call");
        CreateUserActivity failed = open("Dealer", "d-token");
        awaitReply(failed);
        assertEquals(AppConstants.msgGenericError, lastAlert().getContentText());
    }
}
