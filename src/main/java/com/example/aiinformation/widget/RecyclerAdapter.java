/*
 * Generic base adapter that owns its data list and routes row clicks. onCreateViewHolder stores
 * each holder as its root view's tag, so one shared click handler serves every row and finds the
 * holder and its current position. add and clear change the list and then refresh the whole view.
 */
package com.example.aiinformation.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base list adapter. A subclass returns a layout id from getItemViewType(position, data); that id
 * is the view type and the layout that is inflated, and onCreateViewHolder(root, viewType) makes
 * the holder for it. A tap or long press on a row goes to the listener with the row's data.
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Public and mutable. Changing it directly sends no change notification.
     */
    public List<Data> mDataList = new ArrayList<>();
    private AdapterListener<Data> mListener;

    public RecyclerAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // Looks up the item at the position and asks the subclass for a layout id.
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * @return the layout id of the row, also used as its view type
     */
    protected abstract int getItemViewType(int position, Data data);

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is used directly as a layout resource, which works because getItemViewType
        // returns layout ids.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        // The tag lets onClick and onLongClick get the holder back from the clicked view.
        root.setTag(holder);
        return holder;
    }

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        holder.onBind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void add(Data data) {
        mDataList.add(data);
        // Refreshes the whole list rather than sending an insert notification.
        notifyDataSetChanged();
    }

    public void add(Collection<Data> dataList) {
        // A null or empty collection is ignored and causes no refresh.
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<Data> listener) {
        this.mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag();
        // The position is read at click time because a holder's position moves as the list
        // changes. It is NO_POSITION while a change is pending, and then the click is dropped.
        int pos = holder.getAdapterPosition();
        if (mListener != null && pos != RecyclerView.NO_POSITION) {
            mListener.onItemClick(holder, mDataList.get(pos));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onLongClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag();
        int pos = holder.getAdapterPosition();
        if (mListener != null && pos != RecyclerView.NO_POSITION) {
            mListener.onItemLongClick(holder, mDataList.get(pos));
            // Returning true consumes the long press. Returning false when there is no listener
            // lets normal handling go on.
            return true;
        }
        return false;
    }

    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);

        void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data);
    }

    /**
     * Gives empty defaults so a caller overrides only the callback it needs.
     */
    public static abstract class AdapterListenerImpl<Data> implements AdapterListener<Data> {
        @Override
        public void onItemClick(RecyclerAdapter.ViewHolder holder, Data data) {
        }

        @Override
        public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data) {
        }
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on every bind, including for recycled rows, so it must set every view state itself.
         */
        protected abstract void onBind(Data data);
    }
}
