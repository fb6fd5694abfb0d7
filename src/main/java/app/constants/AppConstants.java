/*
 * Holds the app's process-wide configuration as public static fields: server base addresses and
 * the endpoint URLs built from them, request parameter names, user-facing labels and messages,
 * color strings, date patterns, and mutable session and storage references. Each endpoint string
 * is concatenated once, when the class initializes, in declaration order. It captures its base
 * string as it was at that moment, so reassigning a base field later leaves every URL already
 * built from it unchanged. Most fields are non-final, so any code can overwrite them, and the
 * session, context and storage fields act as shared state for as long as the class stays loaded.
 */
package app.constants;

import android.content.Context;

import app.data.ApiHelper;
import app.data.DataStore;
import app.data.SessionStore;
import app.service.cache.AccountCache;
import app.user.model.UserSession;

/**
 * Declares no methods and only carries data, so every member is reached as AppConstants.name.
 * Fields marked static final cannot be reassigned once initialized. All others can, and code that
 * copied a value earlier keeps the old one.
 */
public class AppConstants {
    public static String siteBaseUrl = "https://www.topup-service.example";
    public static boolean isTestMode = false;

    public static String baseApiUrl = "https://www.topup-service.example/ws/mobile/v5";
    public static String viewBillUrl = "https://www.topup-service.example/ws/viewbill";

    /**
     * Color strings use the #RRGGBB or #AARRGGBB notation of Android color parsing. successColor
     * has six hex digits and is therefore opaque. The color fields below have eight, where the
     * leading pair is alpha and ff means fully opaque.
     */
    public static String successColor = "#22BB00";
    public static String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";
    public static String marketUrlPrefix = "market://details?id=";

    public static String msgUploadDirFailed = "Oops! Failed create  Android File Upload directory";

    public static String logoutAction = "logout";

    public static String zeroPadding = "00";

    public static String msgPleaseWait = "please wait...";

    public static String versionLabel = "Version ";

    public static String colorGreen = "#ff43ba02";
    public static String colorRed = "#ffff4444";
    public static String colorWhite = "#FFFFFF";
    public static String colorAmber = "#f4b400";
    public static String colorGrey = "#FFA9A7A8";

    /**
     * Login state lives in plain static fields. isLoggedIn and isSessionActive start false and
     * userSession (below) starts null, so a reader has to handle a null session until something
     * assigns one. A new process starts again from these initial values.
     */
    public static boolean isLoggedIn = false;
    public static boolean isSessionActive = false;
    public static UserSession userSession;
    public static String appVersionName = "1.2";

    public static String versionKey = "version";

    /**
     * The two patterns order fields differently: day-month-year for display and year-month-day for
     * the API form. Converting between them means parsing with one pattern and formatting with the
     * other. In these pattern strings MM is the month, while lowercase mm would mean minutes.
     */
    public static String displayDateFormat = "dd-MM-yyyy";
    public static String apiDateFormat = "yyyy-MM-dd";

    /**
     * A static Context reference that is null until assigned. Whatever Context is stored here
     * stays reachable for as long as the class is loaded.
     */
    public static Context appContext;

    /**
     * The same tag is embedded in msgMaintenance, so that message only shows separate lines when
     * rendered as HTML.
     */
    public static String lineBreakHtml = "<br/>";

