/*
 * Exposes the views of the sound-selection layout as typed fields. inflate builds the layout and
 * calls bind, which casts the root, looks up eight children in a fixed order, wraps the toolbar in
 * its own binding, and constructs the holder. The first child that cannot be found stops binding
 * with a NullPointerException naming its ID. Unlike the other screen bindings in this package, the
 * ad field here is a plain RelativeLayout and not a nested container binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class SoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDefaultSound;

  @NonNull
  public final AppCompatImageView ivMusicHubArrow;

  /**
   * Refers to the root layout itself, not to a separate child: bind assigns it from the cast root
   * view.
   */
  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout rlDefaultSound;

  @NonNull
  public final RelativeLayout rlMusicHub;

  @NonNull
  public final CustomRecyclerView rvRingtone;

  @NonNull
  public final ToolbarBinding tbMain;

  /**
   * Filled from the view whose ID is tvDefaultSoundName; the field name drops the tv prefix.
   */
  @NonNull
  public final AppCompatTextView defaultSoundName;

  /**
   * Filled from the view whose ID is tvMusicHubSoundName.
   */
  @NonNull
  public final AppCompatTextView musicHubSoundName;

  private SoundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDefaultSound, @NonNull AppCompatImageView ivMusicHubArrow,
      @NonNull RelativeLayout rlAds, @NonNull RelativeLayout rlDefaultSound,
      @NonNull RelativeLayout rlMusicHub, @NonNull CustomRecyclerView rvRingtone,
      @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView defaultSoundName,
      @NonNull AppCompatTextView musicHubSoundName) {
    this.rootView = rootView;
    this.ivDefaultSound = ivDefaultSound;
    this.ivMusicHubArrow = ivMusicHubArrow;
    this.rlAds = rlAds;
    this.rlDefaultSound = rlDefaultSound;
    this.rlMusicHub = rlMusicHub;
    this.rvRingtone = rvRingtone;
    this.tbMain = tbMain;
    this.defaultSoundName = defaultSoundName;
    this.musicHubSoundName = musicHubSoundName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, so the call returns the layout root; parent, if given,
    // only supplies layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view for the
    // message after the block.
    missingId: {
      id = R.id.ivDefaultSound;
      AppCompatImageView ivDefaultSound = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultSound == null) {
        break missingId;
      }

      id = R.id.ivMusicHubArrow;
      AppCompatImageView ivMusicHubArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicHubArrow == null) {
        break missingId;
      }

      // No lookup happens for rlAds; the root itself is cast, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlAds = (RelativeLayout) rootView;

      id = R.id.rlDefaultSound;
      RelativeLayout rlDefaultSound = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultSound == null) {
        break missingId;
      }

      id = R.id.rlMusicHub;
      RelativeLayout rlMusicHub = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicHub == null) {
        break missingId;
      }

      // Lookups follow the order of this method. For example, with rvRingtone missing, the
      // ivDefaultSound, ivMusicHubArrow, rlDefaultSound and rlMusicHub checks pass first, and the
      // message then names rvRingtone.
      id = R.id.rvRingtone;
      CustomRecyclerView rvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtone == null) {
        break missingId;
      }

      // The toolbar ID is taken from the com.module R class.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvDefaultSoundName;
      AppCompatTextView tvDefaultSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSoundName == null) {
        break missingId;
      }

      id = R.id.tvMusicHubSoundName;
      AppCompatTextView tvMusicHubSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicHubSoundName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rlAds.
      return new SoundBinding(rlAds, ivDefaultSound, ivMusicHubArrow, rlAds, rlDefaultSound,
          rlMusicHub, rvRingtone, binding_tbMain, tvDefaultSoundName, tvMusicHubSoundName);
    }
    // Runs only after a break; getResourceName turns the stored ID into a package:id/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
