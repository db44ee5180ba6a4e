/*
 * Fixed-list adapter that shows each event card's name and its start-to-end date range, formatted
 * by Utils.getDateSpan.
 */
package com.brivivel.android.app.adapters.events;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class BaseEventCardAdapter extends RecyclerView.Adapter<BaseEventCardAdapter.Holder> {
  private final List<EventCard> cards;

  public BaseEventCardAdapter(List<EventCard> cards) {
    // Keeps the given list itself, not a copy, so changes to it show only after a notify call.
    this.cards = cards;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_card, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    EventCard card = cards.get(position);
    holder.name.setText(card.name());
    // The row view's own context is used for formatting, so the adapter needs none at
    // construction.
    holder.date.setText(Utils.getDateSpan(holder.itemView.getContext(), card.startDate(), card.endDate()));
  }

  @Override
  public int getItemCount() {
    return cards.size();
  }

  static class Holder extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView date;

    Holder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.event_name);
      date = itemView.findViewById(R.id.event_date);
    }
  }
}