    /**
     * Each endpoint is baseApiUrl plus a path beginning with "/". Java lets these initializers
     * read baseApiUrl by simple name only because it is declared above them. Moving a base field
     * below its users would be a compile error for an illegal forward reference.
     */
    public static String loginUrl = baseApiUrl + "/login";
    public static String loginOtpUrl = baseApiUrl + "/loginOTP";
    public static String forgotUrl = baseApiUrl + "/forgot";
    public static String registerUrl = baseApiUrl + "/register";
    private static String lastTenTxnsUrl = baseApiUrl + "/getlasttentxns";
    public static String operatorsUrl = baseApiUrl + "/operators";
    public static String getOperatorUrl = baseApiUrl + "/getoperator";
    public static String transactionsUrl = baseApiUrl + "/transactions";
    public static String transactionsDmrUrl = baseApiUrl + "/transactionsdmr";
    public static String rechargeUrl = baseApiUrl + "/recharge";
    public static String createUserUrl = baseApiUrl + "/createuser";
    public static String packagesUrl = baseApiUrl + "/packages";
    public static String paymentModesUrl = baseApiUrl + "/paymentmodes";
    public static String addBalanceUrl = baseApiUrl + "/addbalance";
    public static String reverseBalanceUrl = baseApiUrl + "/reversebalance";
    public static String usersUrl = baseApiUrl + "/users";
    public static String searchUserUrl = baseApiUrl + "/searchuser";
    public static String paymentRequestUrl = baseApiUrl + "/paymentrequest";
    public static String myPaymentRequestsUrl = baseApiUrl + "/mypaymentrequests";
    public static String paymentRequestDeleteUrl = baseApiUrl + "/paymentrequestdelete";
    public static String paymentRequestsUrl = baseApiUrl + "/paymentrequests";
    public static String updatePaymentRequestStatusUrl = baseApiUrl + "/updatepaymentrequeststatus";
    /**
     * The path keeps its mixed case exactly. URL paths are case-sensitive, so "/tranSearch" and
     * "/transearch" are different addresses.
     */
    public static String tranSearchUrl = baseApiUrl + "/tranSearch";
    public static String complaintUrl = baseApiUrl + "/complaint";
    public static String changePasswordUrl = baseApiUrl + "/change";
    public static String commissionUrl = baseApiUrl + "/commission";
    public static String banksUrl = baseApiUrl + "/banks";
    public static String settingsUrl = baseApiUrl + "/getsettings";
    public static String feedbackUrl = baseApiUrl + "/feedback";
    private static String myStatementUrl = baseApiUrl + "/mystatement";
    public static String myStatementNewUrl = baseApiUrl + "/mystatementnew";
    public static String updateProfileUrl = baseApiUrl + "/updateprofile";
    public static String downlineUsersUrl = baseApiUrl + "/getdownlineusers";
    public static String downlineTransactionsUrl = baseApiUrl + "/getdownlinetransactions";
    public static String myStatementNewDmrUrl = baseApiUrl + "/mystatementnewdmr";
    public static String notificationsUrl = baseApiUrl + "/notifications";
    public static String clearNotificationsUrl = baseApiUrl + "/clearnotifications";
    public static String todaysReportUrl = baseApiUrl + "/todaysreport";
    public static String todaysReportDmrUrl = baseApiUrl + "/todaysreportdmr";
    public static String fundTransferStatementUrl = baseApiUrl + "/fundtransferstatement";
    public static String fundTransferStatementDmrUrl = baseApiUrl + "/fundtransferstatementdmr";
    public static String fundReceivedStatementUrl = baseApiUrl + "/fundreceivedstatement";
    public static String fundReceivedStatementDmrUrl = baseApiUrl + "/fundreceivedstatementdmr";
    public static String updateKycUrl = baseApiUrl + "/updatekyc";
    public static String sliderImagesUrl = baseApiUrl + "/getsliderimages";
    public static String nameByUsernameUrl = baseApiUrl + "/getnamebyusername";
    public static String addBalanceQrUrl = baseApiUrl + "/addbalanceqrcode";
    public static String callMeUrl = baseApiUrl + "/callme";
    public static String logoutUrl = baseApiUrl + "/logout";
    public static String offerDataUrl = baseApiUrl + "/getofferdata";
    private static String initiateEkoAepsUrl = baseApiUrl + "/initiateekoaeps";

    public static String dthBaseUrl = "https://www.topup-service.example/ws/dthcon";
    public static String dthPlansUrl = dthBaseUrl + "/getplans";

    /**
     * Another root under /ws. Its endpoints append mixed-case paths with a leading slash, e.g.
     * dmrRemitUrl is ".../ws/dmrSPaisa/remit".
     */
    public static String dmrBaseUrl = "https://www.topup-service.example/ws/dmrSPaisa";
    private static String dmrGetBalanceUrl = dmrBaseUrl + "/getBalance";
    private static String dmrValidateCustomerUrl = dmrBaseUrl + "/validateCustomer";
    public static String dmrRegisterCustomerUrl = dmrBaseUrl + "/registerCustomer";
    public static String dmrAddBeneficiaryUrl = dmrBaseUrl + "/addBeneficiary";
    public static String dmrAddBeneficiaryOtcUrl = dmrBaseUrl + "/addBeneficiaryOTC";
    public static String dmrAddBeneficiaryOtcResendUrl = dmrBaseUrl + "/addBeneficiaryOTCResend";
    public static String dmrGetBeneficiariesUrl = dmrBaseUrl + "/getBeneficiaries";
    public static String dmrRemitUrl = dmrBaseUrl + "/remit";
    public static String dmrDeleteBeneficiaryUrl = dmrBaseUrl + "/deleteBeneficiary";
    public static String dmrReInitializeUrl = dmrBaseUrl + "/reInitialize";
    public static String dmrGetBanksUrl = dmrBaseUrl + "/getbanks";
    public static String dmrTransactionHistoryUrl = dmrBaseUrl + "/getTransactionHistory";
    public static String dmrValidateBeneficiaryUrl = dmrBaseUrl + "/validateBeneficiary";

