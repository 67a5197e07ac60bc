/*
 * Shows a list of dictionary codes in a dialog and reports the one the user taps. The list
 * constructor wraps each DictCode as a Selection titled by its name. select marks the current
 * choice for highlighting. onCreateView hands the list to SelectionViewAdapter with a callback
 * that forwards the tapped Selection to the listener from setSelectListener and then closes the
 * dialog. select and setSelectListener must run before the view is created for their effect to
 * show.
 */
package com.zenrelia.fdm.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.fdm.databinding.DialogSelectionBinding;
import com.zenrelia.fdm.model.bean.DictCode;

import java.util.ArrayList;
import java.util.List;

public class SelectionDialog extends DialogFragment {
    private DialogSelectionBinding binding;

    /**
     * Stays null with the no-argument constructor, and it must hold a list before onCreateView
     * runs, because the adapter takes its item count from it.
     */
    public List<Selection> selectionList;
    private OnConfirmListener onConfirmListener;

    public SelectionDialog() {
    }

    public SelectionDialog(List<DictCode> dictCodes) {
        this();
        selectionList = new ArrayList<>();
        for (DictCode dictCode : dictCodes) {
            selectionList.add(new Selection(dictCode.name, dictCode));
        }
    }

    /**
     * A dialog the fragment manager rebuilds after a rotation or a restore closes at once: its
     * list and listener did not survive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            dismiss();
    }

    /**
     * Matches by reference, so only the exact DictCode object passed to the constructor is marked.
     * Only the first match is flagged, and flags set by earlier calls are never cleared.
     */
    public void select(DictCode dictCode) {
        for (Selection selection : selectionList) {
            if (selection.tag == dictCode) {
                selection.selected = true;
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog window exists. It makes the dialog span the screen width while its
        // height follows the list content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setLayout(lp.width, lp.height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSelectionBinding.inflate(inflater, container, false);
        binding.rvSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSelection.setHasFixedSize(true);

        // The callback notifies the listener first and then dismisses, so a missing listener only
        // skips the report and the dialog still closes.
        SelectionViewAdapter adapter = new SelectionViewAdapter(getActivity(), selectionList, selection -> {
            if (onConfirmListener != null)
                onConfirmListener.onSelectionConfirm(selection);
            dismiss();
        });
        binding.rvSelection.setAdapter(adapter);

        return binding.getRoot();
    }

    public void setSelectListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onSelectionConfirm(Selection selection);
    }
}
