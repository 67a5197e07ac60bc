/*
 * Binds the activity_scan_qr layout's views to typed fields: two buttons, a RelativeLayout, a
 * SurfaceView, two TextViews and a ViewfinderView. Callers either inflate the layout through an
 * inflate overload or pass an existing root to bind. bind fetches each view by ID under its
 * declared type and builds the binding only when all seven are found. A missing view raises a
 * NullPointerException that names its resource, and a view of the wrong class fails the cast at
 * its assignment.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.zxing.view.ViewfinderView;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnectInManually;

  @NonNull
  public final ImageButton btnLight;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewfinderView is looked up under this exact type, so the layout element must be that class or
   * a subclass of it.
   */
  @NonNull
  public final ViewfinderView viewfinderContent;

  /**
   * Private; bind is the only caller, and it passes only non-null views. Keep the parameter order
   * matching that call, since tvSubtitle and tvTitle share a type and could be swapped silently.
   */
  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnectInManually, @NonNull ImageButton btnLight,
      @NonNull RelativeLayout rlScan, @NonNull SurfaceView scannerView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnConnectInManually = btnConnectInManually;
    this.btnLight = btnLight;
    this.rlScan = rlScan;
    this.scannerView = scannerView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root, not parent, which bind
    // needs. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run top to bottom. id is overwritten before each one, so at a break it
    // names the lookup that just returned null.
    missingId: {
      id = R.id.btn_connect_in_manually;
      Button btnConnectInManually = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectInManually == null) {
        break missingId;
      }

      id = R.id.btn_light;
      ImageButton btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout as the layout's top element, or this throws ClassCastException
      // after all children were found.
      return new ActivityScanQrBinding((ConstraintLayout) rootView, btnConnectInManually, btnLight,
          rlScan, scannerView, tvSubtitle, tvTitle, viewfinderContent);
    }
    // For example, a layout without scanner_view gives "Missing required view with ID:
    // com.zenrelia.fdm:id/scanner_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