    /**
     * Built from siteBaseUrl rather than from baseApiUrl's literal, so it reflects whatever
     * siteBaseUrl held at class initialization. The payment callback fields below then extend
     * siteBaseUrl or this value.
     */
    public static String wsBaseUrl = siteBaseUrl + "/ws";
    private static String payUSuccessUrl = siteBaseUrl + "/callbackPayUSuccess.ashx";
    private static String payUFailUrl = siteBaseUrl + "/callbackPayUFail.ashx";
    private static String payUDataUrl = wsBaseUrl + "/getPayUData";

    // Service types
    public static String prepaidType = "Prepaid";
    /**
     * Service type names are literal display-style strings with spaces and mixed case, such as
     * "Data Card" and "DTH CONNECTION". An equals comparison against them matches only the exact
     * text, spaces and case included.
     */
    public static String postpaidType = "Postpaid";
    public static String dataCardType = "Data Card";
    public static String dthType = "DTH";
    public static String broadbandType = "Broadband";
    public static String electricityType = "Electricity";
    public static String gasType = "Gas";
    public static String dthConnectionType = "DTH CONNECTION";
    public static String waterBillType = "Water Bill";
    public static String insurancePaymentType = "Insurance Payment API";
    public static String landlineType = "Landline";
    public static String tollfreeType = "Tollfree Numbers";
    public static String walletsType = "Wallets";
    public static String utilitiesType = "Utilities";

    public static String titleKey = "title";
    public static String messageKey = "message";
    public static String jsonKey = "json";

    public static String uidKey = "uid";
    public static String pwdKey = "pwd";
    public static String ipKey = "ip";
    public static String locationKey = "location";
    public static String regIdKey = "regid";

    /**
     * Parameter names are fixed spellings in mixed styles ("aadhaarnumber", "fname", "apiToken").
     * Changing a key's spelling changes the parameter name itself.
     */
    public static String otpKey = "otp";
    public static String mobileKey = "mobile";
    public static String emailKey = "email";
    public static String nameKey = "name";
    public static String firstNameKey = "fname";
    public static String lastNameKey = "lname";
    public static String dobKey = "dob";
    public static String aadhaarNumberKey = "aadhaarnumber";
    public static String panCardKey = "pancard";
    public static String gstinKey = "gstin";
    public static String aadhaarCopyKey = "aadhaarcopy";
    public static String panCopyKey = "pancopy";
    public static String talukKey = "taluk";
    public static String districtKey = "district";
    public static String dealerKey = "dealer";
    public static String apiTokenKey = "apiToken";

    public static String createRetailerTitle = "Create New Retailer";
    public static String offsetKey = "offset";
    public static String rowsKey = "rows";
    /**
     * These fields hold the short names dt1 and dt2 for the start and end of a date range. Unlike
     * their field names, the values carry no "from" or "to" wording.
     */
    public static String fromDateKey = "dt1";
    public static String toDateKey = "dt2";
    /**
     * Kept as a String ready to use as a parameter value. pageSize, by contrast, is an int (20)
     * and needs String.valueOf to be sent the same way.
     */
    public static String maxRowsValue = "50";
    public static String zeroValue = "0";
    public static int initialCount = 0;
    public static boolean isEnabled = true;
    public static boolean isSecure = false;
    /**
     * If an offset is computed as pageIndex * pageSize, index 0 starts at row 0 and index 2 at row
     * 40. Both are mutable statics, so a write anywhere changes them for every later reader.
     */
    public static int pageSize = 20;
    public static int pageIndex = 0;
    public static String mnKey = "mn";
    public static String formatKey = "format";
    public static String operatorKey = "op";
    public static String amountKey = "amt";
    public static String customerMobileKey = "custmn";
    public static String customField1Key = "field1";
    public static String customField2Key = "field2";
    public static String customField3Key = "field3";
    public static String customField4Key = "field4";
    public static String customField5Key = "field5";
    public static String customField6Key = "field6";
    public static String customField7Key = "field7";
    public static String customField8Key = "field8";
    public static String customField9Key = "field9";
    public static String customField10Key = "field10";
    public static String requestIdKey = "reqid";
    public static String reasonKey = "reason";
    public static String oldPasswordKey = "oldpassword";
    public static String newPasswordKey = "newpassword";
    /**
     * A bare int with no currency attached. Showing it as money means adding a prefix, e.g.
     * rupeePrefix + maxAmount gives "₹ 5000".
     */
    public static int maxAmount = 5000;

