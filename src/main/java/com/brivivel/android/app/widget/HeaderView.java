/*
 * Draws an event header in one of four layouts, banner, text only, icon on a color, or icon over a
 * blurred copy of itself, and fills it with a headline, dates and location. setApperence and
 * setEventCard pick the layout from the header type of their argument and then call the matching
 * builder. Each builder first calls setMode, which throws away the current children, inflates that
 * layout and rebinds the fields. Images are loaded with Picasso, with callbacks that set the text
 * or an image background once a load has finished. Unless fixedSize is set, the height is tied to
 * the width.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings.Colors;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.transformation.BlurTransformation;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.WeakPicassoCallback;
import com.squareup.picasso.Picasso;

import rx.functions.Func0;

public class HeaderView extends FrameLayout {

    /**
     * Order matters: the mode XML attribute is an index into values(), so 0 is BANNER, and
     * reordering the constants changes what layouts ask for.
     */
    public enum Mode {
        BANNER, TEXT_ONLY, ICON_COLOR, BLURRED_ICON
    }

    /**
     * Set by setApperence and shown in the location slot, in place of the location, when the
     * header is drawn in an events list.
     */
    private String mSubtitle;

    private boolean fixedSize;

    /**
     * These fields point into whichever layout setMode last inflated, so they only become valid
     * after setMode and are replaced on every later call.
     */
    @BindView
    ImageView mBackgroudHeader;
    @BindView
    ImageView mBannerImageView;
    @BindView
    TextView mHeadline;
    @BindView
    TextView mDate;
    @BindView
    TextView mLocation;

    private Mode mMode;
    /**
     * Chooses the compact text form in setText; set only by setApperence, so the EventCard path
     * uses whatever value was set last.
     */
    private boolean mEventsList;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0);
        try {
            // An attribute value outside 0 to 3 makes the array lookup throw; only the mode is
            // stored here, and no layout is inflated until setMode runs.
            mMode = Mode.values()[typedArray.getInteger(R.styleable.HeaderView_mode, 0)];
            fixedSize = typedArray.getBoolean(R.styleable.HeaderView_fixedSize, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without fixedSize the height spec is replaced by an exact one, width times 3 / 8 plus
        // vertical padding, so a width of 800 with no padding gives a height of 300 whatever the
        // parent asked for.
        if (fixedSize) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 3:8 is default view size ratio
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                            MeasureSpec.getSize(widthMeasureSpec) * 3/8 + getPaddingTop() + getPaddingBottom(),
                            MeasureSpec.EXACTLY));
        }
    }

    public void setBanner(final Appearance appearance, final Colors colors) {
        setMode(Mode.BANNER);
        // The builder's own header image URL is swapped for the copy bundled in the assets, loaded
        // at high priority.
        if (appearance.bannerCropUrl().equals(getContext().getString(R.string.builder_header_image_url))) {
            Picasso.with(getContext())
                    .load("file:///android_asset/header_image.png")
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .fit()
                    .centerCrop()
                    .priority(Picasso.Priority.HIGH)
                    .into(mBannerImageView, new HeaderTextCallback(this, appearance, colors));
        } else {
            // Headline, dates and location are not set here; HeaderTextCallback sets them in its
            // onSuccess, so text only appears through that callback.
            Picasso.with(getContext())
                    .load(appearance.bannerCropUrl())
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .fit()
                    .centerCrop()
                    .into(mBannerImageView, new HeaderTextCallback(this, appearance, colors));
        }
    }

    public void setTextOnly(Appearance appearance, Colors colors) {
        setMode(Mode.TEXT_ONLY);
        setText(appearance.headline(), appearance.dates(), appearance.location(), colors.text(), colors.foreground());
    }

    public void setIconColor(final Appearance appearance, final Colors colors) {
        setMode(Mode.ICON_COLOR);
        setText(appearance.headline(), appearance.dates(), appearance.location(), colors.text(), colors.foreground());

        // The stroke goes onto the GradientDrawable background of the icon view, so the ICON_COLOR
        // layout must give that view such a background or this cast fails.
        final GradientDrawable imageviewBackground = (GradientDrawable) mBannerImageView.getBackground();
        if (appearance.framed()) {
            imageviewBackground.setStroke(
                    (int) getResources().getDimension(R.dimen.header_icon_border),
                    Utils.darkerColor(colors.background()));
        } else {
            imageviewBackground.setStroke(
                    0, Utils.darkerColor(colors.background()));
        }

        // A missing icon URL becomes an empty string, which keeps the equals call below from
        // failing on null and sends the code to the plain placeholder branch.
        String url = Utils.nullSafe(new Func0<String>() {
            @Override
            public String call() {
                return appearance.iconCropUrl();
            }
        }, "");
        if (url.equals(getContext().getString(R.string.builder_header_image_url))) {
            url = "file:///android_asset/header_image.png";
        }

        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .transform(new RoundedTransformation(
                            getContext().getResources().getDimensionPixelSize(R.dimen.round_radius),
                            appearance.framed() ?
                                    getContext().getResources().getDimensionPixelSize(R.dimen.event_icon_border) :
                                    0))
                    .into(mBannerImageView,
                            new BackgroundColorCallback(mBannerImageView, colors.background()));
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.placeholder_event)
                    .fit()
                    .centerCrop()
                    .into(mBannerImageView);
        }
    }

    public void setBlurredIcon(Appearance appearance, Colors colors) {
        setMode(Mode.BLURRED_ICON);
        setText(appearance.headline(), appearance.dates(), appearance.location(), colors.text(), colors.foreground());

        final GradientDrawable imageviewBackground = (GradientDrawable) mBannerImageView.getBackground();
        if (appearance.framed()) {
            imageviewBackground.setStroke(
                    (int) getResources().getDimension(R.dimen.header_icon_border),
                    Utils.darkerColor(Utils.getForegroundColor(appearance)));
        } else {
            imageviewBackground.setStroke(0, Utils.darkerColor(Utils.getForegroundColor(appearance)));
        }

        // Same empty-string default as in the icon-color builder, but here the substitution check
        // calls equals on the resource string, so it does not depend on url.
        String url = Utils.nullSafe(() -> appearance.iconCropUrl(), "");

        if (getContext().getString(R.string.builder_header_image_url).equals(url)) {
            url = "file:///android_asset/header_image.png";
        }

        // An empty URL is swapped for the marker "error"; the icon request still runs and falls
        // back to the error drawable, and the check further down uses the marker to skip the
        // blurred background.
        if (TextUtils.isEmpty(url)) {
            url = "error";
        }

        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .transform(new RoundedTransformation(
                        getContext().getResources().getDimensionPixelSize(R.dimen.round_radius),
                        appearance.framed() ?
                                getContext().getResources().getDimensionPixelSize(R.dimen.event_icon_border) :
                                0))
                .into(mBannerImageView,
                        new BackgroundColorCallback(mBannerImageView, Color.TRANSPARENT));
        // The same image is loaded a second time with a blur transform into the background view
        // behind the icon.
        if (!url.equals("error")) {
            Picasso.with(getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.placeholder_event)
                    .transform(new BlurTransformation())
                    .into(mBackgroudHeader);
        }
    }

    public void setMode(Mode mode) {
        // Removing the children first keeps layouts from piling up when the mode changes more than
        // once on the same view.
        removeAllViews();
        mMode = mode;
        switch (mMode) {
            case BANNER:
                LayoutInflater.from(getContext()).inflate(R.layout.widget_header_banner, this);
                break;
            case TEXT_ONLY:
                LayoutInflater.from(getContext()).inflate(R.layout.widget_header_text_only, this);
                break;
            case ICON_COLOR:
                LayoutInflater.from(getContext()).inflate(R.layout.widget_header_icon_color, this);
                break;
            case BLURRED_ICON:
                LayoutInflater.from(getContext()).inflate(R.layout.widget_header_blured_icon, this);
                break;
        }
        // Rebinding after each inflate is what points mHeadline, mBannerImageView and the others
        // at the new children; setText and the image loads rely on it.
        ButterKnife.bind(this, this);
    }

    public void setEventCard(final EventCard eventCard, Colors colors) {
        switch (eventCard.header()) {
            case text:
                setBackgroundColor(colors.background());
                setTextOnly(eventCard, colors);
                break;

            case banner:
                // Unlike the Appearance banner path, text is set right away here instead of after
                // the image loads, and no background color is set.
                setBanner(eventCard);
                setText(
                        eventCard.name(),
                        Utils.getDateSpan(getContext(), eventCard.startDate(), eventCard.endDate()),
                        eventCard.venue(),
                        colors.text(),
                        colors.foreground());
                break;
            case icon_color:
                setBackgroundColor(colors.background());
                setIconColor(eventCard, colors);
                break;
            case icon_icon:
                setBackgroundColor(colors.background());
                setBlurredIcon(eventCard, colors);
                break;
            default:
                throw new IllegalStateException(
                        "unknown type for appConfigDetails.appearance.header: "
                                + eventCard.header()
                );
        }
    }

    private void setBlurredIcon(EventCard eventCard, Colors colors) {
        setMode(Mode.BLURRED_ICON);

        setText(
                eventCard.name(),
                Utils.getDateSpan(getContext(), eventCard.startDate(), eventCard.endDate()),
                eventCard.venue(),
                colors.text(),
                colors.foreground());

        final GradientDrawable imageviewBackground = (GradientDrawable) mBannerImageView.getBackground();
        imageviewBackground.setStroke(0, Utils.darkerColor(colors.foreground()));

        // The origin crop URL of the card's icon, passed through nullSafe; an empty value is
        // replaced with the same "error" marker as in the Appearance version.
        String url = Utils.nullSafe(() -> eventCard.icon().origin.cropUrl);

        if (TextUtils.isEmpty(url)) {
            url = "error";
        }

        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .transform(new RoundedTransformation(
                        getContext().getResources().getDimensionPixelSize(R.dimen.round_radius),
                        0))
                .into(mBannerImageView, new BackgroundColorCallback(mBannerImageView, Color.TRANSPARENT));
        if (!url.equals("error")) {
            Picasso.with(getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.placeholder_event)
                    .transform(new BlurTransformation())
                    .into(mBackgroudHeader);
        }
    }

    private void setIconColor(EventCard eventCard, Colors colors) {
        setMode(Mode.ICON_COLOR);

        setText(
                eventCard.name(),
                Utils.getDateSpan(getContext(), eventCard.startDate(), eventCard.endDate()),
                eventCard.venue(),
                colors.text(),
                colors.foreground());

        final GradientDrawable imageviewBackground = (GradientDrawable) mBannerImageView.getBackground();
        imageviewBackground.setStroke(0, Utils.darkerColor(colors.foreground()));

        // Only a non-empty crop URL is loaded with rounding; otherwise the plain placeholder
        // drawable is shown without the background-color callback.
        if (!TextUtils.isEmpty(Utils.nullSafe(() -> eventCard.icon().origin.cropUrl, null))) {
            Picasso.with(getContext())
                    .load(eventCard.icon().origin.cropUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .transform(new RoundedTransformation(
                            getContext().getResources().getDimensionPixelSize(R.dimen.round_radius),
                            0))
                    .into(mBannerImageView,
                            new BackgroundColorCallback(mBannerImageView, colors.background()));
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.placeholder_event)
                    .fit()
                    .centerCrop()
                    .into(mBannerImageView);
        }
    }

    private void setBanner(final EventCard eventCard) {
        setMode(Mode.BANNER);
        Picasso.with(getContext())
                .load((String) Utils.nullSafe(() -> eventCard.banner().origin.cropUrl))
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .fit()
                .centerCrop()
                .into(mBannerImageView);
    }

    /**
     * Shows the empty banner layout on white, with no image request and no text.
     */
    public void showPlaceholder() {
        this.setBackgroundColor(Color.WHITE);
        setMode(Mode.BANNER);
    }

    private void setTextOnly(EventCard eventCard, Colors colors) {
        setMode(Mode.TEXT_ONLY);
        setText(
                eventCard.name(),
                Utils.getDateSpan(getContext(), eventCard.startDate(), eventCard.endDate()),
                eventCard.venue(),
                colors.text(),
                colors.foreground());
    }

    /**
     * Headline and location always take the text color; in the full form each value is shown or
     * hidden by Utils.setValueOrHide and the date and location get icons tinted with iconColor.
     */
    private void setText(String headline, String datesString, String location, int textColor, int iconColor) {
        mHeadline.setTextColor(textColor);
        mLocation.setTextColor(textColor);

        if (false == mEventsList) {
            Utils.setValueOrHide(headline, mHeadline);
            Utils.setValueOrHide(datesString, mDate);
            Utils.setValueOrHide(location, mLocation);

            mDate.setTextColor(textColor);
            mLocation.setCompoundDrawablesWithIntrinsicBounds(
                    Utils.tintedDrawable(getContext(), R.drawable.ic_header_location, iconColor),
                    null, null, null
            );
            mDate.setCompoundDrawablesWithIntrinsicBounds(
                    Utils.tintedDrawable(getContext(), R.drawable.ic_header_date, iconColor),
                    null, null, null
            );
        } else {
            // Events-list form: the location view loses its icon and shows the subtitle, and the
            // date is always hidden.
            Utils.setValueOrHide(headline, mHeadline);
            mLocation.setCompoundDrawables(null, null, null, null);
            Utils.setValueOrHide(mSubtitle, mLocation);
            mDate.setVisibility(GONE);
        }
    }

    public Mode getMode() {
        return mMode;
    }

    public void setApperence(Appearance apperance, Colors colors) {
        setApperence(apperance, colors, false);
    }

    /**
     * mEventsList and mSubtitle are stored before the switch because setText, run by every builder
     * below, reads them.
     */
    public void setApperence(Appearance apperance, Colors colors, boolean eventsList) {
        mEventsList = eventsList;
        mSubtitle = apperance.subtitle();

        // Text and icon headers sit on a darker shade of the background color; the banner case
        // leaves the view background unchanged.
        int darckerColor = Utils.darkerColor(colors.background());

        switch (apperance.header()) {
            case text:
                setBackgroundColor(darckerColor);
                setTextOnly(apperance, colors);
                break;
            case banner:
                setBanner(apperance, colors);
                break;
            case icon_color:
                setIconColor(apperance, colors);
                setBackgroundColor(darckerColor);
                break;
            case icon_icon:
                setBlurredIcon(apperance, colors);
                setBackgroundColor(darckerColor);
                break;
            default:
                throw new IllegalStateException(
                        "unknown type for appConfigDetails.appearance.header: "
                                + apperance.header()
                );
        }
    }

    /**
     * Paints a fixed color behind the icon view in its onSuccess; callers pass the theme
     * background or transparent.
     */
    private static class BackgroundColorCallback extends WeakPicassoCallback<ImageView> {

        private final int color;

        public BackgroundColorCallback(ImageView ref, int color) {
            super(ref);
            this.color = color;
        }

        @Override
        protected void onSuccess(ImageView ref) {
            ref.setBackgroundColor(color);
        }
    }

    /**
     * Holds on to the appearance and colors so the banner text can be written once the banner
     * request reports success.
     */
    private static class HeaderTextCallback extends WeakPicassoCallback<HeaderView> {

        private final Appearance appearance;
        private final Colors colors;

        private HeaderTextCallback(HeaderView ref, Appearance appearance, Colors colors) {
            super(ref);
            this.appearance = appearance;
            this.colors = colors;
        }

        @Override
        protected void onSuccess(HeaderView ref) {
            ref.setText(appearance.headline(), appearance.dates(), appearance.location(), colors.text(), colors.foreground());
        }
    }
}
