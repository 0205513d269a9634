/*
 * Lists the visual items from the shared IconResources.getVisuals() list, showing each item's
 * drawable image and title. It reports taps to a RelaxListener. Both the item count and each row's
 * content are read from that list at the time they are needed, so the adapter keeps no data of its
 * own. Each tap passes the row's bound position together with the row's root view.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VisualViewAllItemBinding;

import interfaces.RelaxListener;

import utils.IconResources;

import kotlin.jvm.internal.Intrinsics;

public final class RelaxDrawableAdapter extends RecyclerView.Adapter<RelaxDrawableAdapter.RelaxDrawableViewHolder> {

    private final Context context;
    private final RelaxListener listener;

    /**
     * Both arguments are checked with Intrinsics; a null throws at construction.
     */
    public RelaxDrawableAdapter(Context context, RelaxListener relaxListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(relaxListener, "relaxListener");
        this.context = context;
        this.listener = relaxListener;
    }

    @Override
    public RelaxDrawableAdapter.RelaxDrawableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the stored context rather than the parent's, so the row takes that
        // context's theme.
        VisualViewAllItemBinding binding = VisualViewAllItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RelaxDrawableViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RelaxDrawableAdapter.RelaxDrawableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clipping to outline crops the image and the dark bottom layer to the outline of each
        // view's background.
        holder.getBinding().imageView.setClipToOutline(true);
        holder.getBinding().ivBottomBlack.setClipToOutline(true);
        // The drawable id is set directly and decoded on the main thread, unlike
        // RelaxImageAdapter, which loads the same ids through Glide.
        holder.getBinding().imageView.setImageResource(IconResources.getVisuals().get(position).getImage());
        holder.getBinding().tvTitle.setText(IconResources.getVisuals().get(position).getTitle());
        // The lambda captures this bind's position; the root view passed along is the tapped row
        // itself.
        holder.getBinding().getRoot().setOnClickListener(view -> onRelaxClick(this, position, holder, view));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it always matches whatever that list
        // holds when the RecyclerView asks.
        return IconResources.getVisuals().size();
    }

    public static final class RelaxDrawableViewHolder extends RecyclerView.ViewHolder {
        private final VisualViewAllItemBinding binding;

        public RelaxDrawableViewHolder(VisualViewAllItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final VisualViewAllItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Static helper that takes the adapter explicitly; it forwards the position and the row's root
     * view without touching any adapter state.
     */
    private static final void onRelaxClick(RelaxDrawableAdapter relaxDrawableAdapter, int position, RelaxDrawableViewHolder holder, View view) {
        relaxDrawableAdapter.listener.onItemClick(position, holder.getBinding().getRoot());
    }
}
