/*
 * Shows prize entries as image cards in a RecyclerView, each with a picture loaded by Glide and a
 * badge picked from the entry's level string. When the list holds more than four entries, the
 * adapter reports Integer.MAX_VALUE items and maps every adapter position back onto the list with
 * a modulo, so the row seems to scroll without end. Four or fewer entries are shown once each.
 * Holders are inflated from item_box_output_type1 and look up only their two image views.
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

public class BoxPrizeAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<BoxPrizeBean> items;


    public BoxPrizeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0 here, so onBindViewHolder never runs and the modulo below never
        // divides by zero.
        if (items.size() <= 4){
            return items.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoxPrizeViewHolder holder1 = (BoxPrizeViewHolder)holder;
        // Example: with 6 entries, position 13 maps to 13 % 6 = 1.
        int realposition = position % items.size(); // 得到items的索引
        Glide.with(context).load(items.get(realposition).getImg()).into(holder1.icon);
        if(items.get(realposition).getLevel().equals("5")){
            holder1.level.setImageResource(R.drawable.ic_box_b);
        }
        if(items.get(realposition).getLevel().equals("4")){
            holder1.level.setImageResource(R.drawable.ic_box_a);
        }
        if(items.get(realposition).getLevel().equals("3")){
            holder1.level.setImageResource(R.drawable.ic_box_r);
        }
        if(items.get(realposition).getLevel().equals("2")){
            holder1.level.setImageResource(R.drawable.ic_box_sr);
        }
        if(items.get(realposition).getLevel().equals("1")){
            holder1.level.setImageResource(R.drawable.ic_box_ssr);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_box_output_type1, parent, false);
        return new BoxPrizeViewHolder(rootView);
    }

    public class BoxPrizeViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView level;

    public BoxPrizeViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(com.lanlazo.shenye.R.id.icon);
        level = itemView.findViewById(R.id.level);
    }
}

}
