/*
 * Base fragment for the app's screens, offering permission helpers that check grants through the
 * host activity and a 500 ms click debounce. Permission requests go through the fragment itself,
 * so their results come back to this fragment. Both permission checks need the fragment to be
 * attached, since they call getActivity().
 */
package com.zenrelia.fdm.ui.common;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Fragment基类
 *
 */
public class BaseFragment extends Fragment {
    /**
     * Kept per fragment instance, separate from the host activity's own debounce time.
     */
    private long lastClickTime = 0;
    private static final long MIN_CLICK_INTERVAL = 500;

    public void info(String description, Object... args) {
        showMessage(MessageType.Information, description, args);
    }

    public void success(String description, Object... args) {
        showMessage(MessageType.Success, description, args);
    }

    public void warn(String description, Object... args) {
        showMessage(MessageType.Warning, description, args);
    }

    public void error(String description, Object... args) {
        showMessage(MessageType.Error, description, args);
    }

    public void confirm(MessageType messageType, String prompt, Object... args) {
        ViewGroup contentView = getActivity().findViewById(android.R.id.content);
        View anchorView = contentView.getChildAt(0);
    }

    private void showMessage(MessageType messageType, String prompt, Object... args) {
        ViewGroup contentView = getActivity().findViewById(android.R.id.content);
        View anchorView = contentView.getChildAt(0);
    }

    /**
     * Returns true when every permission is already granted, including for an empty array, and
     * false after issuing a request for the missing ones with code rc.
     */
    protected boolean checkAndRequestPermissions(String[] permissions, int rc) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // getActivity() returns null when the fragment is detached, so this may only run while
            // it is attached.
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        if (list.size() > 0) {
            requestPermissions(list.toArray(new String[list.size()]), rc);
            return false;
        }
        return true;
    }

    /**
     * Stops at the first permission not granted; an empty array gives true.
     */
    protected boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as the activity: a click within 500 ms of the last accepted one returns true and
     * does not move the window forward.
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
