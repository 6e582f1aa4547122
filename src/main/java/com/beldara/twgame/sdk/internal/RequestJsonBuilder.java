/*
 * Builds the JSON request bodies for SDK calls. Most methods fill a request object, replace null
 * or empty strings with "" through TextUtils.isEmpty, and serialize the object with a new Gson.
 * Device info instead puts the text "null" in place of missing identifiers, which it reads from
 * the DeviceInfo singleton. The trade order body is a hand-built JSONObject that AesCrypto
 * encrypts and hex-encodes before it is wrapped as the data field of a second JSON object.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestJsonBuilder {

    /**
     * Arguments passed through unchanged stay null when null, and a default Gson leaves null
     * fields out, so those keys are missing from the output rather than present as null or "".
     */
    public static String buildDeviceInfoJson(Context context, String reChange, String authToken,
                                      String barVer, String gameBarId, String company) {

        DeviceInfoRequest info = new DeviceInfoRequest();
        info.setReChange(reChange);
        info.setAuthToken(authToken);

        String tempImei = DeviceInfo.getInstance(context).getImei();
        if (TextUtils.isEmpty(tempImei)) {
            // A missing identifier becomes the four-letter string "null", not JSON null or "", so
            // its key still appears.
            info.setImei("null");
        } else {
            info.setImei(tempImei);
        }

        String tempIccid = DeviceInfo.getInstance(context).getImsi();
        if (TextUtils.isEmpty(tempIccid)) {
            info.setIccid("null");
        } else {
            info.setIccid(tempIccid);
        }

        String tempMac = DeviceInfo.getInstance(context).getMacAddress2();
        if (TextUtils.isEmpty(tempMac)) {
            info.setMac("null");
        } else {
            info.setMac(tempMac);
        }

        info.setDevice(Build.MODEL);

        String tempInstallId = DeviceInfo.getInstance(context).getDeviceId();
        if (TextUtils.isEmpty(tempInstallId)) {
            info.setInstallId("null");
        } else {
            info.setInstallId(tempInstallId);
        }

        Locale tempLang;
        // From API 24 the first entry of the locale list is used, while older versions read the
        // single locale field; toString gives forms such as "en_US".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempLang = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            tempLang = context.getResources().getConfiguration().locale;
        }

        info.setLang(tempLang.toString());
        info.setOs("android");
        // Build.VERSION.SDK is the API level as text, for example "28".
        info.setOsVer(Build.VERSION.SDK);
        info.setGameBarId(gameBarId);
        info.setBarVer(barVer);
        info.setCompany(company);
        // The model and resolution are set as returned, without the "null" substitution used for
        // the identifiers.
        info.setResolution(DeviceInfo.getInstance(context).getScreenResolution());

        Gson gson = new Gson();
        return gson.toJson(info);
    }

    public static String buildLoginJson(String phone, String authCode) {
        PhoneLoginRequest request = new PhoneLoginRequest();
        // Empty input is sent as "", so both keys are always present; the other single-string
        // builders below follow the same rule.
        if(TextUtils.isEmpty(phone)){
            request.setPhone("");
        }else{
            request.setPhone(phone);
        }

        if(TextUtils.isEmpty(authCode)){
            request.setAuthCode("");
        }else{
            request.setAuthCode(authCode);
        }
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildTokenJson(String token) {
        TokenRequest request = new TokenRequest();

        if (TextUtils.isEmpty(token)) {
            request.setToken("");
        } else {
            request.setToken(token);
        }
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildEmailJson(String email) {
        EmailRequest request = new EmailRequest();

        if(TextUtils.isEmpty(email)){
            request.setEmail("");
        }else{
            request.setEmail(email);
        }
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildAccountJson(String account) {
        AccountData request = new AccountData();

        if (TextUtils.isEmpty(account)) {
            request.setAccount("");
        } else {
            request.setAccount(account);
        }
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildTradeOrderJson(PaymentOrder paymentOrder) {
        // A null order returns null. Otherwise the encrypted hex goes in the data field, and if
        // that hex is null a default Gson leaves the field out.
        if (null == paymentOrder) {
            return null;
        }

        String tradeJson = buildEncryptedTradeJson(paymentOrder);
        EncryptedRequest request = new EncryptedRequest();
        request.setData(tradeJson);
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildNoticeJson(int noticeId) {
        NoticeRequest request = new NoticeRequest();
        // Ints are written as given, 0 included, with no range check; the same holds in
        // buildPageJson, buildIdJson and buildRangeJson.
        request.setNoticeId(noticeId);
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildAccountFormJson(String account, String password, boolean chkAgree,
                                    String bindingToken) {

        AccountForm form = new AccountForm();
        if(TextUtils.isEmpty(account)){
            form.setAccount("");
        }else{
            form.setAccount(account);
        }

        if(TextUtils.isEmpty(password)){
            form.setPassword("");
        }else{
            form.setPassword(password);
        }
        // chkAgree is a primitive boolean, so the flag is always written, false included.
        form.setChkAgree(chkAgree);

        if(TextUtils.isEmpty(bindingToken)){
            form.setBindingToken("");
        }else{
            form.setBindingToken(bindingToken);
        }

        Gson gson = new Gson();
        return gson.toJson(form);
    }

    public static String buildBindJson(String account, String password, String deviceId, boolean agree) {
        BindRequest request = new BindRequest();
        if(TextUtils.isEmpty(account)){
            request.setAccount("");
        }else{
            request.setAccount(account);
        }

        if(TextUtils.isEmpty(password)){
            request.setPassword("");
        }else{
            request.setPassword(password);
        }

        if(TextUtils.isEmpty(deviceId)){
            request.setDeviceId("");
        }else{
            request.setDeviceId(deviceId);
        }

        request.setAgree(agree);

        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildPasswordChangeJson(String tempPassword, String newPassword, String newPasswordCheck) {
        PasswordChangeRequest request = new PasswordChangeRequest();

        // Each of the three password fields falls back to "", so an empty value is still sent as a
        // key.
        if(TextUtils.isEmpty(tempPassword)){
            request.setTempPassword("");
        }else{
            request.setTempPassword(tempPassword);
        }

        if(TextUtils.isEmpty(newPassword)){
            request.setNewPassword("");
        }else{
            request.setNewPassword(newPassword);
        }

        if(TextUtils.isEmpty(newPasswordCheck)){
            request.setNewPasswordCheck("");
        }else{
            request.setNewPasswordCheck(newPasswordCheck);
        }

        Gson gson = new Gson();
        return gson.toJson(request);
    }

    /**
     * Keys are fixed lowercase names except ShowPayment, and the game id is read from the
     * SdkRuntime settings rather than from the order.
     */
    public static String buildEncryptedTradeJson(PaymentOrder paymentOrder) {

        try {
            JSONObject object = new JSONObject();
            object.put("gamebarid", SdkRuntime.getInstance().getSetting().getGameId());
            object.put("storetradeno", paymentOrder.getOrderSerial());
            object.put("gameitemid", paymentOrder.getProductId());
            object.put("itemname", paymentOrder.getProductName());
            object.put("itemprice", paymentOrder.getProductPrice());
            object.put("paycashtype", paymentOrder.getCurrencyType());

            String extInfo = paymentOrder.getExtInfo();
            if (!TextUtils.isEmpty(extInfo)) {
                // Only tradedesc is URL-encoded: spaces become '+' and non-ASCII characters become
                // %XX UTF-8 bytes, while null or empty becomes "".
                extInfo = URLEncoder.encode(extInfo, "UTF-8");
            } else {
                extInfo = "";
            }

            object.put("tradedesc", extInfo);
            object.put("isexamineurl", paymentOrder.isExamineUrl());
            object.put("ShowPayment", paymentOrder.getPaymentType());

            Logger.warn(object.toString());

            // AES-CBC with PKCS7 pads to a multiple of 16 bytes, and each byte becomes two hex
            // characters, so 20 bytes of JSON give 32 bytes and 64 characters.
            return AesCrypto.bytesToHex(AesCrypto.encryptAes(object.toString()));
        } catch (JSONException | UnsupportedEncodingException ignore) {
            return null;
        }
    }

    /**
     * gameId is set without an empty check, unlike hash.
     */
    public static String buildGamebarInfoJson(String gameId, String hash) {
        GamebarInfo request = new GamebarInfo();

        if(TextUtils.isEmpty(hash)){
            request.setHash("");
        }else{
            request.setHash(hash);
        }

        request.setGamebarId(gameId);
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildPageJson(int pageIndex, int pageSize) {
        PageRequest request = new PageRequest();
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildIdJson(int id) {
        IdRequest request = new IdRequest();
        request.setId(id);
        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildNameJson(String name) {
        NameRequest request = new NameRequest();

        if(TextUtils.isEmpty(name)){
            request.setName("");
        }else{
            request.setName(name);
        }

        Gson gson = new Gson();
        return gson.toJson(request);
    }

    /**
     * clientId is written as given, and the seven strings fall back to "". Here extInfo is passed
     * as is, unlike the URL-encoded tradedesc in buildEncryptedTradeJson.
     */
    public static String buildPaymentJson(int clientId, String tradeNo, String cashType,
                                   String extInfo, String itemName, String itemPrice, String payType, String itemId) {
        PaymentRequest request = new PaymentRequest();
        request.setClientId(clientId);

        if(TextUtils.isEmpty(tradeNo)){
            request.setTradeNo("");
        }else{
            request.setTradeNo(tradeNo);
        }

        if(TextUtils.isEmpty(cashType)){
            request.setCashType("");
        }else{
            request.setCashType(cashType);
        }

        if(TextUtils.isEmpty(extInfo)){
            request.setExtInfo("");
        }else{
            request.setExtInfo(extInfo);
        }

        if(TextUtils.isEmpty(itemName)){
            request.setItemName("");
        }else{
            request.setItemName(itemName);
        }

        if(TextUtils.isEmpty(itemPrice)){
            request.setItemPrice("");
        }else{
            request.setItemPrice(itemPrice);
        }

        if(TextUtils.isEmpty(payType)){
            request.setPayType("");
        }else{
            request.setPayType(payType);
        }

        if(TextUtils.isEmpty(itemId)){
            request.setItemId("");
        }else{
            request.setItemId(itemId);
        }


        Gson gson = new Gson();
        return gson.toJson(request);
    }

    public static String buildRangeJson(int type, int start, int count) {
        RangeRequest request = new RangeRequest();
        request.setType(type);
        request.setStart(start);
        request.setCount(count);
        Gson gson = new Gson();
        return gson.toJson(request);
    }
}
