/*
 * Base activity for the app's screens, setting up the window and language and reconnecting to the
 * server. On create it draws the layout under a transparent light status bar, pans the window for
 * the soft keyboard and applies the locale held by FdmApplication. On configuration change it
 * re-applies the language stored in ConfigRepository, so a system change does not override it.
 * Each resume reloads system config and then re-initialises CloudClient with the current server
 * URL. It also offers message bars anchored to the layout root, permission helpers and a 500 ms
 * click debounce.
 */
package com.zenrelia.fdm.ui.common;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * Activity基类
 *
 */

public class BaseActivity extends AppCompatActivity {
    /**
     * Time of the last accepted click, per activity instance; starting at 0 lets the first click
     * pass.
     */
    private long lastClickTime = 0;
    private static final long MIN_CLICK_INTERVAL = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flags set here are replaced by the later setSystemUiVisibility call below, which
        // repeats the light status bar and adds layout-fullscreen.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Panning keeps the focused field visible by shifting the window rather than resizing the
        // layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 设置App界面语言
        Configuration configuration = this.getResources().getConfiguration();
        configuration.setLocale(FdmApplication.getInstance().getLocale());
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        this.getResources().updateConfiguration(configuration, displayMetrics);

        //修改状态栏颜色
        Window window = getWindow();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect, so the
        // transparent bar shows the layout beneath.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void success(String description, Object... args) {
        showMessage(MessageType.Success, description, args);
    }

    public void info(String description, Object... args) {
        showMessage(MessageType.Information, description, args);
    }

    public void warn(String description, Object... args) {
        showMessage(MessageType.Warning, description, args);
    }

    public void error(String description, Object... args) {
        showMessage(MessageType.Error, description, args);
    }

    /**
     * Unlike the other message methods, this formats the prompt with args here before handing it
     * to MessageBarHelper.
     */
    public void confirm(MessageType messageType, String prompt, Object... args) {
        ViewGroup contentView = findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root set by setContentView, so this must
        // run after that call or the anchor is null.
        View anchorView = contentView.getChildAt(0);
        MessageBarHelper.confirmMessage(anchorView, messageType, String.format(prompt, args));
    }

    private void showMessage(MessageType messageType, String prompt, Object... args) {
        ViewGroup contentView = findViewById(android.R.id.content);
        View anchorView = contentView.getChildAt(0);
        // The args are passed unformatted, leaving formatting to MessageBarHelper.
        MessageBarHelper.showMessage(anchorView, messageType, prompt, args);
    }

    /**
     * Only permissions not yet granted are requested; if all are granted no request is made, and
     * otherwise the result arrives in onRequestPermissionsResult with rc.
     */
    protected void checkAndRequestPermissions(String[] permissions, int rc) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(permission)) {
                list.add(permission);
            }
        }
        if (list.size() > 0) {
            requestPermissions(list.toArray(new String[list.size()]), rc);
        }
    }

    protected boolean checkPermission(String permission) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for an empty array, and false as soon as one permission is not granted.
     */
    protected boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!checkPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if any one permission should show a rationale; false for an empty array.
     */
    protected boolean checkShouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // 修正App界面语言为配置的语言
        String[] languageArray = ConfigRepository.getInstance().getLanguage().getId().split("-");
        // The language id must hold a '-' such as "en-US", which gives Locale("en", "US"); an id
        // with no '-' makes languageArray[1] throw.
        Locale locale = new Locale(languageArray[0], languageArray[1]);
        Configuration configuration = this.getResources().getConfiguration();
        configuration.setLocale(locale);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        this.getResources().updateConfiguration(configuration, displayMetrics);
        // The configuration carrying the forced locale, not newConfig, is passed on to super.
        super.onConfigurationChanged(configuration);
    }

    /**
     * The config must load before getCurrentServer is read, so a server changed on another screen
     * is used once this one resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 读取系统配置
        ConfigRepository.getInstance().loadSysConfig();

        // 初始化CloudClient
        CloudClient.getInstance().init(ConfigRepository.getInstance().getCurrentServer().url);
    }

    /**
     * With clicks at 1000, 1300 and 1600 ms, the first passes, the second is ignored (300 < 500)
     * and leaves lastClickTime at 1000, and the third passes (600 ms).
     */
    protected Boolean ignoreQuickClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
