/*
 * Binds the fragment_record layout, giving typed fields for its root ConstraintLayout and six
 * children: an ImageButton, a ConstraintLayout, a SwipeRefreshLayout, a SwipeRecyclerView and two
 * TextViews. inflate builds the tree and delegates to bind, and bind does the work of finding each
 * child by id. The private constructor runs only after all lookups succeed, so a returned binding
 * never holds a null view. A missing id or a root of the wrong class throws instead.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id btn_download, so the layout element with that id must be an ImageButton or a
   * subclass of it.
   */
  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final SwipeRefreshLayout rlRecord;

  @NonNull
  public final SwipeRecyclerView rvRecord;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private FragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDownload, @NonNull ConstraintLayout clTitle,
      @NonNull SwipeRefreshLayout rlRecord, @NonNull SwipeRecyclerView rvRecord,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clTitle = clTitle;
    this.rlRecord = rlRecord;
    this.rvRecord = rvRecord;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. false keeps the root unattached here, so bind gets
    // the layout root itself.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // A break exits this block without reaching the return, leaving id at the failed lookup. For
    // example, if btn_download, cl_title and rl_record are found but rv_record is not, the block
    // exits with id equal to R.id.rv_record.
    missingId: {
      id = R.id.btn_download;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rl_record;
      SwipeRefreshLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rv_record;
      SwipeRecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentRecordBinding((ConstraintLayout) rootView, btnDownload, clTitle, rlRecord,
          rvRecord, tvNoData, tvTitle);
    }
    // Reports the failing id by its resource name, package:id/entry, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