    // Section titles
    public static String reportsTitle = "Reports";
    public static String rechargeHistoryTitle = "Recharge History";
    public static String downlineTransactionHistoryTitle = "DownLine Transaction History";
    public static String transactionSearchTitle = "Transaction Search";
    public static String bankDetailsTitle = "Bank Details";
    public static String accountFillsTitle = "Account Fills";
    public static String dmrAccountFillsTitle = "DMR Account Fills";
    public static String viewBillTitle = "View Bill";
    public static String changePasswordTitle = "Change Password";
    public static String notificationsTitle = "Notifications";
    public static String contactUsTitle = "Contact Us";
    public static String aboutUsTitle = "About Us";
    public static String feedbackTitle = "Share Your Feedback";
    public static String fundTransferStatementTitle = "Fund Transfer Statement";
    public static String dmrFundTransferStatementTitle = "DMR Fund Transfer Statement";
    public static String fundReceivedStatementTitle = "Fund Received Statement";
    public static String dmrFundReceivedStatementTitle = "DMR Fund Received Statement";

    // Formatting
    public static String rupeePrefix = "\u20B9 "; // ₹
    /**
     * These fragments are shaped for concatenation around an amount. rupeePrefix + "250" +
     * creditSuffix gives "₹ 250 CR", and with debitSuffix it gives "₹ 250 DR". The prefixes end,
     * and the suffixes begin, with a space, so no extra separator is needed.
     */
    public static String dmrPrefix = "DMR ";
    public static String creditSuffix = " CR";
    public static String debitSuffix = " DR";
    /**
     * Both labels start with an escaped character whose glyph depends on the font used to display
     * it. They end with the rupee sign and a space, so the figure can be appended directly.
     */
    public static String cardBalanceLabel = "\uF0D6 Card Balance \u20B9 "; // ₹
    public static String transferLimitLabel = "\uF283 Transfer Limit Available \u20B9 "; // ₹

    /**
     * The deduction and credit amounts are written into the text itself, not derived from any
     * numeric field, so they only change by editing the string. validateBeneficiaryWarning3
     * differs by stating ₹ 3 instead of ₹ 5.
     */
    public static String validateBeneficiaryWarning1 = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String sessionKey = "session";
    public static String numberKey = "number";
    public static String firstNameField = "firstname";
    public static String lastNameField = "lastname";

    public static String benAccountNumberKey = "benAccountNumber";
    public static String benNickKey = "benNick";
    public static String benIfscKey = "benIFSC";
    public static String benNameKey = "benName";
    public static String benMobileKey = "benMobile";
    public static String otcKey = "otc";
    public static String otcRefCodeKey = "otcrefcode";
    public static String beneCodeKey = "benecode";
    public static String beneIfscFieldKey = "beneifsc";

    public static String amountField = "amount";
    public static String transRefIdKey = "transRefId";
    public static String impsTypeKey = "impstype";

    /**
     * Mode values are uppercase literals, so any comparison with equals only matches the same
     * case.
     */
    public static String otcMode = "OTC";
    public static String custMode = "CUST";
    public static String ifscMode = "IFSC";

    public static String roleKey = "role";
    public static String packageIdKey = "packageid";
    public static String usernameKey = "username";
    public static String outletNameKey = "outletname";
    public static String addressKey = "Address";

    /**
     * Role values mix case ("user", "Vendor", "MDealer"). An exact equals against another string
     * matches only when the case is identical.
     */
    public static String userRole = "user";
    public static String vendorRole = "Vendor";
    public static String dealerRole = "Dealer";
    public static String mDealerRole = "MDealer";

