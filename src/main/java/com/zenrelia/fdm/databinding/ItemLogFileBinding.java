/*
 * Wraps the item_log_file row layout: a ConstraintLayout root holding the two text views
 * tvFileName and tvFileDownload. Both inflate methods end in bind. bind looks up each child by id.
 * If a child is missing, it throws with that id's resource name.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ItemLogFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileDownload;

  private ItemLogFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFileName, @NonNull TextView tvFileDownload) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileDownload = tvFileDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand if asked. The returned view is
    // therefore the layout's own root and not the parent, which is what bind needs. Calling with
    // attachToParent true means parent must be non-null.
    View root = inflater.inflate(R.layout.item_log_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogFileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block, and id still holds the id that was not
    // found. Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_download;
      TextView tvFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDownload == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ItemLogFileBinding((ConstraintLayout) rootView, tvFileName, tvFileDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
