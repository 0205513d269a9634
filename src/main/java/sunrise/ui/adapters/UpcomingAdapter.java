/*
 * Shows upcoming events as cards with icon, name, split time and date, tinted by event kind. Each
 * bind formats the event's millisecond timestamp twice in the default locale, once as a time that
 * is split into a clock part and a day-half marker, and once as a full date. The card's tint is
 * chosen by an exact match on the event name. A tap sends the event's name and id to the listener.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.datalayers.model.UpcomingModel;
import com.module.R;

import app.binding.UpcomingItemBinding;

import interfaces.CompletionListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingViewHolder> {
    private final Context context;
    private final List<UpcomingModel> upcomingEvents;
    private final CompletionListener eventListener;

    public UpcomingAdapter(Context context,List<UpcomingModel> lstUpcoming,CompletionListener eventListener){
        this.context = context;
        this.upcomingEvents = lstUpcoming;
        this.eventListener = eventListener;
    }

    public static final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        private final UpcomingItemBinding binding;
        public UpcomingViewHolder(UpcomingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public UpcomingItemBinding getBinding() {
            return binding;
        }
    }
    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpcomingItemBinding binding = UpcomingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UpcomingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        UpcomingModel data = upcomingEvents.get(position);
        // Gives the day, short month and four-digit year separated by spaces.
        DateFormat formatDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // hh is the 12-hour clock with two digits and aa the AM/PM marker; a time of 19:05 gives
        // "07:05 PM" in English.
        DateFormat formatTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        // getTime() on the model is read as epoch milliseconds, since it is passed to the Date
        // constructor.
        String timeString = formatTime.format(new Date(data.getTime()));
        // Split at the first space only: some locales' markers hold a space ("p. m.").
        List<String> timeParts = new ArrayList<>(Arrays.asList(timeString.split(" ", 2)));
        // The match is case-sensitive; a null name or any other name, such as a reminder, falls to
        // the reminder tint, and the literal-first equals means a null name raises no exception.
        if ("sunrise".equals(data.getEventName())){
            holder.getBinding().getRoot().setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.sunriseBorderColor));
        }else if ("sunset".equals(data.getEventName())){
            holder.getBinding().getRoot().setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.sunsetBorderColor));
        }else{
            holder.getBinding().getRoot().setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.reminderBorderColor));
        }
        holder.getBinding().ivIcon.setImageResource(data.getIcon());
        holder.getBinding().tvEventName.setText(data.getEventName());
        // With "07:05 PM", part 0 is "07:05" and part 1 is "PM".
        holder.getBinding().tvTime.setText(timeParts.get(0));
        holder.getBinding().tvAmPm.setText(timeParts.get(1));
        holder.getBinding().tvDate.setText(formatDate.format(new Date(data.getTime())));

        // Passes the name and id of the model bound here, so the listener can tell events with the
        // same name apart.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            eventListener.onEventClicked(data.getEventName(),data.getId());
        });
    }

    @Override
    public int getItemCount() {
        return upcomingEvents.size();
    }
}
