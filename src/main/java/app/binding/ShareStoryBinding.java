/*
 * Gives typed access to the views of the share-story layout. inflate creates the layout and passes
 * its root to bind, which finds each required child by ID, wraps the ad container and toolbar in
 * their own bindings, and builds an immutable holder. A missing child stops binding with a
 * NullPointerException that names it. The root must be a RelativeLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ShareStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoryImage;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Holds the same object as the private root, since bind passes one cast view for both.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AdContainerBinding rlAds;

  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final AppCompatTextView tvSetAlarmTime;

  private ShareStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStoryImage, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlRoot, @NonNull AdContainerBinding rlAds,
      @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView tvSetAlarmTime) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
    this.llShare = llShare;
    this.rlRoot = rlRoot;
    this.rlAds = rlAds;
    this.tbMain = tbMain;
    this.tvSetAlarmTime = tvSetAlarmTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached anywhere, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_share_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the ID searched last, so breaking out of this block lets the code after it
    // name exactly that view.
    missingId: {
      id = R.id.ivStoryImage;
      AppCompatImageView ivStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      // The toolbar ID is resolved from the com.module R class, not this package's R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvSetAlarmTime;
      AppCompatTextView tvSetAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmTime == null) {
        break missingId;
      }

      return new ShareStoryBinding(rlRoot, ivStoryImage, llShare, rlRoot, binding_rlAds,
          binding_tbMain, tvSetAlarmTime);
    }
    // getResourceName returns a package:type/entry name, so a missing llShare gives a message
    // ending in id/llShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
