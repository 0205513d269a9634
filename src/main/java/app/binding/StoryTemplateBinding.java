/*
 * Gives typed access to the views of the item_story_template layout, whose root is a CardView
 * rather than a RelativeLayout. inflate builds the tree and passes it to bind. bind finds three
 * image views and a RelativeLayout by id, then casts the root and builds the binding. A missing
 * child makes bind throw a NullPointerException naming its id. Only the inflate form that takes a
 * parent and an attach flag is offered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaroria.sunrisesunsetalarm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryTemplateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivSelection;

  @NonNull
  public final AppCompatImageView ivShowStory;

  @NonNull
  public final AppCompatImageView ivTemplate;

  /**
   * Unlike the root, this RelativeLayout is a child found by its own id, so it is a distinct view
   * from getRoot.
   */
  @NonNull
  public final RelativeLayout rlSelection;

  private StoryTemplateBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivSelection,
      @NonNull AppCompatImageView ivShowStory, @NonNull AppCompatImageView ivTemplate,
      @NonNull RelativeLayout rlSelection) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.ivShowStory = ivShowStory;
    this.ivTemplate = ivTemplate;
    this.rlSelection = rlSelection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the card itself, not the parent.
    // Attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.item_story_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.ivSelection;
      AppCompatImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ivShowStory;
      AppCompatImageView ivShowStory = ViewBindings.findChildViewById(rootView, id);
      if (ivShowStory == null) {
        break missingId;
      }

      id = R.id.ivTemplate;
      AppCompatImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.rlSelection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      // The CardView cast happens only after all four lookups, so a root of another class fails
      // with ClassCastException only when every child was found.
      return new StoryTemplateBinding((CardView) rootView, ivSelection, ivShowStory, ivTemplate,
          rlSelection);
    }
    // Example: with ivTemplate missing, the first two lookups pass, id is left as R.id.ivTemplate,
    // and the message ends with id/ivTemplate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
