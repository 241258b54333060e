/*
 * Holds the views of the premium screen: five buttons, six text views, five linear layouts and one
 * image view. Callers get an instance from inflate, which builds the premium_activity layout, or
 * from bind on a view already inflated. Either way, bind resolves all seventeen child IDs in a
 * fixed order before it calls the private constructor. If any one of them is not found, bind
 * throws a NullPointerException naming it, so no field of a returned binding is null.
 */
package com.privorix.supervpn.vpn.free.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privorix.supervpn.vpn.free.master.R;

public final class PremiumActivityBinding implements ViewBinding {
  /**
   * The screen's top-level view, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bestOfferLinearLayout;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView oneMonthsPriceText;

  @NonNull
  public final TextView oneWeekPriceText;

  @NonNull
  public final Button premiumCloseBtn;

  @NonNull
  public final LinearLayout premiumHigh;

  @NonNull
  public final LinearLayout premiumLow;

  @NonNull
  public final LinearLayout premiumMid;

  @NonNull
  public final Button privacyTermsButton;

  @NonNull
  public final Button restore;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView threeMonthsPriceText;

  @NonNull
  public final LinearLayout verticallayout;

  /**
   * Declared as ImageView, so the view found under R.id.viewPager must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewPager;

  /**
   * Takes every view already resolved by bind. Because it is private, no other code can construct
   * a binding with missing views.
   */
  private PremiumActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bestOfferLinearLayout, @NonNull Button buyButton,
      @NonNull TextView oneMonthsPriceText, @NonNull TextView oneWeekPriceText,
      @NonNull Button premiumCloseBtn, @NonNull LinearLayout premiumHigh,
      @NonNull LinearLayout premiumLow, @NonNull LinearLayout premiumMid,
      @NonNull Button privacyTermsButton, @NonNull Button restore, @NonNull Button termsButton,
      @NonNull TextView textView21, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView threeMonthsPriceText, @NonNull LinearLayout verticallayout,
      @NonNull ImageView viewPager) {
    this.rootView = rootView;
    this.bestOfferLinearLayout = bestOfferLinearLayout;
    this.buyButton = buyButton;
    this.oneMonthsPriceText = oneMonthsPriceText;
    this.oneWeekPriceText = oneWeekPriceText;
    this.premiumCloseBtn = premiumCloseBtn;
    this.premiumHigh = premiumHigh;
    this.premiumLow = premiumLow;
    this.premiumMid = premiumMid;
    this.privacyTermsButton = privacyTermsButton;
    this.restore = restore;
    this.termsButton = termsButton;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.threeMonthsPriceText = threeMonthsPriceText;
    this.verticallayout = verticallayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false makes inflate return the premium
    // root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.premium_activity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, a layout lacking both
    // restore and textView25 reports restore, since restore is checked tenth and textView25
    // thirteenth.
    missingId: {
      id = R.id.bestOfferLinearLayout;
      LinearLayout bestOfferLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestOfferLinearLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      // findChildViewById is generic, so this assignment picks the Button type. A view of another
      // class under this ID throws ClassCastException here, not the missing-view error.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.oneMonthsPriceText;
      TextView oneMonthsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthsPriceText == null) {
        break missingId;
      }

      id = R.id.oneWeekPriceText;
      TextView oneWeekPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekPriceText == null) {
        break missingId;
      }

      id = R.id.premium_close_btn;
      Button premiumCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumCloseBtn == null) {
        break missingId;
      }

      id = R.id.premium_high;
      LinearLayout premiumHigh = ViewBindings.findChildViewById(rootView, id);
      if (premiumHigh == null) {
        break missingId;
      }

      id = R.id.premium_low;
      LinearLayout premiumLow = ViewBindings.findChildViewById(rootView, id);
      if (premiumLow == null) {
        break missingId;
      }

      id = R.id.premium_mid;
      LinearLayout premiumMid = ViewBindings.findChildViewById(rootView, id);
      if (premiumMid == null) {
        break missingId;
      }

      id = R.id.privacyTermsButton;
      Button privacyTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsButton == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.termsButton;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.threeMonthsPriceText;
      TextView threeMonthsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsPriceText == null) {
        break missingId;
      }

      id = R.id.verticallayout;
      LinearLayout verticallayout = ViewBindings.findChildViewById(rootView, id);
      if (verticallayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ImageView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new PremiumActivityBinding((ConstraintLayout) rootView, bestOfferLinearLayout,
          buyButton, oneMonthsPriceText, oneWeekPriceText, premiumCloseBtn, premiumHigh,
          premiumLow, premiumMid, privacyTermsButton, restore, termsButton, textView21, textView25,
          textView26, threeMonthsPriceText, verticallayout, viewPager);
    }
    // Runs only after a break, so id is always the ID that was just searched for and not found.
    // getResourceName maps it back to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
