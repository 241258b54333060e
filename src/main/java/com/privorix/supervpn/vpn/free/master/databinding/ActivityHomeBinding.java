/*
 * Holds typed references to the activity_home layout's DrawerLayout root and the views inside it,
 * so callers reach them as fields. inflate creates the tree and passes it to bind. bind looks up
 * 23 children by id in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming that id's resource. The root is not looked up: it is cast, and that
 * same object fills both rootView and drawerLayout.
 */
package com.privorix.supervpn.vpn.free.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.privorix.supervpn.vpn.free.master.R;

import com.skyfishjy.library.RippleBackground;

/**
 * Binding for activity_home; the root DrawerLayout is also exposed as drawerLayout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Found under the resource id activity_main_appbarlayout; several fields use camelCase forms of
   * snake_case ids like this one.
   */
  @NonNull
  public final AppBarLayout activityMainAppbarlayout;

  @NonNull
  public final Toolbar activityMainToolbar;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final TextView changeServer;

  @NonNull
  public final LinearLayout changeServerlyt2;

  @NonNull
  public final TextView clickPremiumMenu;

  @NonNull
  public final ImageView connectButton;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView downloadSpeedText;

  /**
   * Filled from the cast root rather than by a lookup, so it always equals rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button ikev2Protocol;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivFlag2;

  @NonNull
  public final TextView kbS;

  @NonNull
  public final TextView kbSs;

  @NonNull
  public final RecyclerView navigationRv;

  @NonNull
  public final TextView noserver;

  @NonNull
  public final Button rateButton;

  /**
   * The view with this id must be a RippleBackground, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RippleBackground ripple2;

  @NonNull
  public final RippleBackground ripples;

  @NonNull
  public final TextView serverLocation;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final TextView vpnConnectionStatus;

  /**
   * Private: instances come only from bind, which passes the views in this parameter order.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout activityMainAppbarlayout, @NonNull Toolbar activityMainToolbar,
      @NonNull RelativeLayout banner, @NonNull TextView changeServer,
      @NonNull LinearLayout changeServerlyt2, @NonNull TextView clickPremiumMenu,
      @NonNull ImageView connectButton, @NonNull TextView countryName,
      @NonNull TextView downloadSpeedText, @NonNull DrawerLayout drawerLayout,
      @NonNull Button ikev2Protocol, @NonNull ImageView ivFlag, @NonNull ImageView ivFlag2,
      @NonNull TextView kbS, @NonNull TextView kbSs, @NonNull RecyclerView navigationRv,
      @NonNull TextView noserver, @NonNull Button rateButton, @NonNull RippleBackground ripple2,
      @NonNull RippleBackground ripples, @NonNull TextView serverLocation,
      @NonNull Button shareButton, @NonNull TextView uploadSpeedText,
      @NonNull TextView vpnConnectionStatus) {
    this.rootView = rootView;
    this.activityMainAppbarlayout = activityMainAppbarlayout;
    this.activityMainToolbar = activityMainToolbar;
    this.banner = banner;
    this.changeServer = changeServer;
    this.changeServerlyt2 = changeServerlyt2;
    this.clickPremiumMenu = clickPremiumMenu;
    this.connectButton = connectButton;
    this.countryName = countryName;
    this.downloadSpeedText = downloadSpeedText;
    this.drawerLayout = drawerLayout;
    this.ikev2Protocol = ikev2Protocol;
    this.ivFlag = ivFlag;
    this.ivFlag2 = ivFlag2;
    this.kbS = kbS;
    this.kbSs = kbSs;
    this.navigationRv = navigationRv;
    this.noserver = noserver;
    this.rateButton = rateButton;
    this.ripple2 = ripple2;
    this.ripples = ripples;
    this.serverLocation = serverLocation;
    this.shareButton = shareButton;
    this.uploadSpeedText = uploadSpeedText;
    this.vpnConnectionStatus = vpnConnectionStatus;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so inflate always returns the
    // layout's root and bind receives it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry these ids; it does not check which layout the view came
   * from.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return below; id then still holds the id that was
    // not found.
    missingId: {
      id = R.id.activity_main_appbarlayout;
      // The first lookup; if the app bar is absent, no other view is checked and the error names
      // activity_main_appbarlayout.
      AppBarLayout activityMainAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAppbarlayout == null) {
        break missingId;
      }

      id = R.id.activity_main_toolbar;
      Toolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      id = R.id.banner;
      // Like every child here this view is required, so a layout without it fails in bind.
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.changeServer;
      TextView changeServer = ViewBindings.findChildViewById(rootView, id);
      if (changeServer == null) {
        break missingId;
      }

      id = R.id.changeServerlyt2;
      LinearLayout changeServerlyt2 = ViewBindings.findChildViewById(rootView, id);
      if (changeServerlyt2 == null) {
        break missingId;
      }

      id = R.id.clickPremiumMenu;
      TextView clickPremiumMenu = ViewBindings.findChildViewById(rootView, id);
      if (clickPremiumMenu == null) {
        break missingId;
      }

      id = R.id.connectButton;
      ImageView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.downloadSpeedText;
      TextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      // The cast runs after the first nine lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only once those nine children are found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ikev2Protocol;
      Button ikev2Protocol = ViewBindings.findChildViewById(rootView, id);
      if (ikev2Protocol == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // A separate ImageView from ivFlag; both must be present.
      id = R.id.ivFlag2;
      ImageView ivFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2 == null) {
        break missingId;
      }

      id = R.id.kbS;
      TextView kbS = ViewBindings.findChildViewById(rootView, id);
      if (kbS == null) {
        break missingId;
      }

      id = R.id.kbSs;
      TextView kbSs = ViewBindings.findChildViewById(rootView, id);
      if (kbSs == null) {
        break missingId;
      }

      id = R.id.navigation_rv;
      // Found under navigation_rv; the binding only finds it and sets no adapter or layout
      // manager.
      RecyclerView navigationRv = ViewBindings.findChildViewById(rootView, id);
      if (navigationRv == null) {
        break missingId;
      }

      id = R.id.noserver;
      TextView noserver = ViewBindings.findChildViewById(rootView, id);
      if (noserver == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.ripple2;
      // A second RippleBackground with its own id, separate from ripples below.
      RippleBackground ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (ripple2 == null) {
        break missingId;
      }

      id = R.id.ripples;
      RippleBackground ripples = ViewBindings.findChildViewById(rootView, id);
      if (ripples == null) {
        break missingId;
      }

      id = R.id.serverLocation;
      TextView serverLocation = ViewBindings.findChildViewById(rootView, id);
      if (serverLocation == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.uploadSpeedText;
      TextView uploadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedText == null) {
        break missingId;
      }

      // The last lookup; reaching the return below needs this one and all 22 before it.
      id = R.id.vpnConnectionStatus;
      TextView vpnConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectionStatus == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, activityMainAppbarlayout,
          activityMainToolbar, banner, changeServer, changeServerlyt2, clickPremiumMenu,
          connectButton, countryName, downloadSpeedText, drawerLayout, ikev2Protocol, ivFlag,
          ivFlag2, kbS, kbSs, navigationRv, noserver, rateButton, ripple2, ripples, serverLocation,
          shareButton, uploadSpeedText, vpnConnectionStatus);
    }
    // The message carries the id's entry name, such as ivFlag2, rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that catches a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
