/*
 * Shows a searchable list of attendees, narrowed by a text query and by a company picked in a
 * spinner, and opens an attendee's profile when a row is tapped. onCreate reads the company list
 * from the fragment arguments. onViewCreated wires the adapter, the spinner listener and the text
 * listener, and subscribes to the attendee list. Every change funnels into filter(), which
 * rebuilds the visible list from the last loaded attendees. Spinner positions are offset by one
 * from filters.companies because position 0 is an added "all companies" entry.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class AttendeeFilteredListFragment extends BaseAppFragment implements AppStageInjectable {
  @BindView
  EditText searchView;
  @BindView
  Spinner companyView;
  @BindView
  RecyclerView recyclerView;
  @Inject
  AttendeesProvider attendeesProvider;

  /**
   * Set in onCreate from the arguments, and must be non-null before onViewCreated reads its
   * companies.
   */
  AttendeeAvailableFilters filters;
  /**
   * Starts empty, so filter() can run from a listener before the backend answers; in that case it
   * simply shows nothing.
   */
  private List<Attendee> attendees = Collections.emptyList();
  private final AttendeeAdapter<Attendee> adapter = new AttendeeAdapter<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onViewCreated, because building the spinner entries below reads filters.
    AttendeeFilteredListFragmentBuilder.injectArguments(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(attendee -> getBaseActivity().switchContent(
        new AttendeeProfileFragmentBuilder(attendee.id).build()));
    // Position 0 is the "all companies" entry, so spinner position k corresponds to
    // filters.companies.get(k - 1).
    List<String> companies = new ArrayList<>();
    companies.add(getString(R.string.all_companies));
    companies.addAll(filters.companies);
    companyView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, companies));
    companyView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        filter();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    searchView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        filter();
      }
    });
    // Each emitted list replaces the stored attendees and re-runs filter(), so the shown rows
    // reflect the current query and company.
    addSubscription(attendeesProvider.attendees().subscribe(list -> {
      attendees = list;
      filter();
    }, error -> Timber.e(error, "Attendees not loaded")));
  }

  private void filter() {
    // Both sides are lower-cased with Locale.ROOT, which makes the match case-insensitive whatever
    // the device locale. An empty query matches every attendee, since contains("") is true.
    String text = searchView.getText().toString().toLowerCase(Locale.ROOT);
    int company = companyView.getSelectedItemPosition();
    List<Attendee> found = new ArrayList<>();
    for (Attendee attendee : attendees) {
      String words = (attendee.name() + " " + attendee.details()).toLowerCase(Locale.ROOT);
      // company <= 0 also covers -1, meaning no selection. Example: with companies ["Acme",
      // "Beta"], position 2 keeps only attendees whose company equals "Beta". Attendees with a
      // null company never pass once a company is chosen.
      if (words.contains(text) && (company <= 0 || filters.companies.get(company - 1).equals(attendee.company))) {
        found.add(attendee);
      }
    }
    // The adapter gets a fresh list on every call, so earlier results are fully replaced.
    adapter.swap(found);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_attendee_filtered_list;
  }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }
}
