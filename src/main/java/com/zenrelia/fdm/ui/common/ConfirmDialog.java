/*
 * Modal dialog that asks the user to confirm, in a warning style or an information style. Static
 * factories create an instance, set its fields and show it with no tag. onCreateView picks the
 * title, icon and colour from the type and wires the buttons, which call their optional listener
 * and then dismiss. Type, question and action text survive recreation through the saved state, but
 * the listeners do not, so after recreation the buttons only close the dialog unless the setters
 * are called again.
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

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.DialogConfirmBinding;

/**
 * 警告确认对话框
 */
public class ConfirmDialog extends DialogFragment {
    /**
     * Private int codes for the two styles, stored in the saved state as "messageType".
     */
    private static final int Warning = 0;
    private static final int Information = 1;

    private DialogConfirmBinding binding;
    private int messageType;
    private String question;
    private String action;
    private OnConfirmedListener confirmListener;
    private OnCanceledListener cancelListener;

    /**
     * 显示警告弹框
     *
     * @param question        警告提示信息
     * @param action          同意按钮文本
     * @param confirmListener 回调参数
     */
    public static void warning(FragmentManager fragmentManager, String question, String action, OnConfirmedListener confirmListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.messageType = Warning;
        dialog.question = question;
        dialog.action = action;
        dialog.confirmListener = confirmListener;
        dialog.show(fragmentManager, null);
    }

    /**
     * With no cancel listener, Cancel only closes the dialog.
     */
    public static void info(FragmentManager fragmentManager, String question, ConfirmDialog.OnConfirmedListener confirmListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.messageType = Information;
        dialog.question = question;
        dialog.confirmListener = confirmListener;
        dialog.show(fragmentManager, null);
    }

    /**
     * Adds a cancel listener, called only when the Cancel button is pressed.
     */
    public static void info(FragmentManager fragmentManager, String question, ConfirmDialog.OnConfirmedListener confirmListener, ConfirmDialog.OnCanceledListener cancelListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.messageType = Information;
        dialog.question = question;
        dialog.confirmListener = confirmListener;
        dialog.cancelListener = cancelListener;
        dialog.show(fragmentManager, null);
    }

    /**
     * 显示确认弹框
     *
     * @param question        确认提示信息
     * @param confirmListener 回调参数
     */
    private static void show(FragmentManager fragmentManager, int messageType, String question, OnConfirmedListener confirmListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.messageType = messageType;
        dialog.question = question;
        dialog.confirmListener = confirmListener;
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setLayout(params.width, params.height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogConfirmBinding.inflate(inflater, container, false);
        // Restores the fields written by onSaveInstanceState, using the same keys.
        if (savedInstanceState != null) {
            messageType = savedInstanceState.getInt("messageType");
            question = savedInstanceState.getString("question");
            action = savedInstanceState.getString("action");
        }
        // Tapping outside does not close the dialog; the back key still can, and that path does
        // not call cancelListener.
        getDialog().setCanceledOnTouchOutside(false);

        // Only the Warning and Information cases assign these.
        int messageIcon = 0;
        int messageColor = 0;
        switch (messageType) {
            case Warning:
                binding.tvTitle.setText(getString(R.string.warning));
                binding.btnAction.setText(action);
                messageIcon = R.drawable.ic_warning;
                messageColor = R.color.BG_WARN;
                break;
            case Information:
                binding.tvTitle.setText(getString(R.string.info));
                messageIcon = R.drawable.ic_question;
                messageColor = R.color.BG_BLUE;
                break;
            default:
                break;
        }

        // One colour is used for both the divider line and the action button text.
        binding.vLine.setBackgroundColor(ContextCompat.getColor(getContext(), messageColor));
        binding.btnAction.setTextColor(ContextCompat.getColor(getContext(), messageColor));
        binding.ivType.setImageResource(messageIcon);
        binding.tvQuestion.setText(question);
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 触发confirm事件
                if (confirmListener != null) {
                    // The listener runs before the dismiss call, while the dialog is still shown.
                    confirmListener.onConfirmed();
                }
                ConfirmDialog.this.dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel事件
                if (cancelListener != null) {
                    cancelListener.onCanceled();
                }

                ConfirmDialog.this.dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read back in onCreateView.
        outState.putInt("messageType", messageType);
        outState.putString("question", question);
        outState.putString("action", action);
    }

    /**
     * Needed to reattach behaviour after recreation, since listeners are not kept in the saved
     * state.
     */
    public void setConfirmListener(OnConfirmedListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(OnCanceledListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnConfirmedListener {
        void onConfirmed();
    }

    public interface OnCanceledListener {
        void onCanceled();
    }
}
