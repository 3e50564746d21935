package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.widget.RecyclerAdapter;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** Test helper: shows an adapter in a laid-out RecyclerView and reads its rows. */
final class Rows {
    private Rows() {
    }

    /** A bean from JSON written with ' for ". */
    static <T> T bean(String json, Class<T> type) {
        // Every ' becomes ", so a value written this way can never contain an apostrophe.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        return rv;
    }

    /** The row at pos, after laying the list out again. */
    static View row(RecyclerView rv, int pos) {
        // The fixed 1080 x 20000 exact size is tall enough for every row used here to be laid out.
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and
        // .itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row laid out for position 0, bound again to the item at position 1. */
    static <T> View rebound(RecyclerAdapter<T> adapter) {
        RecyclerView rv = show(adapter);
        // Lays the list out first so a holder for position 0 exists.
        row(rv, 0);
        @SuppressWarnings("unchecked")
        RecyclerAdapter.ViewHolder<T> holder = (RecyclerAdapter.ViewHolder<T>) rv.findViewHolderForAdapterPosition(0);
        // Reuses the same holder for another item, as recycling would while scrolling. Anything
        // the first bind set and the second does not reset stays visible.
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
