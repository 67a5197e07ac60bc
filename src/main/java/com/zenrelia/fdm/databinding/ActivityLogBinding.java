/*
 * Binds the activity_log layout, whose root is a LinearLayout, to typed fields for its toolbar and
 * SwipeRecyclerView; inflate builds the layout, and bind finds both views by id and throws if
 * either cannot be found.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.zenrelia.fdm.R;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRecyclerView rvLogFile;

  private ActivityLogBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRecyclerView rvLogFile) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvLogFile = rvLogFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout root for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_log_file;
      // Typed as SwipeRecyclerView, so the layout must declare rv_log_file as that class; a view
      // of another type fails at this assignment.
      SwipeRecyclerView rvLogFile = ViewBindings.findChildViewById(rootView, id);
      if (rvLogFile == null) {
        break missingId;
      }

      return new ActivityLogBinding((LinearLayout) rootView, toolbar, rvLogFile);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
