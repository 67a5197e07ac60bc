/*
 * Static helpers that show a Snackbar on the given view, with the background coloured by message
 * type and the text optionally filled by String.format. showMessage lets the bar time out;
 * confirmMessage keeps it until its white action button is tapped.
 */
package com.zenrelia.fdm.ui.common;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zenrelia.fdm.R;

public class MessageBarHelper {
    private static final int green = 0xFF4CAF50;
    private static final int blue =  0xFF2196F3;
    private static final int red = 0xFFF44336;
    private static final int orange = 0xFFF9BA00;

    /**
     * Formats only when arguments are given: ("Saved %d", 3) gives "Saved 3", while a message with
     * no arguments is returned as is, so a lone % in it is never parsed.
     */
    private static String getDescription(String message, Object ...args) {
        if(message!=null && args!=null && args.length>0)
            return String.format(message,args);
        else
            return message;
    }

    /**
     * Information and Success both reach the default branch and get green.
     */
    private static int getColor(MessageType messageType) {
        switch (messageType) {
            case Error:
                return red;
            case Warning:
                return orange;
            default:
                return green;
        }
    }

    /**
     * 显示消息条,一段时间后自动消失
     */
    public static void showMessage(View view, MessageType messageType, String message, Object ...args) {
        Snackbar snackbar = Snackbar.make(view, getDescription(message,args), Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getColor(messageType));
        snackbar.show();
    }

    /**
     * 显示消息条,有确认按钮,点击按钮后消失
     */
    public static void confirmMessage(View view, MessageType messageType, String message, Object ...args) {
        Snackbar snackbar = Snackbar.make(view, getDescription(message,args), Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getColor(messageType));
        snackbar.setActionTextColor(Color.WHITE);
        // The action only dismisses the bar; the caller gets no callback.
        snackbar.setAction(view.getContext().getString(R.string.i_see), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }
}
