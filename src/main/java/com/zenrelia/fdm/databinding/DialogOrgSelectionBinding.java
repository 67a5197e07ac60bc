/*
 * Binds the dialog_org_selection layout, whose one required child is the rvSelection RecyclerView.
 * inflate builds the tree and bind looks the list up by id, throwing with its resource name when
 * it is absent.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class DialogOrgSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only this list is bound; any other view in the layout can be reached only through getRoot.
   */
  @NonNull
  public final RecyclerView rvSelection;

  private DialogOrgSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSelection) {
    this.rootView = rootView;
    this.rvSelection = rvSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrgSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params; attaching happens through addView, so bind always gets the
    // dialog's own root.
    View root = inflater.inflate(R.layout.dialog_org_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block either returns the binding or falls through with id equal
    // to R.id.rv_selection.
    missingId: {
      id = R.id.rv_selection;
      RecyclerView rvSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSelection == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogOrgSelectionBinding((ConstraintLayout) rootView, rvSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
