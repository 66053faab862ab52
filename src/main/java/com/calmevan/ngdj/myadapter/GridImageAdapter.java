/*
 * Binds a list of LocalMedia, shared with the caller, to grid cells. While the list holds fewer
 * than selectMax items, getItemCount adds one slot past its end. onBindViewHolder treats that
 * slot, the position equal to the list size, as the add cell. Delete clicks edit the same list
 * object the caller passed to setList, so the caller's list and the grid stay in step without any
 * copy.
 */
package com.calmevan.ngdj.myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevan.ngdj.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, each with a delete button, followed by an add cell while fewer than
 * selectMax images are shown. The list given to setList is shown and changed in place, so callers
 * add to it themselves and then notify.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        onItemDeleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three images give 4 cells, the last being the add cell; nine
        // images give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == list.size()) {
            // The add cell.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.mipmap.tianjia);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        // The listener gets the position the image had, after it has left the list.
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because
            // removals shift later cells. The check drops clicks that arrive while the cell is
            // detached, or that point past the end after an earlier removal.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= list.size()) return;
            list.remove(pos);
            // A full refresh is needed because a removal can bring back the add cell. Example: at
            // 9 of 9, removing one leaves 8 images plus the add cell, still 9 cells, so a
            // single-item removal notice would get the count wrong.
            notifyDataSetChanged();
            if (onItemDeleteClickListener != null) onItemDeleteClickListener.onItemDeleteClick(pos);
        });
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(pos, v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.gv_image);
            delete = view.findViewById(R.id.gv_delete);
        }
    }
}
