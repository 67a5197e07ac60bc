/*
 * Keeps app-wide settings. The selected cloud server, the custom server URL and the language are
 * stored in the "fdm" SharedPreferences. The server's RSA public key is copied from assets into
 * app storage once and then cached. A code-to-value map of system config rows is loaded from the
 * database in the background. checkSysConfig sees an empty map, and answers false, until
 * loadSysConfig has finished.
 */
package com.zenrelia.fdm.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrelia.common.DataHelper;
import com.zenrelia.common.FileHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.model.bean.SysConfig;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.data.CloudServer;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.vm.FdmApplication;

import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ConfigRepository {
    private static ConfigRepository instance;
    private static final String SITE_CUSTOM = "server_custom";
    private static final String PARAM_CURRENT_SITE = "current_server";
    private static final String PARAM_CUSTOM_URL = "custom_server_url";
    private static final String URL_CUSTOM = "http://127.0.0.1:18088";
    private static final String SPK_FILE = "server_public.key";
    /**
     * Set only after a successful load in getServerPublicKey. After a failure it stays null, so
     * the next call tries again.
     */
    private PublicKey serverPublicKey;
    /**
     * loadSysConfig replaces this map as a whole and never changes it in place. volatile makes the
     * new map visible to checkSysConfig on other threads.
     */
    private volatile Map<String, String> sysConfig = new HashMap<>();

    private ConfigRepository() {
    }

    public static ConfigRepository getInstance() {
        if (instance == null) {
            instance = new ConfigRepository();
        }

        return instance;
    }

    /**
     * Only SITE_CUSTOM gets a URL, read from preferences with URL_CUSTOM as the fallback. Any
     * other name returns a server with just its name set.
     */
    public CloudServer buildServer(String site) {
        CloudServer server = new CloudServer();
        server.name = site;
        switch (site) {
            case SITE_CUSTOM:
                server.url = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE)
                        .getString(PARAM_CUSTOM_URL, null);
                if (server.url == null)
                    server.url = URL_CUSTOM;
                break;
        }

        return server;
    }

    /**
     * When no server has been stored yet, the custom server is used, so the result is the saved
     * custom URL or URL_CUSTOM.
     */
    public CloudServer getCurrentServer() {
        String name = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE)
                .getString(PARAM_CURRENT_SITE, null);
        if (name == null)
            name = SITE_CUSTOM;
        return buildServer(name);
    }

    /**
     * The URL is saved only for the custom server, so choosing another server keeps the last
     * custom URL for later. commit writes synchronously before returning.
     */
    public void selectServer(CloudServer server) {
        SharedPreferences.Editor editor = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE).edit();
        editor.putString(PARAM_CURRENT_SITE, server.name);
        if (server.name.equals(SITE_CUSTOM)) {
            editor.putString(PARAM_CUSTOM_URL, server.url);
        }
        editor.commit();
    }

    public PublicKey getServerPublicKey() {
        if (serverPublicKey != null)
            return serverPublicKey;

        // Makes sure the keys directory exists before the asset copy writes into it.
        String pathKeys = String.format("%s/keys", FileHelper.getAppDataPath(FdmApplication.getInstance()));
        if (!FileHelper.isExists(pathKeys)) {
            new File(pathKeys).mkdirs();
        }

        String fileKey = String.format("%s/keys/%s", FileHelper.getAppDataPath(FdmApplication.getInstance()), SPK_FILE);
        // The asset is copied only when no file is there yet. Later calls read the stored copy as
        // it is.
        if (!FileHelper.isExists(fileKey)) {
            try {
                FileHelper.copyAssetFile(FdmApplication.getInstance(), SPK_FILE, fileKey);
            } catch (IOException e) {
                Logger.e(e.getMessage());
                return null;
            }
        }

        try {
            byte[] bytes = FileHelper.load(new File(fileKey));
            // The file holds base64 text of an X.509-encoded RSA public key, and new String
            // decodes it with the platform default charset. Any decode or key error returns null
            // without caching anything.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(DataHelper.fromBase64(new String(bytes)));
            serverPublicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return null;
        }

        return serverPublicKey;
    }

    /**
     * English is the default until updateLanguage stores an id.
     */
    public Language getLanguage() {
        String languageId = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE)
                .getString("language", null);
        if (languageId == null)
            return Language.English;
        else
            return Language.getById(languageId);
    }

    public void updateLanguage(Language language) {
        SharedPreferences.Editor editor = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE).edit();
        editor.putString("language", language.getId());
        editor.commit();
    }

    /**
     * Reads every row on a new single-thread executor into a fresh map keyed by code, then
     * publishes it with one assignment. Readers therefore see either the old map or the complete
     * new one. The method returns at once and the data arrives later.
     */
    public void loadSysConfig() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> loaded = new HashMap<>();
                for (SysConfig config : FdmDB.getInstance().sysConfigDao().list()) {
                    loaded.put(config.code, config.value);
                }
                sysConfig = loaded;
            }
        });
    }

    /**
     * Compares content with the stored values, not the codes, and ignores case, so with values
     * {"A1"} the content "a1" gives true. The field is read once so that one call checks a single
     * snapshot.
     */
    public boolean checkSysConfig(String content) {
        Map<String, String> config = sysConfig;
        if (config.size() == 0)
            return false;

        ArrayList<String> tagList = new ArrayList<>(config.values());
        for (String tag : tagList) {
            if (content.equalsIgnoreCase(tag))
                return true;
        }

        return false;
    }

    private SysConfig getSysConfig(String code) {
        return FdmDB.getInstance().sysConfigDao().get(code);
    }

    private void updateSysConfig(SysConfig config) {
        FdmDB.getInstance().sysConfigDao().update(config);
    }
}
