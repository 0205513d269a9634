/*
 * Supplies a RecyclerView with one row per drawable id in the static list from
 * IconResources.getIcons(), inflating a StoryTemplateBinding for each row and setting its image
 * from that list. A tap reports the row's current adapter position and its view to the
 * TemplateClickListener, so the list order is what ties a tap to a template.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;


import app.binding.StoryTemplateBinding;

import interfaces.TemplateClickListener;
import utils.IconResources;

/**
 * Shows the eight story templates on the create-story screen. The order matches the positions
 * EditStoryActivity.selectTemplate opens (0 = img_temp_01 ... 7 = img_temp_08).
 */
public final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    /**
     * Read once when the class loads and shared by every adapter instance; both the item count and
     * each row's image come from this list.
     */
    private static final List<Integer> TEMPLATES = IconResources.getIcons();

    private final Context context;
    private final TemplateClickListener templateClickListener;

    public TemplateAdapter(Context context, TemplateClickListener templateClickListener) {
        this.context = context;
        this.templateClickListener = templateClickListener;
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {
        private final StoryTemplateBinding binding;

        public TemplateViewHolder(StoryTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public StoryTemplateBinding getBinding() {
            return binding;
        }
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoryTemplateBinding binding = StoryTemplateBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TemplateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        holder.getBinding().ivTemplate.setImageResource(TEMPLATES.get(position));
        // The same item layout as the saved stories, without their selection and preview buttons.
        holder.getBinding().rlSelection.setVisibility(View.GONE);
        holder.getBinding().ivShowStory.setVisibility(View.GONE);

        holder.getBinding().getRoot().setOnClickListener(view -> {
            // Read at click time rather than captured from position, because the holder can be
            // rebound or shifted after binding; NO_POSITION during a removal or a pending layout
            // drops the click instead of reporting a stale index.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                templateClickListener.onTemplateClick(current, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return TEMPLATES.size();
    }
}
