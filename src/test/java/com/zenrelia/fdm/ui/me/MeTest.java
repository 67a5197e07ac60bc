package com.zenrelia.fdm.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.FileHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.AppVersionUtils;
import com.zenrelia.fdm.ui.common.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MeTest extends FdmTestCase {
    @Before
    public void startCloud() {
        useCloud();
    }

    private void logIn(String account, String password) {
        assertEquals(ErrorCode.Success, login(account, password).errorCode);
    }

    private static <T extends FragmentActivity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(cls.getName()).setClassName("com.zenrelia.fdm", cls.getName())).setup().get();
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (fragments.get(i) instanceof DialogFragment)
                return (DialogFragment) fragments.get(i);
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndTheServerKeepsAnEditedName() {
        logIn("installer1", "Install@40");
        MyProfileActivity profile = start(MyProfileActivity.class);
        View root = profile.findViewById(android.R.id.content);
        assertEquals("installer1", text(root, R.id.tv_account));
        assertEquals("Ivan Installer", text(root, R.id.tv_name));
        assertEquals("+7 900 000 0040", text(root, R.id.tv_phone));

        root.findViewById(R.id.cl_name).performClick();
        waitFor(() -> dialog(profile) != null);
        View input = dialog(profile).requireView();
        ((EditText) input.findViewById(R.id.et_value)).setText("Ivan Petrov");
        input.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> text(root, R.id.tv_name).equals("Ivan Petrov"));

        logIn("installer1", "Install@40");
        assertEquals("Ivan Petrov", app.getUser_2().userName);
    }

    @Test
    public void aboutShowsTheVersionAndTheLogFilesHoldWhatTheAppLogged() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("meter table is empty");
        }, "worker");
        crashing.start();
        crashing.join();

        AboutActivity about = start(AboutActivity.class);
        List<String> texts = new ArrayList<>();
        collectTexts(about.findViewById(android.R.id.content), texts);
        assertTrue(texts.toString(), texts.contains("V" + AppVersionUtils.getVersionName()));

        about.findViewById(R.id.tv_log).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        LogActivity log = Robolectric.buildActivity(LogActivity.class, next).setup().get();
        RecyclerView list = log.findViewById(R.id.rv_log_file);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        File today = Logger.list().get(0);
        assertEquals(today.getName(), text(list.getChildAt(0), R.id.tv_file_name));
        String logged = new String(Files.readAllBytes(today.toPath()));
        assertTrue(logged, logged.contains("Crash in worker: java.lang.IllegalStateException: meter table is empty"));

        // The row's button exports the file to Downloads; its swipe menu deletes it.
        View row = list.getChildAt(0);
        row.findViewById(R.id.tv_file_download).performClick();
        waitFor(() -> dialog(log) != null);
        dialog(log).requireView().findViewById(R.id.btn_action).performClick();
        waitFor(() -> dialog(log) instanceof MessageDialog);
        assertEquals(log.getString(R.string.export_success), text(dialog(log).requireView(), R.id.tv_message));
        assertEquals(logged, new String(Files.readAllBytes(new File(FileHelper.getDownloadsPath(), today.getName()).toPath())));

        ViewGroup menu = row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(today.exists());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
