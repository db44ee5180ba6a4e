/*
 * Singleton-scoped Dagger component over AppModule that fills the @Inject fields of the listed
 * fragments and creates the photo subcomponent. Fragments call these from onAttach through
 * AppStageInjectable, so injection happens before their views are built.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.modules.AppModule;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;
import com.brivivel.android.app.fragments.attendees.LeaderboardFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppStageComponent {
  void inject(AttendeesHostFragment fragment);

  void inject(AttendeeFragment fragment);

  void inject(LeaderboardFragment fragment);

  void inject(AttendeeProfileFragment fragment);

  void inject(AttendeeFilteredListFragment fragment);

  void inject(FavoritesNotesPagerFragment fragment);

  void inject(SendMessageFragment fragment);

  /**
   * The subcomponent inherits this component's bindings, including the singleton ObjectMapper.
   */
  PhotoComponent photoComponent();
}
