/*
 * Holds typed references to the activity_account layout's root and two child views. inflate builds
 * the view tree and passes it to bind, which looks up each child by id and throws with the id's
 * resource name when one is absent. The root must be a ConstraintLayout, since bind casts it.
 */
package com.privorix.supervpn.vpn.free.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privorix.supervpn.vpn.free.master.R;

/**
 * Binding for activity_account with its back icon and restore button.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button resotrePurchaseButton;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull Button resotrePurchaseButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.resotrePurchaseButton = resotrePurchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; parent
    // still supplies layout parameters, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any absent view breaks out of this block with id still holding the id just tried, so the
    // error names the first missing view in lookup order.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.resotrePurchaseButton;
      Button resotrePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (resotrePurchaseButton == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, backIcon,
          resotrePurchaseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