    public static boolean isAllowed = true;
    public static boolean isVisible = true;
    public static String paymentModeIdKey = "paymentmodeid";
    public static String paymentInfoKey = "paymentinfo";
    public static String bankIdKey = "bankid";
    public static String inputKey = "input";
    public static String typeKey = "type";
    public static String productIdKey = "prid";
    public static String statusKey = "status";
    public static String idKey = "id";

    /**
     * These storage and helper references have no instances here. Those without an explicit null
     * still default to null, so each must be assigned before first use, or a member call on it
     * throws NullPointerException.
     */
    public static SessionStore sharedStorage;
    public static SessionStore cacheStore;
    public static SessionStore localStore;
    public static DataStore dataStore;
    public static SessionStore secondarySession = null;
    public static SessionStore tertiarySession = null;
    public static UserSession pendingSession = null;
    public static String validateBeneficiaryWarning2 = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String beneCodeParam = "bencode";
    public static String orgAckNoKey = "orgackno";
    public static String accountNameKey = "acname";
    public static String bankNameKey = "bank";
    public static String ifscKey = "ifsc";
    public static String accountNoKey = "acno";
    /**
     * Several key fields hold identical strings: this one equals typeKey and planTypeKey, and
     * transferAmountKey equals amountField. Putting two of them into the same map makes the later
     * put replace the earlier value.
     */
    public static String transferTypeKey = "type";
    public static String transferAmountKey = "amount";
    public static String tranIdKey = "tranid";

    public static String msgNotFound = "The requested resource could not be found but may be available in the future.";
    /**
     * The Alt messages have no initializer, so they stay null until assigned. Concatenating a null
     * String in Java yields the text "null".
     */
    public static String msgNotFoundAlt;
    public static String msgGenericError = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String msgGenericErrorAlt;
    public static String msgMaintenance = "We\u2019ll be back soon!<br/>Sorry for the inconvenience as we\u2019re performing some maintenance at the moment. We\u2019ll be back online shortly!<br/>\u2014 Dev Team<br/>";
    public static String msgGatewayTimeout = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String msgServerError = "Internal Server Error";

    /**
     * Starts at zero, and as a plain static int it keeps any value written to it for the life of
     * the class.
     */
    public static int retryCount = 0;

    /**
     * Both include the leading dot, so a base name is joined directly, e.g. "receipt" +
     * pngExtension gives "receipt.png".
     */
    public static String pngExtension = ".png";
    public static String jpgExtension = ".jpg";

    // RBL DMR constants (siteRootUrl + "ws/rbldmr/" + ...)
    public static String siteRootUrl = "https://www.topup-service.example/";
    public static String mobileApiPath = "ws/mobile/v5/";
    public static String rblDmrPath = "ws/rbldmr/";

    private static final String rblLoginUrl = siteRootUrl + rblDmrPath + "Login";
    /**
     * These fields are static final, but siteRootUrl and rblDmrPath are not final, so the
     * expressions are not compile-time constants. They are computed once during class
     * initialization and then fixed, even if the parts they came from are later reassigned.
     */
    public static final String rblKeepAliveUrl = siteRootUrl + rblDmrPath + "KeepAlive";
    public static final String rblQueryRegistrationUrl = siteRootUrl + rblDmrPath + "QueryRegistration";
    public static final String rblSenderRegistrationUrl = siteRootUrl + rblDmrPath + "SenderRegistration";
    public static final String rblQueryBeneficiaryListUrl = siteRootUrl + rblDmrPath + "QueryBeneficiaryList";
    public static final String rblBeneficiaryRegistrationUrl = siteRootUrl + rblDmrPath + "BeneficiaryRegistration";
    public static final String rblResendBeneficiaryOtpUrl = siteRootUrl + rblDmrPath + "ReSendBeneficiaryRegistrationOTP";
    public static final String rblValidateBeneficiaryRegistrationUrl = siteRootUrl + rblDmrPath + "ValidateBeneficiaryRegistration";
    public static final String rblDeactivateBeneficiaryUrl = siteRootUrl + rblDmrPath + "DeactivateBeneficiary";
    public static final String rblValidateDeactivateBeneficiaryUrl = siteRootUrl + rblDmrPath + "ValidateDeactivateBeneficiary";
    public static final String rblHistoryUrl = siteRootUrl + rblDmrPath + "gethistory";
    public static final String rblValidateRefundAcVerifyUrl = siteRootUrl + rblDmrPath + "ValidateRefundTransactionAcVerify";
    public static final String rblRefundTransactionUrl = siteRootUrl + rblDmrPath + "RefundTransaction";
    public static final String rblValidateRefundTransactionUrl = siteRootUrl + rblDmrPath + "ValidateRefundTransaction";
    /**
     * These two use mobileApiPath instead of rblDmrPath, so they resolve into the same
     * ws/mobile/v5/ tree as baseApiUrl. rblRechargeUrl ends in "Recharge" with a capital R, while
     * rechargeUrl uses "/recharge".
     */
    public static final String rblRechargeRblUrl = siteRootUrl + mobileApiPath + "Rechargerbl";
    public static final String rblRechargeUrl = siteRootUrl + mobileApiPath + "Recharge";

