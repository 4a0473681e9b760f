// Stand-in for the maker's library miveren.hlibs (see README): a list adapter over mDataset.
package miveren.hlibs.android.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LazyCardViewAdapter<T> extends RecyclerView.Adapter<LazyCardViewAdapter.Holder> {
    public interface Binder<T> {
        void bind(View view, T item);
    }

    public final List<T> mDataset = new ArrayList<>();
    private final int layoutId;
    private final Binder<T> binder;

    public LazyCardViewAdapter(int layoutId, Binder<T> binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        binder.bind(holder.itemView, mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
