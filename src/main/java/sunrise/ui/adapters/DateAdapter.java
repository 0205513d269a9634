/*
 * Shows a list of Calendar dates as rows of day-of-month and short month name, with one row
 * highlighted as selected. Each bind formats the date in the default locale, styles the row by
 * comparing its adapter position with selectedPosition, and attaches a click handler. A click
 * first reports the row's date to the listener, then moves selectedPosition and redraws every row,
 * so the old highlight clears and the new one appears. The constructor keeps the caller's list by
 * reference, and the item count is read from it.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.R;

import app.binding.DateItemBinding;

import interfaces.AlarmClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private final Context context;
    private final ArrayList<Calendar> dates;
    private final AlarmClickListener dateClickListener;
    /**
     * Starts at 0, so the first date is highlighted before any click; with an empty list no row
     * matches.
     */
    private int selectedPosition = 0;


    public DateAdapter(Context context,ArrayList<Calendar> lstDate,AlarmClickListener dateClickListener){
        this.context =  context;
        this.dates = lstDate;
        this.dateClickListener = dateClickListener;
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        private DateItemBinding binding;
        public DateViewHolder(DateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DateItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DateItemBinding binding = DateItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        Calendar currentDate = dates.get(position);
        // Both formatters are built anew on every bind and follow the device locale; in an English
        // locale, the fifth of March gives "05" and "Mar".
        DateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        DateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        // getTime() yields a Date, and its getTime() yields epoch milliseconds, which are wrapped
        // into a new Date for formatting.
        String formattedDay = dayFormat.format(new Date(currentDate.getTime().getTime()));
        String formattedMonth = monthFormat.format(new Date(currentDate.getTime().getTime()));
        holder.getBinding().dayText.setText(formattedDay);
        holder.getBinding().monthText.setText(formattedMonth);

        // Compares the holder's current adapter position rather than the bind-time position
        // argument.
        if (holder.getAdapterPosition()==selectedPosition){
            holder.getBinding().getRoot().setBackgroundResource(R.drawable.drawable_date_bg); // Set selected background
            holder.getBinding().dayText.setTextColor(context.getColor(com.module.R.color.white));
            holder.getBinding().monthText.setTextColor(context.getColor(com.module.R.color.white));
        }else{
            holder.getBinding().getRoot().setBackgroundColor(context.getColor(com.module.R.color.transparent));
            holder.getBinding().dayText.setTextColor(context.getColor(com.module.R.color.textColor));
            holder.getBinding().monthText.setTextColor(context.getColor(com.module.R.color.textColor));
        }
        // The lambda captures the Calendar bound at this time, so the click reports that date even
        // if the list changes later.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            dateClickListener.onDateSelected(currentDate);
            selectedPosition = holder.getAdapterPosition(); // Update selected position
            // Every row is redrawn because the previously selected index is not kept, so the old
            // row cannot be refreshed on its own.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
