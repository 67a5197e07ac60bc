package com.zenrelia.fdm.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.DialogWaitingBinding;

/**
 * Shown while a request runs: the icon of the channel it goes over (cloud or Bluetooth) and three
 * dots. It cannot be cancelled by the user; the caller closes it.
 */
public class WaitingDialog extends DialogFragment {
    private final CommunicationType communicationType;

    public WaitingDialog(CommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    /**
     * Used by the fragment manager alone, to rebuild the dialog after a rotation or a restore.
     */
    public WaitingDialog() {
        this(CommunicationType.Cloud);
    }

    /**
     * A rebuilt dialog closes at once: its caller holds the instance it showed and closes that one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWaitingBinding binding = DialogWaitingBinding.inflate(inflater, container, false);
        setCancelable(false);
        binding.ivLogo.setImageResource(communicationType == CommunicationType.Bluetooth ? R.drawable.ic_ct_bluetooth : R.drawable.ic_ct_cloud);
        return binding.getRoot();
    }

    public void close() {
        dismissAllowingStateLoss();
    }
}
