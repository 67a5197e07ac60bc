/*
 * Binds the item_consumer layout, a ConstraintLayout with four text views: organization, consumer
 * number, consumer name and address. inflate builds the tree and hands the root to bind. bind
 * finds the four views in that order, returning the binding or throwing with the resource name of
 * the first id that is absent. The private constructor is reached only from bind, so each field of
 * an existing binding is non-null.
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

public final class ItemConsumerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four children share the TextView type, so a caller can set text on any of them directly.
   */
  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvAddress;

  /**
   * Arguments follow the lookup order in bind; since all four are TextView, swapping two would
   * compile but put text into the wrong view.
   */
  private ItemConsumerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrganization, @NonNull TextView tvConsumerNo, @NonNull TextView tvConsumerName, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.tvOrganization = tvOrganization;
    this.tvConsumerNo = tvConsumerNo;
    this.tvConsumerName = tvConsumerName;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, as bind requires.
    View root = inflater.inflate(R.layout.item_consumer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerBinding bind(@NonNull View rootView) {
    int id;
    // Checks tv_organization, tv_consumer_no, tv_consumer_name, tv_address in turn; if
    // tv_consumer_no and tv_address were both missing, only tv_consumer_no would be reported.
    missingId: {
      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_consumer_no;
      TextView tvConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerNo == null) {
        break missingId;
      }

      id = R.id.tv_consumer_name;
      TextView tvConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemConsumerBinding((ConstraintLayout) rootView, tvOrganization, tvConsumerNo, tvConsumerName, tvAddress);
    }
    // getResourceName gives the package:type/entry form, e.g. a name ending in id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
