/*
 * Lists the icons from IconResources and draws a border around the one selected. The list and the
 * item count both come from IconResources.getIcons(), so bound positions index that list. A click
 * reports the icon and its bind-time position to the listener, then refreshes only the old and new
 * selected rows. setSelectedPosition lets the owner move the selection without a listener call.
 */
package sunrise.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPhotoBinding;

import interfaces.TemplateListener;

import utils.IconResources;

public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    private final TemplateListener templateListener;
    private int selectedPosition = 0; // Stores the selected position


    public IconAdapter(TemplateListener templateListener){
        this.templateListener = templateListener;
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoBinding binding;

        public IconViewHolder(ItemPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemPhotoBinding getBinding() {
            return binding;
        }
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhotoBinding binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IconViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        // Indexing is in range because getItemCount returns the size of the same list.
        holder.getBinding().photo.setImageResource(IconResources.getIcons().get(position));

        // Update border visibility based on selection
        holder.getBinding().photoBorder.setVisibility(holder.getAdapterPosition() == selectedPosition
                ? View.VISIBLE : View.GONE);

        holder.getBinding().getRoot().setOnClickListener(view -> {
            // Uses the position captured at bind time, while the new selection below uses the
            // holder's adapter position.
            templateListener.onTemplateChanged(IconResources.getIcons().get(position), position);

            // Update selected position and refresh only affected items
            int previousPosition = selectedPosition;
            selectedPosition = holder.getAdapterPosition();

            notifyItemChanged(previousPosition); // Remove border from previous selection
            notifyItemChanged(selectedPosition); // Show border for new selection
        });
    }


    @Override
    public int getItemCount() {
        return IconResources.getIcons().size();
    }

    /**
     * Redraws all rows, since the previous selection is not tracked here, and does not notify the
     * listener.
     */
    public void setSelectedPosition(int index){
        selectedPosition = index;
        notifyDataSetChanged();
    }


}