    /**
     * Each label ends with " : ", so a value appended directly reads as a field line, e.g.
     * bankNameLabel + "X" gives "Bank Name : X".
     */
    public static String bankNameLabel = "Bank Name : ";
    public static String accountNumberLabel = "Bank Account Number : ";
    public static String ifscCodeLabel = "Bank IFSC Code : ";
    public static String transferTypeLabel = "Transfer Type : ";
    public static String statusLabel = "Status : ";
    public static String amountLabel = "Amount : ";
    public static String transIdLabel = "Trans ID : ";
    public static String timestampLabel = "Timestamp : ";

    public static SessionStore pendingSessionStore = null;

    /**
     * The same leading character and text as transferLimitLabel, but without the trailing rupee
     * sign, so it suits a heading with no amount after it.
     */
    public static String transferLimitTitle = "\uF283 Transfer Limit Available";

    public static String validateBeneficiaryWarning3 = "This will deduct \u20B9 3 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * The field names say "Recipient", but the path strings use the spelling "Receipent", and the
     * path string is what ends up in the URL. All paths here are appended with a leading slash to
     * a base without one.
     */
    public static String ekoDmrBaseUrl = "https://www.topup-service.example/ws/ekodmr";
    public static String ekoGetCustomersUrl = ekoDmrBaseUrl + "/GetCustomers";
    public static String ekoCreateCustomerUrl = ekoDmrBaseUrl + "/CreateCustomer";
    public static String ekoVerificationUrl = ekoDmrBaseUrl + "/Verification";
    public static String ekoAddRecipientUrl = ekoDmrBaseUrl + "/AddReceipent";
    private static String ekoGetReceipentUrl = ekoDmrBaseUrl + "/GetReceipent";
    public static String ekoGetAllRecipientsUrl = ekoDmrBaseUrl + "/GetAllReceipents";
    public static String ekoDeleteRecipientUrl = ekoDmrBaseUrl + "/DeleteReceipent";
    public static String ekoHistoryUrl = ekoDmrBaseUrl + "/gethistory";
    private static String ekoSendMoneyUrl = ekoDmrBaseUrl + "/SendMoney";
    public static String ekoResendRefundOtpUrl = ekoDmrBaseUrl + "/ResendRefundOtp";
    public static String ekoRefundUrl = ekoDmrBaseUrl + "/Refund";
    /**
     * Built on baseApiUrl, not on ekoDmrBaseUrl, so it resolves to ".../ws/mobile/v5/rechargeeko"
     * even though it sits among the eko fields.
     */
    public static String rechargeEkoUrl = baseApiUrl + "/rechargeeko";
    public static String ekoBankListUrl = ekoDmrBaseUrl + "/GetBankList";
    public static String ekoBankUrl = ekoDmrBaseUrl + "/GetBank";

    /**
     * These parameter names use snake_case, unlike most keys above. Some repeat earlier values:
     * ekoIdKey equals idKey, and bencodeKey equals beneCodeParam.
     */
    public static String custIdKey = "cust_id";
    public static String recipientNameKey = "recipient_name";
    public static String recipientMobileKey = "recipient_mobile";
    public static String recipientIdKey = "recipient_id";
    public static String ekoBankIdKey = "bank_id";
    public static String stateKey = "state";
    public static String tIdKey = "t_id";
    public static String bidKey = "bid";
    public static String ekoIdKey = "id";
    public static String bencodeKey = "bencode";
    public static String bankKey = "bank";
    public static String acnameKey = "acname";
    public static String acnoKey = "acno";
    public static String ekoIfscKey = "ifsc";
    public static String isImpsScheduledKey = "is_imps_scheduled";
    public static String mobKey = "mob";
    public static String emptyString = "";
    public static String agentKey = "agent";
    public static String amtKey = "amt";
    public static String tidKey = "tid";
    public static String txnKey = "txn";

