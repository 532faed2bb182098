/*
 * Lists box prizes as image cards with a level badge and, depending on a mode string given at
 * construction, a probability label. More than four prizes yield Integer.MAX_VALUE positions, and
 * each position wraps around the list by a modulo; four or fewer are shown once. Each bound card
 * forwards taps through dispatchClick to an optional ItemClickListener, which either setter can
 * store.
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

import com.bumptech.glide.Glide;
import com.xuexiang.xui.utils.ResUtils;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean;

import java.util.List;

import app.format.PriceFormatter;

public class PrizeListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<BoxPrizeBean> items;
    /**
     * Only "2" and "3" show the probability label; any other value, the empty default included,
     * hides it.
     */
    public String ratioMode = "";
    public ItemClickListener<BoxPrizeBean> listener;

    public PrizeListAdapter(Context context, List items,String mode) {
        this.context = context;
        this.items = items;
        this.ratioMode = mode;
    }

    private void dispatchClick(int realPosition, int position, View view) {
        if (listener != null) {
           // Receives the prize at the reduced index, the unreduced adapter position and a
           // constant 0.
           listener.onItemClick(items.get(realPosition), position, 0);
        }
    }

    public void setListener(ItemClickListener<BoxPrizeBean> listener) {
        this.listener = listener;
    }

    /**
     * Alias of setListener; both store the same field.
     */
    public void setOnItemClickListener(ItemClickListener<BoxPrizeBean> listener) {
        setListener(listener);
    }

    @Override
    public int getItemCount() {
        if (items.size() <= 4){
            return items.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoxPrizeRatioViewHolder holder1 = (BoxPrizeRatioViewHolder)holder;
        // With 9 prizes, position 20 resolves to prize 20 % 9 = 2; an empty list reports 0 items,
        // so this never runs with size 0.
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

        // Both branches set visibility explicitly, so a recycled holder always reflects the
        // current mode.
        if(ratioMode.equals("2")||ratioMode.equals("3"))
        {
            holder1.ratio.setVisibility(View.VISIBLE);
            // The shown ratio goes through PriceFormatter and is wrapped as 概率…%; if the formatter
            // yields "1.5", the label reads 概率1.5%.
            holder1.ratio.setText("概率"+ PriceFormatter.format(items.get(realposition).getShowRatio())+"%");
            // Mode "3" uses the dark default text colour from the shared module, and mode "2" uses
            // white text.
            if(ratioMode.equals("3")){
                holder1.ratio.setTextColor(ResUtils.getColor(me.share.R.color.textDefault333));
            }else {
                holder1.ratio.setTextColor(ResUtils.getColor(R.color.white));
            }
        }else {
            holder1.ratio.setVisibility(View.GONE);
        }
        holder1.itemView.setOnClickListener(view -> dispatchClick(realposition, position, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_box_output_type1, parent, false);
        return new BoxPrizeRatioViewHolder(rootView);
    }

    public class BoxPrizeRatioViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView level;
        public TextView ratio;

        public BoxPrizeRatioViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.lanlazo.shenye.R.id.icon);
            level = itemView.findViewById(R.id.level);
            ratio = itemView.findViewById(R.id.showRatio);
        }
    }



}
