/*
 * Gives typed access to the story screen's root and its list, empty-state, ad and toolbar views.
 * bind finds each child by ID and turns the empty view, ad container and toolbar into nested
 * bindings. It builds the object only when all four lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityMyStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutRecyclerEmptyviewBinding emptyView;

  /**
   * This is the same object as rootView, since bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AdContainerBinding ads;

  /**
   * Found under the ID rvStory, even though the field is named rvMyStory.
   */
  @NonNull
  public final CustomRecyclerView rvMyStory;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMyStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRecyclerEmptyviewBinding emptyView, @NonNull RelativeLayout container,
      @NonNull AdContainerBinding ads, @NonNull CustomRecyclerView rvMyStory,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.container = container;
    this.ads = ads;
    this.rvMyStory = rvMyStory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards, so bind always gets a
    // root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that ID. If rvStory is missing, the message
    // names rvStory and the toolbar lookup is skipped.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is wrapped in the shared module's binding type, so that class resolves its
      // children, not this one.
      LayoutRecyclerEmptyviewBinding binding_emptyView = LayoutRecyclerEmptyviewBinding.bind(emptyView);

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding ads = AdContainerBinding.bind(rlAds);

      id = R.id.rvStory;
      CustomRecyclerView storyList = ViewBindings.findChildViewById(rootView, id);
      if (storyList == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      return new ActivityMyStoryBinding((RelativeLayout) rootView, binding_emptyView, container, ads,
          storyList, toolbar);
    }
    // This turns the last searched ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