    /**
     * Start as null and must be assigned before any member call on them.
     */
    public static SessionStore ipaySession = null;
    public static SessionStore ipayCache = null;
    public static ApiHelper ipayHelper = null;

    /**
     * Holds the same text as siteRootUrl but is a separate field. Reassigning one does not affect
     * the other or any URL already built from either. The trailing-slash joining rule is the same.
     */
    public static String ipaySiteRootUrl = "https://www.topup-service.example/";
    public static String ipayMobileApiPath = "ws/mobile/v5/";
    public static String ipayDmrPath = "ws/ipaydmr/";

    public static String ipayBankDetailsUrl = ipaySiteRootUrl + ipayDmrPath + "bank_details";
    public static String ipayKycRemitterUrl = ipaySiteRootUrl + ipayDmrPath + "kyc_remitter";
    public static String ipayKycRemitterValidateUrl = ipaySiteRootUrl + ipayDmrPath + "kyc_remitter_validate";
    public static String kycUploadPrompt = "Upload KYC to increase limit";
    public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String ipayRemitterDetailsUrl = ipaySiteRootUrl + ipayDmrPath + "remitter_details";
    public static final String ipayRemitterResendOtpUrl = ipaySiteRootUrl + ipayDmrPath + "remitter_resendotp";
    public static final String ipayRemitterValidateUrl = ipaySiteRootUrl + ipayDmrPath + "remitter_validate";
    public static String ipayHistoryUrl = ipaySiteRootUrl + ipayDmrPath + "gethistoryipaydmr";
    private static String ipayGetBanksUrl = ipaySiteRootUrl + ipayDmrPath + "getbanks";
    public static final String ipayBeneRegisterUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_register";
    public static final String ipayBeneResendOtpUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_resend_otp";
    public static final String ipayBeneRegisterValidateUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_register_validate";
    public static final String ipayRechargeUrl = ipaySiteRootUrl + ipayMobileApiPath + "Recharge";
    public static final String ipayRechargeIpayUrl = ipaySiteRootUrl + ipayMobileApiPath + "rechargeipay";
    public static final String ipayBeneRemoveUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_remove";
    public static final String ipayBeneRemoveValidateUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_remove_validate";

    public static String validateBeneficiaryWarning4 = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String ipayBenCodeKey = "bencode";
    public static String ipayAcNameKey = "acname";
    public static String ipayBankKey = "bank";
    public static String ipayIfscKey = "ifsc";
    public static String ipayAcNoKey = "acno";
    /**
     * Ends with a space, so a number appended directly is separated from the code.
     */
    public static String countryCodePrefix = "+91 ";
    public static String otpVerificationMessage = "Otp verification...";
    /**
     * These labels embed "\n", so totalLimitLabel + "25000" shows "Total Limit" on one line and "₹
     * 25000" on the next, provided the view honours line breaks.
     */
    public static String totalLimitLabel = "Total Limit\n\u20B9 ";
    public static String consumedLabel = "Consumed\n\u20B9 ";
    public static String remainingLabel = "Remaining\n\u20B9 ";
    public static String mobileNumberFieldKey = "mobile_number";
    public static String aadhaarNumberFieldKey = "aadhaar_number";
    public static String aadhaarCardKey = "aadhaar_card";
    public static String accountKey = "account";
    public static String filenameKey = "filename";
    public static String authTokenKey = "authtoken";
    public static String apiKeyName = "key";

    // Mplan constants
    public static String siteBaseUrl2 = "https://www.topup-service.example";
    /**
     * Some Name fields hold the same strings as Key fields below: mplanCircleName equals
     * mplanCircleKey, and mplanOpName equals mplanOpKey. Used as keys, they address the same
     * entry.
     */
    public static String mplanUrlName = "MPLAN_URL";
    public static String mplanCircleName = "MPLAN_CIRCLE";
    public static String mplanDthOpName = "MPLAN_DTH_OP";
    public static String mplanOpName = "MPLAN_OP";

