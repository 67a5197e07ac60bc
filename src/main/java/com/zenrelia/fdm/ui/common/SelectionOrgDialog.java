/*
 * Lets the user pick an organization from a dialog list and reports the choice. The list
 * constructor wraps each Organization as a Selection titled by its orgName. select flags the
 * current organization by id. onCreateView binds the list to SelectionOrgViewAdapter, and a tap
 * calls the listener from setSelectListener and then dismisses the dialog. Every dismissal,
 * whether by a tap or otherwise, is also passed to the hosting activity when that activity
 * implements DismissListener.
 */
package com.zenrelia.fdm.ui.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.fdm.databinding.DialogOrgSelectionBinding;
import com.zenrelia.fdm.model.bean.Organization;

import java.util.ArrayList;
import java.util.List;

public class SelectionOrgDialog extends DialogFragment {
    private DialogOrgSelectionBinding binding;

    /**
     * Starts as an empty list, so a dialog built with the no-argument constructor shows no rows
     * instead of failing when the adapter counts them.
     */
    public List<Selection> selectionList = new ArrayList<>();
    private OnConfirmListener onConfirmListener;

    public SelectionOrgDialog() {
    }

    public SelectionOrgDialog(List<Organization> organizations) {
        this();
        selectionList = new ArrayList<>();
        for (Organization organization : organizations) {
            selectionList.add(new Selection(organization.orgName, organization));
        }
    }

    /**
     * Compares ids with equals, so a different Organization instance with the same id still
     * matches. Each tag must be an Organization with a non-null id, and only the first match is
     * flagged.
     */
    public void select(Organization organization) {
        for (Selection selection : selectionList) {
            if (((Organization)selection.tag).id.equals(organization.id)) {
                selection.selected = true;
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the window exists, it is widened to the screen width and its height wraps the list.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setLayout(lp.width, lp.height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogOrgSelectionBinding.inflate(inflater, container, false);
        binding.rvSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSelection.setHasFixedSize(true);

        SelectionOrgViewAdapter adapter = new SelectionOrgViewAdapter(getActivity(), selectionList, selection -> {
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

    /**
     * Implemented by the hosting activity so that it learns the dialog has closed, however it was
     * closed.
     */
    public interface DismissListener {
        void dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the activity does not implement DismissListener, the cast throws ClassCastException.
        // That exception is caught and printed, so the dismissal still completes.
        try {
            ((DismissListener)getActivity()).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
