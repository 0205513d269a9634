/*
 * Shows a list of template strings, each drawn with a bullet in front, and marks the selected one
 * in white while the rest use a lighter colour. A click on a row's text updates selectedPosition,
 * passes the text and its bind-time position to the listener, and redraws all rows so that only
 * the new selection shows in white. The owner can move the selection with setSelectedPosition,
 * which redraws without a callback.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TemplateTextBinding;

import com.module.R;

import interfaces.TemplateListener;

import java.util.List;

public final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    private final List<String> templateTexts;
    private final Context context;
    private final TemplateListener templateListener;
    /**
     * A bullet character followed by a space, added to the start of every displayed text.
     */
    private final String bulletPrefix;
    private int selectedPosition = 0;


    public TemplateAdapter(Context context,List<String> lstTemplateText,TemplateListener templateListener){
        this.context =  context;
        this.templateTexts = lstTemplateText;
        this.templateListener = templateListener;
        bulletPrefix = "\u2022 ";
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {
        private final TemplateTextBinding binding;
        public TemplateViewHolder(TemplateTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TemplateTextBinding getBinding() {
            return binding;
        }
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TemplateTextBinding binding = TemplateTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TemplateViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        // Uses the adapter position, so the colour follows the current selection even when the
        // holder is rebound at another index.
        if (holder.getAdapterPosition()==selectedPosition){
            holder.getBinding().tvText.setTextColor(context.getColor(R.color.white));
        }else{
            holder.getBinding().tvText.setTextColor(context.getColor(R.color.whiteLight));
        }
        holder.getBinding().tvText.setText(bulletPrefix+templateTexts.get(position));
        // The listener is on the text view alone, so taps elsewhere on the row are not handled
        // here.
        holder.getBinding().tvText.setOnClickListener(view -> {
            // Unlike the date list, the selection is stored before the listener is called.
            selectedPosition = holder.getAdapterPosition(); // Getting the current adapter position

            templateListener.onTextChanged(templateTexts.get(position), position); // Passing text and index

            // Refresh the RecyclerView to update the selected state
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return templateTexts.size();
    }
    /**
     * Starting from 0, an index outside the list leaves no row in white until a click.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }
}
