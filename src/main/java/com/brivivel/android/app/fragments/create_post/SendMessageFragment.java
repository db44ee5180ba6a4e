/*
 * Builds the compose screen for a text or photo post. Hub settings from hubSettingsDataset append
 * the hub's hashtags once and choose which of the four sharing checkboxes are shown. Checking a
 * box logs into that network, then starts a background check routine. Sending runs a network check
 * and then flowUtils.loginedAction, which is handed postMessage; postMessage gives the message,
 * its mentions and the checked networks to timelineManager and closes the screen. The fragment
 * itself is the Picasso target for the attached photo, and checkbox index 0 to 3 means Twitter,
 * Facebook, LinkedIn, Chatter throughout.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class SendMessageFragment extends BasePostFragment {

    /**
     * Same order as the checkbox indices used by getSocialNetworkByIndex and
     * setSocialNetworksVisibility; postMessage builds one cross-posting flag per entry.
     */
    static List<SocialNetwork> crossPosting = Arrays.asList(
            SocialNetwork.twitter,
            SocialNetwork.facebook,
            SocialNetwork.linkedin,
            SocialNetwork.chatter
    );

    private static final String PARAM_PHOTO_URI = "SendMessageFragment.PARAM_PHOTO_URI";

    @Inject
    SocialProvider socialProvider;
    @Inject
    ObjectMapper objectMapper;
    @Inject
    FlowUtils flowUtils;
    @Inject
    LocalTimelineManager timelineManager;

    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;
    /**
     * Set after the first hashtag append so later hub-settings emissions only refresh checkbox
     * visibility instead of adding the tags again.
     */
    boolean mHashTagsAdded = false;

    /**
     * The URI is kept in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static SendMessageFragment newInstance(Uri photoUri) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PHOTO_URI, photoUri);

        SendMessageFragment fragment = new SendMessageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.timeline_new_post);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the fragment to receive options-menu callbacks, including the send item
        // handled in onOptionsItemSelected.
        setHasOptionsMenu(true);

        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null settings are dropped, and observeOn puts the handler on the main thread because it
        // edits the text field and checkbox views.
        addSubscription(hubSettingsDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(RxUtils.notNull)
                .subscribe(this::onHubSettingsUpdated));

        loadPhoto();
    }

    // Appends the hub's hashtags to the message once, then updates the sharing options
    private void onHubSettingsUpdated(HubSettings hubSettings) {
        // Example: hashtags ["news", "#team", ""] append " #news #team"; a tag that already starts
        // with # only gets a space, and empty entries are skipped.
        if (!mHashTagsAdded) {
            List<String> hashtags = hubSettings.hashtags;
            StringBuilder builder = new StringBuilder();
            for (String hashtag : hashtags) {
                if (!TextUtils.isEmpty(hashtag)) {
                    builder.append(hashtag.startsWith("#") ? " " : " #");
                    builder.append(hashtag);
                }
            }
            mEditText.append(builder.toString());
            // Puts the cursor at the start so the user types before the appended tags.
            mEditText.setSelection(0);
            mHashTagsAdded = true;
        }
        setSocialNetworksVisibility(hubSettings);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The timer emits once after 200 ms on a background scheduler, so observeOn is required
        // before touching the view; it is registered through addSubscription like the other
        // streams.
        addSubscription(Observable.timer(200L, TimeUnit.MILLISECONDS) // short delay before focusing the input
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> Utils.requestFocusAndKeyboard(mEditText)));
    }

    final void setSocialNetworksVisibility(HubSettings hubSettings) {
        mSocialCheckboxes.get(0).setVisibility(hubSettings.twitterSharing ? View.VISIBLE : View.GONE);
        mSocialCheckboxes.get(1).setVisibility(hubSettings.facebookSharing ? View.VISIBLE : View.GONE);
        // LinkedIn is shown only when enabled and no photo is attached; onDeleteImageClick re-runs
        // this with photoUri null so the box can reappear.
        mSocialCheckboxes.get(2).setVisibility(hubSettings.linkedinSharing && photoUri == null ? View.VISIBLE : View.GONE);
        mSocialCheckboxes.get(3).setVisibility(hubSettings.chatterSharing ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void subscribeToUpdates() {
        // Same settings stream as onViewCreated, but it only refreshes checkbox visibility, so
        // hashtags are never appended from here.
        addSubscription(hubSettingsDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(RxUtils.notNull)
                .subscribe(this::setSocialNetworksVisibility));

        loadPhoto();
    }

    /**
     * Results arrive in onBitmapLoaded, onBitmapFailed and onPrepareLoad because this fragment is
     * the target; NO_CACHE skips the memory-cache lookup, and margin_large sizes both sides.
     */
    protected void loadPhoto() {
        Picasso.with(getActivity())
                .load(photoUri)
                .placeholder(R.drawable.ic_add_photo)
                .centerInside()
                .resizeDimen(R.dimen.margin_large, R.dimen.margin_large)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Assumes the item is handled; only the default branch asks the superclass.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.send_send_send: {
                sendMessage();
                break;
            }

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public void sendMessage() {

        // Without a connection an alert is shown and neither login nor posting is attempted.
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
            return;
        }

        // postMessage is passed to flowUtils.loginedAction rather than called directly, and the
        // returned subscription is tracked with the fragment's others.
        addSubscription(flowUtils.loginedAction(this::postMessage, getBaseActivity()));
    }

    private void postMessage() {
        Editable text = mEditText.getText();
        String message = text.toString();
        // A photo alone is enough; only a post with no photo and empty text is rejected with a
        // toast.
        if (photoUri == null && TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else if (canSend) {
            // Cleared before posting so a second tap on send cannot create a duplicate post;
            // nothing in this method sets it back.
            canSend = false;
            List mentions = MentionsHelper.findMentions(text);
            // The mentions are copied into a new list before being handed to timelineManager.
            ArrayList mentionsCopy = new ArrayList<>(mentions);
            List<com.androidsocialnetworks.lib.SocialNetwork> checkedNetworks = new ArrayList<>();
            // Collects networks in checkbox order, e.g. Twitter and Chatter checked give [twitter,
            // chatter].
            for (int index = 0; index < mSocialCheckboxes.size(); index++) {
                if (mSocialCheckboxes.get(index).isChecked()) {
                    checkedNetworks.add(getSocialNetworkByIndex(index));
                }
            }
            // Every crossPosting network gets an entry keyed by enum name, e.g. only Twitter
            // checked gives twitter=true and the other three false. contains() needs
            // getSocialNetworkByBrivivelSn to return objects equal to getSocialNetworkByIndex's.
            Map<String, Boolean> crossPostingFlags = new HashMap<>();
            for (SocialNetwork network : crossPosting) {
                com.androidsocialnetworks.lib.SocialNetwork socialNetwork = Utils.getSocialNetworkByBrivivelSn(socialManager, network);
                crossPostingFlags.put(network.name(), checkedNetworks.contains(socialNetwork));
            }
            // A photo post goes through createPhoto with the URI; otherwise createPost gets the
            // same text, mentions, networks and flags.
            if (photoUri == null) {
                timelineManager.createPost(message, mentionsCopy, checkedNetworks, crossPostingFlags);
            } else {
                timelineManager.createPhoto(message, photoUri, mentionsCopy, checkedNetworks, crossPostingFlags);
            }
            // Once the post is handed off, the screen closes, the menu is rebuilt and the soft
            // keyboard is hidden using the edit text's window token.
            closeFragment();
            getBaseActivity().supportInvalidateOptionsMenu();
            ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @OnClick
    public void onDeleteImageClick() {
        // Clearing the URI and re-subscribing re-evaluates LinkedIn visibility and reloads the
        // image view without a photo.
        photoUri = null;
        subscribeToUpdates();
    }

    @OnCheckedChanged
    protected void socialButtonChanged(CheckBox checkBox, boolean checked) {
        // Unchecking does nothing here; only checking a box starts a login.
        if (checked) {
            // The index is the box's position in mSocialCheckboxes, so that list's order must
            // match getSocialNetworkByIndex.
            final com.androidsocialnetworks.lib.SocialNetwork socialNetwork = getSocialNetworkByIndex(mSocialCheckboxes.indexOf(checkBox));
            // doOnTerminate restores the content state whether the login completes or fails.
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            addSubscription(SocialManagerUtils.loginObservable(socialNetwork)
                    .doOnTerminate(() -> mProgressLayout.switchState(ProgressLayout.State.CONTENT))
                    .subscribe(result -> {
                        if (socialNetwork instanceof com.androidsocialnetworks.lib.impl.FacebookSocialNetwork) {
                            ((com.androidsocialnetworks.lib.impl.FacebookSocialNetwork) socialNetwork).p();
                        }
                        // After a successful login the network check routine runs as a background
                        // subscription.
                        addBackgroundSubscription(SocialManagerUtils.startSNcheckRoutine(getActivity(), socialNetwork,
                                socialCheckProvider, socialProvider, objectMapper));
                    }, error -> {
                        // Unchecking re-enters socialButtonChanged with checked false, which does
                        // nothing, so the box simply reverts before the toast.
                        checkBox.setChecked(false);
                        Toast.makeText(getActivity(), R.string.can_not_connect_to_sn, Toast.LENGTH_SHORT).show();
                        Timber.e(error, "Can not connect to social network");
                    }));
        }
    }

    /**
     * Maps index 0 to 3 onto socialManager's networks; any other index, such as -1 from indexOf
     * for an unknown box, returns null.
     */
    final com.androidsocialnetworks.lib.SocialNetwork getSocialNetworkByIndex(final int index) {
        com.androidsocialnetworks.lib.SocialNetwork socialNetwork = null;
        switch (index) {
            case 0: { //Twitter
                socialNetwork = socialManager.getTwitterSocialNetwork();
                break;
            }

            case 1: { //Facebook
                socialNetwork = socialManager.getFacebookSocialNetwork();
                break;
            }

            case 2: { //LinkedIn
                socialNetwork = socialManager.getLinkedInSocialNetwork();
                break;
            }

            case 3: { //Chatter
                socialNetwork = socialManager.getChatterSocialNetwork();
                break;
            }
        }
        return socialNetwork;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        mPhotoImageView.setImageBitmap(bitmap);
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // A failed load still shows the delete button so the attachment can be removed.
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        mPhotoImageView.setImageDrawable(drawable);
        // While loading, the placeholder is shown and the delete button is INVISIBLE, which keeps
        // its space in the layout.
        deleteImage.setVisibility(View.INVISIBLE);
    }
}
