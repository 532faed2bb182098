/*
 * Shows home-screen tiles, each an icon resource and a title from a HomeItemV2Bean, in a
 * RecyclerView built from item_digital_box_home. With more than three entries the adapter switches
 * to Integer.MAX_VALUE items, and each position is reduced with a modulo onto the list so the
 * tiles repeat. Taps go through dispatchClick to the public listener field, which callers assign
 * directly and may leave null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.http.bean.HomeItemV2Bean;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<HomeItemV2Bean> items;
    public ItemClickListener<HomeItemV2Bean> listener;

    public HomeItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items.size() <= 3){
            return items.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItemViewHolder holder1 = (HomeItemViewHolder)holder;
        // With 5 tiles, position 7 binds tile 7 % 5 = 2.
        int realposition = position % items.size(); // 得到items的索引
        holder1.icon.setImageResource(items.get(realposition).getIcon());
        holder1.title.setText(items.get(realposition).getTitle());
        // The lambda captures both indices: the entry is looked up by the reduced index, while the
        // listener receives the raw adapter position.
        holder1.itemView.setOnClickListener(view -> dispatchClick(realposition, position, view));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_digital_box_home, parent, false);
        return new HomeItemViewHolder(rootView);
    }

    public class HomeItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

    public HomeItemViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(com.lanlazo.shenye.R.id.icon);
        title = itemView.findViewById(com.lanlazo.shenye.R.id.title);
    }
}

    private void dispatchClick(int realPosition, int position, View view) {
        if (listener != null) {
           // With a null listener the tap does nothing; the last argument is always 0.
           listener.onItemClick(items.get(realPosition), position, 0);
        }
    }
}
