/*
 * Holds typed references to the activity_change_server layout's views: a back icon, two images,
 * two RecyclerViews and the root. inflate builds the tree and calls bind. bind checks the children
 * in a fixed order, stops at the first absent one and throws with its resource name. The root is
 * cast to ConstraintLayout and stored twice, as rootView and as mainConstraint.
 */
package com.privorix.supervpn.vpn.free.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privorix.supervpn.vpn.free.master.R;

/**
 * Binding for activity_change_server; the root ConstraintLayout is also exposed as mainConstraint.
 */
public final class ActivityChangeServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  /**
   * The same object as rootView; both hold the cast root.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final RecyclerView serverRecyclerView;

  @NonNull
  public final RecyclerView serverRecyclerViewFree;

  private ActivityChangeServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ConstraintLayout mainConstraint, @NonNull RecyclerView serverRecyclerView,
      @NonNull RecyclerView serverRecyclerViewFree) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.mainConstraint = mainConstraint;
    this.serverRecyclerView = serverRecyclerView;
    this.serverRecyclerViewFree = serverRecyclerViewFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root rather than parent; attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServerBinding bind(@NonNull View rootView) {
    int id;
    // Label of the block below; a break leaves id set to the view that was not found.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches the root's children, not the root, so the root
      // itself is taken by cast and can never be reported missing.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.serverRecyclerView;
      RecyclerView serverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serverRecyclerView == null) {
        break missingId;
      }

      id = R.id.serverRecyclerViewFree;
      RecyclerView serverRecyclerViewFree = ViewBindings.findChildViewById(rootView, id);
      if (serverRecyclerViewFree == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order.
      return new ActivityChangeServerBinding((ConstraintLayout) rootView, backIcon, imageView14,
          imageView15, mainConstraint, serverRecyclerView, serverRecyclerViewFree);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
