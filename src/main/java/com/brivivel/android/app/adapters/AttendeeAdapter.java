/*
 * RecyclerView adapter that shows attendees as a name plus a details line, with the details text
 * chosen by a replaceable function and row taps reported to a listener. Subclasses reuse its list
 * and row holder and fill in the rank and bookmark views, which it leaves untouched.
 */
package com.brivivel.android.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class AttendeeAdapter<T extends Attendee> extends RecyclerView.Adapter<AttendeeAdapter.Holder> {

  public interface OnItemClickListener<T> {
    void onItemClick(T attendee);
  }

  protected List<T> items = new ArrayList<>();
  private OnItemClickListener<T> onItemClickListener;
  /**
   * Defaults to the attendee's own details; subclasses or callers replace it through setDetails.
   */
  private Func1<T, String> details = Attendee::details;

  public void swap(List<T> items) {
    // Copies the list so later changes to the caller's list do not reach the adapter, then redraws
    // every row.
    this.items = new ArrayList<>(items);
    notifyDataSetChanged();
  }

  public T getItem(int position) {
    return items.get(position);
  }

  public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setDetails(Func1<T, String> details) {
    this.details = details;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendee, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    T attendee = items.get(position);
    holder.name.setText(attendee.name());
    holder.details.setText(details.call(attendee));
    // The listener is read at tap time, so it must be set before rows can be tapped.
    holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(attendee));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class Holder extends RecyclerView.ViewHolder {
    final TextView rank;
    final TextView name;
    final TextView details;
    final CheckBox bookmark;

    public Holder(View view) {
      super(view);
      rank = view.findViewById(R.id.rank);
      name = view.findViewById(R.id.name);
      details = view.findViewById(R.id.details);
      bookmark = view.findViewById(R.id.bookmark);
    }
  }
}
