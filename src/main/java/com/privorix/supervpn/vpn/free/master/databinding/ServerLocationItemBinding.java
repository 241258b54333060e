/*
 * Binds a server location row: images and texts for the country flag, the country name and the
 * signal level, a vip image, a selection icon, a container and a nested RecyclerView. inflate
 * builds the row from server_location_item and hands the root to bind, or bind can be called on a
 * row that already exists. bind looks up all eight children in order and builds the binding only
 * when each one is found. Otherwise it throws an exception naming the first one missing.
 */
package com.privorix.supervpn.vpn.free.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privorix.supervpn.vpn.free.master.R;

public final class ServerLocationItemBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView serverCountryFlag;

  @NonNull
  public final TextView serverCountryName;

  /**
   * Uses the same ID as serverLayout in the country list row, but here it is resolved as a
   * LinearLayout. A view of another class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final RecyclerView serverRecyclerView;

  @NonNull
  public final ImageView signalLevel;

  @NonNull
  public final TextView signalLevelText;

  @NonNull
  public final ImageView vip;

  private ServerLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull ImageView serverCountryFlag,
      @NonNull TextView serverCountryName, @NonNull LinearLayout serverLayout,
      @NonNull RecyclerView serverRecyclerView, @NonNull ImageView signalLevel,
      @NonNull TextView signalLevelText, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.serverCountryFlag = serverCountryFlag;
    this.serverCountryName = serverCountryName;
    this.serverLayout = serverLayout;
    this.serverRecyclerView = serverRecyclerView;
    this.signalLevel = signalLevel;
    this.signalLevelText = signalLevelText;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row itself for bind. The parent, if given, only shapes the
    // row's layout params.
    View root = inflater.inflate(R.layout.server_location_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerLocationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    // For example, if signalLevel is absent but vip is present, id stops at R.id.signalLevel after
    // the sixth lookup, and the message names that ID.
    missingId: {
      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.server_country_flag;
      ImageView serverCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverCountryFlag == null) {
        break missingId;
      }

      id = R.id.server_country_name;
      TextView serverCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverCountryName == null) {
        break missingId;
      }

      id = R.id.server_layout;
      LinearLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.server_recycler_view;
      RecyclerView serverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serverRecyclerView == null) {
        break missingId;
      }

      id = R.id.signalLevel;
      ImageView signalLevel = ViewBindings.findChildViewById(rootView, id);
      if (signalLevel == null) {
        break missingId;
      }

      id = R.id.signalLevelText;
      TextView signalLevelText = ViewBindings.findChildViewById(rootView, id);
      if (signalLevelText == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Unlike the country list row, this binding does not
      // also expose the root as a separate public field.
      return new ServerLocationItemBinding((LinearLayout) rootView, selectedIcon, serverCountryFlag,
          serverCountryName, serverLayout, serverRecyclerView, signalLevel, signalLevelText, vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
