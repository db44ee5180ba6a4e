/*
 * Shows a titled, horizontally scrolling row of event cards, with an icon, a see-all control and
 * start snapping. The title and icon come from XML attributes in the constructor, which also
 * inflates the row layout into this view. onFinishInflate binds the children and sets up the
 * RecyclerView with a horizontal manager, snapping, spacing and a scroll listener. That listener
 * passes scroll-state changes to the one listener set from outside, if any.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.BaseEventCardAdapter;
import com.brivivel.android.app.widget.behavior.StartSnapHelper;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;

import rx.functions.Action0;

public class HorizontalEventsGroup extends RelativeLayout {

    /**
     * These fields are bound in onFinishInflate, so they are null until it has run.
     */
    @BindView
    RecyclerView recyclerView;
    @BindView
    ImageView iconVew;
    @BindView
    TextView titleView;
    @BindDimen
    int eventsMargin;
    @BindView
    View seeAllView;

    private String title;
    private Drawable icon;
    /**
     * Optional outside listener; only scroll-state changes reach it, never onScrolled.
     */
    private RecyclerView.OnScrollListener onScrollListener;

    public HorizontalEventsGroup(Context context) {
        this(context, null);
        // Code that builds the view with this constructor gets no inflation callback, so the setup
        // is run by hand here; the two-argument constructor relies on the framework calling it
        // after XML inflation.
        onFinishInflate();
    }

    public HorizontalEventsGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalEventsGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalEventsGroup);
        title = array.getString(R.styleable.HorizontalEventsGroup_title);
        icon = array.getDrawable(R.styleable.HorizontalEventsGroup_icon);
        array.recycle();
        inflate(context, R.layout.view_events_group, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this, this);
        iconVew.setImageDrawable(icon);
        titleView.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // No adapter is attached at first; cards appear once setAdapter is called.
        recyclerView.setAdapter(null);
        recyclerView.setNestedScrollingEnabled(false);
        new StartSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new BetweenItemsDecoration(eventsMargin));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    public void setAdapter(BaseEventCardAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setShowAllAction(final Action0 action) {
        // Each click calls the action again, and a later call replaces the previous listener.
        seeAllView.setOnClickListener(view -> action.call());
    }

    public void showAll(boolean showAll) {
        // Hidden as INVISIBLE rather than GONE, so the control keeps its space in the layout.
        seeAllView.setVisibility(showAll ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
