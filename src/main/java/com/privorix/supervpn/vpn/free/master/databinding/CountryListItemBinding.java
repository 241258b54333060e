/*
 * Wraps one inflated country list row and keeps direct references to its flag, name, icons, nested
 * server list and containers, so callers do not repeat ID lookups. An instance comes from inflate,
 * which builds the row from the country_list_item layout and passes the root to bind, or from bind
 * called on a row that already exists. bind resolves each looked-up child before it calls the
 * private constructor, so a returned binding never holds a null view. Any absent ID ends in a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privorix.supervpn.vpn.free.master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CountryListItemBinding
    implements ViewBinding {
  /**
   * The row's outermost view. countryLayout below refers to this same object, because bind passes
   * the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView countryFlag;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ConstraintLayout serverLayout;

  @NonNull
  public final RecyclerView serverRecyclerView;

  @NonNull
  public final ImageView signalLevel;

  @NonNull
  public final ImageView vips;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private CountryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView countryFlag, @NonNull LinearLayout countryLayout,
      @NonNull TextView countryName, @NonNull LinearLayout linearLayout6,
      @NonNull ImageView selectedIcon, @NonNull ConstraintLayout serverLayout,
      @NonNull RecyclerView serverRecyclerView, @NonNull ImageView signalLevel,
      @NonNull ImageView vips) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
    this.linearLayout6 = linearLayout6;
    this.selectedIcon = selectedIcon;
    this.serverLayout = serverLayout;
    this.serverRecyclerView = serverRecyclerView;
    this.signalLevel = signalLevel;
    this.vips = vips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. With attach set to true, inflate would return the parent instead of the row, and
    // bind needs the row itself. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.country_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first absent
    // view in this order. For example, if both country_name and vips are absent, only country_name
    // is reported.
    missingId: {
      id = R.id.country_flag;
      CircleImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // The root itself serves as countryLayout instead of a looked-up child. A root that is not a
      // LinearLayout throws ClassCastException here, after only country_flag has been checked.
      LinearLayout countryLayout = (LinearLayout) rootView;

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.server_layout;
      ConstraintLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vips;
      ImageView vips = ViewBindings.findChildViewById(rootView, id);
      if (vips == null) {
        break missingId;
      }

      return new CountryListItemBinding((LinearLayout) rootView, countryFlag, countryLayout,
          countryName, linearLayout6, selectedIcon, serverLayout, serverRecyclerView, signalLevel,
          vips);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
