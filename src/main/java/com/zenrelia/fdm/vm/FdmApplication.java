/*
 * Application subclass that holds process-wide state: a static instance, the current user, and the
 * chosen language and locale. onCreate stores the instance first, because getCurrentUser and
 * setUser reach the preferences through getInstance. It then applies the configured language, sets
 * up logging, loads system config and installs the crash handler. The user is kept in memory and
 * also written as JSON under the key current_user in the private preferences file fdm.
 */
package com.zenrelia.fdm.vm;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.LogLevel;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.model.dao.SysDB;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.LaborRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.ui.common.CrashHandler;

import java.util.Locale;

public class FdmApplication extends Application {

    private static FdmApplication instance;
    private User user;
    private Language language;
    private Locale locale;

    public BluetoothDevice device;
    public String serverUrl;

    /**
     * When no user is held in memory, the stored JSON is parsed and returned but not kept in the
     * field, so each such call parses again. With nothing stored it returns null.
     */
    public User getCurrentUser() {
        if (user == null) {
            String json = getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE).getString("current_user", null);
            if (json != null)
                return JsonHelper.fromJson(json, User.class);
        }

        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // commit writes synchronously, so a later process reads this user back through getCurrentUser.
        SharedPreferences.Editor editor = getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE).edit();
        editor.putString("current_user", JsonHelper.toJson(user));
        editor.commit();
    }

    public static FdmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.setLanguage(ConfigRepository.getInstance().getLanguage());
        Logger.init(this);
        Logger.setLevel(LogLevel.Debug);

        ConfigRepository.getInstance().loadSysConfig();

        CrashHandler.getInstance().init(this);
    }

    public Language getLanguage() {
        return this.language;
    }

    public Locale getLocale() {
        return this.locale;
    }

    /**
     * The language id must contain a hyphen: for example zh-CN gives Locale(zh, CN), while an id
     * without one makes ss[1] throw. The database and the dictionary, picture-define and labor
     * repositories are then set up again on every call.
     */
    public void setLanguage(Language language) {
        this.language = language;
        String[] ss = language.getId().split("-");
        this.locale = new Locale(ss[0], ss[1]);

        SysDB.init();
        DictCodeRepository.getInstance().load();
        PictureDefineRepository.getInstance().load();
        LaborRepository.getInstance().load();
    }
}
