/*
 * Binds the onboarding page's image, title and description views so the code that fills each page
 * can set them directly. inflate builds the view tree from the fragment_onboarding layout and
 * passes its root to bind. bind checks the image, the description and the title in that order. It
 * either returns a binding with all three or throws an exception naming the first one absent.
 */
package com.privorix.supervpn.vpn.free.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privorix.supervpn.vpn.free.master.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView obImageView;

  @NonNull
  public final TextView textOnboardingDescription;

  @NonNull
  public final TextView textOnboardingTitle;

  /**
   * Private, so only bind, after its checks, can create instances.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView obImageView, @NonNull TextView textOnboardingDescription,
      @NonNull TextView textOnboardingTitle) {
    this.rootView = rootView;
    this.obImageView = obImageView;
    this.textOnboardingDescription = textOnboardingDescription;
    this.textOnboardingTitle = textOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. With false as the third
    // argument, inflate returns the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    // Leaving this block by break skips the return. The code after the block therefore runs only
    // when a lookup failed, with id still holding that lookup's ID.
    missingId: {
      id = R.id.ob_imageView;
      ImageView obImageView = ViewBindings.findChildViewById(rootView, id);
      if (obImageView == null) {
        break missingId;
      }

      id = R.id.text_onboarding_description;
      TextView textOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.text_onboarding_title;
      TextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, obImageView,
          textOnboardingDescription, textOnboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
