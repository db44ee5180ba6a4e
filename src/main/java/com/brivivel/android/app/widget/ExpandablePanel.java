/*
 * Shows a content view clipped to a fixed collapsed height, with a handle child, and can animate
 * the content between that height and its full natural height. The constructor reads the handle
 * and content ids from XML attributes, and onFinishInflate resolves them to children. onMeasure
 * then measures the content's natural height and decides whether the panel is expandable at all.
 * expand and collapse go through setState, which either starts an ExpandAnimation or sets the
 * layout height directly. The shared listener moves the in-between states to their final state
 * when an animation ends, and onMeasure reads that state on later passes.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;

import timber.log.Timber;

/**
 * Expandable panel view
 */
public class ExpandablePanel extends LinearLayout {

    /**
     * The state of the panel
     */
    private static enum State {
        expanded, expanding, collapsed, collapsing
    }

    /**
     * Pixel height the content is clipped to while collapsed; the dimension is truncated to int,
     * and it defaults to 0 when the attribute is absent.
     */
    private int collapsedHeight;

    /**
     * Duration in milliseconds for every ExpandAnimation, 300 unless the animationDuration
     * attribute overrides it.
     */
    private long mAnimationDuration = 0;
    private View handle;
    private View content;
    private boolean expandable = true;

    private int mHandleId;
    private int mContentId;
    /**
     * Natural height of the content, refreshed on each onMeasure pass and used as the animation
     * target, so expand and collapse use the value from the latest measure.
     */
    private int contentHeight;

    /**
     * Starts collapsed, so the first measure clips the content unless expand was called before
     * then.
     */
    private State state = State.collapsed;
    private boolean firstSetup;

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandablePanel(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        // A panel built without attributes, such as through the one-argument constructor, gets 0
        // for both ids below and throws, so handle and content must both be declared.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandablePanel, 0, 0);

        collapsedHeight = (int) a.getDimension(R.styleable.ExpandablePanel_collapsedHeight, 0.0f);

        mAnimationDuration = a.getInteger(R.styleable.ExpandablePanel_animationDuration, 300);

        int handleId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
        if (handleId == 0) {
            throw new IllegalArgumentException(
                    "The handle attribute is required and must refer "
                            + "to a valid child.");
        }

        int contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException(
                    "The content attribute is required and must refer "
                            + "to a valid child.");
        }

        mHandleId = handleId;
        mContentId = contentId;

        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        Timber.d("onFinishInflate: content height %s", contentHeight);

        // Children are only looked up here, and onMeasure dereferences content and handle, so the
        // panel has to finish inflation before it is measured.
        handle = findViewById(mHandleId);
        if (handle == null) {
            throw new IllegalArgumentException(
                    "The handle attribute is must refer to an"
                            + " existing child.");
        }

        content = findViewById(mContentId);
        if (content == null) {
            throw new IllegalArgumentException(
                    "The content attribute must refer to an"
                            + " existing child.");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with an UNSPECIFIED height gives the content's full natural height, whatever
        // layout height is currently set on it.
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED));
        contentHeight = content.getMeasuredHeight();

        Timber.d("onMeasure: content height %s", contentHeight);

        // The panel is expandable only when the content is more than one and a half times the
        // collapsed height, for example collapsed 200 and content 320 gives 120 > 100, expandable,
        // while content 290 gives 90 > 100, not expandable; with collapsedHeight 0 any content
        // taller than zero counts.
        if (contentHeight - collapsedHeight > collapsedHeight * .5) {
            expandable = true;
        } else {
            expandable = false;
        }

        // On the first measure after attaching, the content is forced to the collapsed height even
        // if state says otherwise. While state is expanding or collapsing, neither branch runs, so the
        // animation keeps control of the height.
        if (expandable && (firstSetup || state == State.collapsed)) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) content.getLayoutParams();
            params.height = collapsedHeight;
            content.setLayoutParams(params);
            handle.setVisibility(VISIBLE);
            Timber.d("onMeasure: state %s", state);
        } else if (!expandable || state == State.expanded) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) content.getLayoutParams();
            params.height = contentHeight;
            content.setLayoutParams(params);
            handle.setVisibility(GONE);
            Timber.d("onMeasure: state %s", state);
        }

        // Cleared after one pass, so only the first measure after each attach forces the collapsed
        // height.
        firstSetup = false;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Set on every attach, so a panel that is re-attached is forced back to collapsed height
        // on its next measure.
        firstSetup = true;

        Timber.d("onAttachedToWindow: content height %s", contentHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Timber.d("onSizeChanged: content height %s", contentHeight);
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void collapse(boolean animated) {
        setState(false, animated);
    }

    public void expand() {
        setState(true, true);
    }

    public void expand(boolean animated) {
        setState(true, animated);
    }

    /**
     * Before the panel has been measured, nothing is animated or resized; the state becomes plain
     * expanded or collapsed and the next onMeasure applies the matching height from it.
     */
    private void setState(boolean expand, boolean animated) {
        State prev = state;

        if (expand) {
            // State is not expanded until animation finishes
            state = animated && getMeasuredHeight() != 0 ?
                    State.expanding :
                    State.expanded;
        } else {
            state = animated && getMeasuredHeight() != 0 ? State.collapsing : State.collapsed;
        }

        Timber.d("setState: content height %s", contentHeight);

        Timber.d("setState: was %s / become %s", prev, state);

        if (getMeasuredHeight() != 0) {
            if (animated) {
                // Heights come from the last measure pass; for collapsedHeight 100 and
                // contentHeight 400, expand animates from 100 to 400 and collapse from 400 to 100.
                ExpandAnimation anim = expand ?
                        new ExpandAnimation(collapsedHeight, contentHeight) :
                        new ExpandAnimation(contentHeight, collapsedHeight);
                anim.setDuration(mAnimationDuration);
                anim.setAnimationListener(stateListener);

                // A content view whose layout height is 0 is bumped to one pixel and laid out
                // again before the animation is started on it.
                if (content.getLayoutParams().height == 0) {
                    LinearLayout.LayoutParams params =
                            (LinearLayout.LayoutParams) content.getLayoutParams();
                    params.height = 1;
                    content.setLayoutParams(params);
                    content.requestLayout();
                }

                content.startAnimation(anim);
            } else {
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) content.getLayoutParams();
                params.height = expand ? contentHeight : collapsedHeight;
                content.setLayoutParams(params);
            }
        }
    }

    /**
     * Shared by every ExpandAnimation. It moves expanding to expanded and collapsing to collapsed.
     */
    private Animation.AnimationListener stateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation anim) {
        }

        @Override
        public void onAnimationRepeat(Animation anim) {
        }

        @Override
        public void onAnimationEnd(Animation anim) {
            if (ExpandablePanel.this.state == State.expanding) {
                ExpandablePanel.this.state = State.expanded;
            } else if (ExpandablePanel.this.state == State.collapsing) {
                ExpandablePanel.this.state = State.collapsed;
            }
        }
    };

    /**
     * Drives the content's layout height frame by frame instead of transforming its drawing, so
     * the siblings in the LinearLayout move with it.
     */
    private class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int deltaHeight;

        ExpandAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            deltaHeight = endHeight - startHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) content.getLayoutParams();
            // Height is start plus a fraction of the delta; from 100 to 400 the delta is 300, and
            // at interpolatedTime 0.5 the height is 100 + 150 = 250.
            params.height = (int) (startHeight + deltaHeight * interpolatedTime);
            content.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            // Reports that bounds change, since each frame resets the layout height.
            return true;
        }
    }
}