    /**
     * Typed AccountCache rather than SessionStore and null until assigned, so they cannot hold the
     * same objects as the other session fields.
     */
    public static AccountCache mplanSession = null;
    public static AccountCache mplanCache = null;

    public static String inputNumberKey = "INPUTNUMBER";
    public static String mobileType = "MOBILE";
    public static String dthMode = "DTH";
    public static String mplanTokenName = "MPLAN_TOKEN";
    public static String mplanCircleKey = "MPLAN_CIRCLE";
    public static String mplanOpKey = "MPLAN_OP";
    public static String mplanNoKey = "MPLAN_NO";
    public static String simpleRofferType = "SIMPLE_ROFFER";
    public static String simpleType = "SIMPLE";
    public static String rofferType = "ROFFER";
    public static String planTypeKey = "type";
    public static String opCodeKey = "OPCODE";
    public static String opIconKey = "OPICON";
    public static String opNameKey = "OPNAME";
    /**
     * Declared long, so converting to milliseconds, 3600 * 1000 = 3,600,000, is done in long
     * arithmetic.
     */
    public static long cacheTtlSeconds = 3600;

    // Document and image upload keys
    public static String aadhaarNumberParam = "aadhaarnumber";
    /**
     * The front and back keys split the Aadhaar copy into two parameters, while aadhaarCopyKey
     * above names a single one. panCardParamKey and aadhaarNumberParam repeat values already held
     * by panCardKey and aadhaarNumberKey.
     */
    public static String aadhaarCopyFrontKey = "aadhaarcopyfront";
    public static String aadhaarCopyBackKey = "aadhaarcopyback";
    public static String profileImageKey = "profileimage";
    public static String shopImageKey = "shopimage";
    public static String panCardParamKey = "pancard";

    // DMT constants
    public static SessionStore dmtSession = null;
    /**
     * Null until assigned. Like the other helper references, a member call before assignment
     * throws NullPointerException.
     */
    public static ApiHelper dmtHelper = null;

    /**
     * Another root under /ws whose endpoints use lowercase paths with a leading slash, e.g.
     * dmtInitiateImpsUrl is ".../ws/dmt/initiateimps".
     */
    public static String dmtBaseUrl = "https://www.topup-service.example/ws/dmt";
    public static String dmtGetBeneficiariesUrl = dmtBaseUrl + "/getbeneficiaries";
    public static String dmtAddBeneficiaryUrl = dmtBaseUrl + "/addbeneficiary";
    public static String dmtVerifyBankAccountUrl = dmtBaseUrl + "/verifybankaccount";
    public static String dmtVerifyUpiUrl = dmtBaseUrl + "/verifyupi";
    private static String dmtGetBalanceUrl = dmtBaseUrl + "/getBalance";
    public static String dmtGetTransactionsUrl = dmtBaseUrl + "/gettransactions";
    public static String dmtDeleteBeneficiaryUrl = dmtBaseUrl + "/deletebeneficiary";
    public static String dmtInitiateImpsUrl = dmtBaseUrl + "/initiateimps";

    public static String transfererKey = "transferer";
    public static String dmtBidKey = "bid";
    public static String dmtBeneMobileKey = "benemobile";
    public static String dmtAcNameKey = "acname";
    public static String dmtAcNoKey = "acno";
    public static String dmtIfscKey = "ifsc";
    public static String upiHandleKey = "upihandle";
    /**
     * Names a single parameter for the location, rather than separate latitude and longitude keys.
     */
    public static String latLongKey = "latlong";
    public static String idProofTypeKey = "idprooftype";
    public static String idProofNumberKey = "idproofnumber";
    public static String dmtAccountNoKey = "accountno";
    public static String beneIdKey = "beneid";

    public static String settlementLabel = "Settlement";

    /**
     * These are declared last but still valid initializers, because baseApiUrl is declared earlier
     * in the class. They resolve to the mobile v5 tree, e.g. ".../ws/mobile/v5/dosettlement".
     */
    public static String addSettlementAccountUrl = baseApiUrl + "/addsettlementaccount";
    public static String getSettlementAccountsUrl = baseApiUrl + "/getsettlementaccounts";
    public static String doSettlementUrl = baseApiUrl + "/dosettlement";
    public static String deleteSettlementAccountUrl = baseApiUrl + "/deletesettlementaccount";
}
