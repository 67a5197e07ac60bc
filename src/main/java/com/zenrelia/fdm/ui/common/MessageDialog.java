/*
 * Shows a modal, full-width message dialog in one of four styles: error, warning, information or
 * success. Static factory methods build an instance, set its private fields and show it on the
 * given FragmentManager. onCreateView picks the title, accent colour and icon from the type. The
 * single close button calls the optional listener, then dismisses the dialog.
 */
package com.zenrelia.fdm.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.DialogMessageBinding;

public class MessageDialog extends DialogFragment {
    /**
     * Type codes local to this class; the factories pass only these four values.
     */
    private static final int Error = 0;
    private static final int Warning = 1;
    private static final int Information = 2;
    private static final int Success = 3;

    private String title;
    private int messageType;
    private String message;
    private OnConfirmedListener confirmListener;
    private DialogMessageBinding binding;

    public interface OnConfirmedListener {
        void onConfirmed();
    }

    public static void warning(FragmentManager parentFragmentManager, String message, OnConfirmedListener confirmListener) {
        show(parentFragmentManager, Warning, message, confirmListener);
    }

    public static void info(FragmentManager parentFragmentManager, String message, OnConfirmedListener confirmListener) {
        show(parentFragmentManager,Information,message,confirmListener);
    }

    public static void error(FragmentManager parentFragmentManager, String message, OnConfirmedListener confirmListener) {
        show(parentFragmentManager,Error,message,confirmListener);
    }

    /**
     * Only this overload accepts a title; the other types always show their fixed caption.
     */
    public static void error(FragmentManager parentFragmentManager, String title, String message, OnConfirmedListener confirmListener) {
        show(parentFragmentManager,Error,title,message,confirmListener);
    }

    public static void success(FragmentManager parentFragmentManager, String message, OnConfirmedListener confirmListener) {
        show(parentFragmentManager, Success, message, confirmListener);
    }

    private static void show(FragmentManager parentFragmentManager, int type, String message, OnConfirmedListener confirmListener) {
        MessageDialog dialog = new MessageDialog();
        // Fields are set directly rather than through arguments, so an instance the system
        // recreates starts with type 0 (Error), a null message and no listener.
        dialog.messageType = type;
        dialog.message = message;
        dialog.confirmListener = confirmListener;
        // Shown without a tag, so several message dialogs can be stacked.
        dialog.show(parentFragmentManager,null);
    }

    private static void show(FragmentManager parentFragmentManager, int type, String title, String message, OnConfirmedListener confirmListener) {
        MessageDialog dialog = new MessageDialog();
        dialog.messageType = type;
        dialog.title = title;
        dialog.message = message;
        dialog.confirmListener = confirmListener;
        dialog.show(parentFragmentManager,null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogMessageBinding.inflate(inflater, container, false);
        int bgColor=0;
        int imgResource=0;
        getDialog().setCanceledOnTouchOutside(false);
        // Blocks both the back key and outside touches, so the dialog is closed through its
        // button.
        setCancelable(false);

        switch (messageType) {
            case Error:
                // When StringUtils.isNotEmpty accepts the caller's title it is shown; otherwise
                // the stock error caption is used.
                if(StringUtils.isNotEmpty(title))
                    binding.tvTitle.setText(title);
                else
                    binding.tvTitle.setText(getString(R.string.error));
                bgColor = R.color.BG_RED;
                imgResource = R.drawable.ic_error;
                break;
            case Information:
                binding.tvTitle.setText(getString(R.string.info));
                bgColor = R.color.BG_BLUE;
                imgResource = R.drawable.ic_info;
                break;
            case Warning:
                binding.tvTitle.setText(getString(R.string.warning));
                bgColor = R.color.BG_WARN;
                imgResource = R.drawable.ic_warning;
                break;
            case Success:
                binding.tvTitle.setText(getString(R.string.success));
                bgColor = R.color.BG_GREEN;
                imgResource = R.drawable.ic_success;
                break;
        }
        // The colour resource id set in the switch is resolved to an actual colour value before it
        // is applied to the divider line.
        binding.vLine.setBackgroundColor(ContextCompat.getColor(getContext(), bgColor));
        binding.ivType.setImageResource(imgResource);
        binding.tvMessage.setText(message);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and only when one was supplied.
                if(confirmListener!=null)
                    confirmListener.onConfirmed();
                dismiss();
            }
        });

        return binding.getRoot();
    }

}
