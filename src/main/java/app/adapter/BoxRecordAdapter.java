/*
 * Shows the prizes of a box as a horizontal row of items, each an image loaded by Glide and a
 * level badge. onCreateViewHolder inflates item_box_output and looks up its two image views once
 * per holder. onBindViewHolder loads the prize image and picks the badge drawable from the prize's
 * level code. The list is used as given, with no null check.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean;

import java.util.List;

/**
 * Prize row of the style-3 box page: image and level badge of each prize.
 */
public class BoxRecordAdapter extends RecyclerView.Adapter<BoxRecordAdapter.BoxRecordViewHolder> {
    public final Context context;
    public final List<BoxPrizeBean> items;

    public BoxRecordAdapter(Context context, List<BoxPrizeBean> items) {
        this.context = context;
        // The list is stored as the same object, so later changes to it need a notify call before
        // they show.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BoxRecordViewHolder holder, int position) {
        BoxPrizeBean item = items.get(position);
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(item.getImg()).into(holder.icon);
        // The five checks compare against different strings, so at most one matches; a level of
        // "3", for example, sets ic_box_r.
        if (item.getLevel().equals("5")) holder.level.setImageResource(R.drawable.ic_box_b);
        if (item.getLevel().equals("4")) holder.level.setImageResource(R.drawable.ic_box_a);
        if (item.getLevel().equals("3")) holder.level.setImageResource(R.drawable.ic_box_r);
        if (item.getLevel().equals("2")) holder.level.setImageResource(R.drawable.ic_box_sr);
        if (item.getLevel().equals("1")) holder.level.setImageResource(R.drawable.ic_box_ssr);
    }

    @NonNull
    @Override
    public BoxRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_box_output, parent, false);
        return new BoxRecordViewHolder(rootView);
    }

    public static class BoxRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView level;

        public BoxRecordViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            level = itemView.findViewById(R.id.level);
        }
    }
}
