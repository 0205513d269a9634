/*
 * Shows saved story images in a list and lets the user open one or mark several. Each bind loads
 * the file at the story directory plus the model's path with Glide. It then draws a checked or
 * empty circle from the model's selected flag. The selectMode flag is shared by all rows: when it
 * is on, the selection overlay replaces the show-story button. Taps and long presses go to
 * MyStoryListener by position before every row is redrawn, so any selected flags the listener
 * changes appear in that same redraw.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.datalayers.model.SavedStoryModel;

import app.binding.StoryTemplateBinding;

import interfaces.MyStoryListener;

import utils.StorageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class MyStoryAdapter extends RecyclerView.Adapter<MyStoryAdapter.MyStoryViewHolder> {

    private final Context context;
    private final MyStoryListener listener;
    /**
     * Held as passed; setStories swaps in a new list, and getItemCount and each bind read
     * whichever list is current.
     */
    private List<SavedStoryModel> stories;
    /**
     * Starts false; a long press or setSelectMode turns it on, and every bind reads it to choose
     * between overlay and button.
     */
    private boolean selectMode;

    /**
     * Every argument goes through Intrinsics, so a null throws at once instead of failing later
     * inside a bind.
     */
    public MyStoryAdapter(Context context, List<SavedStoryModel> lstStory, MyStoryListener myStoryListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lstStory, "lstStory");
        Intrinsics.checkNotNullParameter(myStoryListener, "myStoryListener");
        this.context = context;
        this.stories = lstStory;
        this.listener = myStoryListener;
    }

    @Override
    public MyStoryAdapter.MyStoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StoryTemplateBinding binding = StoryTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyStoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyStoryAdapter.MyStoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SavedStoryModel savedStoryModel = stories.get(position);
        // The same full path is later handed to the listener when the show-story button is tapped,
        // so the opened image matches the one shown.
        String imagePath = new File(StorageUtils.getStoryDirPath()).toString() + "/" + savedStoryModel.getPath();
        holder.getBinding().ivShowStory.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(imagePath)
                .into(holder.getBinding().ivTemplate);
        if (selectMode) {
            holder.getBinding().rlSelection.setVisibility(View.VISIBLE);
            holder.getBinding().ivShowStory.setVisibility(View.GONE);
        } else {
            holder.getBinding().rlSelection.setVisibility(View.GONE);
            holder.getBinding().ivShowStory.setVisibility(View.VISIBLE);
        }
        // The icon depends only on the model flag, so the adapter itself keeps no record of which
        // rows are marked.
        if (savedStoryModel.isSelected()) {
            holder.getBinding().ivSelection.setImageResource(R.drawable.ic_checked_circle_my_story);
        } else {
            holder.getBinding().ivSelection.setImageResource(R.drawable.ic_unchecked_circle_my_story);
        }
        // These lambdas capture the bound position and path; the full redraw after each tap
        // rebinds them, so they keep up with the current list.
        holder.getBinding().getRoot().setOnClickListener(view -> onStoryClick(this, position, view));
        holder.getBinding().getRoot().setOnLongClickListener(view -> onStoryLongClick(this, position, view));
        holder.getBinding().ivShowStory.setOnClickListener(view -> onStoryImageClick(this, imagePath, view));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static final class MyStoryViewHolder extends RecyclerView.ViewHolder {
        private final StoryTemplateBinding binding;

        public MyStoryViewHolder(StoryTemplateBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final StoryTemplateBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Replaces the whole list and redraws every row; selectMode is left as it was.
     */
    public final void setStories(List<SavedStoryModel> lstStory) {
        Intrinsics.checkNotNullParameter(lstStory, "lstStory");
        this.stories = lstStory;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows show the change at their next bind, so a notify call or
     * setStories must follow for it to appear.
     */
    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * The listener runs first, then all rows rebind, so the row states reflect whatever the
     * listener changed in the models.
     */
    private static final void onStoryClick(MyStoryAdapter myStoryAdapter, int position, View view) {
        myStoryAdapter.listener.onItemClick(position);
        myStoryAdapter.notifyDataSetChanged();
    }

    // A long press switches the list into selection mode
    private static final boolean onStoryLongClick(MyStoryAdapter myStoryAdapter, int position, View v) {
        myStoryAdapter.selectMode = true;
        myStoryAdapter.listener.onItemLongClick(position);
        myStoryAdapter.notifyDataSetChanged();
        // Returning true marks the long press as consumed, so the ordinary click listener does not
        // also fire for the same press.
        return true;
    }

    private static final void onStoryImageClick(MyStoryAdapter myStoryAdapter, String imagePath, View view) {
        myStoryAdapter.listener.onStoryClick(imagePath, view);
    }
}
