/*
 * Fills one inflated card for each sleep tip in the list with the tip's image, title and
 * description, and passes taps back to the click listener. The list is kept by reference and not
 * copied. getItemCount and onBindViewHolder both read it directly, so a caller that changes the
 * list must notify the adapter itself.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.datalayers.model.SleepTipsTricksModel;

import app.binding.ItemSleepTipsTricksBinding;

import interfaces.ItemClickListener;

import java.util.List;

/**
 * Lists the sleep tips as cards with their banner image, title and description. A tap reports the
 * card's position, which indexes the same list in the preview screen.
 */
public final class SleepRecommendationAdapter extends RecyclerView.Adapter<SleepRecommendationAdapter.SleepViewHolder> {
    private final Context context;
    private final List<SleepTipsTricksModel> tips;
    private final ItemClickListener itemClickListener;

    /**
     * The context is used only to inflate rows. The listener gets the tapped position together
     * with the card's root view.
     */
    public SleepRecommendationAdapter(Context context, List<SleepTipsTricksModel> lstTips, ItemClickListener itemClickListener) {
        this.context = context;
        this.tips = lstTips;
        this.itemClickListener = itemClickListener;
    }

    public static final class SleepViewHolder extends RecyclerView.ViewHolder {
        private final ItemSleepTipsTricksBinding binding;

        public SleepViewHolder(ItemSleepTipsTricksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSleepTipsTricksBinding getBinding() {
            return binding;
        }
    }

    @Override
    public SleepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself. The
        // parent here only supplies the layout params.
        ItemSleepTipsTricksBinding binding = ItemSleepTipsTricksBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SleepViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SleepViewHolder holder, int position) {
        SleepTipsTricksModel tip = tips.get(position);
        // image is a drawable resource id.
        holder.getBinding().ivBanner.setImageResource(tip.getImage());
        holder.getBinding().tvTitle.setText(tip.getTitle());
        holder.getBinding().tvDesc.setText(tip.getDesc());

        holder.getBinding().getRoot().setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, because the
            // row may have moved since it was bound. NO_POSITION, as during a pending removal or
            // an unfinished layout, drops the tap.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(current, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }
}
