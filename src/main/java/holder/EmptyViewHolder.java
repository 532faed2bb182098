/*
 * Finds the empty layout's image and text views and fills them from the given resources.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlazo.shenye.R;

/**
 * 列表空布局，imageRes 为 -1 时保留布局里的默认图片
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public TextView textView;

    public EmptyViewHolder(@NonNull View itemView, @DrawableRes int imageRes, @StringRes int textRes) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imgEmpty);
        textView = itemView.findViewById(R.id.textMsg);
        // The null checks let layouts that lack either view reuse this holder.
        if (imageView != null && imageRes != -1) {
            imageView.setImageResource(imageRes);
        }
        // A textRes of -1 likewise keeps the text set in the layout.
        if (textView != null && textRes != -1) {
            textView.setText(textRes);
        }
    }
}
