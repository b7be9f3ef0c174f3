/*
 * List adapter that builds one row view per RecordItem, filling the title, date and duration text
 * views from the item at that position. It stores a RecordViewHolder as the row's tag and the
 * RecordItem itself as the play button's tag, so code handling that button can read back which
 * item it belongs to with getTag().
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvefen.bestpianokeyboard.R;

import java.util.List;

public class RecordsListAdapter extends ArrayAdapter<RecordItem> {
    public final Context context;
    public final List<RecordItem> items;

    /**
     * Keeps the same list it hands to ArrayAdapter, and getView reads items from it by position.
     */
    public RecordsListAdapter(Context context, List<RecordItem> list) {
        super(context, R.layout.tabla_records_list_row, list);
        this.items = list;
        this.context = context;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Each call inflates a fresh row with no parent attached and does not consult convertView.
        View rowView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tabla_records_list_row, null);
        RecordViewHolder holder = new RecordViewHolder();
        holder.titleView = (TextView) rowView.findViewById(R.id.item_title);
        // Position must be below items.size(), or get() throws.
        holder.titleView.setText(this.items.get(position).title);
        holder.dateView = (TextView) rowView.findViewById(R.id.item_date);
        holder.dateView.setText(this.items.get(position).date);
        holder.durationView = (TextView) rowView.findViewById(R.id.item_duration);
        holder.durationView.setText(this.items.get(position).duration);
        holder.playButton = (ImageButton) rowView.findViewById(R.id.item_play);
        // A focusable child inside a list row takes clicks away from the row itself, so the button
        // is made non-focusable to leave row clicks working.
        holder.playButton.setFocusable(false);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.item_logo);
        rowView.setTag(holder);
        holder.playButton.setTag(this.items.get(position));
        return rowView;
    }

    /**
     * Bundle of the row's views, filled in getView and attached to the row as its tag.
     */
    public static class RecordViewHolder {
        public ImageButton playButton;
        public TextView titleView;
        public TextView durationView;
        public TextView dateView;

    }
}
