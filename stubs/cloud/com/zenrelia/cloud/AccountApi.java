/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: login, password
 * change, profile update and the app version check (callers: UserRepository, LoginRequest,
 * LoginResponse, UserInfo, ChangePasswordRequest, AppVersionRequest).
 */
package com.zenrelia.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class AccountApi {
    /** UserRepository.aesKey: the app encrypts passwords with it (AES/ECB/PKCS5Padding, Base64). */
    static final String AES_KEY = "AES_KEY_16_BYTES";

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    /** auth/V3/login: LoginRequest in, LoginResponse {token, user} out. */
    JsonElement login(Call call) throws ApiError {
        JsonObject request = call.jsonObjectBody();
        String account = Store.str(request, "account");
        String password = decrypt(Store.str(request, "password"));
        Store.User user = account == null ? null : store.users.get(account.trim());
        if (user == null || password == null || !password.equals(user.password)) {
            throw new ApiError(ApiError.LOGIN_FAILED, "Account or password is wrong");
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", store.issueToken(user));
        result.add("user", userInfo(user));
        return result;
    }

    /** auth/V3/change: ChangePasswordRequest with both passwords encrypted like the login one. */
    JsonElement changePassword(Call call) throws ApiError {
        JsonObject request = call.jsonObjectBody();
        String userNo = Store.str(request, "userNo");
        if (userNo != null && !userNo.equals(call.user.userNo)) {
            throw new ApiError(ApiError.BAD_REQUEST, "A user can change only his own password");
        }
        String oldPassword = decrypt(Store.str(request, "oldPassword"));
        String newPassword = decrypt(Store.str(request, "newPassword"));
        if (oldPassword == null || !oldPassword.equals(call.user.password)) {
            throw new ApiError(ApiError.OLD_PASSWORD_WRONG, "The old password is wrong");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "The new password is empty");
        }
        call.user.password = newPassword;
        return null;
    }

    /** PUT /system/user/profile: the app sends its user object; name and phone may change. */
    JsonElement updateProfile(Call call) throws ApiError {
        JsonObject request = call.jsonObjectBody();
        String userNo = Store.str(request, "userNo");
        if (userNo != null && !userNo.equals(call.user.userNo)) {
            throw new ApiError(ApiError.BAD_REQUEST, "A user can change only his own profile");
        }
        if (request.has("userName")) {
            call.user.userName = Store.str(request, "userName");
        }
        if (request.has("phoneNumber")) {
            call.user.phoneNumber = Store.str(request, "phoneNumber");
        }
        return userInfo(call.user);
    }

    /** archives/V1/app/getVersion?product=..: the newest version text, e.g. "V1.1". No token needed. */
    JsonElement latestVersion(Call call) throws ApiError {
        String product = call.requireParam("product");
        String latest = null;
        for (JsonElement element : store.appVersions) {
            JsonObject version = element.getAsJsonObject();
            if (product.equals(Store.str(version, "product"))) {
                String text = Store.str(version, "version");
                if (latest == null || versionNumber(text) > versionNumber(latest)) {
                    latest = text;
                }
            }
        }
        if (latest == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No version of product " + product);
        }
        return new JsonPrimitive(latest);
    }

    static boolean hasVersion(Store store, String product, String version) {
        for (JsonElement element : store.appVersions) {
            JsonObject known = element.getAsJsonObject();
            if (Store.str(known, "product").equals(product) && Store.str(known, "version").equals(version)) {
                return true;
            }
        }
        return false;
    }

    /** Compared the way the app compares: "V1.1" -> 11. */
    private static long versionNumber(String version) {
        String digits = version.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    JsonObject userInfo(Store.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("userNo", user.userNo);
        info.addProperty("userName", user.userName);
        info.addProperty("orgNo", user.orgNo);
        info.addProperty("orgName", store.orgName(user.orgNo));
        info.addProperty("role", user.role);
        info.addProperty("phoneNumber", user.phoneNumber);
        Store.Warehouse warehouse = store.warehouse(user.warehouseNo);
        if (warehouse != null) {
            info.addProperty("warehouseNo", warehouse.warehouseNo);
            info.addProperty("warehouseName", warehouse.warehouseName);
        }
        return info;
    }

    /** Undoes AESUtils.aesEncodeAMI; null when the text is not such a cipher text. */
    static String decrypt(String base64) {
        if (base64 == null || base64.isBlank()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
