/*
 * Feeds a RecyclerView from a list of Subject rows and narrows that list by name. The
 * constructor's list is kept whole in allSubjects, while shownSubjects is the list that row
 * positions index into. Each filter pass builds a fresh list from allSubjects and swaps it into
 * shownSubjects, so narrowing never loses subjects. Row taps reach the listener given to
 * setOnItemClickListener, which is read at tap time, so it may be set after rows are bound.
 */
package braritix.com.concretetechnology;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per subject; getFilter() keeps the subjects whose name contains the query,
 * ignoring case, and an empty query shows them all again.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> implements Filterable {

    /** Told of a tap on a row; the home screen gives one that does nothing yet. */
    public interface OnItemClickListener {
        /**
         * The empty default lets a caller implement the interface without overriding anything, and
         * taps are then ignored.
         */
        default void onItemClick(Subject subject) {
        }
    }

    private final List<Subject> allSubjects;
    /**
     * Starts as the very same list object as allSubjects and is later replaced, never edited, by
     * publishResults.
     */
    private List<Subject> shownSubjects;
    private final Context context;
    private OnItemClickListener listener;

    public SubjectAdapter(List<Subject> subjects, Context context) {
        this.allSubjects = subjects;
        this.shownSubjects = subjects;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position counts within shownSubjects, so after a filter row 0 is the first match
        // rather than the first subject.
        final Subject subject = shownSubjects.get(position);
        holder.icon.setImageResource(subject.getIconId());
        holder.name.setText(subject.getName());
        holder.count.setText(subject.getQuestionCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the row is tapped, not when it is bound, and a null
                // listener makes the tap do nothing.
                if (listener != null) {
                    listener.onItemClick(subject);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownSubjects.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Both sides are lowercased, so "java" matches "JAVA Programming". A null or empty
                // query becomes "", which every name contains, so all subjects come back.
                String wanted = query == null ? "" : query.toString().toLowerCase();
                List<Subject> matches = new ArrayList<>();
                // Always scans allSubjects rather than the current shown list, so widening a query
                // after narrowing it finds the dropped subjects again.
                for (Subject subject : allSubjects) {
                    if (subject.getName().toLowerCase().contains(wanted)) {
                        matches.add(subject);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // Android calls this on the main thread after performFiltering has run on a worker
                // thread. Only here is the shown list swapped.
                shownSubjects = (List<Subject>) results.values;
                // Refreshes the whole list because the number of matches can change by any amount.
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.subject_icon);
            name = itemView.findViewById(R.id.subject_name);
            count = itemView.findViewById(R.id.subject_count);
        }
    }
}
