/*
 * Android screen where a signed-in distributor-level user creates a downline account. On creation
 * it builds the list of roles the session allows. It then shows or hides the role, package and DSE
 * pickers based on the session user's own role, and may fetch packages or dealers from the server.
 * Spinner listeners keep selectedRole, packageId and dseId in step with the choices, and the
 * per-field check methods validate input both live through FieldTextWatcher and when the add
 * button is pressed. onClick runs the checks in a fixed order and submitUser sends the form. All
 * three server calls answer through onResponse, which routes on the tag to refill spinners, reset
 * the form or show an alert. Shared state lives in the instance fields and in the static AppData
 * lists, which each spinner indexes one slot behind its placeholder.
 */
package com.belridex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.constants.AppConstants;
import app.core.constants.NetworkUtils;
import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.UserRole;
import app.core.prefs.SessionManager;
import app.core.requests.CreateUserRequest;
import app.core.requests.DownlineUsersRequest;
import app.core.requests.PackagesRequest;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belridex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ResponseListener so the activity itself receives the replies of PackagesRequest,
 * DownlineUsersRequest and CreateUserRequest, and View.OnClickListener so the add button can be
 * wired straight to onClick.
 */
public class CreateUserActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    public static final String TAG = CreateUserActivity.class.getSimpleName();
    public Toolbar toolbar;
    public Context context;

    public ResponseListener responseListener;
    public ProgressDialog progressDialog;
    public SessionManager preferences;

    public LinearLayout packageLayout, roleLayout,dseLayout;
    public Spinner packageSpinner, roleSpinner, dseSpinner;

    public EditText outletNameInput, usernameInput, numberInput, addressInput, pincodeInput, emailInput, talukInput, districtInput;
    public TextView outletNameError, usernameError, numberError, addressError, pincodeError, emailError, talukError, districtError;

    /**
     * Holds the role code that is sent to the server (such as "Vendor" or "Dealer"), not the
     * display name. The role spinner overwrites it, and it becomes "" when the placeholder is
     * chosen or no role list exists.
     */
    public String selectedRole = "Vendor";

    public ArrayList<String> roleNames;
    public ArrayList<String> packageNames,dseNames;

    public String defaultUserType = "Select User Type";
    /**
     * Holds the display name currently picked in the role spinner. While it still equals
     * defaultUserType, nothing has been chosen, and checkUserType relies on that comparison.
     */
    public String selectedUserType = "Select User Type";


    /**
     * Empty means no package. It is filled either from the package id stored in the session for
     * the target role, or from the package spinner. checkPackage rejects "" and the literal text
     * "null".
     */
    public String packageId = "";
    /**
     * Filled by the DSE spinner. submitUser sends it only for an MDealer session and only when it
     * is non-empty.
     */
    public String dseId = "";

    /**
     * These placeholders always sit at position 0 of their spinners, which is why the listeners
     * subtract one from the position.
     */
    public String defaultPackage = "Select Package";
    public String defaultDse = "Select DSE";

    static {
        // Runs once when the class is loaded, before any instance exists, so vector drawables from
        // resources can be used by this screen's views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard starts hidden. focusAndShowKeyboard later switches the window to
        // always-visible when a field needs correcting.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_createusers);

        context = this;
        // Passed to every request call, so all server replies come back to onResponse on this
        // activity.
        responseListener = this;
        progressDialog = new ProgressDialog(context);
        // Not cancellable, so the user cannot dismiss it while a request runs. Only hideProgress,
        // called at the top of onResponse, takes it down.
        progressDialog.setCancelable(false);
        preferences = new SessionManager(getApplicationContext());


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.add_user));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        outletNameInput = findViewById(R.id.input_outletname);
        outletNameError = findViewById(R.id.errorinputOutletName);
        usernameInput = findViewById(R.id.input_first);
        usernameError = findViewById(R.id.errorinputFirst);
        numberInput = findViewById(R.id.input_number);
        numberError = findViewById(R.id.errorinputMobile);
        addressInput = findViewById(R.id.input_address);
        addressError = findViewById(R.id.errorinputAddress);
        pincodeInput = findViewById(R.id.input_pincode);
        pincodeError = findViewById(R.id.errorinputpincode);
        emailInput = findViewById(R.id.input_email);
        emailError = findViewById(R.id.errorinputEmail);
        talukInput = findViewById(R.id.input_taluk);
        talukError = findViewById(R.id.errorinputTaluk);
        districtInput = findViewById(R.id.input_district);
        districtError = findViewById(R.id.errorinputDistrict);

        // Each watcher remembers the view it was built for, and afterTextChanged switches on that
        // view's id to pick the matching check.
        outletNameInput.addTextChangedListener(new FieldTextWatcher(outletNameInput));
        usernameInput.addTextChangedListener(new FieldTextWatcher(usernameInput));
        numberInput.addTextChangedListener(new FieldTextWatcher(numberInput));
        addressInput.addTextChangedListener(new FieldTextWatcher(addressInput));
        pincodeInput.addTextChangedListener(new FieldTextWatcher(pincodeInput));
        emailInput.addTextChangedListener(new FieldTextWatcher(emailInput));
        talukInput.addTextChangedListener(new FieldTextWatcher(talukInput));
        districtInput.addTextChangedListener(new FieldTextWatcher(districtInput));

        roleLayout = findViewById(R.id.hide_view_role);
        roleSpinner = findViewById(R.id.role);

        packageLayout = findViewById(R.id.hide_view);
        packageSpinner = findViewById(R.id.packages);

        dseLayout = findViewById(R.id.hide_view_dse);
        // The DSE picker starts hidden. Only the MDealer branch below shows it and loads dealers
        // for it.
        dseLayout.setVisibility(View.GONE);
        dseSpinner = findViewById(R.id.dse);

        // Each session flag must be exactly the string "true" to add its role. The order SDealer,
        // MDealer, Dealer, Vendor fixes the spinner order. For example, with only the Dealer and
        // Vendor flags set, the spinner shows the placeholder, then Distributor, then Retailer.
        List<UserRole> roleResponses = new ArrayList<>();

        if (preferences.getCanAddSDealer().equals("true")) {
            roleResponses.add(new UserRole("SDealer", "Super Distributor"));
        }

        if (preferences.getCanAddMDealer().equals("true")) {
            roleResponses.add(new UserRole("MDealer", "Master Distributor"));
        }

        if (preferences.getCanAddDealer().equals("true")) {
            roleResponses.add(new UserRole("Dealer", "Distributor"));
        }

        if (preferences.getCanAddVendor().equals("true")) {
            roleResponses.add(new UserRole("Vendor", "Retailer"));
        }

        // Stored in the static AppData.roleList so that populateRoleSpinner and the role spinner
        // listener read the same list.
        AppData.roleList = roleResponses;

        // A Vendor session gets no role picker. Nothing else is preset for it here.
        if (preferences.getUserRole().equals("Vendor")) {
            roleLayout.setVisibility(View.GONE);
        } else if (preferences.getUserRole().equals("Dealer")) {

            // A Dealer session can only create retailers, so the role is fixed to Vendor and both
            // the role and package pickers start hidden.
            selectedRole = "Vendor";

            toolbar.setTitle(AppConstants.createRetailerTitle);

            roleLayout.setVisibility(View.GONE);
            packageLayout.setVisibility(View.GONE);

            // The stored vendor package is used unless it is empty or the literal text "null". In
            // that case the package picker is shown and packages are fetched so the user can
            // choose one.
            if (preferences.getVendorPackageId().equals("null") || preferences.getVendorPackageId().length() == 0) {

                packageLayout.setVisibility(View.VISIBLE);
                fetchPackages();
            } else {
                packageLayout.setVisibility(View.GONE);
                packageId = preferences.getVendorPackageId();
            }
        } else if (preferences.getUserRole().equals("MDealer")) {


            // An MDealer session also creates retailers, but first loads its dealers for the DSE
            // picker. It may then call fetchPackages as well, so two requests can share the single
            // progress dialog.
            toolbar.setTitle(AppConstants.createRetailerTitle);
            dseLayout.setVisibility(View.VISIBLE);
            loadDealers();
            roleLayout.setVisibility(View.GONE);
            packageLayout.setVisibility(View.GONE);
            selectedRole = "Vendor";

            if (preferences.getVendorPackageId().equals("null") || preferences.getVendorPackageId().length() == 0) {

                packageLayout.setVisibility(View.VISIBLE);
                fetchPackages();
            } else {
                packageLayout.setVisibility(View.GONE);
                packageId = preferences.getVendorPackageId();
            }
        } else if (preferences.getUserRole().equals("SDealer")) {

        }

        // Runs after AppData.roleList is set. If that list is empty, no adapter is attached and
        // the role spinner stays blank.
        populateRoleSpinner();

        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // The spinner reports the display name. It is compared with each role's name
                    // below to recover the role code.
                    selectedUserType = roleSpinner.getSelectedItem().toString();

                    if (selectedUserType != null && !selectedUserType.equals(defaultUserType)) {
                        if (AppData.roleList != null && AppData.roleList.size() > 0) {
                            // The names in the built list are distinct, so at most one entry
                            // matches and sets selectedRole.
                            for (int i = 0; i < AppData.roleList.size(); i++) {
                                if (AppData.roleList.get(i).getName().equals(selectedUserType)) {
                                    selectedRole = AppData.roleList.get(i).getCode();

                                    // Use the stored package of the chosen role, or let the user pick one
                                    if (selectedRole.equals("MDealer")) {

                                        if (preferences.getMDealerPackageId().equals("null") || preferences.getMDealerPackageId().length() == 0) {

                                            packageLayout.setVisibility(View.VISIBLE);
                                            fetchPackages();
                                        } else {
                                            packageLayout.setVisibility(View.GONE);
                                            packageId = preferences.getMDealerPackageId();
                                        }
                                    } else if (selectedRole.equals("Dealer")) {

                                        if (preferences.getDealerPackageId().equals("null") || preferences.getDealerPackageId().length() == 0) {

                                            packageLayout.setVisibility(View.VISIBLE);
                                            fetchPackages();
                                        } else {
                                            packageLayout.setVisibility(View.GONE);
                                            packageId = preferences.getDealerPackageId();
                                        }
                                    } else if (selectedRole.equals("Vendor")) {
                                        if (preferences.getVendorPackageId().equals("null") || preferences.getVendorPackageId().length() == 0) {

                                            packageLayout.setVisibility(View.VISIBLE);
                                            fetchPackages();
                                        } else {
                                            packageLayout.setVisibility(View.GONE);
                                            packageId = preferences.getVendorPackageId();
                                        }
                                    } else {
                                        // Any other code, such as SDealer, has no stored package
                                        // id checked here, so the user must always pick a package.
                                        packageLayout.setVisibility(View.VISIBLE);
                                        fetchPackages();
                                    }
                                }
                            }
                        } else {
                            // Reached only when AppData.roleList is missing or empty, which leaves
                            // no role code to match.
                            selectedRole = "";
                        }
                    } else {
                        // Choosing the placeholder clears the role code. checkUserType still
                        // blocks submission because selectedUserType equals the placeholder text.
                        selectedRole = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 is the "Select Package" placeholder. For example, position 2
                    // reads AppData.packageList index 1, the second package.
                    if (position != 0) {
                        packageId = AppData.packageList.get(position - 1).getId();
                    } else {
                        packageId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Same offset as the package spinner. Position 0 is "Select DSE" and clears
                    // dseId, so no dealer key is sent.
                    if (position != 0) {
                        dseId = AppData.dseList.get(position - 1).getId();
                    } else {
                        dseId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only the add button is routed to this activity's onClick.
        findViewById(R.id.btn_add).setOnClickListener(this);
    }


    /**
     * Only the default behaviour runs. Values such as packageId and selectedRole are neither put
     * into nor read from the bundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Sends the session token and the JSON format flag. The reply reaches onResponse, which
     * rebuilds the package spinner on the tag "PK". When offline, only a warning is shown and no
     * progress dialog appears.
     */
    public final void fetchPackages() {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {

                progressDialog.setMessage(AppConstants.msgPleaseWait);
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.apiTokenKey, preferences.getApiToken());
                params.put(AppConstants.formatKey, AppConstants.jsonKey);

                PackagesRequest.getInstance(context).serverRequest(responseListener, AppConstants.packagesUrl, params);

            } else {
                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                alert.setTitleText(getString(R.string.oops));
                alert.setContentText(getString(R.string.network_conn));
                alert.show();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks for downline users with the role "dealer". In onResponse, a "DOWNUSER" reply fills the
     * DSE spinner, while "DOWNUSER_NO" leaves it unchanged.
     */
    public final void loadDealers() {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(getApplicationContext())) {

                progressDialog.setMessage(AppConstants.msgPleaseWait);
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.apiTokenKey, preferences.getApiToken());
                params.put(AppConstants.roleKey, "dealer");
                params.put(AppConstants.formatKey, AppConstants.jsonKey);

                DownlineUsersRequest.getInstance(context).serverRequest(responseListener, AppConstants.downlineUsersUrl, params);

            } else {
                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                alert.setTitleText(getString(R.string.oops));
                alert.setContentText(getString(R.string.network_conn));
                alert.show();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing guards let several requests call these without error. When two requests
     * overlap, the first reply to arrive dismisses the dialog.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The length and "" tests cover the same empty case. The "null" text appears when a stored id
     * was saved from a null value. Any exception counts as failure, so submission stays blocked.
     */
    public final boolean checkPackage() {
        try {
            if (packageId.length() == 0 || packageId.equals("") || packageId.equals("null")) {

                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                alert.setTitleText(context.getResources().getString(R.string.oops));
                alert.setContentText(context.getResources().getString(R.string.select_package));
                alert.show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Compares display names, not codes. onClick calls it only for sessions other than MDealer and
     * Dealer, since those have the role preset.
     */
    public final boolean checkUserType() {
        try {
            if (selectedUserType.equals(defaultUserType)) {

                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                alert.setTitleText(context.getResources().getString(R.string.oops));
                alert.setContentText(context.getResources().getString(R.string.select_user_type));
                alert.show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Every field check follows the same pattern. On failure it shows the message under the field,
     * focuses it, raises the keyboard and returns false. On success it hides the message.
     */
    public final boolean checkOutletName() {
        try {
            if (outletNameInput.getText().toString().trim().length() < 1) {
                outletNameError.setText(getString(R.string.err_msg_outletname));
                outletNameError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(outletNameInput);
                return false;
            } else {
                outletNameError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean checkUsername() {
        try {
            if (usernameInput.getText().toString().trim().length() < 1) {
                usernameError.setText(getString(R.string.err_msg_username));
                usernameError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(usernameInput);
                return false;
            } else {
                usernameError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Two failure messages: one for an empty field, another for 9 or fewer characters after
     * trimming. For example, "98765" gets the second message, while "9876543210" (10 characters)
     * passes. No upper limit or digit test is applied here.
     */
    public final boolean checkNumber() {
        try {
            if (numberInput.getText().toString().trim().length() < 1) {
                numberError.setText(getString(R.string.err_msg_numberp));
                numberError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(numberInput);
                return false;
            } else {
                if (numberInput.getText().toString().trim().length() <= 9) {
                    numberError.setText(getString(R.string.err_v_msg_numberp));
                    numberError.setVisibility(View.VISIBLE);
                    focusAndShowKeyboard(numberInput);
                    return false;
                } else
                    numberError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean checkAddress() {
        try {
            if (addressInput.getText().toString().trim().length() < 1) {
                addressError.setText(getString(R.string.err_msg_fulladdress));
                addressError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(addressInput);
                return false;
            } else {
                addressError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Only emptiness is checked here. The 6-character length matters only in the watcher, where it
     * moves focus to the email field.
     */
    public final boolean checkPincode() {
        try {
            if (pincodeInput.getText().toString().trim().length() < 1) {
                pincodeError.setText(getString(R.string.err_msg_pin));
                pincodeError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(pincodeInput);
                return false;
            } else {
                pincodeError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean checkEmail() {
        try {
            String email = emailInput.getText().toString().trim();
            // The isEmpty test also happens inside isValidEmail. Empty and malformed addresses
            // share the same message.
            if (email.isEmpty() || !isValidEmail(email)) {
                emailError.setText(getString(R.string.err_v_msg_email));
                emailError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(emailInput);
                return false;
            } else {
                emailError.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean checkTaluk() {
        try {
            if (talukInput.getText().toString().trim().length() < 1) {
                talukError.setText(getString(R.string.err_msg_taluk));
                talukError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(talukInput);
                return false;
            } else {
                talukError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean checkDistrict() {
        try {
            if (districtInput.getText().toString().trim().length() < 1) {
                districtError.setText(getString(R.string.err_msg_district));
                districtError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(districtInput);
                return false;
            } else {
                districtError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public static boolean isValidEmail(String email) {
        // Uses the platform's built-in email pattern. A null or empty string returns false before
        // the matcher runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final void focusAndShowKeyboard(View view) {
        // requestFocus returns false if the view cannot take focus, and then the keyboard mode is
        // left as it was. Once set to always-visible, the mode is not switched back anywhere here.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {

                case R.id.btn_add:

                    try {
                        // The local packageId shadows the field, so the field is read as
                        // this.packageId in the conditions and copied into the local.
                        String role, packageId, outletName, mobile, email, username, address, taluk, district, pincode;

                        // MDealer and Dealer sessions have the role fixed to Vendor and no role
                        // picker, so checkUserType is skipped for them. The checks are joined with
                        // &&, so they stop at the first failure. For example, with both the outlet
                        // name and the email empty, only the outlet name error is shown and
                        // focused.
                        if (preferences.getUserRole().equals("MDealer") || preferences.getUserRole().equals("Dealer")) {
                            if (selectedRole != null && this.packageId != null && checkPackage() && checkOutletName() && checkUsername() && checkNumber() &&
                                    checkAddress() && checkPincode() && checkEmail() && checkTaluk() && checkDistrict()) {


                                role = selectedRole;
                                packageId = this.packageId;
                                outletName = outletNameInput.getText().toString().trim();
                                username = usernameInput.getText().toString().trim();
                                mobile = numberInput.getText().toString().trim();
                                address = addressInput.getText().toString().trim();
                                pincode = pincodeInput.getText().toString().trim();
                                email = emailInput.getText().toString().trim();
                                taluk = talukInput.getText().toString().trim();
                                district = districtInput.getText().toString().trim();

                            } else {
                                // Leaves any error already shown in place and sends nothing.
                                return;
                            }
                        } else {
                            if (selectedRole != null && checkUserType() && this.packageId != null && checkPackage() && checkOutletName() && checkUsername() && checkNumber() &&
                                    checkAddress() && checkPincode() && checkEmail() && checkTaluk() && checkDistrict()) {


                                role = selectedRole;
                                packageId = this.packageId;
                                outletName = outletNameInput.getText().toString().trim();
                                username = usernameInput.getText().toString().trim();
                                mobile = numberInput.getText().toString().trim();
                                address = addressInput.getText().toString().trim();
                                pincode = pincodeInput.getText().toString().trim();
                                email = emailInput.getText().toString().trim();
                                taluk = talukInput.getText().toString().trim();
                                district = districtInput.getText().toString().trim();

                            } else {
                                return;
                            }
                        }

                        // The argument order must match submitUser's parameters exactly: role,
                        // package, outlet, username, mobile, address, pincode, email, taluk,
                        // district. Since all are Strings, a swap would compile without complaint.
                        submitUser(role, packageId, outletName, username, mobile, address, pincode, email, taluk, district);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the form map from the already validated values and the session token. The pincode is
     * sent under the literal key "pincode", not an AppConstants key.
     */
    public final void submitUser(String role, String packageId, String outletName, String username, String mobile, String address, String pincode, String email, String taluk, String district) {
        try {
            if (NetworkUtils.Companion.isNetworkAvailable(context)) {

                progressDialog.setMessage(AppConstants.msgPleaseWait);
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.apiTokenKey, preferences.getApiToken());
                params.put(AppConstants.roleKey, role);
                params.put(AppConstants.packageIdKey, packageId);
                params.put(AppConstants.outletNameKey, outletName);
                params.put(AppConstants.nameKey, username);
                params.put(AppConstants.emailKey, email);
                params.put(AppConstants.addressKey, address);
                params.put(AppConstants.mobileKey, mobile);
                params.put("pincode", pincode);
                params.put(AppConstants.nameKey, username);
                params.put(AppConstants.formatKey, AppConstants.jsonKey);
                params.put(AppConstants.talukKey, taluk);
                params.put(AppConstants.districtKey, district);

                // A master distributor may assign the new user to one of its dealers
                if (preferences.getUserRole().equals("MDealer") && dseId.length() > 0) {
                    params.put(AppConstants.dealerKey, dseId);
                }

                // The server's answer comes back to onResponse, where "SUCCESS" resets the form
                // and "FAILED" or "ERROR" shows the response text as a warning.
                CreateUserRequest.getInstance(context).serverRequest(responseListener, AppConstants.createUserUrl, params);

            } else {
                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                alert.setTitleText(getString(R.string.oops));
                alert.setContentText(getString(R.string.network_conn));
                alert.show();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String tag, String response) {
        try {

            // Hidden first, for every tag, so no reply leaves the non-cancellable dialog on
            // screen.
            hideProgress();


            if (tag.equals("PK")) {
                populatePackageSpinner();
            } else if (tag.equals("SUCCESS")) {
                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);

                alert.setTitleText(getString(R.string.success));
                alert.setContentText(response);
                alert.show();
                populatePackageSpinner();
                populateRoleSpinner();
                // An MDealer session refills the DSE picker from the current list and reloads
                // dealers, which shows the progress dialog again until "DOWNUSER" or another tag
                // arrives.
                if (preferences.getUserRole().equals("MDealer")) {
                    populateDseSpinner();
                    dseLayout.setVisibility(View.VISIBLE);
                    loadDealers();
                }
                // Clearing each field fires its FieldTextWatcher. The watcher sees empty text and
                // hides that field's error rather than flagging it.
                outletNameInput.setText("");
                usernameInput.setText("");
                numberInput.setText("");
                addressInput.setText("");
                pincodeInput.setText("");
                emailInput.setText("");
                talukInput.setText("");
                districtInput.setText("");
                // The package picker is hidden for every role after success. It reappears only
                // when a later role choice leads to fetchPackages.
                packageLayout.setVisibility(View.GONE);
            } else if (tag.equals("DOWNUSER")) {
                populateDseSpinner();
            } else if (tag.equals("DOWNUSER_NO")) {

            } else if (tag.equals("FAILED")) {

                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                alert.setTitleText(getString(R.string.oops));
                alert.setContentText(response);
                alert.show();

            } else if (tag.equals("ERROR")) {
                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                alert.setTitleText(getString(R.string.oops));
                alert.setContentText(response);
                alert.show();
            } else {

                // Any tag not handled above gets a generic server error message instead of the
                // response text.
                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                alert.setTitleText(getString(R.string.oops));
                alert.setContentText(getString(R.string.server));
                alert.show();

            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Builds the display names with the placeholder at index 0, so role i sits at index i + 1. For
     * example, two roles give [placeholder, "Distributor", "Retailer"]. If the list is null or
     * empty, the earlier adapter stays in place.
     */
    public final void populateRoleSpinner() {
        try {
            if (context != null && AppData.roleList != null && AppData.roleList.size() > 0) {

                roleNames = new ArrayList<>();
                roleNames.add(0, defaultUserType);

                int index = 1;
                for (int i = 0; i < AppData.roleList.size(); i++) {
                    roleNames.add(index, AppData.roleList.get(i).getName());
                    index++;
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                        context, android.R.layout.simple_list_item_single_choice, roleNames);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                roleSpinner.setAdapter(dataAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the role list. packageList index i appears at spinner position i + 1, which
     * the package listener reverses with position - 1.
     */
    public final void populatePackageSpinner() {
        try {
            if (context != null && AppData.packageList != null && AppData.packageList.size() > 0) {

                packageNames = new ArrayList<>();
                packageNames.add(0, defaultPackage);

                int index = 1;
                for (int i = 0; i < AppData.packageList.size(); i++) {
                    packageNames.add(index, AppData.packageList.get(i).getName());
                    index++;
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                        context, android.R.layout.simple_list_item_single_choice, packageNames);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                packageSpinner.setAdapter(dataAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same offset as the other lists, but it uses the plain one-line item layout for both the
     * closed view and the drop-down, with no check mark.
     */
    public final void populateDseSpinner() {
        try {
            if (context != null && AppData.dseList != null && AppData.dseList.size() > 0) {

                dseNames = new ArrayList<>();
                dseNames.add(0, defaultDse);

                int index = 1;
                for (int i = 0; i < AppData.dseList.size(); i++) {
                    dseNames.add(index, AppData.dseList.get(i).getName());
                    index++;
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                        context, android.R.layout.simple_list_item_1, dseNames);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                dseSpinner.setAdapter(dataAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, not static, so it can read the activity's input and error views and call its
     * check methods directly.
     */
    public class FieldTextWatcher implements TextWatcher {

        public View watchedView;

        public FieldTextWatcher(View view) {
            this.watchedView = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Taluk and district watchers are attached in onCreate, but their ids match no
                // case here, so typing in them runs no live check.
                switch (watchedView.getId()) {

                    case R.id.input_outletname:
                        // A non-empty field is checked as the user types. An emptied field hides
                        // its error instead, so clearing a field never shows a message.
                        if (!outletNameInput.getText().toString().trim().isEmpty())
                            checkOutletName();
                        else
                            outletNameError.setVisibility(View.GONE);
                        break;
                    case R.id.input_first:
                        if (!usernameInput.getText().toString().trim().isEmpty())
                            checkUsername();
                        else
                            usernameError.setVisibility(View.GONE);
                        break;
                    case R.id.input_number:
                        if (!numberInput.getText().toString().trim().isEmpty())
                            checkNumber();
                        else
                            numberError.setVisibility(View.GONE);
                        break;
                    case R.id.input_address:
                        if (!addressInput.getText().toString().trim().isEmpty())
                            checkAddress();
                        else
                            addressError.setVisibility(View.GONE);
                        break;
                    case R.id.input_pincode:
                        if (!pincodeInput.getText().toString().trim().isEmpty()) {
                            checkPincode();
                            // Move on to the email field once a full pincode has been typed
                            if (pincodeInput.getText().toString().trim().length() == 6) {
                                focusAndShowKeyboard(emailInput);
                            } else {
                                focusAndShowKeyboard(pincodeInput);
                            }
                        } else
                            pincodeError.setVisibility(View.GONE);
                        break;
                    case R.id.input_email:
                        if (!emailInput.getText().toString().trim().isEmpty())
                            checkEmail();
                        else
                            emailError.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Required by TextWatcher. All the work happens in afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }

}
